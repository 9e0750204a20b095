/*
 * Waits for the OAID, then builds the level report URL from the convert server, the shared
 * transform query and the level. It logs the URL and sends it with a LevelReportCallback that gets
 * this task and the URL.
 */
package app.core;

import android.content.Context;

/**
 * Holds one level report's arguments until the OAID arrives, then sends the report.
 */
public class LevelReportTask implements OaidCallback {
    public final ReportManager2 reportManager;
    public final String gameId;
    public final String openId;
    public final int level;
    public final Context context;

    public LevelReportTask(ReportManager2 reportManager, String gameId, String openId, int level, Context context) {
        this.reportManager = reportManager;
        this.gameId = gameId;
        this.openId = openId;
        this.level = level;
        this.context = context;
    }

    @Override
    public void onResult(String oaid) {
        // The level goes into the query as level=N; for example, level 3 gives level=3.
        String url = ReportManager2.CONVERT_SERVER + "/level/index?" + ReportManager2.transformQuery(context, gameId, openId, "level=" + level, oaid);
        MpLog.info("report", "report transform level request => " + url);
        app.sdk.AppContext.httpGet(url, new LevelReportCallback(this, url));
    }
}
