package com.dalrorex.core.api.ad;

import android.view.ViewGroup;

import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.handler.QMOBannerHandler;
import com.dalrorex.core.api.info.AdParamInfo;

/**
 * Banner ad contract. State is read through getLoadState/getPlayState and events go to the
 * QMOBannerHandler. The ad is placed in a parent ViewGroup and can be closed.
 */
public abstract class QMOBannerAd {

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
     *
     * @return true表示准备好了，false表示没准备
     * @brief 返回是否准备好了
     */
    public abstract boolean isAdReady();

    /**
     * @brief 加载广告
     */
    public abstract void load(AdParamInfo info, QMOBannerHandler adlistener);

    /**
     * @param info
     * @brief 显示广告
     */
    public abstract void show(AdParamInfo info, QMOBannerHandler adlistener);

    /**
     * @param viewgroup 广告的父容器
     * @brief 设置广告的父容器
     */
    public abstract void setParentViewGroup(ViewGroup viewgroup);

    /**
     *  关闭广告
     */
    public abstract void close(AdParamInfo info);
}
