/*
 * Static helpers that hand each tag and message to the matching ToastLogger level, with the
 * log-prefixed names as aliases.
 */
package app.toast.core;

import android.util.Log;

/**
 * Log helper of the push SDK's internal classes; both name sets write to the Android log through
 * ToastLogger.
 */
public class Logger2 {

    public static void debug(String tag, String msg) {
        ToastLogger.debug(tag, msg);
    }

    /**
     * The stack trace goes into the message text after a newline, because ToastLogger.debug is
     * only called with a tag and a message.
     */
    public static void debug(String tag, String msg, Throwable tr) {
        ToastLogger.debug(tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void warn(String tag, String msg) {
        ToastLogger.warn(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        ToastLogger.error(tag, msg, tr);
    }

    /**
     * Same call as debug(tag, msg); logInfo is the only route to the info level.
     */
    public static void logDebug(String tag, String msg) {
        ToastLogger.debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        ToastLogger.info(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        ToastLogger.warn(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        ToastLogger.error(tag, msg, tr);
    }
}
