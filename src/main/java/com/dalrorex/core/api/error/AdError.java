/*
 * Describes one ad failure as four strings and serializes them for the game. toJsonObject writes
 * them under lower-case keys, and toString returns that JSON text.
 */
package com.dalrorex.core.api.error;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad load/play failure: the SDK's code and description and the ad platform's own code and message. */
public class AdError {
    public String code;
    public String desc;
    public String platformCode;
    public String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public JSONObject toJsonObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", code);
            jo.put("desc", desc);
            jo.put("platformcode", platformCode);
            // org.json's put with a null value removes the key, so a null field is left out of the
            // JSON rather than written as null.
            jo.put("platformmsg", platformMSG);
        } catch (JSONException ignored) {
        }
        return jo;
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
