package com.dalrorex.core.api.enums;

/** Where the SDK-mode active report is sent: at init (create) or after login. */
public enum ActiveReportPosition {
    create,
    login
}
