package com.talretia.game.mpsdk.base;

/** Options of MpsdkApi.init; the SDK reads none yet. */
public class LaunchOptions {
}
