package app.sdk.bridge;

import app.login.listener.LoginListener;
import com.talretia.game.mpsdk.base.OnLoginListener;

/**
 * LoginResultAdapter's twin for loginWX with a scope: the scope (the shumeng id) goes to the login
 * as its bindId.
 */
public class AuthListenerAdapter implements LoginListener {
    public final WeixinLoginHelper loginHelper;
    public final String scope;
    public final OnLoginListener listener;

    public AuthListenerAdapter(WeixinLoginHelper weixinLoginHelper, String scope, OnLoginListener listener) {
        this.loginHelper = weixinLoginHelper;
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String code) {
        WeixinLoginHelper.do__2(loginHelper, code, scope, listener);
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
