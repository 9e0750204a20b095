package com.talretia.game.mpsdk.thirdsdk.interfaces;

import android.app.Activity;

import com.talretia.game.mpsdk.thirdsdk.listener.ThirdLoginListener;

/**
 * The older form of app.login.platform.LoginPlatform: init, then Login starts the login.
 */
public interface IThirdAdapter {
    void init(Activity activity, String thirdId);

    void Login(ThirdLoginListener listener);

    void onSuccess(String code);

    void onCancel();

    void onDenied();

    void onError(String code, String msg);

    boolean isAuthValid();
}
