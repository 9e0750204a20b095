package com.talretia.game.mpsdk.base;

public interface OnLoginListener {

    /**
     * 登录成功后回调
     */
    void onSuccess(Account info);

    /**
     * 登录失败后回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onError(String code, String message);

    /**
     * 登录拒绝
     */
    void onDenied();

    /**
     * 登录取消
     */
    void onCancel();

    /**
     * Gives the open id, nickname, avatar URL and the whole user JSON (WeChat's userinfo form).
     */
    void onGetUserInfo(String openId, String nickName, String headImgUrl, String userJson);
}
