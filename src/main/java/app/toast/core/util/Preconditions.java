/*
 * Checks an argument and returns it, so the check can wrap an assignment.
 */
package app.toast.core.util;

/**
 * Argument checks that throw with the caller's message.
 */
public final class Preconditions {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static String checkNotNullOrEmpty(String string, String message) {
        // An empty string fails like null but throws IllegalArgumentException rather than
        // NullPointerException. Whitespace-only text passes.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return string;
    }
}
