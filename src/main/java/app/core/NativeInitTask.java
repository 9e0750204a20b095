/*
 * Runnable that calls MpsdkNativeUtils.runNativeInit on whichever thread runs it.
 */
package app.core;

import com.talretia.game.mpsdk.utils.MpsdkNativeUtils;

public final class NativeInitTask implements Runnable {
    @Override
    public void run() {
        MpsdkNativeUtils.runNativeInit();
    }
}
