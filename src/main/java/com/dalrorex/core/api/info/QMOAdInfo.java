/*
 * Identifies the ad slot behind a callback by channel, code and platform id. toString gives the
 * JSON of toJsonObject, and org.json's put drops null fields from it.
 */
package com.dalrorex.core.api.info;

import org.json.JSONException;
import org.json.JSONObject;

//回调给游戏的广告信息：渠道、代码位、广告平台的代码位
public class QMOAdInfo {
    public String channel;
    public String code;
    public String id;

    public QMOAdInfo(String channel, String code, String id) {
        this.channel = channel;
        this.code = code;
        this.id = id;
    }

    public JSONObject toJsonObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("channel", channel);
            jo.put("code", code);
            jo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
