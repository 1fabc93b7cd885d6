/*
 * Holds one per-entry outcome from the API: a code, where 0 means success, a message, and the
 * entry's full JSON fields as extras, which LogSender uses to match results to entries by
 * transactionID.
 */
package logger.sender.http;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogResult {
    public final int code;
    public final Map<String, Object> extras;
    public final String message;

    public LogResult(int code, String message) {
        this(code, message, null);
    }

    public LogResult(int code, String message, Map<String, Object> extras) {
        this.code = code;
        this.message = message;
        this.extras = extras;
    }

    public boolean isSuccess() {
        return this.code == 0;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns null when there are no extras, the key is absent, or its value is not a String; e.g.
     * a numeric transactionID yields null and the result is skipped.
     */
    public String getExtra(String key) {
        if (extras == null) {
            return null;
        }
        Object value = this.extras.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    @Override
    public String toString() {
        try {
            // extras is wrapped in a JSONObject only for printing.
            return new JSONObject()
                    .put("code", this.code)
                    .putOpt("message", this.message)
                    .putOpt("extras", this.extras != null ? new JSONObject(this.extras) : null)
                    .toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
            return super.toString();
        }
    }
}
