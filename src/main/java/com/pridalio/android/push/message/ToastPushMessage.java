package com.pridalio.android.push.message;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import e.m.a.i.message.HtmlUtils;
import e.m.a.i.message.NotificationPayload;
import e.m.a.i.message.ToastPushMessageCreator;
import app.toast.core.ErrorMessages;
import app.toast.core.AnalyticsReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is a class which encapsulates a push message included by notification.
 * You can access pushType, extras(data), body included in message through ToastPushMessage.
 *
 */
public class ToastPushMessage implements Parcelable {
    public final String pushType;
    public CharSequence title;
    public CharSequence body;
    public NotificationPayload richMessage;
    public final Map<String, String> extras;

    public ToastPushMessage(Context context, String pushType, CharSequence title, CharSequence body, NotificationPayload richMessage, Map<String, String> extras) {
        this.pushType = pushType;

        // Title and body are stored only after HtmlParser has parsed them. The raw text is not
        // kept.
        if (title != null) {
            this.title = HtmlUtils.toSpanned(title.toString());
        }

        if (body != null) {
            this.body = HtmlUtils.toSpanned(body.toString());
        }

        this.richMessage = richMessage;
        this.extras = extras;

        // Report messages that carry no title, body or rich message.
        if (title == null && body == null && richMessage == null) {
            logEmptyMessage(context, extras);
        }
    }

    /**
     * Get body included in message.
     *
     * @return body if there is, null otherwise.
     */
    public CharSequence getBody() {
        return body;
    }

    /**
     * Get extras(data) included in message.
     *
     * @return extras.
     */
    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Get push type included in message.
     *
     * @return push type.
     */
    public String getPushType() {
        return pushType;
    }

    /**
     * Get rich message included in message.
     *
     * @return rich message if there is, null otherwise.
     */
    public NotificationPayload getRichMessage() {
        return richMessage;
    }

    /**
     * Get Title included in message.
     *
     * @return title if there is, null otherwise.
     */
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // The JSON is indented by 2 spaces. If a put fails, the default Object toString is
        // returned instead.
        try {
            return (new JSONObject()).put("pushType", pushType)
                    .put("title", title)
                    .put("body", body)
                    .put("richMessage", richMessage)
                    .put("extras", extras)
                    .toString(2);
        } catch (JSONException e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly: pushType, title, body, the rich
     * message as a JSON string (or null), then extras.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushType);
        TextUtils.writeToParcel(title, dest, flags);
        TextUtils.writeToParcel(body, dest, flags);
        // A missing rich message and one whose toJson() is null are both written as null. They
        // read back the same way.
        if (richMessage != null) {
            JSONObject json = richMessage.getJson();
            if (json != null) {
                TextUtils.writeToParcel(json.toString(), dest, flags);
            } else {
                TextUtils.writeToParcel(null, dest, flags);
            }
        } else {
            TextUtils.writeToParcel(null, dest, flags);
        }
        dest.writeMap(extras);
    }

    public static final Creator<ToastPushMessage> CREATOR = new ToastPushMessageCreator();

    /**
     * Reports a message that has no title, body or rich message, along with its received data.
     */
    public final void logEmptyMessage(Context context, Map<String, String> receivedData) {
        JSONObject jsonObj = new JSONObject();
        for (Map.Entry<String, String> e : receivedData.entrySet()) {
            try {
                // Entries whose value cannot be converted or put are skipped silently, so the
                // report may hold fewer keys than the received data.
                Object value = ErrorMessages.toJsonValue(e.getValue());
                jsonObj.put(e.getKey(), value);
            } catch (JSONException ex) {
                // Can not handle json value
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("receivedData", ErrorMessages.toJsonString(jsonObj));

        AnalyticsReporter.report(context, "NOTIFICATION", "Receive empty title, empty body, and empty rich message", params);
    }

    public ToastPushMessage(Parcel src) {
        pushType = src.readString();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(src);
        body = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(src);
        // A null or empty string means no rich message. Unparsable JSON also leaves richMessage
        // null rather than failing the read.
        CharSequence jsonString = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(src);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                richMessage = NotificationPayload.parse(new JSONObject(jsonString.toString()));
            } catch (JSONException e) {
                // can not handle rich message.
            }
        }
        // A new map is always created here, so extras is non-null after unparceling.
        extras = new HashMap<String, String>();
        src.readMap(extras, ToastPushMessage.class.getClassLoader());
    }
}
