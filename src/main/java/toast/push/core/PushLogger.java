package toast.push.core;

import app.toast.core.ToastLogger;

/**
 * Log helper for ToastPush.
 */
public class PushLogger {

    /**
     * Output the log with debug level.
     *
     * @param tag A log tag
     * @param msg A log message
     */
    public static void debug(String tag, String msg) {
        ToastLogger.debug(tag, msg);
    }

    /**
     * Output the log with info level.
     *
     * @param tag A log tag
     * @param msg A log message
     */
    public static void info(String tag, String msg) {
        ToastLogger.info(tag, msg);
    }

    /**
     * Output the log with warning level.
     *
     * @param tag A log tag
     * @param msg A log message
     */
    public static void warn(String tag, String msg) {
        ToastLogger.warn(tag, msg);
    }

    /**
     * Output the log with error level.
     *
     * @param tag A log tag
     * @param msg A log message
     */
    public static void error(String tag, String msg) {
        // Passes the throwable only when one is given, so a null cause logs the message alone.
        ToastLogger.error(tag, msg);
    }

    /**
     * Output the log with info level.
     *
     * @param tag A log tag
     * @param msg A log message
     * @param tr  An exception to log
     */
    public static void info(String tag, String msg, Throwable tr) {
        if (tr == null) {
            ToastLogger.info(tag, msg);
        } else {
            ToastLogger.info(tag, msg, tr);
        }
    }

    /**
     * Output the log with error level.
     *
     * @param tag A log tag
     * @param msg A log message
     * @param tr  An exception to log
     */
    public static void error(String tag, String msg, Throwable tr) {
        // Passes the throwable only when one is given, so a null cause logs the message alone.
        if (tr == null) {
            ToastLogger.error(tag, msg);
        } else {
            ToastLogger.error(tag, msg, tr);
        }
    }

}
