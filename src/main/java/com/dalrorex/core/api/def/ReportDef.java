package com.dalrorex.core.api.def;

/** Event ids the SDK reports (the same values as the shell's demo.mpsdk.ReportDef). */
public class ReportDef {
    public static String REPORT_MPSDKCOMPLETE = "-2005";//应用启动成功
    public static String REPORT_DOWNLOAD_END = "-2302";//下载游戏结束
    public static String REPORT_DOWNLOAD_FAIL = "-2303";//下载游戏失败
}
