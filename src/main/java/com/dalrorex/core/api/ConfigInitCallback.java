/*
 * Receives the result of the UMS version-config request that DALROREX.init starts: success logs
 * and then starts splash setup, failure only logs.
 */
package com.dalrorex.core.api;

import app.ads.SplashManager;

import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.utils.LogUtils;

public final class ConfigInitCallback implements SuccessHandler {
    @Override
    public void onSuccess() {
        LogUtils.i(DALROREX.TAG, "Config初始化成功");
       // Splash setup waits for this callback, so it runs only after the config request succeeds.
       SplashManager.getInstance().initSplash();
    }

    @Override
    public void onFail(FailError error) {
        LogUtils.i(DALROREX.TAG, "Config初始化失败");
    }
}
