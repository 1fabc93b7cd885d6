/*
 * Turns a LogRequest into an HTTP request. Each entry map becomes a JSON object, and the list is
 * serialized once, in the constructor, into the body string. The request is a POST with a JSON
 * content type and 5-second connect and read timeouts.
 */
package logger.sender.http;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.toast.core.http.HttpRequest;

public class JsonLogRequest implements HttpRequest {
    public final String body;
    public final URL url;

    public JsonLogRequest(LogRequest request) throws JSONException {
        this.url = request.getUrl();
        this.body = toJsonArray(request.getData());
    }

    // Values of "_"-prefixed map entries are merged into the top level; clashing keys get "reserved_".
    public final JSONObject toJsonObject(Map<String, Object> input) throws JSONException {
        JSONObject json = new JSONObject();
        List<Map<String, Object>> flattenList = new ArrayList<>();
        for (String key : input.keySet()) {
            Object value = input.get(key);
            // Only Map values under a non-empty key starting with "_" are flattened, and that key
            // itself is not written; other "_" keys, including those with non-map values, stay as
            // ordinary fields.
            if ((value instanceof Map) && key.length() > 0 && key.charAt(0) == '_') {
                flattenList.add((Map) value);
            } else {
                json.put(toSafeKey(key.trim()), value);
            }
        }
        // Flattening runs after all ordinary keys are written, so clashes are checked against
        // them; e.g. {level: INFO, _meta: {level: x, "user id": 7}} becomes {level: INFO,
        // reserved_level: x, user_id: 7}.
        for (Map<String, Object> flat : flattenList) {
            for (String key2 : flat.keySet()) {
                String safeKey = toSafeKey(key2.trim());
                if (json.has(safeKey)) {
                    safeKey = "reserved_" + safeKey;
                }
                json.put(safeKey, flat.get(key2));
            }
        }
        return json;
    }

    public final String toJsonArray(List<Map<String, Object>> input) throws JSONException {
        JSONArray array = new JSONArray();
        for (Map<String, Object> item : input) {
            array.put(toJsonObject(item));
        }
        return array.toString();
    }

    /**
     * Only spaces are replaced; callers trim first, so " user id " becomes "user_id".
     */
    public static String toSafeKey(String input) {
        return input.replace(' ', '_');
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public int getConnectTimeout() {
        // Milliseconds, as is the read timeout.
        return 5000;
    }

    @Override
    public int getReadTimeout() {
        return 5000;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public URL getUrl() {
        return this.url;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public String toString() {
        try {
            // Re-parses the body only to pretty-print it; a JSON failure falls back to Object's
            // toString.
            return new JSONObject()
                    .putOpt("url", this.url)
                    .putOpt("body", new JSONArray(this.body))
                    .toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
            return super.toString();
        }
    }
}
