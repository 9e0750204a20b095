package app.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import app.callback.ConfigCallback;
import app.core.MpLog;
import app.core.ScreenShotListener;
import app.sdk.AppContext;
import com.talretia.game.mpsdk.base.OnLoginListener;

/**
 * 微信登录及用户信息获取
 */
public class WeixinLoginHelper {
    /**
     * Handler bound to the main looper, created when the class loads.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public enum Singleton {
        INSTANCE;

        public WeixinLoginHelper helper = new WeixinLoginHelper();
    }

    public static WeixinLoginHelper getInstance() {
        return Singleton.INSTANCE.helper;
    }

    /**
     * A null or empty openId or token is rejected at once with "C402", before any request is made.
     */
    public final void requestUserInfo(String openId, String accessToken, ConfigCallback listener) {
        if (openId == null || openId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
            listener.onError("C402", "Invalid parameters");
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("https://api.weixin.qq.com/sns/userinfo");
        sb.append("?access_token=").append(accessToken);
        sb.append("&").append("openid=").append(openId);

        String url = sb.toString();
        // The access token is masked in the logged URL; the openId is logged as is.
        MpLog.info("login", "url--" + url.replace(accessToken, "***"));

        AppContext.httpGet(url, new ScreenShotListener() {
            @Override
            public void onShotDeleted(String errorInfo) {
                // Network failures reach the listener as "C400" with the transport error text.
                listener.onError("C400", errorInfo);
                MpLog.info("login", "error--" + errorInfo);
            }

            @Override
            public native void onShotCreated(String message);
        });
    }

    public static native void aa(WeixinLoginHelper instance, String message, String bindId, OnLoginListener listener);

    public static native void do__2(WeixinLoginHelper instance, String openId, String bindId, OnLoginListener listener);
}
