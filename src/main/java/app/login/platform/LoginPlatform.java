/*
 * One login provider: init with activity and app id, then setListener, which in the handlers here
 * starts login.
 */
package app.login.platform;

import app.login.listener.LoginListener;

import android.app.Activity;

public interface LoginPlatform {

    public void init(Activity activity, String id);

    public void setListener(LoginListener listener);

    public void onSuccess(String msg);

    public void onCancel();

    public void onDenied();

    public void onError(String code, String msg);
}
