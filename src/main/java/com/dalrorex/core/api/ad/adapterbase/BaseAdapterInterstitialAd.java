/*
 * Routes BaseAdapterAd's events to a QMOInterstitialHandler and drops them while no handler is
 * set. Load and show failures reach separate callbacks.
 */
package com.dalrorex.core.api.ad.adapterbase;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOInterstitialHandler;
import com.dalrorex.core.api.info.QMOAdInfo;

public abstract class BaseAdapterInterstitialAd extends BaseAdapterAd {
    protected QMOInterstitialHandler _listener;

    public void setAdListener(QMOInterstitialHandler listener) {
        _listener = listener;
    }

    @Override
    protected void onAdEvent(String event, AdError error, QMOAdInfo info) {
        if (null == _listener) return;
        // Event names outside these cases fall through the switch and are ignored.
        switch (event) {
            case "loaded": _listener.onInterstitialAdLoaded(info); break;
            case "loadfail": _listener.onInterstitialAdLoadFailed(error, info); break;
            case "showfail": _listener.onInterstitialAdPlayFailed(error, info); break;
            case "start": _listener.onInterstitialAdPlayStart(info); break;
            case "click": _listener.onInterstitialAdPlayClicked(info); break;
            case "end": _listener.onInterstitialAdPlayEnd(info); break;
            case "close": _listener.onInterstitialAdClosed(info); break;
        }
    }
}
