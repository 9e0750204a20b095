/* Stand-in of the Alipay SDK's OpenAuthTask, a sign-in service: plays the Alipay app of the device. */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * execute answers on the main looper as the user's answer (userAnswer: 9000 agreed, 6001 cancelled,
 * ...) says; 4001 when Alipay is not installed. An agreed auth carries an auth code of the Alipay
 * user aliUser and the app_id/scope/state of the auth URL.
 */
public class OpenAuthTask {
    public static final int OK = 9000, SYS_ERR = 4000, NOT_INSTALLED = 4001, DUPLEX = 5000, CANCEL = 6001;
    public static boolean installed = true;
    public static int userAnswer = OK;
    public static String aliUser = "aliuser1";

    public enum BizType { Invoice, AccountAuth, Deduct }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean showLoading) {
        final int code = !installed ? NOT_INSTALLED : activity == null || params == null || params.get("url") == null ? SYS_ERR : userAnswer;
        final Bundle bundle = new Bundle();
        if (code == OK) {
            Uri url = Uri.parse(params.get("url"));
            bundle.putString("auth_code", aliUser + "." + Long.toHexString(System.nanoTime()));
            bundle.putString("app_id", url.getQueryParameter("app_id"));
            bundle.putString("scope", url.getQueryParameter("scope"));
            bundle.putString("state", url.getQueryParameter("state"));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, code == OK ? "success" : "result " + code, bundle);
            }
        });
    }
}
