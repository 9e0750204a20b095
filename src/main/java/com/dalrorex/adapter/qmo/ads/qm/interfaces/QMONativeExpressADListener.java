/*
 * Lifecycle callbacks raised by the express view; QMOAdapterExpressAdapter maps them onto base
 * events and ignores the overlay and leave events.
 */
package com.dalrorex.adapter.qmo.ads.qm.interfaces;

import android.view.View;

//自绘模板广告的事件
public interface QMONativeExpressADListener {
    void onADLoaded();

    void onNoAD();

    void onADExposure();

    void onRenderSuccess(View view, float width, float height);

    void onRenderFail();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
