/*
 * Receives the loaded VerConfig through comlete; no failure callback is declared.
 */
package com.talretia.game.mpsdk.base;

public interface OnVerControllerListener {
    void comlete(VerConfig verConfig);
}
