package com.dalrorex.core.api.enums;

public enum AccountPlatformType {
    WX("wx"),           //微信
    QMO("qmo"),         //游客
    ALIPAY("alipay");   //支付宝
    public final String value;
    AccountPlatformType(String value) {
        this.value = value;
    }

    /**
     * Matches the value case-insensitively; null for null or unmatched input.
     */
    public static AccountPlatformType fromString(String s) {
        for (AccountPlatformType type : AccountPlatformType.values()) {
            if (type.value.equalsIgnoreCase(s)) {
                return type;
            }
        }
        return null;
    }
}
