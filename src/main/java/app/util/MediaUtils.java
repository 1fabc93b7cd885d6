package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import e.g.b.b.m.G;

public class MediaUtils {

    public static e.g.b.b.h.r createMediaSource(Uri uri, Context context) {
        // "BeautyQApp" is the user-agent name sent with media requests.
        String userAgent = G.a(context, "BeautyQApp");
        return new e.g.b.b.h.p.a_2(new e.g.b.b.l.m_2(userAgent)).a(uri);
    }

    public static Boolean isVideoFile(String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        boolean isVideo = false;
        if (isEmpty) {
            return Boolean.valueOf(false);
        }
        // Matching is case-sensitive: only all-lower or all-upper forms pass, so "Mp4" is false.
        String fileExtension = getFileExtension(str);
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

    public static String getFileExtension(String str) {
        // With no dot, lastIndexOf is -1 and the whole string comes back as the extension.
        int lastIndexOf = str.lastIndexOf(".");
        return str.substring(lastIndexOf + 1, str.length());
    }

}
