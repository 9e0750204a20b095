package com.talretia.game.mpsdk.utils;

import com.dalrorex.core.api.enums.AdPlatformType;

/** Platform names put in the ad info JSON; the same values as AdPlatformType. */
public class ADChannelDef {
    public static final String CSJ = AdPlatformType.CSJ.value;
    public static final String GDT = AdPlatformType.GDT.value;
    public static final String KS = AdPlatformType.KS.value;
    public static final String MINTEGRAL = AdPlatformType.MINTEGRAL.value;
    public static final String SIGMOB = AdPlatformType.SIGMOB.value;
}
