package app.core;

import android.util.Log;

/** The SDK core's log, switched by MpsdkApi.setEnableLog; errors always print. */
public class MpLog {
    public static boolean enable = false;

    public static void info(String tag, String msg) {
        if (enable) Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (enable) Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
