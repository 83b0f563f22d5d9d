// Stand-in for the speech library's listening delegate: partial results, then the final result.
package n9;

import java.util.ArrayList;

public interface g_2 {
    void a(ArrayList<String> partialResults);

    void b(String result);
}
