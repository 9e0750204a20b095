package com.dalrorex.core.api.enums;

/** None: no SDK-mode active report; SDK: report at the configured position. */
public enum ActiveReportType {
    None,
    SDK
}
