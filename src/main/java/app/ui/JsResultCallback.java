/*
 * Logs each script result, which WebView hands over as a JSON-encoded string.
 */
package app.ui;

import android.util.Log;
import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String result) {
        Log.d("JS", "result: " + result);
    }
}
