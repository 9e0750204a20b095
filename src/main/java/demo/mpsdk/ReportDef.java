/*
 * Holds event codes as numeric strings, grouped by prefix: -200x for launch and permission, -210x
 * for platform login, -2201 for forced update, -230x for game download and -240x for the install
 * dialog.
 */
package demo.mpsdk;

public class ReportDef
{
	public static String EVENT_GAMELAUNCH_START = "-2003";//游戏启动开始
	public static String EVENT_GAMELAUNCH_END = "-2004";//游戏启动结束
    public static String REPORT_APPLAUNCH_START = "-2001";//应用启动开始
    public static String REPORT_APPLAUNCH_END = "-2002";//应用启动结束
    public static String REPORT_LOGINPLATFORM_START = "-2101";//平台登录开始
    public static String REPORT_LOGINPLATFORM_END = "-2102";//平台登录结束
    public static String REPORT_LOGINPLATFORM_ERROR = "-2103";//平台登录错误
    public static String REPORT_MPSDKCOMPLETE = "-2005";//应用启动成功
    public static String REPORT_PERMISSION = "-2006";//读写权限

    public static String REPORT_FORCEUPDATE = "-2201";//强制更新
    public static String REPORT_DOWNLOAD_START = "-2301";//下载游戏开始
    public static String REPORT_DOWNLOAD_END = "-2302";//下载游戏结束
    public static String REPORT_DOWNLOAD_FAIL = "-2303";//下载游戏失败
    public static String REPORT_INSTALLAPPDIALOG_OPEN = "-2401";//小游戏弹窗展示
    public static String REPORT_INSTALLAPPDIALOG_CLICK = "-2402";// 小游戏弹窗下载

    /**
     * Unlike the codes above, this one is positive and has no description.
     */
    public static String REPORT_IMGVERI_RESULT = "4311";
}
