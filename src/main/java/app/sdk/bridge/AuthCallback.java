/*
 * Handles the platform server's answer to an auth request for an OnAuthListener. Transport
 * failures become error C400. A valid answer reports the openId, token and user JSON, and then,
 * when there is a token, the WeChat profile is fetched through AuthCallbackAdapter.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;
import com.talretia.game.mpsdk.base.OnAuthListener;

public class AuthCallback implements ScreenShotListener {

    public final WeixinLoginHelper loginHelper;

    public final OnAuthListener listener;

    public AuthCallback(WeixinLoginHelper weixinLoginHelper, OnAuthListener listener) {
        this.loginHelper = weixinLoginHelper;
        this.listener = listener;
    }

    @Override
    public void onFailure(String errorInfo) {
        listener.onError("C400", errorInfo);
        MpLog.info("login", "error--" + errorInfo);
    }

    /**
     * The platform server's auth answer: the user's id, the token and the user JSON; a WeChat
     * token then also fetches the WeChat profile for onGetUserInfo.
     */
    @Override
    public void onResponse(String message) {
        org.json.JSONObject data = WeixinLoginHelper.parseAnswer(message, listener);
        if (data == null) {
            return;
        }
        org.json.JSONObject user = data.optJSONObject("userInfo");
        String openId = data.optString("openId"), token = data.optString("accessToken");
        // A missing userInfo object is sent as {} so the listener always receives JSON text.
        listener.onSuccess(openId, token, user == null ? "{}" : user.toString());
        if (!token.isEmpty()) {
            loginHelper.requestUserInfo(openId, token, new AuthCallbackAdapter(loginHelper, listener));
        }
    }
}
