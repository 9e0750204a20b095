/*
 * Every report goes through send, which starts from SERVER plus an action name, or from a full
 * https URL such as CENSUS. It adds gameid first and then the key-value pairs in order. Each
 * report method picks its action and a result listener, either a dedicated callback or log. userId
 * supplies the user id and falls back to the device UUID before an account exists.
 */
package app.sdk.bridge;

import android.net.Uri;

import app.core.MpLog;
import app.core.ScreenShotListener;
import app.core.SpManager;
import app.sdk.AppContext;
import app.mp.sdk.internal.core.bridge.Reporter;

import com.talretia.game.mpsdk.base.Ad;
import com.talretia.game.mpsdk.base.MpsdkApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the SDK's event, ad and download reports to the report server; results are only logged.
 */
public class EventReporter {
    public static final String SERVER = "https://report-log.example/MiniGameLog/log/";
    public static final String CENSUS = "https://census.sdk.example/MiniGameLog/log/adContentCensus.action";
    /**
     * cacheAds replaces this list with the caller's own list object; a null argument leaves the
     * current list.
     */
    public List<Ad> cachedAds = new ArrayList<>();
    public boolean adClicked;

    /** The one reporter, shared with Reporter.ReporterHolder. */
    public enum ReporterHolder {
        INSTANCE;

        /**
         * This points at Reporter's instance, so both holders return the same object.
         */
        public EventReporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
    }

    public void cacheAds(List<Ad> ads) {
        if (ads != null) cachedAds = ads;
    }

    public void setAdClicked(boolean clicked) {
        adClicked = clicked;
    }

    public void reportEvent(int eventId, String appId, String orderId, String time) {
        reportEventWithOpenId(userId(), "", eventId, appId, orderId, time);
    }

    public void reportEventWithOpenId(String openId, String pOpenId, int eventId, String appId, String orderId, String time) {
        // The time is sent as given, and the event id becomes text; for example, 5 gives
        // eventid=5.
        send("adEvent.action", log("event " + eventId), "userid", openId, "puserid", pOpenId, "eventid", "" + eventId,
                "appid", appId, "orderid", orderId, "time", time);
    }

    public void reportAdCloseDetail(String posId, String platform, String source, boolean clicked, long start, long end, String pkgName,
                                    String appName, String adPosId, String icon, double ecpm) {
        // Booleans go out as 1 or 0 and numbers as decimal text; for example, ecpm 12.5 gives
        // ecpm=12.5.
        send("adCloseDetail.action", new VideoAppInfoReportCallback(this), "userid", userId(), "subid", posId, "platform", platform,
                "source", source, "isclickad", clicked ? "1" : "0", "starttime", "" + start, "endtime", "" + end, "packagename", pkgName,
                "appname", appName, "adposid", adPosId, "icon", icon, "ecpm", "" + ecpm);
    }

    public void reportAdCloseSummary(String mainPos, String subPos, String platform, boolean clicked, String pkgName, String appName, String desc) {
        // CENSUS is a full https URL, so send uses it in place of the SERVER prefix; companyname
        // is always empty.
        send(CENSUS, new CensusReportCallback(this), "userid", userId(), "platform", platform, "appname", appName,
                "mainid", mainPos, "subid", subPos, "packagename", pkgName, "desc", desc, "companyname", "", "isclickad", clicked ? "1" : "0");
    }

    /** Reports the APKs downloaded since the last report (all of them the first time). */
    public void reportDownloadedApks() {
        SpManager sp = SpManager.SpManagerHolder.INSTANCE.manager;
        // The stored time starts at 0, so the first call asks for every APK. A null array returns
        // before the time moves; otherwise the time moves to now before the send, whatever its
        // result.
        long since = (Long) sp.getValue("MPSDKDownloadedApksTime", 0L);
        org.json.JSONArray apks = MpsdkApi.getInstance().getDownloadedApkInfoJSONArray(since, 0);
        if (apks == null) return;
        sp.putValue("MPSDKDownloadedApksTime", System.currentTimeMillis());
        send("downloadedApks.action", new DeviceInfoReportCallback(this), "userid", userId(), "apks", apks.toString());
    }

    public void reportIAd(String action, String appId, String openId, String code, String... more) {
        String[] kv = {"appid", appId, "userid", openId, "code", code};
        // The extras are read as a pair: more[0] goes out as packagename and more[1] as internum.
        if (more.length > 0) kv = new String[]{"appid", appId, "userid", openId, "code", code, "packagename", more[0], "internum", more[1]};
        // The callback is chosen by prefix: iAdBatch gets the batch exposure callback, iAdShow the
        // single exposure one, and anything else is only logged.
        send(action, action.startsWith("iAdBatch") ? new BatchExposureReportCallback(this)
                : action.startsWith("iAdShow") ? new ExposureReportCallback(this) : log(action), kv);
    }

    /** Click and skip of a cross-promotion ad; a click counts once per ad. */
    public void reportApp(String action, Ad ad, int showReportImmediately) {
        if (ad == null) return;
        // A false result from addAdClickRecord means this ad id was already recorded, so the
        // repeat click is dropped; the id must parse as an int.
        if (action.equals("appClick.action") && !SpManager.SpManagerHolder.INSTANCE.manager.addAdClickRecord(Integer.parseInt(ad.getAdid()))) return;
        send(action, log(action), "userid", userId(), "adid", ad.getAdid(), "aid", ad.getAid(), "packagename", ad.getAppId(),
                "immediately", "" + showReportImmediately);
    }

    public static String userId() {
        String openId = MpsdkApi.getInstance().getAccount().getOpenId();
        // Both a null and an empty openId fall back to the device UUID.
        return openId == null || openId.isEmpty() ? MpsdkApi.getInstance().getLocalDeviceUUID() : openId;
    }

    void send(String action, ScreenShotListener cb, String... kv) {
        Uri.Builder b = Uri.parse(action.startsWith("https:") ? action : SERVER + action).buildUpon().appendQueryParameter("gameid", MpsdkApi.getInstance().getGameId());
        // Pairs are read two at a time, so kv must have an even length, and null values go out as
        // empty strings. For example, adEvent.action with userid u1 gives SERVER plus
        // adEvent.action?gameid=G&userid=u1.
        for (int i = 0; i < kv.length; i += 2) b.appendQueryParameter(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        AppContext.httpGet(b.build().toString(), cb);
    }

    static ScreenShotListener log(final String what) {
        return new ScreenShotListener() {
            public void onResponse(String r) { MpLog.info("report", what + " reported; response=" + r); }
            public void onFailure(String e) { MpLog.info("report", what + " report failed; errorMsg=" + e); }
        };
    }
}
