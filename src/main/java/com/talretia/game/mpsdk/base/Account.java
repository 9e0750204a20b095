/*
 * Holds one login's platform account: open id, access token, and creation and last-login times as
 * longs. It is Serializable with a fixed serialVersionUID, so stored copies stay readable as long
 * as the field layout is unchanged.
 */
package com.talretia.game.mpsdk.base;

import java.io.Serializable;

/**
 * The platform account of a login, kept by SpManager (Base64 of its Java serialization).
 */
public class Account implements Serializable {
    private static final long serialVersionUID = 1L;
    private String openId;
    private String accessToken;
    private long createTime;
    private long lastLoginTime;

    public Account() {
    }

    public Account(String openId, String accessToken, long createTime, long lastLoginTime) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.createTime = createTime;
        this.lastLoginTime = lastLoginTime;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    @Override
    public String toString() {
        // accessToken is left out, so logging an Account does not print the token.
        return "Account{openId=" + openId + ", createTime=" + createTime + ", lastLoginTime=" + lastLoginTime + "}";
    }
}
