/*
 * Writes tagged messages to Android's Log at debug, info and error levels, each only when three
 * gates pass: the global PRINT_LOG switch, the category switch in the CoreContext option's
 * LogOption, and a per-platform switch. Overloads without a type use LogOption.Type.ALL, and those
 * without a platform name use the static platform field. The Log tag is IMQA_TAG plus the
 * platform, and the message gets the caller's tag in brackets, so Logger.d("Crash", ALWAYS, "X",
 * "y") writes "[X] y" under tag "IMQAAgentCrash".
 */
package io.ralvotro.core.util;

import android.util.Log;

import io.ralvotro.core.CoreContext;

public class Logger {
    public static final String IMQA_TAG = "IMQAAgent";
    /**
     * Starts false, so every log call is dropped until setPrintLog(true); it is checked first so
     * the CoreContext lookups are skipped while it is off.
     */
    public static boolean PRINT_LOG;
    /**
     * Platform used by overloads with no pl argument; it is public and mutable, so changing it
     * changes both their tag and their checkPlatform gate.
     */
    public static String platform = "Common";

    public static void d(String msg) {
        // An empty tag yields a message of the form "[] msg".
        d("", msg);
    }
    public static void d(String tag, String msg) {
        // Type ALL means these overloads print only when every flag that ALL checks is on.
        d(LogOption.Type.ALL, tag, msg);
    }
    public static void d(LogOption.Type type, String tag, String msg) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.d(IMQA_TAG + platform, "[" + tag + "] " + msg);
        }
    }
    public static void d(String pl, LogOption.Type type, String tag, String msg) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(pl)) {
            Log.d(IMQA_TAG + pl, "[" + tag + "] " + msg);
        }
    }

    public static void d(String tag, String msg, Throwable e) {
        d(LogOption.Type.ALL, tag, msg, e);
    }
    public static void d(LogOption.Type type, String tag, String msg, Throwable e) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.d(IMQA_TAG + platform, "[" + tag + "] " + msg, e);
        }
    }
    public static void d(String pl, LogOption.Type type, String tag, String msg, Throwable e) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(pl)) {
            Log.d(IMQA_TAG + pl, "[" + tag + "] " + msg, e);
        }
    }

    public static void i(String tag, String msg) {
        i(LogOption.Type.ALL, tag, msg);
    }
    public static void i(LogOption.Type type, String tag, String msg) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.i(IMQA_TAG + platform, "[" + tag + "] " + msg);
        }
    }
    public static void i(String pl, LogOption.Type type, String tag, String msg) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(pl)) {
            Log.i(IMQA_TAG + pl, "[" + tag + "] " + msg);
        }
    }

    public static void i(String tag, String msg, Throwable e) {
        i(LogOption.Type.ALL, tag, msg, e);
    }
    public static void i(LogOption.Type type, String tag, String msg, Throwable e) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.i(IMQA_TAG + platform, "[" + tag + "] " + msg, e);
        }
    }
    public static void i(String pl, LogOption.Type type, String tag, String msg, Throwable e) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(pl)) {
            Log.i(IMQA_TAG + pl, "[" + tag + "] " + msg, e);
        }
    }

    public static void e(String tag, String msg) {
        e(LogOption.Type.ALL, tag, msg);
    }
    public static void e(LogOption.Type type, String tag, String msg) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.e(IMQA_TAG + platform, "[" + tag + "] " + msg);
        }
    }
    public static void e(String pl, LogOption.Type type, String tag, String msg) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(pl)) {
            Log.e(IMQA_TAG + pl, "[" + tag + "] " + msg);
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        e(LogOption.Type.ALL, tag, msg, e);
    }
    public static void e(LogOption.Type type, String tag, String msg, Throwable e) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.e(IMQA_TAG + platform, "[" + tag + "] " + msg, e);
        }
    }
    public static void e(String pl, LogOption.Type type, String tag, String msg, Throwable e) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(pl)) {
            Log.e(IMQA_TAG + pl, "[" + tag + "] " + msg, e);
        }
    }

    public static void setPrintLog(boolean _printLog) {
        Logger.PRINT_LOG = _printLog;
    }

    public static boolean checkLog(LogOption.Type type) {
        // Calling this while CoreContext holds no option throws a NullPointerException, which the
        // ordering in the log methods avoids while PRINT_LOG is false.
        return CoreContext.getInstance().getOption().getLogOption().isSetLog(type);
    }

    public static boolean checkPlatform(String pl) {
        // MPM follows the option's print-log setting and Crash follows its crash-log setting;
        // Common and any other name always pass, and a null name throws a NullPointerException.
        switch (pl) {
            case "MPM":
                return CoreContext.getInstance().getOption().getPrintLog();
            case "Common":
                return true;
            case "Crash":
                return CoreContext.getInstance().getOption().isSetPrintCrashLog();
            default:
                return true;
        }
    }

}
