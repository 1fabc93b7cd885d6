/*
 * Writes a tagged message at warning level through ToastLogger.
 */
package logger.sender;

import app.toast.core.ToastLogger;

public final class SenderLogger {

    public static void log(String tag, String message) {
        ToastLogger.warn(tag, message);
    }
}
