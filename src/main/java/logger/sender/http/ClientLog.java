/*
 * Passes debug messages to ToastLogger only while the static enabled flag is set, which defaults
 * to false.
 */
package logger.sender.http;

import app.toast.core.ToastLogger;

public class ClientLog {
    public static boolean enabled;

    public static void debugLog(String tag, String message) {
        if (enabled) {
            ToastLogger.debug(tag, message);
        }
    }
}
