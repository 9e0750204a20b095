package com.talretia.game.mpsdk.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告任务信息: the stored fields of one ad task (taskid, createtime, ...), readable as JSON.
 */
public class AdTaskInfo extends JSONObject {
    public AdTaskInfo(String json) throws JSONException {
        super(json);
    }
}
