package com.talretia.game.mpsdk.base;

public interface OnOpenStatusListener {
    /**
     * status "1" means the account is open (safe).
     */
    void onComplete(String status, String message);
}
