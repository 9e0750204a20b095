/*
 * Exercises the SDK's reporting against the platform server. It covers conversion reports and the
 * states ReportManager2 keeps for them in SpManager, ad event reports and their fields, and ad
 * info read from an ad object. It also covers the pause and resume watchers, the package
 * blacklist, pre-config, version config, guest login and the ad tag. Each test starts the app
 * afresh with earlier recordings and retry counts cleared, then checks the requests the server
 * recorded, mostly after settle.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.hardware.Sensor;
import android.view.WindowManager;

import app.config.do_.ConfigCompleteListener;
import app.config.do_.UmsConfigManager;
import app.sdk.AppContext;
import app.sdk.bridge.EventReporter;
import app.sdk.bridge.VerController;
import app.sdk.bridge.VerControllerCallback;

import com.anythink.core.api.ATAdInfo;
import com.talretia.game.mpsdk.base.Account;
import com.talretia.game.mpsdk.base.Ad;
import com.talretia.game.mpsdk.base.AdAppInfo;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnLoginListener;
import com.talretia.game.mpsdk.base.VerConfig;
import com.talretia.game.mpsdk.utils.MpsdkNativeUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import demo.AppTestBase;
import demo.MainActivity;
import platform.PlatformServer;
import platform.ReportEndpoints;

/** Conversion and ad reports, ad info, lifecycle watchers, blacklist, pre-config and version (issue 7). */
public class ReportTest extends AppTestBase {
    /**
     * The SDK's preference store, where the conversion states are kept.
     */
    static final SpManager sp() {
        return SpManager.SpManagerHolder.INSTANCE.manager;
    }

    /** The SDK's singletons outlive a test: start each test as a new install in a new process. */
    @Before
    @Override
    public void startApp() {
        // On the first start no context exists yet, so there is nothing to clear.
        if (AppContext.getContext() != null) {
            ReportEndpoints.recorded.clear();
            ReportManager2.ReportManagerHolder.INSTANCE.manager.retryCounts.clear();
        }
        super.startApp();
    }

    static String param(String part, String key) {
        List<PlatformServer.Request> found = requests(part);
        // Value of key in the most recent matching request, or null when none matched.
        return found.isEmpty() ? null : found.get(found.size() - 1).params.get(key);
    }

    static long events(String eventId) {
        // Counts requests to the event log action that carry this eventid.
        return requests("report-log.example/MiniGameLog/log/event.action").stream().filter(r -> eventId.equals(r.params.get("eventid"))).count();
    }

    @Test
    public void conversionReportsAreSentUntilTheServerTakesThem() {
        MpsdkApi api = MpsdkApi.getInstance();
        // The local device UUID is the openid every conversion report here carries.
        String uuid = api.getLocalDeviceUUID();
        // the start reported scene 1; the server took it, so it is stored and told by event 999400
        assertEquals(1, requests("convert.sdk.example/event/index").size());
        assertEquals("1", param("convert.sdk.example/event/index", "type"));
        assertEquals(uuid, param("convert.sdk.example/event/index", "openid"));
        // 200 is the stored state for a scene the server accepted.
        assertEquals(200, sp().getValue("MPSDKTransformActiveState", 0));
        assertEquals(1, events("999400"));
        // a later scene (login) is not sent again
        api.reportTransformActive("sgqxx2", uuid, 2, System.currentTimeMillis());
        settle();
        assertEquals(1, requests("convert.sdk.example/event/index").size());
        // next-day retention of an account made the day before
        api.reportTransformNextDayRetention("sgqxx2", uuid, AppContext.getServerTime() - 86400000L - 3600000L);
        api.reportTransformWatchVideo("sgqxx2", uuid, 1L);
        api.reportTransformLevel("sgqxx2", uuid, 7);
        settle();
        // The types are sorted as strings: active 1, retention 6, watch video 85. The level report
        // goes to its own endpoint, checked below.
        assertEquals("[1, 6, 85]", requests("convert.sdk.example/event/index").stream().map(r -> r.params.get("type")).sorted().toList().toString());
        assertEquals(200, sp().getValue("MPSDKNextDayRetentionState", 0));
        assertEquals(1, events("999402"));
        assertEquals(1, events("999405"));
        assertEquals("7", param("convert.sdk.example/level/index", "level"));
    }

