/* Stand-in for the Braze (Appboy) event properties (SDK not served): a JSON object of strings. */
package com.appboy.models.outgoing;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyProperties {
    private final JSONObject properties = new JSONObject();

    public AppboyProperties addProperty(String key, String value) {
        try {
            // Braze checks the key first and logs, rather than throws, on failure.
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject forJsonPut() {
        return properties;
    }
}
