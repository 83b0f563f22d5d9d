// Stand-in for the ads SDK's event target: receives a named event with its JSON data.
package u4;

import org.json.JSONObject;

public interface ay {
    void X(String event, JSONObject data);
}
