/*
 * Thin wrappers over android.util.Log. Info, warning and error lines are always written, but debug
 * lines depend on ToastSdk.debugMode, which is read on every call, so changing it takes effect at
 * once.
 */
package app.toast.core;

import android.util.Log;

/**
 * Writes the push SDK's log lines to the Android log; debug lines only in debug mode.
 */
public class ToastLogger {

    public static void debug(String tag, String msg) {
        // The static flag starts false, so debug lines are dropped until setDebugMode(true) is
        // called.
        if (ToastSdk.debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
