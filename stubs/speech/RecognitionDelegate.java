// Stand-in for the speech library's listening delegate: partial results, then the final result.
package speech;

import java.util.ArrayList;

public interface RecognitionDelegate {
    void onPartialResults(ArrayList<String> partialResults);

    void onResult(String result);
}
