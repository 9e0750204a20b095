package app.core;

import android.content.Context;

import com.talretia.game.mpsdk.utils.MpsdkNativeUtils;

import java.net.URLEncoder;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.sdk.AppContext;

public class ReportManager2 {
    /**
     * Per-key retry counts, incremented by LevelReportCallback on failure and removed on success.
     */
    public ConcurrentMap<String, Integer> retryCounts = new ConcurrentHashMap();
    public String appId = "";
    public String openId = "";

    private ReportManager2() {
    }

    /**
     * Does nothing but log unless userid is non-empty.
     */
    public void reportEvent(String userid, String gameid, int eventid, String param1, String param2) {
        if(userid != null && userid.length() != 0) {
            try {
                // param1 and param2 are UTF-8 URL-encoded, or sent empty when null or empty;
                // gameid and userid are appended as given.
                AppContext.httpGet(new StringBuffer("https://report-log.example").append("/MiniGameLog/log/event.action?")
                        .append("gameid=").append(gameid).append("&").append("userid=").append(userid).append("&")
                        .append("eventid=").append(eventid).append("&").append("param1=")
                        .append(param1 != null && param1.length() != 0 ? URLEncoder.encode(param1, "utf-8") : "").append("&")
                        .append("param2=")
                        .append(param2 != null && param2.length() != 0 ? URLEncoder.encode(param2, "utf-8") : "").toString(),
                        new ScreenShotListener() {
                    @Override
                    public void onShotCreated(String response) {
                        MpLog.info("report", "reportEvent-->上报成功; gameid=" + gameid + ",userid:" + userid + ",eventid:"
                                + eventid + ",param1:" + param1 + ",param2:" + param2 + " , response=" + response);
                    }

                    @Override
                    public void onShotDeleted(String errorMsg) {
                        MpLog.info("report", "reportEvent-->上报失败; gameid=" + gameid + ",userid:" + userid + ",eventid:"
                                + eventid + ",param1:" + param1 + ",param2:" + param2 + ", errorMsg=" + errorMsg);
                    }
                });
            } catch(Exception e) {
                // report failures are ignored
            }
            // Return here skips the missing-userid log below.
            return;
        }
        MpLog.info("report", "reportEvent-->请传入userid");
    }

    public final void reportTransformWatchVideo(String appId, String openId, long accountCreateTime, int platform, int itemId) {
        MpLog.info("report", "report transform watch video ==> gameId " + appId + " , openId=" + openId + " , accountCreateTime=" + accountCreateTime + " , platform=" + platform + " , type=" + itemId);
        // Both ids must be non-empty or nothing is sent.
        if(appId != null && !appId.isEmpty() && openId != null && !openId.isEmpty()) {
            // The default 0 lets the report proceed; only a stored 400 stops it.
            int state = ((Integer)SpManager.SpManagerHolder.INSTANCE.manager.getValue("MPSDKTransformWatchVideoState", Integer.valueOf(0))).intValue();
            boolean isClose = state == 400;
            if(isClose) {
                MpLog.info("report", "report transform watch video state is close, stop report");
            } else {
                Context context = AppContext.getContext();
                // The task keeps every argument, including itemId as its type field, for the
                // native callback.
                MpsdkNativeUtils.sendReport(context, new TransformWatchVideoTask(this, platform, itemId, appId, openId, context, accountCreateTime));
            }
        } else {
            MpLog.info("report", "report transform watch video params is error");
        }
    }

    public final native void reportTransformWatchVideoNative(String var1, String var2, long var3, int var5, int var6);

    public void reportTransformLevel(String appId, String openId, int level) {
        MpLog.info("report", "report transform level ==> gameId " + appId + " , openId=" + openId + " , level=" + level);
        if(appId != null && !appId.isEmpty() && openId != null && !openId.isEmpty()) {
            Context context = AppContext.getContext();
            // Retries on failure come back through this method from LevelReportCallback.
            MpsdkNativeUtils.sendReport(context, new OaidCallback() {
                @Override
                public native void onResult(String cuid);
            });
        } else {
            MpLog.info("report", "report transform level params is error");
        }
    }

    public final boolean isNextDayRetention(long accountCreateTime) {
        boolean result = false;
        if(accountCreateTime <= 0L) {
            MpLog.info("report", "不会次留上报--》原因：createTime不存在，请在获取到createTime后在上报.");
            return false;
        } else {
            if(accountCreateTime > 0L) {
                long serverTime = AppContext.getServerTime();
                long diff = serverTime - accountCreateTime;
                // True when 0 <= elapsed < 24 h; created at T, server time T+23h gives true, T+24h
                // gives false.
                if(diff >= 0L && diff < 86400000L) {
                    result = true;
                }
            }

            return result;
        }
    }

    public final boolean isThreeDayRetention(long accountCreateTime) {
        boolean result = false;
        if(accountCreateTime <= 0L) {
            MpLog.info("report", "不会三日留存上报--》原因：createTime不存在，请在获取到createTime后在上报.");
            return false;
        } else {
            if(accountCreateTime > 0L) {
                // Shifting by 172800000 ms (48 h) makes this true when 48 h <= elapsed < 72 h.
                long serverTime = AppContext.getServerTime() - 172800000L;
                long diff = serverTime - accountCreateTime;
                if(diff >= 0L && diff < 86400000L) {
                    result = true;
                }
            }

            return result;
        }
    }

    public final boolean isSixDayRetention(long accountCreateTime) {
        boolean result = false;
        if(accountCreateTime <= 0L) {
            MpLog.info("report", "不会七日留存上报--》原因：createTime不存在，请在获取到createTime后在上报.");
            return false;
        } else {
            if(accountCreateTime > 0L) {
                // Shifting by 518400000 ms (144 h) makes this true when 144 h <= elapsed < 168 h.
                long serverTime = AppContext.getServerTime() - 518400000L;
                long diff = serverTime - accountCreateTime;
                if(diff >= 0L && diff < 86400000L) {
                    result = true;
                }
            }

            return result;
        }
    }

    public final boolean isActivityScene3Valid(long accountCreateTime) {
        boolean result = false;
        if(accountCreateTime <= 0L) {
            MpLog.info("report", "不会激活场景3上报--》原因：accountCreateTime不存在，请在mpsdk.init或者mpsdk.initWithAccount成功后，并且在视频看完后上报.");
            return false;
        } else {
            if(accountCreateTime > 0L) {
                long serverTime = AppContext.getServerTime();
                // Unlike the retention checks, creation must lie in [serverTime, serverTime + 24
                // h): with server time 1000, creation 1000 passes and 999 fails.
                if(serverTime > 0L && accountCreateTime >= serverTime && accountCreateTime < 86400000L + serverTime) {
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * The enum constant is constructed once, giving one shared manager.
     */
    public static enum ReportManagerHolder {
        INSTANCE;

        public ReportManager2 manager;

        private ReportManagerHolder() {
            this.manager = new ReportManager2();
        }
    }
}
