// Stand-in for the ads SDK's event target: receives a named event with its JSON data.
package adsinternal;

import org.json.JSONObject;

public interface EventTarget {
    void dispatchEvent(String event, JSONObject data);
}
