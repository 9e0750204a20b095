package com.dalrorex.core.api.ad.adapterbase;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.info.QMOAdInfo;
import com.dalrorex.core.api.utils.LogUtils;

/**
 * Splash adapters have no game callback: the splash is taken out of its container when it ends.
 */
public abstract class BaseAdapterSplashAd extends BaseAdapterAd {

    @Override
    protected void onAdEvent(String event, AdError error, QMOAdInfo info) {
        LogUtils.i(TAG, "splash " + event + ":" + info);
        if (null != _viewgroup && ("close".equals(event) || "loadfail".equals(event) || "showfail".equals(event))) {
            _viewgroup.removeAllViews();
        }
    }
}
