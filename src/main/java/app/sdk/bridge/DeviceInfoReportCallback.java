/*
 * Logs the server reply or error text of a device info report; it holds no state and passes
 * nothing back.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ScreenShotListener;

public class DeviceInfoReportCallback implements ScreenShotListener {
    public DeviceInfoReportCallback(EventReporter eventReporter) {
    }

    @Override
    public void onResponse(String message) {
        MpLog.info("report", "上报设备信息 res---" + message);
    }

    @Override
    public void onFailure(String errorInfo) {
        MpLog.info("report", "error--" + errorInfo);
    }
}
