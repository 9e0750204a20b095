/*
 * Lists the ad platforms, each tagged with a short string value, and fromString maps such a string
 * back to its constant.
 */
package com.dalrorex.core.api.enums;

public enum AdPlatformType {
    MOBRAIN("mobrain"),
    TOPON("topon"),		//TOPON广告
    GDT("gdt"),			//广点通
    KS("ks"),			//快手广告
    CSJ("csj"),			//穿山甲
    HYAD("hyad"),
    QMO("qmo"),			//QMO平台
    DEEPLINK("deeplink"),
    SIGMOB("sigmob"),
    LETO("leto"),
    MINTEGRAL("mintegral"),
    /**
     * The tag is "233", not the constant's name, so fromString("mpg") returns null.
     */
    MPG("233"),
    OHY("ohy");
    public final String value;
    AdPlatformType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static AdPlatformType fromString(String s) {
        AdPlatformType[] types = AdPlatformType.values();
        for (int i = 0; i < types.length; i++) {
            AdPlatformType type = types[i];
            // The match ignores case; a null argument never matches, because
            // equalsIgnoreCase(null) is false.
            if (type.value().equalsIgnoreCase(s)) {
                return type;
            }
        }
        // Unknown or null input yields null, so callers must check the result.
        return null;
    }
}
