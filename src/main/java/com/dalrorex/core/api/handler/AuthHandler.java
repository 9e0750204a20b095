/*
 * Callback pair for an auth request: the profile on success, a FailError otherwise.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.info.UserInfo;

public interface AuthHandler {
    void onSuccess(UserInfo info);

    void onFail(FailError error);
}
