/*
 * Carries one ad request's code, channel, layout, serial and activity. fromJsonString fills it
 * from JSON text, and toJsonObject writes back only code, channel and layout.
 */
package com.dalrorex.core.api.info;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdParamInfo {
    public String code = null;
    public String channel = null;
    public LayoutRate layout = null;
    public String serial = null;

    public Activity activity = null;

    /**
     * Returns null for invalid JSON text; an absent code or channel becomes null, an absent serial
     * becomes "", and activity is never read from JSON.
     */
    public static AdParamInfo fromJsonString(String jsonStr) {
        AdParamInfo paramInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            paramInfo = new AdParamInfo();


            paramInfo.code = jsonObject.has("code") ? jsonObject.getString("code") : null;
            paramInfo.channel = jsonObject.has("channel") ? jsonObject.getString("channel") : null;
            paramInfo.serial = jsonObject.has("serial") ? jsonObject.getString("serial") : "";
            LayoutRate layoutRate = jsonObject.has("layout") ? LayoutRate.fromJsonString(jsonObject.getString("layout")) : null;
            paramInfo.layout = layoutRate;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramInfo;
    }

    public JSONObject toJsonObject() {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("code", code);
            jsObj.put("channel", channel);
            // A null layout leaves the "layout" key out, since JSONObject.put with a null value
            // removes the mapping.
            jsObj.put("layout", layout);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsObj;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }
}
