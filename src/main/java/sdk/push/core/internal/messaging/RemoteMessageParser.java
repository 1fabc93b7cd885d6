/*
 * Builds a ToastPushMessage from an FCM message's data map, first parsing the optional richMessage
 * JSON into a NotificationPayload.
 */
package sdk.push.core.internal.messaging;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.pridalio.android.push.message.ToastPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.toast.core.ToastLogger;
import e.m.a.i.message.NotificationPayload;

/**
 * Turns a received FCM data message into a ToastPushMessage: "title" and "body" become its text,
 * "richMessage" (JSON) its notification content, and the whole data map its extras.
 */
public class RemoteMessageParser {

    public static final String TAG = "RemoteMessageParser";

    public final RemoteMessage remoteMessage;

    public RemoteMessageParser(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    public ToastPushMessage parse(Context context) {
        Map<String, String> data = remoteMessage.getData();

        NotificationPayload richMessage = null;
        String richJson = data.get("richMessage");
        // TextUtils.isEmpty treats a missing key (null) and an empty value alike, leaving
        // richMessage null.
        if (!TextUtils.isEmpty(richJson)) {
            try {
                richMessage = NotificationPayload.parse(new JSONObject(richJson));
            } catch (JSONException e) {
                // Malformed JSON is logged but not fatal; the message is still built, just without
                // rich content.
                ToastLogger.error(TAG, "richMessage is not JSON : " + richJson, e);
            }
        }
        // title and body come straight from the map and are null when absent; the full map,
        // richMessage included, is passed on as well.
        return new ToastPushMessage(context, "FCM", data.get("title"), data.get("body"), richMessage, data);
    }
}
