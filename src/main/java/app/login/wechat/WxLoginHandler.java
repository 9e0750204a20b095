/*
 * Starts WeChat login through the WeChat open SDK. init creates and registers the API object with
 * the app id, registers a receiver that registers the app again when the refresh broadcast
 * arrives, and stores the API on WXEntryActivity. setListener records the listener and then either
 * reports C403 when init has not run, reports C404 when WeChat is not installed, or sends an auth
 * request with the snsapi_userinfo scope. The outcome methods just relay to the listener.
 */
package app.login.wechat;

import app.login.listener.LoginListener;
import app.login.platform.LoginPlatform;
import app.login.type.PlatformType;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.talretia.game.mpsdk.thirdsdk.adapters.wx.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginHandler implements LoginPlatform {
    
    public IWXAPI api;
    public static String TAG = "QMO::" + WxLoginHandler.class.getSimpleName();
    /**
     * Static, so it is shared by all instances and keeps the id from the latest init.
     */
    public static String appId;

    public LoginListener listener;

    @Override
    public void setListener(LoginListener listener) {
        this.listener = listener;
        // api is assigned only by init, so calling this first reports C403 instead of failing.
        if (api == null) {
            listener.onError("C403", "微信是初始化失败.");
            return;
        }
        boolean isInstalledWx = api.isWXAppInstalled();
        if (!isInstalledWx) {
            this.listener.onError("C404", "微信客户端未安装.");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_test_state";
            req.transaction = "TYPE_LOGIN";
            // sendReq does not return the login result. The outcome methods below pass it on to
            // the listener when they are called.
            api.sendReq(req);
        }
    }

    @Override
    public void onSuccess(String code) {
        listener.onSuccess(code);
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "login onCancel: platform: " + PlatformType.WX.label);
        listener.onCancel();
    }

    @Override
    public void onDenied() {
        Log.d(TAG, "login onDenied: platform: " + PlatformType.WX.label);
        listener.onDenied();
    }

    @Override
    public void onError(String code, String msg) {
        listener.onError(code, msg);
    }


    @Override
    public void init(Activity activity, String id) {
        api = WXAPIFactory.createWXAPI(activity, id, true);
        api.registerApp(id);
        appId = id;
        // re-register the app whenever WeChat asks for a refresh
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Captures init's id parameter, so each refresh registers the id given at that
                // time.
                api.registerApp(id);
            }
        };
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // Targeting 34, a receiver of another app's broadcast must be registered as exported (flag since 13).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        // Assigned through the class name, so it is a static slot that the latest init overwrites.
        WXEntryActivity.wxApi = api;
    }
}
