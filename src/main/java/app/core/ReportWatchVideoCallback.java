package app.core;

/**
 * Handles the answer to one watch-video request: the task, its query, openId and gameId.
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
    public void onShotCreated(String result) {
        task.reportManager.handleWatchVideoResponse(result, urlBuilder.toString(), openId, gameId, ReportManager2.transformServer(task.platform) + urlBuilder);
    }

    /** Resent three times, then event 999404. */
    @Override
    public void onShotDeleted(String errorMsg) {
        if (task.reportManager.retryFailed(ReportManager2.transformServer(task.platform) + urlBuilder, errorMsg, gameId, openId, task.platform)) {
            task.reportManager.reportTransformWatchVideoNative(gameId, openId, task.accountCreateTime, task.platform, task.type);
        }
    }
}
