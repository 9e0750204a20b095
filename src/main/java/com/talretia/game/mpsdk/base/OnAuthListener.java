/*
 * Outcome callbacks of an auth: success with token and user JSON, profile, error, denial or
 * cancel.
 */
package com.talretia.game.mpsdk.base;

public interface OnAuthListener {
    void onSuccess(String openId, String secToken, String jsonUserInfo);

    void onGetUserInfo(String nickName, String faceUrl, String userJson);

    void onError(String code, String message);

    void onDenied();

    void onCancel();
}
