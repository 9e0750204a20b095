/*
 * Game callbacks for a rewarded video. BaseAdapterRewardVideoAd calls each one from a single event
 * key. onReward, raised by its adReward, is the reward notice and is separate from play end and
 * close.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.info.QMOAdInfo;

public interface QMORewardVideoHandler {
    void onRewardedVideoAdLoaded(QMOAdInfo adInfo);
    void onRewardedVideoAdLoadFailed(AdError error, QMOAdInfo adInfo);
    void onRewardedVideoAdPlayStart(QMOAdInfo adInfo);
    void onRewardedVideoAdPlayEnd(QMOAdInfo adInfo);
    void onRewardedVideoAdPlayFailed(AdError error, QMOAdInfo adInfo);
    void onRewardedVideoAdClosed(QMOAdInfo adInfo);
    void onRewardedVideoAdPlayClicked(QMOAdInfo adInfo);
    void onReward(QMOAdInfo adInfo);
}