    @Test
    public void conversionRulesFollowTheServersAnswer() {
        ReportManager2 m = ReportManager2.ReportManagerHolder.INSTANCE.manager;
        // state true with another active type: only that scene may report next
        sp().putValue("MPSDKTransformActiveState", 0);
        m.handleTransformResponse(1, "{\"code\":2001,\"message\":\"later\",\"data\":{\"state\":true,\"active_type\":2}}", "q", "sgqxx2", "u");
        assertEquals(2, sp().getValue("MPSDKTransformActiveState", 0));
        // Scene 1 is now skipped and only scene 2 is sent, so the last request has type 2.
        m.reportTransformActive("sgqxx2", "u", 1L, -1, 1);
        m.reportTransformActive("sgqxx2", "u", 1L, -1, 2);
        settle();
        assertEquals("2", param("convert.sdk.example/event/index", "type"));
        // state false stops active reports (400); a bad answer only tells 999401
        m.handleTransformResponse(2, "{\"code\":2001,\"data\":{\"state\":false}}", "q", "sgqxx2", "u");
        assertEquals(400, sp().getValue("MPSDKTransformActiveState", 0));
        m.handleTransformResponse(2, "not json", "q", "sgqxx2", "u");
        // An unparsable body leaves the stored 400 untouched.
        assertEquals(400, sp().getValue("MPSDKTransformActiveState", 0));
        // retention with state true on a failure code is reset to 0, watch video with state false stops (400)
        m.handleTransformResponse(8, "{\"code\":2001,\"data\":{\"state\":true}}", "q", "sgqxx2", "u");
        // The default of -1 proves that 0 was written rather than missing.
        assertEquals(0, sp().getValue("MPSDKThirdDayRetentionState", -1));
        m.handleWatchVideoResponse("{\"code\":2001,\"data\":{\"state\":false}}", "q", "u", "sgqxx2", "url");
        MpsdkApi.getInstance().reportTransformWatchVideo("sgqxx2", "u", 1L);
        // After state false, this watch video report sends nothing and the stored state stays 400.
        settle();
        assertEquals(400, sp().getValue("MPSDKTransformWatchVideoState", 0));
        assertEquals(0, requests("type=85").size() + requests("convert.sdk.example/event/index").stream().filter(r -> "85".equals(r.params.get("type"))).count());
        // account age: retention days and scene 3 (made today) follow the server's day
        long day = AppContext.getServerTime();
        assertTrue(m.isNextDayRetention(day - 86400000L - 1) && !m.isNextDayRetention(day - 1) && !m.isNextDayRetention(day + 1));
        assertTrue(m.isThreeDayRetention(day - 2 * 86400000L - 1) && m.isSixDayRetention(day - 6 * 86400000L - 1));
        // Scene 3 holds for a time just before now, but not for one in the future or over a day
        // back.
        assertTrue(m.isActivityScene3Valid(day - 1) && !m.isActivityScene3Valid(day + 1) && !m.isActivityScene3Valid(day - 86400000L - 1));
    }

    @Test
    public void aFailedConversionIsResentThreeTimes() {
        // With the server stopped every conversion fails, and retryCounts must end at 3 for each
        // of the two reports.
        PlatformServer.stop();
        try {
            MpsdkApi.getInstance().reportTransformWatchVideo("sgqxx2", "u", 1L);
            MpsdkApi.getInstance().reportTransformLevel("sgqxx2", "u", 3);
            settle();
            assertEquals("[3, 3]", ReportManager2.ReportManagerHolder.INSTANCE.manager.retryCounts.values().stream().sorted().toList().toString());
        } finally {
            // Restarted in finally, so later tests get a server even if the assertion fails.
            PlatformServer.start();
        }
    }

