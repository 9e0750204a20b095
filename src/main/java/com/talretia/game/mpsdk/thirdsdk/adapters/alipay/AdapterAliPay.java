/*
 * Alipay login adapter: init stores the activity and the Alipay app id, and Login starts an Alipay
 * OAuth task. The task callback maps the Alipay result code either to onSuccess with the auth code
 * or to onError with an SDK error code. onSuccess, onError, onCancel and onDenied all forward to
 * the listener that Login saved, so calling them before Login throws NullPointerException.
 * getUserInfo builds a user JSON from an open id alone and passes it to onUserInfoComplete.
 */
package com.talretia.game.mpsdk.thirdsdk.adapters.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alipay.sdk.app.OpenAuthTask;
import com.talretia.game.mpsdk.thirdsdk.enums.ThirdPlatformEnum;
import com.talretia.game.mpsdk.thirdsdk.interfaces.IThirdAdapter;
import com.talretia.game.mpsdk.thirdsdk.listener.ThirdLoginListener;
import com.talretia.game.mpsdk.utils.MPSDKLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdapterAliPay implements IThirdAdapter {

    private static String URL_GS_GETOPENID = "https://login.example/MiniLogin/data/getAliPayUserId.action";
    private static String URL_WX_GETUSERINFO = "https://api.weixin.qq.com/sns/userinfo";


    private static String TAG = "QMO::"+AdapterAliPay.class.getSimpleName();
    private Activity mActivity;
    private ThirdLoginListener _loginListener;
    private WeakReference<Activity> ctxRef;
    /**
     * Static, so the app id set by the latest init is shared by every instance.
     */
    public static String THIRDID;
    private String _openId;

    /**
     * Must run before Login, which reads THIRDID and ctxRef; calling Login first throws
     * NullPointerException on ctxRef.
     */
    @Override
    public void init(Activity activity, String thirdId) {
        mActivity = activity;
        ctxRef = new WeakReference<>(mActivity);
        THIRDID = thirdId;
    }

    @Override
    public void Login(ThirdLoginListener listener) {
        _loginListener = listener;

        MPSDKLog.e(TAG,"Login:"+THIRDID);

        Map<String, String> params = new HashMap<>();
        // The auth URL embeds the app id from init, asks for the auth_user scope and sets state to
        // init.
        params.put("url","https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id="+THIRDID+"&scope=auth_user&state=init");
        OpenAuthTask authTask = new OpenAuthTask(ctxRef.get());
        OpenAuthTask.Callback callback =  new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String resultMsg, Bundle bundle) {
                MPSDKLog.e(TAG, String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultMsg, bundleToString(bundle)));
                // 9000 means success and carries auth_code in the bundle. 4001 maps to C408
                // (client not installed), 5000 to C409 (repeated calls within 3 seconds) and 4000
                // to C410 (bad parameters); any other code maps to C411.
                if (resultCode == 9000) {
                    onSuccess(bundle.getString("auth_code"));
                } else if (resultCode == 4001) {
                    onError("C408", "支付宝客户端未安装.");
                } else if (resultCode == 5000) {
                    onError("C409", "3 s 内快速发起了多次支付 / 授权调用。稍后重试即可。");

                }else if (resultCode == 4000) {
                    onError("C410", "其它错误，如参数传递错误");
                }  else {
                    onError("C411", "支付宝拉起授权失败.");
                }
            }
        };
        authTask.execute("__dalrorex__", OpenAuthTask.BizType.AccountAuth, params, callback, true);
    }


    /**
     * Returns "null" for a null bundle, otherwise one key=>value line per entry; a bundle holding
     * only auth_code abc gives auth_code=>abc followed by a newline.
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String key : bundle.keySet()) {
            stringBuilder.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return stringBuilder.toString();
    }


    @Override
    public void onError(String code, String msg) {
        _loginListener.onError(code,msg);
    }

    @Override
    public void onSuccess(String authcode) {
        _loginListener.onSuccess(authcode);
    }


    public void getUserInfo(String accessToken, String openId) {
        Log.d(TAG,"getUserInfo->openid:"+openId);
        _openId = openId;
        Log.d(TAG,"getUserInfo::onError->");
        // Every field except openid is a fixed default, such as sex 1, language zh_CN and country
        // CN, with empty strings and an empty privilege list.
        onUserInfoComplete(String.format("{\"openid\":\"%s\",\"nickname\":\"\",\"sex\":1,\"language\":\"zh_CN\",\"city\":\"\",\"province\":\"\",\"country\":\"CN\",\"headimgurl\":\"\",\"privilege\":[],\"unionid\":\"\"}",openId));
    }

    @Override
    public void onCancel() {
        MPSDKLog.d(TAG, "login onCancel: platform: " + ThirdPlatformEnum.ALIPAY.value);
        _loginListener.onCancel();
    }

    @Override
    public void onDenied() {
        MPSDKLog.d(TAG, "login onDenied: platform: " + ThirdPlatformEnum.ALIPAY.value);
        _loginListener.onDenied();
    }

    @Override
    public boolean isAuthValid() {
        return false;
    }

    public void onUserInfoComplete(String userJsonObj){

    }





}
