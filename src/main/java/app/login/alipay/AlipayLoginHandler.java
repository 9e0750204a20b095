/*
 * Runs Alipay account authorisation as a login platform. init stores the activity and app id.
 * setListener records the caller's listener and immediately starts an OpenAuthTask with an auth
 * URL built from the app id. The task's callback passes an auth code or an error to that listener,
 * and the remaining outcome methods simply relay to it. init must run before setListener, because
 * the task is built from the stored activity reference.
 */
package app.login.alipay;

import app.core.MpLog;
import app.login.listener.LoginListener;
import app.login.platform.LoginPlatform;
import app.login.type.PlatformType;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AlipayLoginHandler implements LoginPlatform {

    public WeakReference<Activity> activityRef;
    public Activity activity;

    /**
     * Static, so all instances share it and it holds the id from the most recent init. The auth
     * URL reads it.
     */
    public static String appId;
    public static String TAG = "QMO::" + AlipayLoginHandler.class.getSimpleName();


    public LoginListener listener;

    @Override
    public void setListener(LoginListener listener) {
        this.listener = listener;
        MpLog.error(TAG, "Login:" + appId);
        Map<String, String> params = new HashMap<String, String>();
        String target_id = "__dalrorex__";
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + appId + "&scope=auth_user&state=init");

        // activityRef is null until init runs, so calling setListener first throws
        // NullPointerException. After init, get returns null once the activity has been collected.
        OpenAuthTask task = new OpenAuthTask(activityRef.get());
        task.execute(target_id, OpenAuthTask.BizType.AccountAuth,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String memo, Bundle bundle) {
                        // Only result 9000 hands on the bundle's auth_code; every other code goes
                        // to onError with the raw result string.
                        if (resultCode == OpenAuthTask.OK) {
                            listener.onSuccess(bundle.getString("auth_code"));
                        } else if (resultCode != OpenAuthTask.OK) {
                            listener.onError("" + resultCode, memo);
                        }
                    }
                }, true);
    }

    /**
     * The relay methods assume setListener has already stored a listener. Without one they throw
     * NullPointerException.
     */
    @Override
    public void onSuccess(String msg) {
        listener.onSuccess(msg);
    }

    @Override
    public void onCancel() {
        MpLog.debug(TAG, "login onCancel: platform: " + PlatformType.ALIPAY.label);
        listener.onCancel();
    }

    @Override
    public void onDenied() {
        MpLog.debug(TAG, "login onDenied: platform: " + PlatformType.ALIPAY.label);
        listener.onDenied();
    }

    @Override
    public void onError(String code, String msg) {
        listener.onError(code, msg);
    }

    @Override
    public void init(Activity act, String id) {
        activity = act;
        activityRef = new WeakReference<>(activity);
        appId = id;
    }
}
