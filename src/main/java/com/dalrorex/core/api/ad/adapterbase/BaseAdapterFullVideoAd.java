/*
 * Routes BaseAdapterAd's events to a QMOFullVideoHandler and drops them while no handler is set.
 * Unlike banner and express, load and show failures reach separate callbacks.
 */
package com.dalrorex.core.api.ad.adapterbase;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOFullVideoHandler;
import com.dalrorex.core.api.info.QMOAdInfo;

public abstract class BaseAdapterFullVideoAd extends BaseAdapterAd {
    protected QMOFullVideoHandler _listener;

    public void setAdListener(QMOFullVideoHandler listener) {
        _listener = listener;
    }

    @Override
    protected void onAdEvent(String event, AdError error, QMOAdInfo info) {
        if (null == _listener) return;
        // Event names outside these cases fall through the switch and are ignored.
        switch (event) {
            case "loaded": _listener.onFullVideoAdLoaded(info); break;
            case "loadfail": _listener.onFullVideoAdLoadFailed(error, info); break;
            case "showfail": _listener.onFullVideoAdPlayFailed(error, info); break;
            case "start": _listener.onFullVideoAdPlayStart(info); break;
            case "click": _listener.onFullVideoAdPlayClicked(info); break;
            case "end": _listener.onFullVideoAdPlayEnd(info); break;
            case "close": _listener.onFullVideoAdClosed(info); break;
        }
    }
}
