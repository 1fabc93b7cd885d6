/*
 * Parses the settings answer once, in the constructor, so later readers only query the parsed
 * object.
 */
package io.ralvotro.core.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The agent settings answered by {serverUrl}/api/agent_setting; an unreadable answer gives an
 * empty setting.
 */
public class ConfigObject {

    public JSONObject setting;

    public ConfigObject(String response) {
        try {
            setting = new JSONObject(response);
        } catch (JSONException e) {
            // A malformed answer becomes an empty object, so readers see every setting as missing
            // instead of having to handle an error.
            setting = new JSONObject();
        }
    }
}
