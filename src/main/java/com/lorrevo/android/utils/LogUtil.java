package com.lorrevo.android.utils;

// Logging calls are no-ops in this build
public class LogUtil {

	/**
	 * Callers still build their message strings, but nothing is output.
	 */
	public static void log(String log) {
	}

	public static void logWithTag(String tag, String log) {
	}

	public static void logError(String className, String error) {
	}

	public static void logDebug(String tag, String message) {
	}
}
