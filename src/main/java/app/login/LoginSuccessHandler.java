/*
 * Adapts a SuccessHandler to a LoginHandler. Success continues the login with MpsdkMgr2.tryLogin
 * on the given manager and handler, while a failure is handed to the handler unchanged.
 */
package app.login;

import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.LoginHandler;
import com.dalrorex.core.api.handler.SuccessHandler;

public class LoginSuccessHandler implements SuccessHandler {
    public final MpsdkMgr2 manager;
    public final LoginHandler handler;

    public LoginSuccessHandler(MpsdkMgr2 manager, LoginHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onFail(FailError error) {
        handler.onFail(error);
    }

    @Override
    public void onSuccess() {
        MpsdkMgr2.tryLogin(manager,handler);
    }
}
