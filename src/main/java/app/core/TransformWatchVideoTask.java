package app.core;

import android.content.Context;

/**
 * Holds one watch-video report's arguments for the native onResult that receives the cuid; type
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
    public native void onResult(String cuid);
}
