package com.talretia.game.mpsdk.base;

/**
 * Receives the first icon ad of the icon list (null when none is listed).
 */
public interface OnGetIconAdListener {
    void onResult(Ad ad);
}
