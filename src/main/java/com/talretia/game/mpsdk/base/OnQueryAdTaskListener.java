package com.talretia.game.mpsdk.base;

/**
 * 查询广告任务信息
 */
public interface OnQueryAdTaskListener {

    /**
     * 结果回调
     * @param adTaskInfo 广告任务信息
     */
    void onResult(AdTaskInfo adTaskInfo);

}
