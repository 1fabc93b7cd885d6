package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for the ExoPlayer library (not served by the registry): only the user-agent helper
 * that app.util.MediaUtils calls.
 */
public final class Util {

    private Util() {}

    /** "name/versionName (Linux;Android release) ExoPlayerLib/version", as the library builds it. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // Here the library version is fixed text, whereas the library takes it from a constant.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.9.6";
    }
}
