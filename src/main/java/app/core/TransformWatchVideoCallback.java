/*
 * Receives the answer to one watch-video request. A response goes to handleWatchVideoResponse, and
 * a failure goes to retryFailed, which allows up to three resends through
 * resendTransformWatchVideo. Both rebuild the URL as transformServer(task.platform) plus the saved
 * query, so the retry count is keyed by the exact URL that was sent.
 */
package app.core;

/**
 * Handles the answer to one watch-video request: the task, its query, openId and gameId.
 */
public class TransformWatchVideoCallback implements ScreenShotListener {
    public final TransformWatchVideoTask task;
    public final StringBuffer urlBuilder;
    public final String openId;
    public final String gameId;

    public TransformWatchVideoCallback(TransformWatchVideoTask task, StringBuffer urlBuilder, String openId, String gameId) {
        this.task = task;
        this.urlBuilder = urlBuilder;
        this.openId = openId;
        this.gameId = gameId;
    }

    @Override
    public void onResponse(String result) {
        task.reportManager.handleWatchVideoResponse(result, urlBuilder.toString(), openId, gameId, ReportManager2.transformServer(task.platform) + urlBuilder);
    }

    /** Resent three times, then event 999404. */
    @Override
    public void onFailure(String errorMsg) {
        if (task.reportManager.retryFailed(ReportManager2.transformServer(task.platform) + urlBuilder, errorMsg, gameId, openId, task.platform)) {
            // task.type holds the original itemId, so the resend repeats the same item.
            task.reportManager.resendTransformWatchVideo(gameId, openId, task.accountCreateTime, task.platform, task.type);
        }
    }
}
