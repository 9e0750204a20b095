/*
 * Holds a user's profile read from the login platform's userinfo JSON and writes it back as JSON.
 * creatFromJsonString_WX copies eight keys with optString and optInt, so a missing string key
 * becomes empty and a missing sex becomes 0. toJson writes all eight back under the same key
 * names.
 */
package com.dalrorex.core.api.info;

import org.json.JSONObject;

/**
 * The user's profile as WeChat's userinfo JSON gives it.
 */
public class UserInfo {
    /**
     * String fields start empty rather than null, so toJson writes every key even on a UserInfo
     * built from unreadable JSON.
     */
    private String openid = "";
    private String nickname = "";
    private int sex;
    private String province = "";
    private String city = "";
    private String country = "";
    private String headimgurl = "";
    private String unionid = "";

    /**
     * Null or unreadable JSON gives a UserInfo with empty fields.
     */
    public static UserInfo creatFromJsonString_WX(String json) {
        UserInfo info = new UserInfo();
        try {
            // A parse failure here skips every copy below, so the returned object keeps all its
            // initial values.
            JSONObject o = new JSONObject(json);
            info.openid = o.optString("openid");
            info.nickname = o.optString("nickname");
            // optInt also reads a numeric string such as "1" as 1; any other value gives 0.
            info.sex = o.optInt("sex");
            info.province = o.optString("province");
            info.city = o.optString("city");
            info.country = o.optString("country");
            info.headimgurl = o.optString("headimgurl");
            info.unionid = o.optString("unionid");
        } catch (Exception e) {
        }
        return info;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("openid", openid).put("nickname", nickname).put("sex", sex).put("province", province)
                    .put("city", city).put("country", country).put("headimgurl", headimgurl).put("unionid", unionid);
        } catch (Exception e) {
        }
        return o;
    }

    public String toJsonString() {
        return toJson().toString();
    }
}
