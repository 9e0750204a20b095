/*
 * Activity that receives WeChat SDK callbacks and passes login results to the WX platform in
 * LoginManager. Each launch or new intent is given to the IWXAPI instance, which calls onResp with
 * the result. Responses of type 1 are routed by error code to denied, cancel, success with the
 * auth code, or a generic error. The activity finishes after every response.
 */
package com.talretia.game.mpsdk.thirdsdk.adapters.wx;

import app.core.MpLog;
import app.mp.sdk.internal.login.LoginManager;
import app.login.wechat.WxLoginHandler;
import app.login.type.PlatformType;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "QMO::" + WXEntryActivity.class.getSimpleName();
    /**
     * Static so onNewIntent can reuse it; each onCreate replaces it with a new instance built from
     * WxLoginHandler.appId.
     */
    public static IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WxLoginHandler.appId, false);
        try {
            Intent intent = this.getIntent();
            // Errors while handling the launch intent are printed and not rethrown.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest intent before it is handled.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MpLog.info(TAG, "onResp into--" + resp.getType());
        // Only type 1 responses reach the login platform, and the success branch reads them as
        // SendAuth responses; responses of any other type are dropped, but the activity still
        // finishes.
        if (resp.getType() == 1) {
            switch(resp.errCode) {
                case -4:
                    LoginManager.getInstance().getPlatform(PlatformType.WX).onDenied();
                    break;
                case -2:
                    LoginManager.getInstance().getPlatform(PlatformType.WX).onCancel();
                    break;
                case 0:
                    String code = ((SendAuth.Resp)resp).code;
                    LoginManager.getInstance().getPlatform(PlatformType.WX).onSuccess(code);
                    break;
                default:
                    // Any other error code goes to onError, with the code as text and the SDK's
                    // message.
                    LoginManager.getInstance().getPlatform(PlatformType.WX).onError("" + resp.errCode, resp.errStr);
            }
        }
        // Runs for every response, so the activity closes after each callback.
        this.finish();
    }
}
