/*
 * Logs the outcome of an event report that carries only an event id. On error it logs the
 * exception message and nothing else, and on a response it logs the event id together with the
 * body.
 */
package app.login.report.comm;

import com.dalrorex.core.api.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ReportIdCallback extends StringCallback {
    public final String eventId;

    public ReportIdCallback(CommReportTag reportTag,  String eventId) {
        this.eventId = eventId;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LogUtils.i(CommReportTag.TAG, "上报失败:" + e.getMessage());
    }

    @Override
    public void onResponse(String response, int i) {
        LogUtils.i(CommReportTag.TAG, "reportEvent eventid:" + eventId + ", response" + response);
    }
}
