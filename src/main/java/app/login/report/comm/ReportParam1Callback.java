/*
 * Logs the result of an event report with one extra parameter. Only the event id and param1 are
 * kept. On success both are logged with the response body, while an error logs just the exception
 * message, without the id.
 */
package app.login.report.comm;

import com.dalrorex.core.api.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ReportParam1Callback extends StringCallback {
    public final String eventId;
    public final String param1;

    public ReportParam1Callback(CommReportTag reportTag,  String eventId, String param1) {
        this.eventId = eventId;
        this.param1 = param1;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LogUtils.i(CommReportTag.TAG, "上报失败:" + e.getMessage());
    }

    @Override
    public void onResponse(String response, int i) {
        LogUtils.i(CommReportTag.TAG, "reportEvent eventid:" + eventId + ", param1:" +  param1 + ", response:" + response);
    }
}
