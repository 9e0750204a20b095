/*
 * Routes BaseAdapterAd's events to a QMOExpressHandler; events raised while no handler is set are
 * dropped.
 */
package com.dalrorex.core.api.ad.adapterbase;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOExpressHandler;
import com.dalrorex.core.api.info.QMOAdInfo;

public abstract class BaseAdapterExpressAd extends BaseAdapterAd {
    protected QMOExpressHandler _listener;

    public void setAdListener(QMOExpressHandler listener) {
        _listener = listener;
    }

    @Override
    protected void onAdEvent(String event, AdError error, QMOAdInfo info) {
        if (null == _listener) return;
        // Event names outside these cases fall through the switch and are ignored.
        switch (event) {
            case "loaded": _listener.onExpressAdLoaded(info); break;
            case "loadfail":
            // Express has one failure callback, so load and show failures both arrive as
            // onExpressAdLoadFailed.
            case "showfail": _listener.onExpressAdLoadFailed(error, info); break;
            case "start": _listener.onExpressAdPlayStart(info); break;
            case "click": _listener.onExpressAdPlayClicked(info); break;
            case "end": _listener.onExpressAdPlayEnd(info); break;
            case "close": _listener.onExpressAdClosed(info); break;
        }
    }
}
