/*
 * Continues login after an earlier step succeeds. When autoCheck is false it goes straight to
 * MpsdkMgr2.tryLogin. Otherwise it runs checkRealName and, only if that succeeds, checkPrivacy
 * with the original handler. A failure at any stage goes to the same LoginHandler unchanged.
 */
package app.login;

import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.LoginHandler;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.utils.LogUtils;

public class LoginCheckHandler implements SuccessHandler {

    public final MpsdkMgr2 manager;
    public final boolean autoCheck;
    public final LoginHandler loginHandler;

    public LoginCheckHandler(MpsdkMgr2 manager, boolean autoCheck, LoginHandler loginHandler) {
        this.manager = manager;
        this.autoCheck = autoCheck;
        this.loginHandler = loginHandler;
    }

    @Override
    public void onFail(FailError error) {
        loginHandler.onFail(error);
    }

    @Override
    public void onSuccess() {

        // This branch calls neither checkRealName nor checkPrivacy itself; only the autoCheck
        // branch below reaches them.
        if (!autoCheck) {
            LogUtils.i(MpsdkMgr2.TAG, "loginCheck->配置不需要检查checkRealName");
            MpsdkMgr2.tryLogin(manager, loginHandler);
        } else {
            LogUtils.i(MpsdkMgr2.TAG, "loginCheck->配置需要检查checkRealName");
            manager.checkRealName(new SuccessHandler() {

                @Override
                public void onFail(FailError error) {
                    loginHandler.onFail(error);
                }

                @Override
                public void onSuccess() {
                    manager.checkPrivacy(loginHandler);
                }
            });
        }
    }
}
