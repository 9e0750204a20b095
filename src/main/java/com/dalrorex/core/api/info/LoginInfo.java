/*
 * Pairs the account and profile of a finished login and renders them as JSON for the game.
 * toJsonString writes openid and the two times from the account and nests the profile under
 * "userinfo". Whichever part is null is skipped.
 */
package com.dalrorex.core.api.info;

import com.talretia.game.mpsdk.base.Account;

import org.json.JSONObject;

/**
 * The account of a finished login and the user's profile.
 */
public class LoginInfo {
    private Account account;
    private UserInfo userinfo;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            if (account != null) {
                o.put("openid", account.getOpenId()).put("createTime", account.getCreateTime())
                        .put("lastLoginTime", account.getLastLoginTime());
            }
            if (userinfo != null) {
                o.put("userinfo", userinfo.toJson());
            }
        } catch (Exception e) {
        }
        // If a put throws, the keys written before it remain, and that partial object is returned
        // instead of an error.
        return o.toString();
    }
}
