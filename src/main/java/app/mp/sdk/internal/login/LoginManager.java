/*
 * Keeps one LoginPlatform per PlatformType label in a map held by a single eagerly built instance.
 * Each platform is initialised with the activity and its app id before it is stored. login looks
 * up the platform by label and gives it the listener.
 */
package app.mp.sdk.internal.login;

import android.app.Activity;

import app.login.alipay.AlipayLoginHandler;
import app.login.listener.LoginListener;
import app.login.platform.LoginPlatform;
import app.login.type.PlatformType;
import app.login.wechat.WxLoginHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of login platforms, by label. init registers WeChat and Alipay; login hands the
 * listener to the platform, which starts the login.
 */
public class LoginManager {
    public static final LoginManager instance = new LoginManager();
    public final Map<String, LoginPlatform> platforms = new HashMap<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public void init(Activity activity, String wxAppId, String alipayAppId) {
        register(PlatformType.WX, new WxLoginHandler(), activity, wxAppId);
        register(PlatformType.ALIPAY, new AlipayLoginHandler(), activity, alipayAppId);
    }

    /**
     * init runs before the put, so a platform whose init throws is never stored; registering a
     * label again replaces the old platform.
     */
    public void register(PlatformType type, LoginPlatform platform, Activity activity, String id) {
        platform.init(activity, id);
        platforms.put(type.label, platform);
    }

    public LoginPlatform getPlatform(PlatformType type) {
        return platforms.get(type.label);
    }

    public void login(String label, LoginListener listener) {
        LoginPlatform platform = platforms.get(label);
        // An unregistered label is reported to the listener as error C406, with the label in the
        // message.
        if (platform == null) {
            listener.onError("C406", "login platform not registered: " + label);
            return;
        }
        platform.setListener(listener);
    }
}
