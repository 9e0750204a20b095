package com.dalrorex.core.api.def;

import android.app.Activity;

/** SDK-wide values set by DALROREX.init. */
public class GlobalStruct {
    public static Activity activity;
    public static String gameId;
    public static String shumengID;
}
