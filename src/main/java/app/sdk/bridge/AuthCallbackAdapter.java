/*
 * Forwards a WeChat profile lookup to OnAuthListener.onGetUserInfo, reporting any lookup error as
 * three nulls so the listener still gets one profile callback.
 */
package app.sdk.bridge;

import app.callback.ConfigCallback;
import com.talretia.game.mpsdk.base.OnAuthListener;

public class AuthCallbackAdapter implements ConfigCallback {
    public final OnAuthListener listener;

    public AuthCallbackAdapter(WeixinLoginHelper weixinLoginHelper, OnAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String code, String message) {
        listener.onGetUserInfo(null, null, null);
    }

    @Override
    public void onSuccess(String nickName, String faceUrl, String userJson) {
        listener.onGetUserInfo(nickName, faceUrl, userJson);
    }
}
