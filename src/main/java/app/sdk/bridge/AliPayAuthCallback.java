package app.sdk.bridge;

import app.login.listener.LoginListener;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnAuthListener;

/**
 * Alipay authorisation: the auth code goes to the platform server, whose answer AuthCallback hands
 * to the auth listener.
 */
public class AliPayAuthCallback implements LoginListener {
    public final WeixinLoginHelper loginHelper;
    public final OnAuthListener listener;

    public AliPayAuthCallback(WeixinLoginHelper weixinLoginHelper, OnAuthListener listener) {
        this.loginHelper = weixinLoginHelper;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String code) {
        app.sdk.AppContext.httpGet(WeixinLoginHelper.url("getAliPayUserId", "auth_code", code, "appId", MpsdkApi.getInstance().getAlipayAppId()),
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
