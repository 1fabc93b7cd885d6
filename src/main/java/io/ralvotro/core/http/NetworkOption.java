/*
 * Holds one process-wide boolean, false until setParam is called, in a public static field with
 * static accessors.
 */
package io.ralvotro.core.http;

public class NetworkOption {
    public static boolean param;

    public static boolean getParam() {
        return param;
    }

    public static void setParam(boolean param) {
        NetworkOption.param = param;
    }
}
