package com.dalrorex.core.api.ad;

import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.handler.QMORewardVideoHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOLoadInfo;
import com.dalrorex.core.api.info.RewardCustomGroupInfo;

/**
 * Rewarded video contract. Besides load/show state, it exposes the loaded ad's details through
 * getLoadedAdInfo and takes template settings through setCustomGroup. Events go to the
 * QMORewardVideoHandler.
 */
public abstract class QMORewardVideoAd {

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
    public abstract void load(AdParamInfo info, QMORewardVideoHandler adlistener);

    /**
     * 返回是否准备好了
     * @return true表示准备好了，false表示没准备
     */
    public abstract boolean isAdReady();

    /**
     * @param info
     * @brief 显示广告
     */
    public abstract void show(AdParamInfo info, QMORewardVideoHandler adlistener);

    /**
     * 获取成功加载的的广告信息
     * @return QMOLoadInfo数据类型，记录已加载的广告信息
     */
    public abstract QMOLoadInfo getLoadedAdInfo();

    /**
     * 设置模版功能
     * @param groupInfo 模板数据配置
     */
    public abstract void setCustomGroup(RewardCustomGroupInfo groupInfo);
}
