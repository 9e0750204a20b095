package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;
import com.talretia.game.mpsdk.base.OnAuthListener;

public class AuthCallback implements ScreenShotListener {

    public final WeixinLoginHelper loginHelper;

    public final OnAuthListener listener;

    public AuthCallback(WeixinLoginHelper weixinLoginHelper, OnAuthListener listener) {
        this.loginHelper = weixinLoginHelper;
        this.listener = listener;
    }

    /**
     * Request failures reach the auth listener as "C400" with the transport error text and are
     * then logged.
     */
    @Override
    public void onShotDeleted(String errorInfo) {
        listener.onError("C400", errorInfo);
        MpLog.info("login", "error--" + errorInfo);
    }

    @Override
    public native void onShotCreated(String message);
}
