package com.dalrorex.adapter.qmo.ads.deeplink.interfaces;

import com.dalrorex.adapter.qmo.ads.qm.interfaces.QMONativeExpressADListener;

//与自绘模板广告的事件相同
public interface DeepLinkExpressADListener extends QMONativeExpressADListener {
}
