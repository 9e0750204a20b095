/*
 * Starts the first login gate the server config enables, in the order SIM card, real name,
 * privacy, and completes login at once when none is enabled. loginCheck posts it to the main
 * thread.
 */
package app.login;

import com.dalrorex.core.api.handler.LoginHandler;
import com.dalrorex.core.api.utils.LogUtils;

import app.config.do_.UmsConfigManager;

public class LoginCheckRunnable implements Runnable {
    public final LoginHandler loginHandler;
    public final MpsdkMgr2 manager;

    public LoginCheckRunnable(final MpsdkMgr2 mgr2, final LoginHandler handler) {
        super();
        manager = mgr2;
        loginHandler = handler;
    }

    @Override
    public void run() {
        boolean checkSim = UmsConfigManager.getInstance().requestConfig(null).getCheckSimCard();
        boolean openRealName = UmsConfigManager.getInstance().requestConfig(null).getOpenRealName();
        boolean privacySwitch = UmsConfigManager.getInstance().requestConfig(null).getPrivacySwitch();
        // Example: checkSim false, openRealName false and privacySwitch true goes to checkPrivacy,
        // which completes login directly only if the protocol was already accepted.
        if ((checkSim == false) && (openRealName == false) && (privacySwitch == false)) {
            LogUtils.i(MpsdkMgr2.TAG, "loginCheck->配置不需要检查checkSimCard,openRealName ");
            manager.onLoginSuccess(loginHandler);
        } else {
            if (checkSim) {
                LogUtils.i(MpsdkMgr2.TAG, "loginCheck->配置需要检查checkSimCard");
                // openRealName and the login handler are handed on, so no later gate is started
                // here when the SIM check runs.
                manager.checkSimCard(new LoginCheckHandler(manager, openRealName, loginHandler));
            } else {
                if (openRealName) {
                    LogUtils.i(MpsdkMgr2.TAG, "loginCheck->配置需要检查checkRealName");
                    manager.checkRealName(new LoginSuccessHandler(manager, loginHandler));
                } else {
                    if (privacySwitch) {
                        manager.checkPrivacy(loginHandler);
                    }
                }
            }
        }
    }
}
