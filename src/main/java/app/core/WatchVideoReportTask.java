/*
 * Once the OAID arrives, rebuilds the watch-video query with type=N and sends it to the server
 * chosen by platform, handing the query buffer and the ids to ReportWatchVideoCallback.
 */
package app.core;

import android.content.Context;

/**
 * A watch-video report resent after a failure: holds its arguments until the OAID arrives.
 */
public class WatchVideoReportTask extends TransformWatchVideoTask {

    public WatchVideoReportTask(ReportManager2 reportManager, int platform, int type, String gameId, String openId, Context context, long accountCreateTime) {
        super(reportManager, platform, type, gameId, openId, context, accountCreateTime);
    }

    @Override
    public void onResult(String oaid) {
        // The callback receives only the query, without the server prefix.
        StringBuffer sb = new StringBuffer(ReportManager2.transformQuery(context, gameId, openId, "type=" + type, oaid));
        app.sdk.AppContext.httpGet(ReportManager2.transformServer(platform) + sb, new ReportWatchVideoCallback(this, sb, openId, gameId));
    }
}
