/*
 * Sends game analytics events and ad-conversion reports as HTTP GET requests through
 * AppContext.httpGet. The conversion methods check their input and stored state, then hand an
 * OaidCallback to MpsdkNativeUtils.sendReport, whose onResult(oaid) builds the query with
 * transformQuery and sends it to transformServer(platform). States kept in SpManager (0 unset, 200
 * done, 400 stopped, or a scene number) gate later reports, and the two response handlers write
 * them. Failed requests are resent through retryCounts, which the callback classes share. Final
 * outcomes are logged as numbered events with reportEvent.
 */
package app.core;

import android.content.Context;

import com.talretia.game.mpsdk.utils.MpsdkNativeUtils;

import android.provider.Settings;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.sdk.AppContext;

public class ReportManager2 {
    /**
     * Attempts per request URL (LevelReportCallback uses its own key). A success removes the
     * entry, each failure adds one, and callbacks in other classes read and write it.
     */
    public ConcurrentMap<String, Integer> retryCounts = new ConcurrentHashMap();
    public String appId = "";
    public String openId = "";

    private ReportManager2() {
    }

    /**
     * When userid is null or empty, nothing is sent and a message is only logged. param1 and
     * param2 are URL-encoded as UTF-8, and a null or empty one is sent empty. gameid and userid go
     * in as given, and an encoding exception is swallowed.
     */
    public void reportEvent(String userid, String gameid, int eventid, String param1, String param2) {
        if(userid != null && userid.length() != 0) {
            try {
                // Example: gameid g, userid u, eventid 999404, param1 null and param2 "a b" give
                // .../MiniGameLog/log/event.action?gameid=g&userid=u&eventid=999404&param1=&param2=a+b.
                AppContext.httpGet(new StringBuffer("https://report-log.example").append("/MiniGameLog/log/event.action?")
                        .append("gameid=").append(gameid).append("&").append("userid=").append(userid).append("&")
                        .append("eventid=").append(eventid).append("&").append("param1=")
                        .append(param1 != null && param1.length() != 0 ? URLEncoder.encode(param1, "utf-8") : "").append("&")
                        .append("param2=")
                        .append(param2 != null && param2.length() != 0 ? URLEncoder.encode(param2, "utf-8") : "").toString(),
                        new ScreenShotListener() {
                    @Override
                    public void onResponse(String response) {
                        MpLog.info("report", "reportEvent-->上报成功; gameid=" + gameid + ",userid:" + userid + ",eventid:"
                                + eventid + ",param1:" + param1 + ",param2:" + param2 + " , response=" + response);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        MpLog.info("report", "reportEvent-->上报失败; gameid=" + gameid + ",userid:" + userid + ",eventid:"
                                + eventid + ",param1:" + param1 + ",param2:" + param2 + ", errorMsg=" + errorMsg);
                    }
                });
            } catch(Exception e) {
                // report failures are ignored
            }
            return;
        }
        MpLog.info("report", "reportEvent-->请传入userid");
    }

    /**
     * Sends only when both ids are non-empty and the stored watch-video state is not 400.
     * handleWatchVideoResponse stores 400 when the server answers data.state false.
     * accountCreateTime is not checked.
     */
    public final void reportTransformWatchVideo(String appId, String openId, long accountCreateTime, int platform, int itemId) {
        MpLog.info("report", "report transform watch video ==> gameId " + appId + " , openId=" + openId + " , accountCreateTime=" + accountCreateTime + " , platform=" + platform + " , type=" + itemId);
        if(appId != null && !appId.isEmpty() && openId != null && !openId.isEmpty()) {
            int state = ((Integer)SpManager.SpManagerHolder.INSTANCE.manager.getValue("MPSDKTransformWatchVideoState", Integer.valueOf(0))).intValue();
            boolean isClose = state == 400;
            if(isClose) {
                MpLog.info("report", "report transform watch video state is close, stop report");
            } else {
                Context context = AppContext.getContext();
                // The task keeps every argument, including itemId as its type field, for its
                // OAID callback.
                MpsdkNativeUtils.sendReport(context, new TransformWatchVideoTask(this, platform, itemId, appId, openId, context, accountCreateTime));
            }
        } else {
            MpLog.info("report", "report transform watch video params is error");
        }
    }

    /**
     * The resend of a failed watch-video report: the same state check, then a new request.
     */
    public final void resendTransformWatchVideo(String appId, String openId, long accountCreateTime, int platform, int itemId) {
        if ((Integer) SpManager.SpManagerHolder.INSTANCE.manager.getValue("MPSDKTransformWatchVideoState", 0) == 400) return;
        Context context = AppContext.getContext();
        MpsdkNativeUtils.sendReport(context, new WatchVideoReportTask(this, platform, itemId, appId, openId, context, accountCreateTime));
    }

    public static final String CONVERT_SERVER = "https://convert.sdk.example";

