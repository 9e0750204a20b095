/*
 * Callback that receives the SDK configuration as a JSON string.
 */
package com.talretia.game.mpsdk.c.listener;

public interface OnFecthSDKConfigListener {
    void onComplete(String configJson);
}
