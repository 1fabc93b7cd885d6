/*
 * Formats HTTP failures and raw payloads into the text and JSON values that error reports carry.
 */
package app.toast.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.http.HttpResponse;

/**
 * Turns failed responses and received data into the text that error reports carry.
 */
public class ErrorMessages {

    public static String fromResponse(HttpResponse response) {
        // Example: code 404, message "Not Found" and body "{}" give "HTTP 404 Not Found : {}". A
        // null message or body prints as "null".
        return "HTTP " + response.getCode() + " " + response.getMessage() + " : " + response.getBody();
    }

    /**
     * A value holding a JSON object or array is kept as JSON; any other text stays a string.
     */
    public static Object toJsonValue(String value) {
        if (value != null) {
            // The trimmed text is used only to check and parse. The fallback returns the original
            // value with its whitespace.
            String text = value.trim();
            try {
                if (text.startsWith("{")) {
                    return new JSONObject(text);
                }
                if (text.startsWith("[")) {
                    return new JSONArray(text);
                }
            } catch (JSONException e) {
                // not JSON: kept as text
            }
        }
        // Reached for null, for text that starts with neither { nor [, and for text that starts
        // that way but fails to parse, such as "{oops".
        return value;
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }
}
