/*
 * Logs the outcome of a batch exposure report with the server's response or error text; it keeps
 * no state, so any request can share an instance.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;

public class BatchExposureReportCallback implements ScreenShotListener {
    public BatchExposureReportCallback(EventReporter eventReporter) {

    }

    @Override
    public void onResponse(String message) {
        MpLog.info("report", "上报导出批量曝光事件成功; response=" + message);
    }

    @Override
    public void onFailure(String errorInfo) {
        MpLog.info("report", "上报导出批量曝光事件失败;  errorMsg=" + errorInfo);
    }
}
