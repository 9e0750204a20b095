/*
 * Game callbacks for a banner ad's life: the load outcome, then play start, click, end and close,
 * each with the slot's QMOAdInfo.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.info.QMOAdInfo;

public interface QMOBannerHandler {
    void onBannerAdLoaded(QMOAdInfo adInfo);
    void onBannerAdLoadFailed(AdError error, QMOAdInfo adInfo);
    void onBannerAdPlayStart(QMOAdInfo adInfo);
    void onBannerAdPlayClicked(QMOAdInfo adInfo);
    void onBannerAdPlayEnd(QMOAdInfo adInfo);
    void onBannerAdClosed(QMOAdInfo adInfo);
}
