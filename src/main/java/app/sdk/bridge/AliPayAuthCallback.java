package app.sdk.bridge;

import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnAuthListener;

/**
 * Alipay authorisation: the auth code goes to the platform server, whose answer AuthCallback hands
 * to the auth listener.
 */
public class AliPayAuthCallback extends AuthResultAdapter {

    public AliPayAuthCallback(WeixinLoginHelper weixinLoginHelper, OnAuthListener listener) {
        super(weixinLoginHelper, listener);
    }

    @Override
    public void onSuccess(String code) {
        app.sdk.AppContext.httpGet(WeixinLoginHelper.url("getAliPayUserId", "auth_code", code, "appId", MpsdkApi.getInstance().getAlipayAppId()),
                new AuthCallback(loginHelper, listener));
    }
}
