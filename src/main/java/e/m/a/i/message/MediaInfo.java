/*
 * Turns a media JSON object into a MediaInfo with its media type, source type, expandable flag and
 * source. Only the source is required.
 */
package e.m.a.i.message;

import android.text.TextUtils;

import com.pridalio.android.push.message.SourceType;

import org.json.JSONObject;

import toast.push.core.PushLogger;

public class MediaInfo {
    public static final String TAG = "e";


    public static MediaInfo parse(JSONObject json) {
        String source = json.optString("source");
        // Without a source it logs a warning and returns null, and NotificationPayload then keeps
        // media null.
        if (TextUtils.isEmpty(source)) {
            PushLogger.warn(TAG, "media.source is invalid : " + source);
            return null;
        }

        // Absent optional fields fall back to optString's empty string and optBoolean's false, so
        // an object holding only a source gives an empty mediaType and expandable false.
        String mediaType = json.optString("mediaType");
        SourceType sourceType = SourceType.parse(json.optString("sourceType"));
        boolean expandable = json.optBoolean("expandable");

        // The constructor takes mediaType first and source last, which differs from the order in
        // which the fields are read above.
        return new MediaInfo(mediaType, sourceType, expandable, source);
    }


    public String mediaType;
    public SourceType sourceType;
    public boolean expandable;
    public String source;

    public MediaInfo(String mediaType, SourceType sourceType, boolean expandable, String source) {
        this.mediaType = mediaType;
        this.sourceType = sourceType;
        this.expandable = expandable;
        this.source = source;
    }


    public String getSource() {
        return source;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public boolean isExpandable() {
        return expandable;
    }
}
