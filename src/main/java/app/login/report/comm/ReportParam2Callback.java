/*
 * Logs the result of an event report with two extra parameters, keeping the event id and both
 * values for the success log line. An error logs only the exception message, so that failure line
 * does not name the event or its parameters.
 */
package app.login.report.comm;

import com.dalrorex.core.api.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ReportParam2Callback extends StringCallback {
    public final String eventId;
    public final String param1;
    public final String param2;

    public ReportParam2Callback(CommReportTag reportTag,  String eventId, String param1, String param2) {
        this.eventId = eventId;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LogUtils.i(CommReportTag.TAG, "上报失败:" + e.getMessage());
    }

    @Override
    public void onResponse(String response, int i) {
        LogUtils.i(CommReportTag.TAG, "reportEvent eventid:" + eventId + ", param1:" +  param1 + ", param2:" + param2 + ", response:" + response);
    }
}
