/*
 * Static fields shared by the whole process, so every part of the crash agent reads the last value
 * written, and nothing resets them but another write.
 */
package io.ralvotro.crash.common;

import android.content.Context;

/**
 * The crash agent's state, set by IMQACrashAgent.InitializeAndStartSession and its setters.
 */
public class StateData {
    /**
     * The crash server's base address; the option's crash server URL replaces it at start.
     */
    public static String ServerAddress = "http://collector.example";
    public static boolean FirstConnect = true;
    public static Context AppContext;
    public static String APIKEY = "";
    public static String AppFlavor = "";
    /**
     * A text flag that starts as "FALSE"; it is not a boolean.
     */
    public static String hasReadLogsPermission = "FALSE";
    public static String uuid = "";
    public static boolean isGzip = true;
    /**
     * When true, a caught crash is also printed to logcat.
     */
    public static boolean ToggleLogCat = false;
    /**
     * When true, the last LogLine logcat lines (matching LogFilter if set) go with a crash.
     */
    public static boolean TransferLog = false;
    public static int LogLine = 100;
    /**
     * Stays null until a filter is set.
     */
    public static String LogFilter = null;
}