    /** The conversion server of a platform: -1 ALL, 1 TT, 2 KS, 3 GDT. */
    public static String transformServer(int platform) {
        return CONVERT_SERVER + (platform == 1 ? "/up/index?" : platform == 2 ? "/active/index?" : platform == 3 ? "/tx/up?" : "/event/index?");
    }

    static String platformName(int platform) {
        // Names the platform in the 999404 failure event; unknown numbers become ALL, like -1.
        return platform == 1 ? "TT" : platform == 2 ? "KS" : platform == 3 ? "GDT" : "ALL";
    }

    /** The query of a conversion report; values are sent as they are, like the device fields. */
    public static String transformQuery(Context context, String gameId, String openId, String extra, String oaid) {
        // v is the app's versionCode, or 0 if the lookup throws. extra goes in raw after group_id,
        // so it must be a whole key=value pair such as type=1. A null oaid is appended as the text
        // null.
        long v = 0;
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return "v=" + v + "&gameid=" + gameId + "&openid=" + openId + "&group_id=" + ReportConfigHolder.getChannel() + "&" + extra
                + "&imei=&meid=&mac=&androidid=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + "&oaid=" + oaid + "&device_id=" + MpsdkNativeUtils.getUuid(context);
    }

    /**
     * Active (type = scene 1..3) or retention (6 next day, 8 third day, 9 seventh day) report. It is
     * sent only while no success (200) is stored for it; a stored active type other than 0 lets only
     * that scene through (400 none); scene 3 needs an account made today, retention the matching day.
     */
    public void reportTransformActive(final String appId, final String openId, final long accountCreateTime, final int platform, final int type) {
        MpLog.info("report", "report transform ==> gameId " + appId + " , openId=" + openId + " , accountCreateTime=" + accountCreateTime + " , platform=" + platform + " , type=" + type);
        if (appId == null || appId.isEmpty() || openId == null || openId.isEmpty()) {
            MpLog.info("report", "report transform params is error");
            return;
        }
        // Active types 1..3 share one state key, while each retention type has its own, so one
        // day's result never blocks another day.
        int state = (Integer) SpManager.SpManagerHolder.INSTANCE.manager.getValue(stateKey(type), 0);
        // Example: state 0 lets type 2 through. After a stored active_type of 1, type 2 is refused
        // while type 1 passes, and state 200 refuses every type. A stored 400 blocks active scenes
        // because it equals none of them, but retention checks only 200 and its day window.
        boolean need = type <= 3 ? state != 200 && (state == 0 || state == type) && (type != 3 || isActivityScene3Valid(accountCreateTime))
                : state != 200 && (type == 6 ? isNextDayRetention(accountCreateTime) : type == 8 ? isThreeDayRetention(accountCreateTime) : isSixDayRetention(accountCreateTime));
        if (!need) {
            MpLog.info("report", "report transform type " + type + " state=" + state + ", stop report");
            return;
        }
        final Context context = AppContext.getContext();
        MpsdkNativeUtils.sendReport(context, new OaidCallback() {
            @Override
            public void onResult(String oaid) {
                final String params = transformQuery(context, appId, openId, "type=" + type, oaid);
                final String url = transformServer(platform) + params;
                AppContext.httpGet(url, new ScreenShotListener() {
                    @Override
                    public void onResponse(String response) {
                        MpLog.info("report", "report transform response = " + response);
                        // Any answer, even an empty one, clears this URL's count before its state
                        // is handled.
                        retryCounts.remove(url);
                        handleTransformResponse(type, response, params, appId, openId);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A resend reruns reportTransformActive, which rechecks the state and the
                        // day window and asks for a new OAID. The count carries over only while
                        // the rebuilt URL stays identical.
                        if (retryFailed(url, errorMsg, appId, openId, platform)) reportTransformActive(appId, openId, accountCreateTime, platform, type);
                    }
                });
            }
        });
    }

    static String stateKey(int type) {
        // Types up to 3 map to the shared active key, 6 and 8 to their own keys, and every other
        // type to the seventh-day key.
        return type <= 3 ? "MPSDKTransformActiveState" : type == 6 ? "MPSDKNextDayRetentionState" : type == 8 ? "MPSDKThirdDayRetentionState" : "MPSDKSeventhDayRetentionState";
    }

