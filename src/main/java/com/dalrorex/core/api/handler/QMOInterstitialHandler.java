/*
 * Game callbacks for an interstitial ad. It is the full-video set without skip, and both load and
 * play failures carry an AdError along with the slot's info.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.info.QMOAdInfo;

public interface QMOInterstitialHandler {
    void onInterstitialAdLoaded(QMOAdInfo adInfo);
    void onInterstitialAdLoadFailed(AdError error, QMOAdInfo adInfo);
    void onInterstitialAdPlayClicked(QMOAdInfo adInfo);
    void onInterstitialAdPlayStart(QMOAdInfo adInfo);
    void onInterstitialAdClosed(QMOAdInfo adInfo);
    void onInterstitialAdPlayEnd(QMOAdInfo adInfo);
    void onInterstitialAdPlayFailed(AdError error, QMOAdInfo adInfo);
}
