/*
 * Logging hooks with empty bodies; callers still build their message strings, which are then
 * dropped.
 */
package app.util;

import java.lang.reflect.Type;

public class DebugLog {

    /** No-op logging hooks. */
    public static void log(String message) {
    }

    public static void logWithType(Object object, Type typeOfT) {
    }

    public static void logWithValue(String label, Object value, Type type) {
    }

}
