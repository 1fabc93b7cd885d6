/*
 * Builds a JSON record from a failure's details and passes it to write, which logs it as a warning
 * under the PushReport tag. There are two entry points: one takes fixed fields from a push API
 * call, the other adds a category and message to parameters the caller supplies. If the JSON
 * cannot be built, a plain text line is logged instead.
 */
package app.toast.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reports the push SDK's failures (API errors, unusable messages) as JSON records to the log.
 */
public class AnalyticsReporter {

    public static final String TAG = "PushReport";

    public static void report(Context context, String eventName, String pushType, String appKey, String pushToken,
                              String apiUrl, String requestData, String responseData, String message, Throwable cause) {
        try {
            // JSONObject.put removes a key whose value is null, so absent details are left out of
            // the record and do not appear as nulls.
            JSONObject record = new JSONObject()
                    .put("event", eventName)
                    .put("pushType", pushType)
                    .put("appKey", appKey)
                    .put("token", pushToken)
                    .put("url", apiUrl)
                    .put("request", requestData)
                    .put("response", responseData)
                    .put("message", message);
            write(record, cause);
        } catch (JSONException e) {
            // The fallback line still carries the cause, so its stack trace reaches the log.
            ToastLogger.warn(TAG, eventName + " : " + message, cause);
        }
    }

    public static void report(Context context, String category, String message, Map<String, Object> params) {
        try {
            // category and message are put after the params are copied, so they overwrite any
            // params entries with those same keys.
            write(new JSONObject(params).put("category", category).put("message", message), null);
        } catch (JSONException e) {
            ToastLogger.warn(TAG, category + " : " + message);
        }
    }

    public static void write(JSONObject record, Throwable cause) {
        if (cause != null) {
            ToastLogger.warn(TAG, record.toString(), cause);
        } else {
            ToastLogger.warn(TAG, record.toString());
        }
    }
}
