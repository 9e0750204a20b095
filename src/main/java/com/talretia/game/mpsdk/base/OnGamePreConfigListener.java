/*
 * Callback that receives the game pre-config text, or an empty string when no game path is set.
 */
package com.talretia.game.mpsdk.base;

public interface OnGamePreConfigListener {
    void comlete(String result);
}
