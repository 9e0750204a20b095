/*
 * Drives login against the platform login server and WeChat's user info API. wxLogin sends the
 * WeChat auth code, LoginCallback hands the reply to handleLoginAnswer, and parseAnswer validates
 * it. The account is then stored and reported, two tasks are posted to the main thread, and the
 * profile comes from requestUserInfo or from the answer itself. parseAnswer is shared with
 * AuthCallback, so it reports errors to either listener type.
 */
package app.sdk.bridge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.callback.ConfigCallback;
import app.core.MpLog;
import app.core.SpManager;
import app.core.ScreenShotListener;
import app.sdk.AppContext;
import com.talretia.game.mpsdk.base.Account;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnLoginListener;

import org.json.JSONObject;

/**
 * 微信登录及用户信息获取
 */
public class WeixinLoginHelper {
    /**
     * Bound to the main looper when the class loads, so posted tasks run on the UI thread in
     * posting order.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public enum Singleton {
        INSTANCE;

        public WeixinLoginHelper helper = new WeixinLoginHelper();
    }

    public static WeixinLoginHelper getInstance() {
        return Singleton.INSTANCE.helper;
    }

    public final void requestUserInfo(String openId, String accessToken, ConfigCallback listener) {
        // listener must be non-null, since every path, including this early C402 exit, calls it.
        if (openId == null || openId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
            listener.onError("C402", "Invalid parameters");
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("https://api.weixin.qq.com/sns/userinfo");
        sb.append("?access_token=").append(accessToken);
        sb.append("&").append("openid=").append(openId);

        String url = sb.toString();
        MpLog.info("login", "url--" + url.replace(accessToken, "***"));

        AppContext.httpGet(url, new ScreenShotListener() {
            @Override
            public void onFailure(String errorInfo) {
                listener.onError("C400", errorInfo);
                MpLog.info("login", "error--" + errorInfo);
            }

            /**
             * WeChat's user JSON: an errcode is an error; else the nickname, the avatar and the
             * whole JSON (which LoginListener reads as the user info).
             */
            @Override
            public void onResponse(String message) {
                if (message == null || message.isEmpty()) {
                    listener.onError(MpsdkApi.MP_CALLBACK_CODE_ERROR_RESPONSE_IS_NULL, "empty response");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(message);
                    // WeChat reports errors inside a normal response body, so the presence of
                    // errcode decides the branch, and its number becomes the string code.
                    if (json.has("errcode")) {
                        listener.onError("" + json.optInt("errcode"), json.optString("errmsg"));
                    } else {
                        listener.onSuccess(json.optString("nickname"), json.optString("headimgurl"), message);
                    }
                } catch (Exception e) {
                    listener.onError(MpsdkApi.MP_CALLBACK_CODE_ERROR_JSON, e.getMessage());
                }
            }
        });
    }

    /**
     * A login answer of the platform server, {"code":0,"data":{"openId","accessToken","createTime",
     * "lastLoginTime","userInfo"}} or {"code":n,"msg":..}: the account is stored and handed on, then
     * the user info follows, from WeChat when the account has a WeChat token, else from the answer.
     */
    public static void handleLoginAnswer(WeixinLoginHelper instance, String message, String bindId, OnLoginListener listener) {
        JSONObject data = parseAnswer(message, listener);
        if (data == null) {
            return;
        }
        Account account = new Account(data.optString("openId"), data.optString("accessToken"),
                data.optLong("createTime"), data.optLong("lastLoginTime"));
        // Storing before onSuccess means the account is already in SpManager when the listener
        // runs and when OpenIdTask reads it through getOpenIdOrDefault.
        SpManager.SpManagerHolder.INSTANCE.manager.putUserAccount(account);
        listener.onSuccess(account);
        mainHandler.post(new OpenIdTask(instance));
        // Posted second, so the version check runs after OpenIdTask's openId check on the main
        // thread.
        mainHandler.post(new RegisterTask(instance));
        // optString turned a missing token into empty text, which selects the branch that uses the
        // answer's own userInfo.
        if (!account.getAccessToken().isEmpty()) {
            instance.requestUserInfo(account.getOpenId(), account.getAccessToken(), new UserInfoCallbackAdapter(instance, listener, account.getOpenId()));
        } else {
            JSONObject user = data.optJSONObject("userInfo");
            // A missing userInfo becomes an empty object, so the nickname and avatar arrive as
            // empty text and the JSON as {}.
            user = user == null ? new JSONObject() : user;
            listener.onGetUserInfo(account.getOpenId(), user.optString("nickname"), user.optString("headimgurl"), user.toString());
        }
    }

    /**
     * The "data" of a platform server answer, or null after telling the listener's onError why not
     * (C405 empty, C401 bad JSON, the server's code and msg, C407 no openId).
     */
    public static JSONObject parseAnswer(String message, Object listener) {
        // code stays null only on success; every error sets code and msg, and the listener must
        // then be an OnLoginListener or an OnAuthListener.
        String code = null, msg = null;
        JSONObject data = null;
        if (message == null || message.isEmpty()) {
            code = MpsdkApi.MP_CALLBACK_CODE_ERROR_RESPONSE_IS_NULL;
            msg = "empty response";
        } else {
            try {
                JSONObject json = new JSONObject(message);
                data = json.optJSONObject("data");
                // A missing code counts as -1 and so as an error. For example,
                // {"code":3,"msg":"x"} reports code 3 with msg x, while {"code":0} without data
                // reports the empty-openId error.
                if (json.optInt("code", -1) != 0) {
                    code = "" + json.optInt("code", -1);
                    msg = json.optString("msg");
                } else if (data == null || data.optString("openId").isEmpty()) {
                    code = MpsdkApi.MP_CALLBACK_CODE_ERROR_RES_OPENID_IS_NULL;
                    msg = "openId is empty";
                }
            } catch (Exception e) {
                code = MpsdkApi.MP_CALLBACK_CODE_ERROR_JSON;
                msg = e.getMessage();
            }
        }
        if (code == null) {
            return data;
        }
        MpLog.info("login", "error--" + code + " " + msg);
        if (listener instanceof OnLoginListener) {
            ((OnLoginListener) listener).onError(code, msg);
        } else {
            ((com.talretia.game.mpsdk.base.OnAuthListener) listener).onError(code, msg);
        }
        return null;
    }

    /**
     * Sends the WeChat auth code (and the bindId, the shumeng id) to the platform server's login.
     */
    public static void wxLogin(WeixinLoginHelper instance, String code, String bindId, OnLoginListener listener) {
        // A null bindId is sent by url as an empty bindId parameter.
        AppContext.httpGet(url("wxLogin", "code", code, "bindId", bindId), new LoginCallback(instance, listener));
    }

    /** A platform server login URL: the action, this game, this device and the given pairs. */
    public static String url(String action, String... pairs) {
        // gameId and uuid come first, then the pairs in order, each value percent-encoded by
        // Uri.Builder.
        Uri.Builder b = Uri.parse("https://login.example/MiniLogin/data/" + action + ".action").buildUpon()
                .appendQueryParameter("gameId", MpsdkApi.getInstance().getGameId())
                .appendQueryParameter("uuid", MpsdkApi.getInstance().getLocalDeviceUUID());
        // pairs must alternate names and values in an even count, since an odd count throws
        // ArrayIndexOutOfBoundsException. For example, code, abc, bindId, null adds
        // code=abc&bindId= after the uuid.
        for (int i = 0; i < pairs.length; i += 2) {
            b.appendQueryParameter(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return b.build().toString();
    }
}
