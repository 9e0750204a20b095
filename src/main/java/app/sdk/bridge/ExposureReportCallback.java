/*
 * Logs the result of a single exposure event report with its response or error text; no state is
 * kept, so the outcome reaches only the log.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;

/**曝光事件*/
public class ExposureReportCallback implements ScreenShotListener {

    public ExposureReportCallback(EventReporter eventReporter) {

    }

    @Override
    public void onResponse(String message) {
        MpLog.info("report", "上报导出曝光事件成功; response=" + message);
    }

    @Override
    public void onFailure(String errorInfo) {
        MpLog.info("report", "上报导出曝光事件失败;  errorMsg=" + errorInfo);
    }
}
