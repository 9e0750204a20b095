package com.talretia.game.mpsdk.utils;

/** Receives the device's advertising id (OAID). */
public interface OnGetOAIDListener {
    void complete(String oaid);
}
