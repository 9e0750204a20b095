package com.dalrorex.core.api.utils;

import android.util.Log;

/** The SDK's log: info only when ENABLED (DALROREX.setLogDebug), errors always. */
public class LogUtils {
    public static boolean ENABLED = false;

    public static void i(String tag, String msg) {
        if (ENABLED) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
