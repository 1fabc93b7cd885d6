/*
 * Media helpers for video playback: one builds a player media source that streams a URI over HTTP,
 * the others decide from a file name's extension whether it names a video. isVideoFile relies on
 * getFileExtension and returns false for a null or empty name before looking at the extension.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class MediaUtils {

    public static MediaSource createMediaSource(Uri uri, Context context) {
        // The user agent combines the given label with app and device details gathered by
        // ExoPlayer's Util.
        String userAgent = Util.getUserAgent(context, "BeautyQApp");
        // A progressive extractor source: the URI is read over HTTP with the default data source
        // settings.
        return new ExtractorMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent)).createMediaSource(uri);
    }

    public static Boolean isVideoFile(String fileName) {
        boolean isEmpty = TextUtils.isEmpty(fileName);
        boolean isVideo = false;
        // Null or empty names stop here, which also keeps getFileExtension from being called with
        // null.
        if (isEmpty) {
            return Boolean.valueOf(false);
        }
        String fileExtension = getFileExtension(fileName);
        // Only all-lowercase or all-uppercase extensions match: "MP4" and "mp4" count, "Mp4" does
        // not.
        if (fileExtension.equals("mp4")
                || fileExtension.equals("MP4")
                || fileExtension.equals("MOV")
                || fileExtension.equals("mov")
                || fileExtension.equals("AVI")
                || fileExtension.equals("avi")
                || fileExtension.equals("MKV")
                || fileExtension.equals("mkv")
                || fileExtension.equals("WMV")
                || fileExtension.equals("wmv")
                || fileExtension.equals("TS")
                || fileExtension.equals("ts")
                || fileExtension.equals("TP")
                || fileExtension.equals("tp")
                || fileExtension.equals("FLV")
                || fileExtension.equals("flv")
                || fileExtension.equals("3GP")
                || fileExtension.equals("3gp")
                || fileExtension.equals("MPG")
                || fileExtension.equals("mpg")
                || fileExtension.equals("MPEG")
                || fileExtension.equals("mpeg")
                || fileExtension.equals("MPE")
                || fileExtension.equals("mpe")
                || fileExtension.equals("ASF")
                || fileExtension.equals("asf")
                || fileExtension.equals("ASX")
                || fileExtension.equals("asx")
                || fileExtension.equals("DAT")
                || fileExtension.equals("dat")
                || fileExtension.equals("RM")
                || fileExtension.equals("rm")) {
            isVideo = true;
        }
        return Boolean.valueOf(isVideo);
    }

    public static String getFileExtension(String fileName) {
        // Takes the text after the last dot; with no dot lastIndexOf gives -1, so "clip.final.mov"
        // gives "mov", "movie" gives "movie" and a trailing dot gives "".
        int lastDot = fileName.lastIndexOf(".");
        return fileName.substring(lastDot + 1, fileName.length());
    }

}
