/*
 * Wraps an optional caller handler for MpsdkApi initialisation: each outcome is logged, then
 * forwarded unchanged to the wrapped handler, or dropped when that handler is null.
 */
package com.dalrorex.core.api;

import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.utils.LogUtils;

public final class SdkInitCallback implements SuccessHandler{

    /**
     * May be null, because init(Activity) passes none; both callbacks check it before forwarding.
     */
    public final SuccessHandler callback;
    public SdkInitCallback(SuccessHandler handler){
        callback = handler;
    }

    @Override
    public void onSuccess() {
        LogUtils.i(DALROREX.TAG, "mpsdk初始化成功");
        if(callback != null){
            callback.onSuccess();
        }
    }

    @Override
    public void onFail(FailError error) {
        LogUtils.i(DALROREX.TAG, "mpsdk初始化失败" + error.toString());
        if(callback != null){
            callback.onFail(error);
        }
    }
}