    /**
     * Codes 2000 and 3003 are success: state 200, and for 2000 event 999400 (active) / 999402
     * (retention). Else data.state false stores 400, true stores active_type (active) or 0
     * (retention), and 999401 / 999403 tell the failure.
     */
    void handleTransformResponse(int type, String response, String params, String appId, String openId) {
        // An empty answer stores nothing and sends no event, so the report may be sent again
        // later.
        if (response == null || response.length() == 0) return;
        boolean active = type <= 3;
        try {
            Map<String, Object> res = AppContext.jsonToMap(response, null);
            // A missing or non-numeric code throws into the catch, which sends failure event
            // 999401 or 999403 and leaves the state unchanged.
            int code = Integer.valueOf(res.get("code").toString());
            if (code == 2000 || code == 3003) {
                SpManager.SpManagerHolder.INSTANCE.manager.putValue(stateKey(type), 200);
                if (code == 2000) reportEvent(openId, appId, active ? 999400 : 999402, params, "res=" + response);
            } else {
                String message = res.get("message") == null ? "" : res.get("message").toString();
                Map data = (Map) res.get("data");
                boolean state = false;
                try {
                    // A missing data map or state field leaves state false, which stores 400.
                    state = Boolean.valueOf(data.get("state").toString());
                } catch (Exception e) {
                }
                // Example: code 4001 with data {state:true, active_type:2} stores 2 for an active
                // report, so only scene 2 is sent later; a retention report stores 0 instead. A
                // missing active_type throws before the store, and the catch sends the failure
                // event.
                SpManager.SpManagerHolder.INSTANCE.manager.putValue(stateKey(type), !state ? 400 : active ? Integer.valueOf(data.get("active_type").toString()) : 0);
                reportEvent(openId, appId, active ? 999401 : 999403, params, "code=" + code + ", msg=" + message + ", res=" + response);
            }
        } catch (Exception e) {
            reportEvent(openId, appId, active ? 999401 : 999403, params, "res=" + response);
        }
    }

    /** Watch-video answer: 2000 or 3003 send 999405; else data.state false stops these reports (400). */
    public void handleWatchVideoResponse(String response, String params, String openId, String gameId, String url) {
        MpLog.info("report", "report transform watch video response = " + response);
        // The count is cleared before the empty check, so any answer ends the retries for this
        // URL.
        retryCounts.remove(url);
        if (response == null || response.length() == 0) return;
        try {
            Map<String, Object> res = AppContext.jsonToMap(response, null);
            int code = Integer.valueOf(res.get("code").toString());
            if (code == 2000 || code == 3003) {
                reportEvent(openId, gameId, 999405, params, "res=" + response);
            } else if (!Boolean.valueOf(((Map) res.get("data")).get("state").toString())) {
                SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPSDKTransformWatchVideoState", 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True while the url may be resent (three times); after that event 999404 tells the failure. */
    public boolean retryFailed(String url, String errorMsg, String appId, String openId, int platform) {
        MpLog.info("report", "report transform error=" + errorMsg);
        // Example: counts 0, 1 and 2 return true and become 1, 2 and 3. The next failure finds 3,
        // sends 999404 with the URL as param1 and openId as userid, and returns false with the
        // count left at 3.
        int retry = retryCounts.containsKey(url) ? retryCounts.get(url) : 0;
        if (retry > 2) {
            reportEvent(openId, appId, 999404, url, "platform=" + platformName(platform) + ", " + errorMsg);
            return false;
        }
        retryCounts.put(url, ++retry);
        return true;
    }

    /**
     * No stored state gates level reports, so each call with non-empty ids sends one.
     * LevelReportTask gets this manager, through which LevelReportCallback reaches retryCounts and
     * resends.
     */
    public void reportTransformLevel(String appId, String openId, int level) {
        MpLog.info("report", "report transform level ==> gameId " + appId + " , openId=" + openId + " , level=" + level);
        if(appId != null && !appId.isEmpty() && openId != null && !openId.isEmpty()) {
            Context context = AppContext.getContext();
            MpsdkNativeUtils.sendReport(context, new OaidCallback() {
                @Override
                public void onResult(String oaid) {
                    new LevelReportTask(ReportManager2.this, appId, openId, level, context).onResult(oaid);
                }
            });
        } else {
            MpLog.info("report", "report transform level params is error");
        }
    }

    public final boolean isNextDayRetention(long accountCreateTime) {
        boolean result = false;
        // A creation time of 0 or less means it is not known yet, so no report is sent.
        if(accountCreateTime <= 0L) {
            MpLog.info("report", "不会次留上报--》原因：createTime不存在，请在获取到createTime后在上报.");
            return false;
        } else {
            if(accountCreateTime > 0L) {
                // Shifting by 86400000 ms (24 h) makes this true when 24 h <= elapsed < 48 h, the
                // day after creation.
                long serverTime = AppContext.getServerTime() - 86400000L;
                long diff = serverTime - accountCreateTime;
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
                // 518400000 ms is 144 h, so this is true when 144 h <= elapsed < 168 h. Example:
                // created at T with server time T + 150 h gives a diff of 6 h, so true.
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
                // Creation must lie in the last 24 h: (serverTime - 24 h, serverTime].
                if(serverTime > 0L && accountCreateTime <= serverTime && accountCreateTime > serverTime - 86400000L) {
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * The enum constant builds the one ReportManager2 when the enum is first used.
     */
    public static enum ReportManagerHolder {
        INSTANCE;

        public ReportManager2 manager;

        private ReportManagerHolder() {
            this.manager = new ReportManager2();
        }
    }
}
