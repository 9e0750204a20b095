/*
 * Signals that initialization finished; it carries no result or error.
 */
package com.talretia.game.mpsdk.base;

public interface OnInitListener {
    void complete();
}
