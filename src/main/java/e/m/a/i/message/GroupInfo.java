/*
 * Turns a group JSON object into a GroupInfo that holds its key and description, and rejects
 * groups that have no key.
 */
package e.m.a.i.message;

import android.text.TextUtils;

import org.json.JSONObject;

import toast.push.core.PushLogger;

public class GroupInfo {
    public static final String TAG = "a";


    public static GroupInfo parse(JSONObject json) {
        String key = json.optString("key");
        String description = json.optString("description");

        // optString yields an empty string when the field is absent, so a missing or empty key
        // logs a warning and returns null, and NotificationPayload then leaves its group unset.
        if (TextUtils.isEmpty(key)) {
            PushLogger.warn(TAG, "group.key is invalid : " + key);
            return null;
        }
        if (description == null) {
            description = "";
        }

        return new GroupInfo(key, description);
    }


    public String key;
    public String description;

    public GroupInfo(String key, String description) {
        this.key = key;
        this.description = description;
    }


    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }
}
