package com.dalrorex.core.api.ad;

import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.handler.QMOFullVideoHandler;
import com.dalrorex.core.api.info.AdParamInfo;

/**
 * Full-screen video contract. There is no parent ViewGroup or close method. State comes from
 * getLoadState/getPlayState and events go to the QMOFullVideoHandler.
 */
public abstract class QMOFullVideoAd {

    /**
     * @return LoadState  当前广告加载所处的阶段，未加载、正在加载、或加载完成
     * @brief 获取当前广告的加载所处的阶段
     */
    public abstract LoadState getLoadState();

    /**
     * @return PlayState 当前广告播放所处的阶段， 未开始播放、正在播放
     * @brief 获取当前广告播放所处的阶段
     */
    public abstract PlayState getPlayState();

    /**
     * @brief 加载广告
     */
    public abstract void load(AdParamInfo info, QMOFullVideoHandler adlistener);

    /**
     * 返回是否准备好了
     * @return true表示准备好了，false表示没准备
     */
    public abstract boolean isAdReady();

    /**
     * @param info
     * @brief 显示广告
     */
    public abstract void show(AdParamInfo info, QMOFullVideoHandler adlistener);
}
