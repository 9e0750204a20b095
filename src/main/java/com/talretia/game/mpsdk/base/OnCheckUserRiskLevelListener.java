/*
 * Receives a risk check result as a level string and message.
 */
package com.talretia.game.mpsdk.base;

public interface OnCheckUserRiskLevelListener {
    void onComplete(String riskLevel, String message);
}
