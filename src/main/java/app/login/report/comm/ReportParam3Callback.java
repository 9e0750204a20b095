/*
 * Logs the result of an event report with three extra parameters. The event id and all three
 * values are kept only for the success log line, which also includes the response body. An error
 * logs just the exception message, so that line does not name the event or any of its parameters.
 */
package app.login.report.comm;

import com.dalrorex.core.api.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ReportParam3Callback extends StringCallback {
    public final String eventId;
    public final String param1;
    public final String param2;
    public final String param3;

    public ReportParam3Callback(CommReportTag reportTag,  String eventId, String param1, String param2, String param3) {
        this.eventId = eventId;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LogUtils.i(CommReportTag.TAG, "上报失败:" + e.getMessage());
    }

    @Override
    public void onResponse(String response, int i) {
        LogUtils.i(CommReportTag.TAG, "reportEvent eventid:" + eventId + ", param1:" +  param1 + ", param2:" + param2 + ", param3: " + param3 + ", response:" + response);
    }
}
