package app.core;

/**
 * TransformWatchVideoCallback's twin for a resent watch-video request.
 */
public class ReportWatchVideoCallback extends TransformWatchVideoCallback {

    public ReportWatchVideoCallback(WatchVideoReportTask task, StringBuffer urlBuilder, String openId, String gameId) {
        super(task, urlBuilder, openId, gameId);
    }
}
