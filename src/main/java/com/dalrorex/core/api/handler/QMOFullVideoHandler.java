/*
 * Game callbacks for a full-screen video. Unlike the banner and express sets, it also reports play
 * failures with an AdError and has a skip event, besides load, start, click, end and close.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.info.QMOAdInfo;

public interface QMOFullVideoHandler {
    void onFullVideoAdLoaded(QMOAdInfo adInfo);
    void onFullVideoAdLoadFailed(AdError error, QMOAdInfo adInfo);
    void onFullVideoAdPlayClicked(QMOAdInfo adInfo);
    void onFullVideoAdPlayStart(QMOAdInfo adInfo);
    void onFullVideoAdClosed(QMOAdInfo adInfo);
    void onFullVideoAdPlayEnd(QMOAdInfo adInfo);
    void onFullVideoAdPlayFailed(AdError error, QMOAdInfo adInfo);
    void onFullVideoAdSkip(QMOAdInfo adInfo);
}
