/*
 * Holds the SDK's shared state in plain static fields with no synchronisation.
 * getApplicationContext returns null until initialize has run.
 */
package app.toast.core;

import android.content.Context;

/**
 * Process-wide state of the push SDK: the application context, the debug switch and the id of the
 * signed-in user, which a token request registers the token for.
 */
public class ToastSdk {

    public static Context applicationContext;
    public static boolean debugMode;
    public static String userId;

    public static void initialize(Context context) {
        // Keeping the application context rather than the one passed in avoids holding an activity
        // for the life of the process.
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
