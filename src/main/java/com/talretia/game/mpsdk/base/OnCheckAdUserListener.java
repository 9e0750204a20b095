/*
 * Callback that receives whether the user counts as an ad user.
 */
package com.talretia.game.mpsdk.base;

public interface OnCheckAdUserListener {
    void onComplete(boolean isAdUser);
}
