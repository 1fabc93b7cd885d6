/*
 * Builds a notification payload from its JSON by parsing the optional media, buttons, group and
 * large-icon sections into typed fields, and keeps the raw JSON as well. Each object section is
 * parsed only when it is present as a JSON object, and it is kept only when its parser returns
 * non-null. A null field therefore means the section was absent or rejected. A null JSON gives a
 * payload whose fields are all null.
 */
package e.m.a.i.message;

import com.pridalio.android.push.message.ButtonInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationPayload {

    public JSONObject json;
    public MediaInfo media;
    public List<ButtonInfo> buttons;
    public GroupInfo group;
    public LargeIconInfo largeIcon;

    public NotificationPayload(JSONObject json) {
        this.json = json;
    }


    public static NotificationPayload parse(JSONObject json) {
        NotificationPayload notificationPayload = new NotificationPayload(json);
        // The payload is created before the null check, so callers always receive a non-null
        // result.
        if (json == null) {
            return notificationPayload;
        }

        if (json.optJSONObject("media") != null) {
            MediaInfo media = MediaInfo.parse(json.optJSONObject("media"));
            if (media != null) {
                notificationPayload.media = media;
            }
        }
        // When "buttons" holds an array, the list is created even if the array is empty. Otherwise,
        // buttons stays null.
        if (json.optJSONArray("buttons") != null) {
            JSONArray buttonArray = json.optJSONArray("buttons");
            int buttonCount = buttonArray.length();

            notificationPayload.buttons = new ArrayList<ButtonInfo>();
            for (int i = 0; i < buttonCount; i++) {
                // A non-object element gives null from optJSONObject and is passed to
                // ButtonInfo.fromJson as is. Whatever fromJson returns is added, so the list
                // length equals the array length.
                JSONObject buttonJson = buttonArray.optJSONObject(i);
                ButtonInfo button = ButtonInfo.fromJson(buttonJson);
                notificationPayload.buttons.add(button);
            }
        }
        if (json.optJSONObject("group") != null) {
            GroupInfo groupInfo = GroupInfo.parse(json.optJSONObject("group"));
            if (groupInfo != null) {
                notificationPayload.group = groupInfo;
            }
        }
        if (json.optJSONObject("largeIcon") != null) {
            LargeIconInfo largeIcon = LargeIconInfo.parse(json.optJSONObject("largeIcon"));
            if (largeIcon != null) {
                notificationPayload.largeIcon = largeIcon;
            }
        }

        return notificationPayload;
    }


    public MediaInfo getMedia() {
        return media;
    }

    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public GroupInfo getGroup() {
        return group;
    }

    public LargeIconInfo getLargeIcon() {
        return largeIcon;
    }

    public JSONObject getJson() {
        return json;
    }
}
