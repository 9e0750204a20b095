package com.dalrorex.core.api.enums;

/**
 * Inserting a constant shifts the ordinal() of every later constant.
 */
public enum ErrorCode {
    //一般错误
    ERROR_JSONPARSE,
    ERROR_PARAMERROR,
    ERROR_OTHERERROR,

    //登录错误
    LOGINERROR_NOSIMCARD,//SIM卡不存在
    LOGINERROR_DENIED,//用户不给权限
	LOGINERROR_CANCEL,//用户取消实名
    LOGINERROR_REALNAMEFAIL,//实名失败


    //广告错误
    DOWNLOADERROR_NOADINFO,
    DOWNLOADERROR_NETERROR,
}
