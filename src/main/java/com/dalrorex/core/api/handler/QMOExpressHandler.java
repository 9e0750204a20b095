/*
 * Game callbacks for an express ad. As in the banner set, only a load failure carries an AdError,
 * and the rest pass just QMOAdInfo.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.info.QMOAdInfo;

public interface QMOExpressHandler {
    void onExpressAdLoaded(QMOAdInfo adInfo);
    void onExpressAdLoadFailed(AdError error, QMOAdInfo adInfo);
    void onExpressAdPlayStart(QMOAdInfo adInfo);
    void onExpressAdPlayClicked(QMOAdInfo adInfo);
    void onExpressAdPlayEnd(QMOAdInfo adInfo);
    void onExpressAdClosed(QMOAdInfo adInfo);
}
