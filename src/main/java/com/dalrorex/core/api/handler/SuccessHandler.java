/*
 * Result of an operation with no payload: success or a FailError.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.FailError;

public interface SuccessHandler {
    void onSuccess();

    void onFail(FailError error);
}