    @Test
    public void adReportsReachTheirEndpoints() {
        MpsdkApi api = MpsdkApi.getInstance();
        Ad ad = new Ad();
        ad.adid = "12";
        ad.aid = "a7";
        ad.appId = "com.example.puzzle";
        api.reportEvent(5, "app1", "order1");
        api.reportEventWithOpenId("o1", "p1", 6, "app2", "order2", "t");
        api.reportEventDownloadBegin(ad, 1);
        api.reportEventDownloadSuccess(ad, 1);
        api.reportEventDownloadFail(ad, 2);
        // An Ad with no fields adds no adEvent entry; the expected list below has only five.
        api.reportEventDownloadBegin(new Ad(), 1);
        AdAppInfo info = new AdAppInfo();
        info.mainAdPosition = "main";
        info.subAdPosition = "sub";
        info.pkgName = "com.example.puzzle";
        info.platform = "topon";
        info.click = true;
        api.reportAdColseEvent(info, null);
        api.reportIAdShowEvent("app3", "o3", "c1");
        api.reportIAdClickEvent("app3", "o3", "c2");
        api.reportIAdBatchShowEvent("app3", "o3", "c3");
        api.reportIAdDownloadEvent("app3", "o3", "com.example.puzzle", "4", "c4");
        api.reportAppClick(ad, 1);
        // A repeated click on the same ad sends one appClick request.
        api.reportAppClick(ad, 1);
        api.reportAppSkipEvent(ad, 0);
        settle();
        String uuid = api.getLocalDeviceUUID();
        List<PlatformServer.Request> events = requests("report-log.example/MiniGameLog/log/adEvent.action");
        // For download events, orderid is the adid, an underscore and the type: adid 12 with type
        // 1 gives 12_1. Begin, success and fail give -991, -992 and -993.
        assertEquals("[-991 12_1, -992 12_1, -993 12_2, 5 order1, 6 order2]", events.stream().map(r -> r.params.get("eventid") + " " + r.params.get("orderid")).sorted().toList().toString());
        assertTrue(events.stream().anyMatch(r -> (uuid + " app1").equals(r.params.get("userid") + " " + r.params.get("appid"))));
        assertTrue(events.stream().anyMatch(r -> "o1 p1 t".equals(r.params.get("userid") + " " + r.params.get("puserid") + " " + r.params.get("time"))));
        // mainid, subid and isclickad come from the AdAppInfo; click true is sent as 1.
        assertEquals("main sub 1", param("adContentCensus", "mainid") + " " + param("adContentCensus", "subid") + " " + param("adContentCensus", "isclickad"));
        assertEquals("com.example.puzzle", param("adCloseDetail", "packagename"));
        // internum carries the fourth argument of reportIAdDownloadEvent.
        assertEquals("c1 c2 c3 4", param("iAdShow", "code") + " " + param("iAdClick", "code") + " " + param("iAdBatchShow", "code") + " " + param("iAdDownload", "internum"));
        assertEquals(1, requests("appClick.action").size());
        // appSkip sends the ad's aid and passes the second argument 0 as immediately.
        assertEquals("a7 0", param("appSkip", "aid") + " " + param("appSkip", "immediately"));
        // Every adEvent request carries the game id.
        assertTrue(requests("adEvent.action").stream().allMatch(r -> "sgqxx2".equals(r.params.get("gameid"))));
    }

    @Test
    public void adInfoIsReadFromATopOnAdInfo() throws Exception {
        // The expected values are all built from the ad id passed to ATAdInfo.
        JSONObject info = MpsdkApi.getInstance().getAdInfo(new ATAdInfo("r_topon_reward"));
        assertEquals("com.example.ad.r_topon_reward Ad r_topon_reward csj https://ads.example/r_topon_reward.png https://ads.example/r_topon_reward.apk",
                info.get("packagename") + " " + info.get("appname") + " " + info.get("platform") + " " + info.get("appicon") + " " + info.get("downloadurl"));
        // An object that is not an ATAdInfo gives null, and so does null.
        assertNull(MpsdkApi.getInstance().getAdInfo(new Object()));
        assertNull(MpsdkApi.getInstance().getAdInfo(null));
    }

