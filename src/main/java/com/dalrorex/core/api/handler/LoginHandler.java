/*
 * Callback pair for login: LoginInfo on success, a FailError on failure.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.info.LoginInfo;

public interface LoginHandler {
    void onSuccess(LoginInfo info);

    void onFail(FailError error);
}
