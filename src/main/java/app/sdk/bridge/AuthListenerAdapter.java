package app.sdk.bridge;

import com.talretia.game.mpsdk.base.OnLoginListener;

/**
 * LoginResultAdapter's twin for loginWX with a scope: the scope (the shumeng id) goes to the login
 * as its bindId.
 */
public class AuthListenerAdapter extends LoginResultAdapter {
    public final String scope;

    public AuthListenerAdapter(WeixinLoginHelper weixinLoginHelper, String scope, OnLoginListener listener) {
        super(weixinLoginHelper, listener);
        this.scope = scope;
    }

    @Override
    public void onSuccess(String code) {
        WeixinLoginHelper.wxLogin(loginHelper, code, scope, listener);
    }
}
