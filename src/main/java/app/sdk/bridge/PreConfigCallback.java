/*
 * Passes the game pre-config response text straight to OnGamePreConfigListener.comlete. On failure
 * the listener gets empty text, so it is called once either way and cannot tell a failure from an
 * empty response.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;
import com.talretia.game.mpsdk.base.OnGamePreConfigListener;

public class PreConfigCallback implements ScreenShotListener {
    public final OnGamePreConfigListener listener;

    public PreConfigCallback(VerController instance, OnGamePreConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String message) {
        MpLog.info("verController", "GamePreConfig response--" + message);
        listener.comlete(message);
    }

    @Override
    public void onFailure(String errorInfo) {
        listener.comlete("");
        MpLog.info("verController", "error--" + errorInfo);
    }
}
