/*
 * Holds the reward-video group array. setJArr ignores null, so jArr is never null.
 */
package com.dalrorex.core.api.bean;

import org.json.JSONArray;

//激励视频分组配置：[{scene, type}, ...]
public class UMSCustomGroupInfoBean {
    private JSONArray jArr = new JSONArray();

    public void setJArr(JSONArray jArr) {
        if (null != jArr) {
            this.jArr = jArr;
        }
    }

}
