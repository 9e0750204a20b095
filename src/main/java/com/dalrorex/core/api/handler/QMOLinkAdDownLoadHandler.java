package com.dalrorex.core.api.handler;

import com.dalrorex.core.api.error.FailError;

/**
 * Progress and result of one APK download.
 */
public interface QMOLinkAdDownLoadHandler {
    void onSuccess();

    void onFail(FailError failError);

    void onProgress(float progress);
}
