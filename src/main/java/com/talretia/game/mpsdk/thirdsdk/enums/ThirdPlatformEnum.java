package com.talretia.game.mpsdk.thirdsdk.enums;

/**
 * The older name of app.login.type.PlatformType, with the same labels.
 */
public enum ThirdPlatformEnum {
    WX("wx"), QMO("qmo"), ALIPAY("alipay");

    public final String value;

    ThirdPlatformEnum(String value) {
        this.value = value;
    }
}
