package com.talretia.game.mpsdk.thirdsdk.listener;

/**
 * The older name of app.login.listener.LoginListener: the same four outcomes.
 */
public interface ThirdLoginListener extends app.login.listener.LoginListener {
}
