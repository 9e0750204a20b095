/*
 * Logs whether an ad content census report succeeded or failed, keeping the error text and
 * ignoring the response body; it holds no state.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;

public class CensusReportCallback implements ScreenShotListener {
    public CensusReportCallback(EventReporter eventReporter) {

    }

    @Override
    public void onResponse(String message) {
        MpLog.info("report", "reportAdContentCensusEvent---上报成功");
    }

    @Override
    public void onFailure(String errorInfo) {
        MpLog.info("report", "reportAdContentCensusEvent---上报失败:" + errorInfo);
    }
}
