/*
 * Receives the platform server's reply to the WeChat code login. Replies go to
 * WeixinLoginHelper.handleLoginAnswer with no bindId, and transport failures reach the
 * OnLoginListener as error C400.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;
import com.talretia.game.mpsdk.base.OnLoginListener;

public class LoginCallback implements ScreenShotListener {
    public final WeixinLoginHelper loginHelper;

    public final OnLoginListener listener;

    public LoginCallback(WeixinLoginHelper weixinLoginHelper, OnLoginListener listener) {
        this.loginHelper = weixinLoginHelper;
        this.listener = listener;
    }

    @Override
    public void onResponse(String message) {
        WeixinLoginHelper.handleLoginAnswer(this.loginHelper, message, null, listener);
    }

    @Override
    public void onFailure(String errorInfo) {
        listener.onError("C400", errorInfo);
        MpLog.info("login", "error--" + errorInfo);
    }
}
