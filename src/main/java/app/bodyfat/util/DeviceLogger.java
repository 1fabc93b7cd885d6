/*
 * Holds shared static path fragments and a tag next to log entry points that take a key, a message
 * and extra values. Since init is empty, callers may use any method at any time without setting
 * anything up first.
 */
package app.bodyfat.util;

import android.content.Context;

import java.io.File;

/**
 * 日志工具类（日志输出已关闭，各方法只读取当前线程名）
 */
public class DeviceLogger {
    /**
     * Each fragment begins with File.separator, so append them to a base path without adding one.
     */
    public static String rootDir = File.separator + "devicevendor" + File.separator;
    /**
     * Public and non-final like rootDir, so any caller can reassign these paths, and every reader
     * then sees the new value.
     */
    public static String cacheDir = File.separator + "cache";
    public static String logDir = File.separator + "dmlogs";

    /**
     * Also public and non-final.
     */
    public static String tag = "ICDeviceManager";

    /**
     * Empty; logging needs no setup.
     */
    public static void init(Context context) {
    }

    /**
     * All four log methods only read the thread name and ignore their arguments, so nothing is
     * written.
     */
    public static void logVerbose(String key, String value, Object... vals) {
        String threadName = Thread.currentThread().getName();
    }

    public static void debug(String key, String value, Object... vals) {
        String threadName = Thread.currentThread().getName();
    }

    public static void info(String key, String value, Object... vals) {
        String threadName = Thread.currentThread().getName();
    }

    public static void error(String key, String value, Object... vals) {
        String threadName = Thread.currentThread().getName();
    }

}
