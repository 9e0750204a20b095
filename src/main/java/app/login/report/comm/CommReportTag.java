/*
 * Holds only the log tag shared by the report callbacks in this package.
 */
package app.login.report.comm;

import com.dalrorex.core.api.def.GlobalDefine;

public class CommReportTag {
    public static final String TAG = GlobalDefine.TAG_FRONT + "CommReport";
}
