/*
 * Describes a loaded rewarded video by channel, code, the playing ad's package, scene and type.
 * The fields start null, and null fields are left out of the JSON until they are set.
 */
package com.dalrorex.core.api.info;

import org.json.JSONException;
import org.json.JSONObject;

//已加载的激励视频广告信息
public class QMOLoadInfo {
    public String channel;
    public String code;
    public String playAdPackageName;
    public String scene;
    public String type;

    public JSONObject toJsonObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("channel", channel);
            jo.put("code", code);
            jo.put("playAdPackageName", playAdPackageName);
            jo.put("scene", scene);
            jo.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }
}
