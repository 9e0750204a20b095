/*
 * Routes a reward-video adapter's lifecycle events to the game's QMORewardVideoHandler. Subclasses
 * report events through onAdEvent with a fixed string key. adReward raises the "reward" event with
 * the info built from the adapter's _code. A key missing from the switch is dropped silently.
 */
package com.dalrorex.core.api.ad.adapterbase;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMORewardVideoHandler;
import com.dalrorex.core.api.info.QMOAdInfo;

public abstract class BaseAdapterRewardVideoAd extends BaseAdapterAd {
    protected QMORewardVideoHandler _listener;

    public void setAdListener(QMORewardVideoHandler listener) {
        _listener = listener;
    }

    //获得奖励
    protected void adReward() {
        onAdEvent("reward", null, adInfo(_code));
    }

    @Override
    protected void onAdEvent(String event, AdError error, QMOAdInfo info) {
        // With no listener every event is discarded, so a listener set late misses any events
        // raised before it.
        if (null == _listener) return;
        switch (event) {
            case "loaded": _listener.onRewardedVideoAdLoaded(info); break;
            case "loadfail": _listener.onRewardedVideoAdLoadFailed(error, info); break;
            case "showfail": _listener.onRewardedVideoAdPlayFailed(error, info); break;
            case "start": _listener.onRewardedVideoAdPlayStart(info); break;
            case "click": _listener.onRewardedVideoAdPlayClicked(info); break;
            case "end": _listener.onRewardedVideoAdPlayEnd(info); break;
            case "close": _listener.onRewardedVideoAdClosed(info); break;
            case "reward": _listener.onReward(info); break;
        }
    }
}
