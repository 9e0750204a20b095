package app.core;

/**
 * Keeps the task, URL builder, openId and gameId for the native success and failure handlers of
 * one request.
 */
public class ReportWatchVideoCallback implements ScreenShotListener{
    public final WatchVideoReportTask task;
    public final StringBuffer urlBuilder;
    public final String openId;
    public final String gameId;

    public ReportWatchVideoCallback(WatchVideoReportTask task, StringBuffer urlBuilder, String openId, String gameId) {
        this.task = task;
        this.urlBuilder = urlBuilder;
        this.openId = openId;
        this.gameId = gameId;
    }

    @Override
    public native void onShotCreated(String result);

    @Override
    public native void onShotDeleted(String errorMsg);
}
