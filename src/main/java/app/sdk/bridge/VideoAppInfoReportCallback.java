/*
 * Logs the server reply or error text of the video-watch app info report; it holds no state and
 * reports nothing back.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;

public class VideoAppInfoReportCallback implements ScreenShotListener {
    public VideoAppInfoReportCallback(EventReporter eventReporter) {

    }

    @Override
    public void onResponse(String message) {
        MpLog.info("report", "上报视频观看的app信息事件成功. res---" + message);
    }

    @Override
    public void onFailure(String errorInfo) {
        MpLog.info("report", "error--" + errorInfo);
    }
}
