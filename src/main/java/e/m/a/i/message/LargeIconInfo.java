/*
 * Parses a large-icon JSON object into its source string and source type, and rejects entries
 * without a source.
 */
package e.m.a.i.message;

import android.text.TextUtils;

import com.pridalio.android.push.message.SourceType;

import org.json.JSONObject;

import toast.push.core.PushLogger;

public class LargeIconInfo {
    public static final String TAG = "c";


    public static LargeIconInfo parse(JSONObject json) {
        String source = json.optString("source");
        // A missing or empty source logs a warning and yields null, so NotificationPayload leaves
        // largeIcon unset.
        if (TextUtils.isEmpty(source)) {
            PushLogger.warn(TAG, "media.source is invalid : " + source);
            return null;
        }

        // The sourceType text goes to SourceType.parse as is, and an absent field arrives there as
        // an empty string.
        SourceType sourceType = SourceType.parse(json.optString("sourceType"));
        return new LargeIconInfo(source, sourceType);
    }


    public String source;
    public SourceType sourceType;

    public LargeIconInfo(String source, SourceType sourceType) {
        this.source = source;
        this.sourceType = sourceType;
    }


    public String getSource() {
        return source;
    }

    public SourceType getSourceType() {
        return sourceType;
    }
}
