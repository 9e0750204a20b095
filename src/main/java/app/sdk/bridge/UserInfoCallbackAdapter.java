/*
 * Adds the login's openId to a WeChat profile lookup for OnLoginListener.onGetUserInfo. An error
 * still calls it, with the openId and three nulls, so the listener gets one profile callback
 * either way.
 */
package app.sdk.bridge;

import app.callback.ConfigCallback;
import com.talretia.game.mpsdk.base.OnLoginListener;

public class UserInfoCallbackAdapter implements ConfigCallback {
    public final OnLoginListener listener;

    public final String openId;

    public UserInfoCallbackAdapter(WeixinLoginHelper weixinLoginHelper, OnLoginListener listener, String openId) {
        this.listener = listener;
        this.openId = openId;
    }

    @Override
    public void onError(String code, String message) {
        listener.onGetUserInfo(openId, null, null, null);
    }

    @Override
    public void onSuccess(String nickName, String faceUrl, String userJson) {
        listener.onGetUserInfo(openId, nickName, faceUrl, userJson);
    }
}