    @Test
    public void pauseAndResumeSwitchTheWatchers() throws Exception {
        // setup takes a separate activity through create, start and resume, which sets foreground
        // and the screenshot watcher's callback.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MpsdkNativeUtils.foreground);
        assertNotNull(ObserverManager.ObserverManagerHolder.INSTANCE.manager.screenShotObserver.callback);
        // Pause clears both; resume sets foreground again.
        c.pause();
        assertFalse(MpsdkNativeUtils.foreground);
        assertNull(ObserverManager.ObserverManagerHolder.INSTANCE.manager.screenShotObserver.callback);
        c.resume();
        assertTrue(MpsdkNativeUtils.foreground);
        // noScreenShot in the UMS config protects the window
        JSONObject json = new JSONObject(PlatformServer.data("verconfig.json")).getJSONObject("sgqxx2").put("screenShot", "1").put("code", 0);
        new ConfigCompleteListener(UmsConfigManager.getInstance(), null).comlete(VerController.parseVerConfig(json.toString()));
        settle();
        Activity a = app.activity.for_.SysManager.getInstance().activity;
        // FLAG_SECURE must be set on the window of the activity that SysManager holds.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void theFirstTurnOfAUserIsReportedOnce() {
        sp().putUserAccount(new Account("u9", "", 1L, 0L));
        GyroSensorHelper h = GyroSensorHelper.GyroSensorHelperHolder.INSTANCE.helper;
        // Several gyroscope samples, small then large, must produce exactly one report with attrId
        // 17 for user u9.
        for (float x : new float[]{0.1f, 0.2f, 3f, 6f}) {
            android.hardware.SensorEvent e = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)).setValues(new float[]{x, 0, 0}).build();
            h.sensorListener.onSensorChanged(e);
        }
        settle();
        assertEquals(1, requests("appUserAttr.action").stream().filter(r -> "17".equals(r.params.get("attrId")) && "u9".equals(r.params.get("userid"))).count());
    }

    @Test
    public void blacklistedPackagesAreReportedOnceAUser() {
        // Of the two listed packages, only com.tfhs is installed.
        Shadows.shadowOf(activity.getPackageManager()).installPackage(pkg("com.tfhs"));
        VerConfig config = new VerConfig();
        config.pkgBlackList = "com.yi.qian;com.tfhs";
        // Applying the same config twice must still report only once.
        new VerControllerCallback(EventReporter.ReporterHolder.INSTANCE.reporter).comlete(config);
        new VerControllerCallback(EventReporter.ReporterHolder.INSTANCE.reporter).comlete(config);
        settle();
        // appid lists the installed blacklisted packages, each followed by ';'.
        assertEquals("com.tfhs;", param("adEvent.action", "appid"));
        assertEquals(1, requests("adEvent.action").stream().filter(r -> "82000".equals(r.params.get("eventid"))).count());
        assertEquals("12", param("appUserAttr.action", "attrId"));
        // once a day: a new day reports again, the same day not
        config.reportPkgOnceDaily = "1";
        new VerControllerCallback(EventReporter.ReporterHolder.INSTANCE.reporter).comlete(config);
        new VerControllerCallback(EventReporter.ReporterHolder.INSTANCE.reporter).comlete(config);
        settle();
        // With the daily flag set, the two calls add just one report.
        assertEquals(2, requests("adEvent.action").stream().filter(r -> "82000".equals(r.params.get("eventid"))).count());
    }

    static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
        p.packageName = name;
        p.applicationInfo = new android.content.pm.ApplicationInfo();
        p.applicationInfo.packageName = name;
        return p;
    }

    @Test
    public void preConfigVersionAndUser() throws Exception {
        MpsdkApi api = MpsdkApi.getInstance();
        String[] got = new String[1];
        // The one-element array lets the lambda hand its string back to the test.
        api.getGamePreConfig(s -> got[0] = s);
        settle();
        assertEquals(PlatformServer.data("sgqxx2_inner.json"), got[0]);
        VerConfig[] config = new VerConfig[1];
        api.getVerConfig(c -> config[0] = c);
        settle();
        // The blacklist comes from the served version config.
        assertEquals("com.yi.qian;com.tfhs;com.cleanmaster.mguard_cn", config[0].getPkgBlackList());
        assertTrue(config[0].getServerTime() > 0);
        // a guest login: a new user, and the ad tag comes with the next start
        assertFalse(api.isNewUser());
        api.loginGuest(new OnLoginListener() {
            public void onSuccess(Account account) {}
            public void onGetUserInfo(String openId, String nick, String head, String raw) {}
            public void onCancel() {}
            public void onDenied() {}
            public void onError(String code, String msg) {}
        });
        settle();
        assertTrue(api.isNewUser());
        // Fetches the tag and settles before it is read.
        AdTagFetcher();
        JSONObject tags = new JSONObject(PlatformServer.data("adtags.json"));
        // The expected tag is the game's entry in the served tags, falling back to the default
        // entry.
        assertEquals((tags.has("sgqxx2") ? tags.getJSONObject("sgqxx2") : tags.getJSONObject("default")).getString("code"), api.getAdTag());
        // without a game path there is no pre-config
        String path = ReportConfigHolder.getConfig().gamePath;
        ReportConfigHolder.getConfig().gamePath = "";
        try {
            api.getGamePreConfig(s -> got[0] = s);
            // No settle is needed: with no path the callback receives "" at once.
            assertEquals("", got[0]);
        } finally {
            // Restored in finally so later tests keep the real game path.
            ReportConfigHolder.getConfig().gamePath = path;
        }
    }

    /**
     * Starts a tag fetch on the fetcher singleton, then settle lets its request finish.
     */
    static void AdTagFetcher() {
        app.sdk.bridge.AdTagFetcher.Singleton.INSTANCE.adTagFetcher.fetchAdTag();
        settle();
    }
}
