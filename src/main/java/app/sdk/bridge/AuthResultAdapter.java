/*
 * Turns a login platform's result into auth results. Success sends the code with the WeChat app id
 * to the wxAuth endpoint, while cancel, denial and errors go straight to the OnAuthListener.
 */
package app.sdk.bridge;

import app.login.listener.LoginListener;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnAuthListener;

/**
 * WeChat authorisation: the auth code goes to the platform server, whose answer AuthCallback hands
 * to the auth listener.
 */
public class AuthResultAdapter implements LoginListener {
    /**
     * Subclasses such as AliPayAuthCallback read these when they override onSuccess.
     */
    public final WeixinLoginHelper loginHelper;
    public final OnAuthListener listener;

    public AuthResultAdapter(WeixinLoginHelper weixinLoginHelper, OnAuthListener listener) {
        this.loginHelper = weixinLoginHelper;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String code) {
        // The answer arrives on the HTTP worker thread, so AuthCallback and the listener run
        // there.
        app.sdk.AppContext.httpGet(WeixinLoginHelper.url("wxAuth", "code", code, "appId", MpsdkApi.getInstance().getWXAppId()),
                new AuthCallback(loginHelper, listener));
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
    public void onError(String code, String msg) {
        listener.onError(code, msg);
    }
}
