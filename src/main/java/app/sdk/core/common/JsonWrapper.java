/*
 * Wraps a JSONObject so it can be printed indented.
 */
package app.sdk.core.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    public final JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }

    /**
     * Indented by two spaces, for logs.
     */
    public String format() {
        try {
            return json.toString(2);
        } catch (JSONException e) {
            // If indenting throws, the compact toString() form is returned instead.
            return json.toString();
        }
    }
}
