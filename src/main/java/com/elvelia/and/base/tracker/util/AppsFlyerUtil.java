package com.elvelia.and.base.tracker.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

/**
 * A helper to manage and init AppsFlyer
 */
public class AppsFlyerUtil {

    /**
     * Holds the Application passed to init; it stays null until init runs.
     */
    public static Context mContext = null;

    // meta-data key
    public static final String AF_DEV_KEY = "amore.appsflyer.devkey";

    /**
     * initialize AFLibrary
     *
     * @param application : application context with initializing AFLibrary
     */
    public static void init(Application application) {

        // Must be set before the metadata lookup below, which reads the package manager through
        // this field.
        mContext = application;

        // get dev key from meta-data
        try {
            // The dev key is read from manifest metadata. metaData is null when the application
            // declares no meta-data entries at all, hence the null check.
            Bundle info = mContext.getPackageManager().
                    getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Without the metadata key, AppsFlyer is neither initialised nor started, and init
            // returns silently.
            if (info != null && info.containsKey(AF_DEV_KEY)) {
                AppsFlyerLib.getInstance().init(info.getString(AF_DEV_KEY), null, mContext);
                // The cast holds because mContext was just assigned from an Application parameter.
                AppsFlyerLib.getInstance().startTracking(((Application) mContext));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * send Deeplink data.
     *
     * @param activity
     */
    public static void sendDeepLinkData(Activity activity) {
        // Uses the shared AppsFlyerLib instance, so it is meant to be called after init.
        AppsFlyerLib.getInstance().sendDeepLinkData(activity);
    }
}
