/*
 * Routes BaseAdapterAd's events to a QMOBannerHandler; events raised while no handler is set are
 * dropped.
 */
package com.dalrorex.core.api.ad.adapterbase;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOBannerHandler;
import com.dalrorex.core.api.info.QMOAdInfo;

public abstract class BaseAdapterBannerAd extends BaseAdapterAd {
    protected QMOBannerHandler _listener;

    public void setAdListener(QMOBannerHandler listener) {
        _listener = listener;
    }

    @Override
    protected void onAdEvent(String event, AdError error, QMOAdInfo info) {
        if (null == _listener) return;
        // Event names outside these cases fall through the switch and are ignored.
        switch (event) {
            case "loaded": _listener.onBannerAdLoaded(info); break;
            case "loadfail":
            // Banner has one failure callback, so load and show failures both arrive as
            // onBannerAdLoadFailed.
            case "showfail": _listener.onBannerAdLoadFailed(error, info); break;
            case "start": _listener.onBannerAdPlayStart(info); break;
            case "click": _listener.onBannerAdPlayClicked(info); break;
            case "end": _listener.onBannerAdPlayEnd(info); break;
            case "close": _listener.onBannerAdClosed(info); break;
        }
    }
}
