package com.talretia.game.mpsdk.utils;

import android.content.Context;

import app.sdk.AppContext;

/** App helpers of the older SDK classes. */
public class AppUtil {
    public static Context getCurContext() {
        return AppContext.getContext();
    }
}
