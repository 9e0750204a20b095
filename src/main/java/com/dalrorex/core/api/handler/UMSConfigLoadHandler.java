/*
 * Receives the loaded UMS config; no failure callback is declared.
 */
package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.bean.UMSConfigBean;

public interface UMSConfigLoadHandler {
    void onSuccess(UMSConfigBean config);
}
