package com.dalrorex.core.api.bean;

import com.dalrorex.core.api.info.RewardCustomGroupInfo;

import org.json.JSONArray;
import org.json.JSONObject;

//激励视频分组配置：[{scene, type}, ...]，配置中的分组播放高价激励视频列表(rewardadsHigh)
public class UMSCustomGroupInfoBean {
    private JSONArray jArr = new JSONArray();

    public void setJArr(JSONArray jArr) {
        if (null != jArr) {
            this.jArr = jArr;
        }
    }

    public boolean contains(RewardCustomGroupInfo info) {
        for (int i = 0; null != info && i < jArr.length(); i++) {
            JSONObject jo = jArr.optJSONObject(i);
            if (null != jo && jo.optString("scene").equals(info.scene) && jo.optString("type").equals(info.type)) {
                return true;
            }
        }
        return false;
    }
}
