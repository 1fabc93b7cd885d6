/*
 * Stand-in for the Braze (Appboy) in-app message manager (SDK not served): there are no in-app
 * messages; it records the activity it is registered with.
 */
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.content.Context;

public class AppboyInAppMessageManager {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    public Activity registeredActivity;

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; Braze subscribes to its in-app message events so that they can be shown.
     */
    public void ensureSubscribedToInAppMessageEvents(Context context) {
    }

    public void registerInAppMessageManager(Activity activity) {
        registeredActivity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (registeredActivity == activity) {
            registeredActivity = null;
        }
    }
}
