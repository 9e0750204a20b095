/*
 * Carries a watch-video report's arguments until the OAID is delivered. onResult then builds the
 * query with transformQuery, using type set to the itemId, and sends it as a GET to the platform's
 * server. The same query buffer goes to a TransformWatchVideoCallback.
 */
package app.core;

import android.content.Context;

/**
 * Holds one watch-video report's arguments until the OAID arrives, then sends the report; type
 * holds the caller's itemId.
 */
public class TransformWatchVideoTask implements OaidCallback {
    public final ReportManager2 reportManager;
    public final int platform;
    public final int type;
    public final String gameId;
    public final String openId;
    public final Context context;
    public final long accountCreateTime;

    public TransformWatchVideoTask(ReportManager2 reportManager, int platform, int type, String gameId, String openId, Context context, long accountCreateTime) {
        this.reportManager = reportManager;
        this.platform = platform;
        this.type = type;
        this.gameId = gameId;
        this.openId = openId;
        this.context = context;
        this.accountCreateTime = accountCreateTime;
    }

    @Override
    public void onResult(String oaid) {
        // The query is kept so the callback can rebuild the exact URL for its retry key and pass
        // the query as the event's param1.
        StringBuffer sb = new StringBuffer(ReportManager2.transformQuery(context, gameId, openId, "type=" + type, oaid));
        app.sdk.AppContext.httpGet(ReportManager2.transformServer(platform) + sb, new TransformWatchVideoCallback(this, sb, openId, gameId));
    }
}
