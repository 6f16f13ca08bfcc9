package com.lorrevo.android.utils;

/**
 * The logging calls some screens make under these names. They go through LogUtil, so they print
 * exactly when the app's other log lines do.
 */
public class Logger2 {

    public static void log(String message) {
        LogUtil.log(message);
    }

    public static void logDebug(String tag, String message) {
        LogUtil.logDebug(tag, message);
    }

    public static void debug(String tag, String message) {
        LogUtil.logDebug(tag, message);
    }

    public static void logError(String tag, String message) {
        LogUtil.logError(tag, message);
    }

    public static void logInfo(String tag, String message) {
        LogUtil.logWithTag(tag, message);
    }

    public static void info(String tag, String message) {
        LogUtil.logWithTag(tag, message);
    }

    public static void verbose(String tag, String message) {
        LogUtil.logWithTag(tag, message);
    }
}
