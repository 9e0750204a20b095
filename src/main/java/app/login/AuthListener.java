/*
 * Adapts the platform SDK's authorization callbacks to an AuthHandler: cancel, denial and errors
 * become FailErrors, and success is turned into a UserInfo built from the open ID alone.
 */
package app.login;

import com.talretia.game.mpsdk.base.OnAuthListener;
import com.dalrorex.core.api.enums.ErrorCode;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.AuthHandler;
import com.dalrorex.core.api.info.UserInfo;
import com.dalrorex.core.api.utils.LogUtils;

public class AuthListener implements OnAuthListener {
    public final AuthHandler handler;

    public AuthListener(MpsdkMgr2 mgr2, AuthHandler handler) {

        super();
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        LogUtils.i(MpsdkMgr2.TAG, "Auth::onCancel:");
        handler.onFail(new FailError(ErrorCode.LOGINERROR_CANCEL, "取消第三方登录授权"));
    }

    @Override
    public void onDenied() {
        LogUtils.i(MpsdkMgr2.TAG, "Auth::onDenied:");
        handler.onFail(new FailError(ErrorCode.LOGINERROR_DENIED, "拒绝第三方登录授权"));
    }

    @Override
    public void onError(String code, String msg) {
        LogUtils.e(MpsdkMgr2.TAG, "Auth::onError: code: " + code + " message: " + msg);
        // Errors are reported under the same cancel error code as onCancel, carrying the SDK's own
        // code and message.
        handler.onFail(new FailError(ErrorCode.LOGINERROR_CANCEL, code, msg));
    }

    @Override
    public void onGetUserInfo(String openId, String jsonUserInfo, String secToken) {
        // Only logs; the handler is completed from onSuccess instead.
        LogUtils.i(MpsdkMgr2.TAG, "Auth::onGetUserInfo: openid: " + openId + " userinfo:" + jsonUserInfo);
    }

    @Override
    public void onSuccess(String openId, String secToken, String jsonUserInfo) {
        LogUtils.i(MpsdkMgr2.TAG, "Auth::onSuccess:" + openId.toString());

        // Only openid comes from the SDK; nickname, avatar and place fields are empty and sex,
        // language and country are fixed, whatever jsonUserInfo holds.
        String json = String.format("{\"openid\":\"%s\",\"nickname\":\"\",\"sex\":1,\"language\":\"zh_CN\",\"city\":\"\",\"province\":\"\",\"country\":\"CN\",\"headimgurl\":\"\",\"privilege\":[],\"unionid\":\"\"}", openId);
        UserInfo info = UserInfo.creatFromJsonString_WX(json);
        handler.onSuccess(info);
    }
}
