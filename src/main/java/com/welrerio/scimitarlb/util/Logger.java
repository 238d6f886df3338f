/*
 * Sends every message to the Android log under one fixed tag and puts the caller's tag inside the
 * message text. For example, error("Net", "fail") logs "------>Net - fail" under the tag
 * "Scimitar".
 */
package com.welrerio.scimitarlb.util;

import android.util.Log;

public final class Logger {

    public static void debug(String tag, String message,
            Throwable throwable) {
        Log.d("Scimitar", formatMessage(tag, message),
                throwable);
    }

    public static void error(String tag, String message) {
        Log.e("Scimitar", formatMessage(tag, message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e("Scimitar", formatMessage(tag, message), throwable);
    }

    private static String formatMessage(String tag, String message) {
        return "------>" + tag + " - " + message;
    }

    public static void info(String tag, String message) {
        Log.i("Scimitar", formatMessage(tag, message));
    }

    public static void info(String tag, String message,
            Throwable throwable) {
        Log.i("Scimitar", formatMessage(tag, message),
                throwable);
    }

    public static void warn(String tag, String message) {
        Log.w("Scimitar", formatMessage(tag, message));
    }
}
