package com.dalrorex.core.api.ad;

import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.handler.QMOInterstitialHandler;
import com.dalrorex.core.api.info.AdParamInfo;

/**
 * Interstitial contract. There is no parent ViewGroup or close method. State comes from
 * getLoadState/getPlayState and events go to the QMOInterstitialHandler.
 */
public abstract class QMOInterstitialAd {

    /**
     * @return LoadState  当前插屏广告加载所处的阶段，未加载、正在加载、或加载完成
     * @brief 获取当前插屏广告的加载所处的阶段
     */
    public abstract LoadState getLoadState();

    /**
     * @return PlayState 当前插屏广告播放所处的阶段， 未开始播放、正在播放
     * @brief 获取当前插屏广告播放所处的阶段
     */
    public abstract PlayState getPlayState();

    /**
     * @brief 加载插屏广告
     */
    public abstract void load(AdParamInfo info, QMOInterstitialHandler adlistener);

    /**
     * 返回是否准备好了
     * @return true表示准备好了，false表示没准备
     */
    public abstract boolean isAdReady();

    /**
     * @param info
     * @brief 显示插屏广告
     */
    public abstract void show(AdParamInfo info, QMOInterstitialHandler adlistener);
}
