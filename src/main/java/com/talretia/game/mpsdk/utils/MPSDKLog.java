/*
 * Routes the older SDK classes' log calls to MpLog, except errors, which go straight to the
 * Android log.
 */
package com.talretia.game.mpsdk.utils;

import android.util.Log;

import app.core.MpLog;

/** Log of the older SDK classes, switched with MpLog.enable. */
public class MPSDKLog {
    public static final String TAG = "MPSDK";

    public static void d(String tag, String msg) {
        MpLog.debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        // Errors skip MpLog; String.valueOf passes "null" for a null message.
        Log.e(tag, String.valueOf(msg));
    }

    public static void commonLog(String msg) {
        MpLog.info(TAG, msg);
    }

    public static void reportLog(String msg) {
        MpLog.info(TAG + "-report", msg);
    }
}
