/*
 * Bridges the WeChat authorization result to an OnLoginListener. A granted code goes on to the
 * platform server login through WeixinLoginHelper.wxLogin without a bindId, while cancel, denial
 * and errors are forwarded unchanged.
 */
package app.sdk.bridge;

import app.login.listener.LoginListener;
import com.talretia.game.mpsdk.base.OnLoginListener;

public class LoginResultAdapter implements LoginListener {
    public final OnLoginListener listener;

    public final WeixinLoginHelper loginHelper;

    public LoginResultAdapter(WeixinLoginHelper weixinLoginHelper, OnLoginListener listener) {
        this.loginHelper = weixinLoginHelper;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String code) {
        WeixinLoginHelper.wxLogin(loginHelper, code, null, listener);
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onDenied() {
        listener.onDenied();
    }

    @Override
    public void onError(String errorCode, String errorDetail) {
        listener.onError(errorCode, errorDetail);
    }
}
