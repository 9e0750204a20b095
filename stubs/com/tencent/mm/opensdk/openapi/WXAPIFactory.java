/* Stand-in of the WeChat open SDK (com.tencent.mm.opensdk), a sign-in/share service: the members the app calls. */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays the WeChat app of the device: a request is answered at once, as the user's answer
 * (userAnswer, an ErrCode) says, by starting the app's own {@code <applicationId>.wxapi.WXEntryActivity}
 * with the answer in its extras. An agreed login carries an auth code for the WeChat user wxUser.
 * Every request it is sent is kept in sent.
 */
public class WXAPIFactory {
    public static boolean wxAppInstalled = true;
    public static int userAnswer = BaseResp.ErrCode.ERR_OK;
    public static String wxUser = "wxuser1";
    public static final List<BaseReq> sent = Collections.synchronizedList(new ArrayList<BaseReq>());

    /**
     * checkSignature is ignored in this stub; in the WeChat SDK it decides whether the installed
     * WeChat app's signature is checked.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext(), appId);
    }

    static final class Api implements IWXAPI {
        final Context context;
        String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return wxAppInstalled;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public int getWXAppSupportAPI() {
            // A fixed value while wxAppInstalled is true, where the SDK reports the API level of
            // the WeChat app actually installed.
            return wxAppInstalled ? 0x28000000 : 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!wxAppInstalled) return false;
            sent.add(req);
            String pkg = context.getPackageName();
            Intent intent = new Intent().setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("_wxapi_command_type", req.getType())
                    .putExtra("_wxapi_baseresp_transaction", req.transaction)
                    .putExtra("_wxapi_baseresp_errcode", userAnswer);
            if (userAnswer != BaseResp.ErrCode.ERR_OK) {
                intent.putExtra("_wxapi_baseresp_errstr", "user answer " + userAnswer);
            } else if (req instanceof SendAuth.Req) {
                intent.putExtra("_wxapi_sendauth_resp_token", wxUser + "." + Long.toHexString(System.nanoTime()))
                        .putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
            BaseResp resp;
            if (type == 1) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                auth.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                resp = auth;
            } else if (type == 2) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
            resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
            handler.onResp(resp);
            return true;
        }
    }
}
