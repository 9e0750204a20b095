/*
 * Turns login callbacks into results for a LoginHandler. Cancel, denial and error each fail the
 * handler with a new FailError. The user-info and success callbacks both set a flag on the
 * MpsdkMgr2 and then run MpsdkMgr2.loginCheck with the same handler. The user-info callback also
 * builds a LoginInfo from the current account and the raw user-info string, and stores it on the
 * manager.
 */
package app.login;

import app.activity.for_.SysManager;

import com.talretia.game.mpsdk.base.Account;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnLoginListener;
import com.dalrorex.core.api.enums.ErrorCode;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.LoginHandler;
import com.dalrorex.core.api.info.LoginInfo;
import com.dalrorex.core.api.info.UserInfo;
import com.dalrorex.core.api.utils.LogUtils;

public class LoginListener implements OnLoginListener {
    public final MpsdkMgr2 manager;
    public final LoginHandler handler;

    public LoginListener(MpsdkMgr2 manager, LoginHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        LogUtils.i(MpsdkMgr2.TAG, "Login::onCancel:");
        handler.onFail(new FailError(ErrorCode.LOGINERROR_CANCEL, "取消第三方登录授权"));
    }

    @Override
    public void onDenied() {
        LogUtils.i(MpsdkMgr2.TAG, "Login::onDenied:");
        handler.onFail(new FailError(ErrorCode.LOGINERROR_DENIED, "拒绝第三方登录授权"));
    }

    @Override
    public void onError(String errcode, String msg) {
        LogUtils.e(MpsdkMgr2.TAG, "Login::onError: code: " + errcode + " message: " + msg);
        // The handler is failed before the message is compared. For the exact, case-sensitive text
        // "illegal user" the toast therefore appears in addition to the failure, not instead of
        // it. A null msg just skips the toast, because equals is called on the literal.
        handler.onFail(new FailError(ErrorCode.LOGINERROR_DENIED, errcode, msg));
        if ("illegal user".equals(msg)) {
            SysManager.getInstance().showToast("检测到风险用户，禁止进入游戏 \n--------数盟提供技术支持");
        }
    }

    @Override
    public void onGetUserInfo(String openid, String nickname, String headimg_url, String originRes) {
        LogUtils.i(MpsdkMgr2.TAG, "Login::onGetUserInfo: openid: " + openid + " userinfo:" + originRes);
        // Sets loginReady and stores loginInfo before loginCheck, so the check runs with this
        // user's info in place.
        MpsdkMgr2.setLoginReady(this.manager, true);
        Account account = MpsdkApi.getInstance().getAccount();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setAccount(account);
        // The user info comes from parsing the raw originRes string, not from the separate
        // nickname and image arguments; openid only appears in the log line.
        loginInfo.setUserinfo(UserInfo.creatFromJsonString_WX(originRes));
        manager.loginInfo = loginInfo;
        MpsdkMgr2.loginCheck(manager, handler);
    }

    @Override
    public void onSuccess(Account account) {
        LogUtils.i(MpsdkMgr2.TAG, "Login::onSuccess:" + account.toString());
        // onSuccess takes the same loginCheck path, but it sets initDone and leaves loginInfo
        // untouched.
        MpsdkMgr2.setInitDone(manager, true);
        MpsdkMgr2.loginCheck(manager, handler);
    }
}
