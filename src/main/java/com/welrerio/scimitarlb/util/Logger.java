package com.welrerio.scimitarlb.util;

import android.util.Log;

public final class Logger {

    public static void debug(String paramString1, String paramString2,
            Throwable paramThrowable) {
        Log.d("Scimitar", formatMessage(paramString1, paramString2),
                paramThrowable);
    }

    public static void error(String paramString1, String paramString2) {
        Log.e("Scimitar", formatMessage(paramString1, paramString2));
    }

    public static void error(String paramString1, String paramString2, Throwable paramThrowable) {
        Log.e("Scimitar", formatMessage(paramString1, paramString2), paramThrowable);
    }

    private static String formatMessage(String paramString1, String paramString2) {
        return "------>" + paramString1 + " - " + paramString2;
    }

    public static void info(String paramString1, String paramString2) {
        Log.i("Scimitar", formatMessage(paramString1, paramString2));
    }

    public static void info(String paramString1, String paramString2,
            Throwable paramThrowable) {
        Log.i("Scimitar", formatMessage(paramString1, paramString2),
                paramThrowable);
    }

    public static void warn(String paramString1, String paramString2) {
        Log.w("Scimitar", formatMessage(paramString1, paramString2));
    }
}
