/*
 * Gives a game one process-wide entry point to the SDK. It covers login and authorization through
 * LoginManager, reads of the loaded report config, ad list requests queued on AdManager, ad task
 * records kept in the SpManager store, and event reports through Reporter and ReportManager2. Each
 * method looks up the singleton holder it needs at call time and hands the work on, so this object
 * keeps no fields of its own. init should run before the rest, because it stores the context that
 * getLocalDeviceUUID, the download scans and the HTTP calls read, and it passes the WX and ALIPAY
 * app ids to LoginManager. The config getters give an empty string, or null for the JSON object,
 * until ReportConfigHolder holds a config.
 */
package com.talretia.game.mpsdk.base;

import app.sdk.AppContext;
import app.sdk.bridge.AdListCallback;
import app.sdk.bridge.AdManager;
import app.sdk.bridge.AdTagFetcher;
import app.sdk.bridge.AliPayAuthCallback;
import app.sdk.bridge.AuthListenerAdapter;
import app.sdk.bridge.AuthResultAdapter;
import app.sdk.bridge.IconAdCallback;
import app.sdk.bridge.InitCallbackAdapter;
import app.sdk.bridge.SingletonHolder;
import app.sdk.bridge.LoginResultAdapter;
import app.sdk.bridge.PreConfigCallback;
import app.mp.sdk.internal.core.bridge.Reporter;
import app.sdk.bridge.VerController;
import app.sdk.bridge.WeixinLoginHelper;
import app.mp.sdk.internal.login.LoginManager;
import app.login.type.PlatformType;
import app.core.ActivityObserver;
import app.core.DownloadAppScanner;
import app.core.Factory;
import app.core.MpLog;
import app.core.NativeInitTask;
import app.core.ReportConfigHolder;
import app.core.ReportManager;
import app.core.ReportManager2;
import app.mp.sdk.internal.util.SimCardStatus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talretia.game.mpsdk.utils.ADInfoGetUtils;
import com.talretia.game.mpsdk.utils.MpsdkNativeUtils;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MpsdkApi {

    /**
     * 启动活跃
     */
    public static final int TRANSFORM_ACTIVE_SCENE_START = 1;

    /**
     * 登录成功
     */
    public static final int TRANSFORM_ACTIVE_SCENE_LOGIN_SUCCESS = 2;

    /**
     * 视频结束
     */
    public static final int TRANSFORM_ACTIVE_SCENE_VIDEO_END = 3;

    /**
     * Generic failure code. The C401 to C411 codes below name the specific causes.
     */
    public static final String MP_CALLBACK_CODE_FAIL = "C400";

    /**
     * 解析数据失败
     */
    public static final String MP_CALLBACK_CODE_ERROR_JSON = "C401";

    /**
     * 参数错误
     */
    public static final String MP_CALLBACK_CODE_ERROR_PARAMS = "C402";

    /**
     * 微信初始化失败
     */
    public static final String MP_CALLBACK_CODE_ERROR_WX_INIT = "C403";

    /**
     * 微信未安装
     */
    public static final String MP_CALLBACK_CODE_ERROR_WX_UNINSTALL = "C404";

    /**
     * 请求返回值为空
     */
    public static final String MP_CALLBACK_CODE_ERROR_RESPONSE_IS_NULL = "C405";

    /**
     * 未知错误
     */
    public static final String MP_CALLBACK_CODE_ERROR_UNKNOWN = "C406";

    /**
     * 返回的openid值是空
     */
    public static final String MP_CALLBACK_CODE_ERROR_RES_OPENID_IS_NULL = "C407";

    /**
     * 支付宝未安装
     */
    public static final String MP_CALLBACK_CODE_ERROR_ALIPAY_UNINSTALL = "C408";

    /**
     * 同时请求过于频繁
     */
    public static final String MP_CALLBACK_CODE_ERROR_ALIPAY_DUPLEX = "C409";

    /**
     * 系统繁忙
     */
    public static final String MP_CALLBACK_CODE_ERROR_ALIPAY_SYS_ERR = "C410";
    /**
     * 信息参数错误
     */
    public static final String MP_CALLBACK_CODE_ERROR_ALIPAY_INT = "C411";

    /**
     * The holder whose create() builds the MpsdkApi. The constructor is private, so outside this
     * class getInstance is the only way to obtain an instance.
     */
    public static final Factory<MpsdkApi> INSTANCE = new Factory<MpsdkApi>() {
        @Override
        public MpsdkApi create() {
            return new MpsdkApi();
        }
    };

    public static final MpsdkApi getInstance() {
        return INSTANCE.get();
    }

    /**
     * Sets the static MpLog.enable flag, so the setting applies to the whole process, not just to
     * this object.
     */
    public void setEnableLog(boolean enable) {
        MpLog.enable = enable;
    }

    /**
     * Both loginWX overloads and authWX start the same LoginManager login with the WX label. They
     * differ only in the adapter that receives the result; this one is AuthListenerAdapter, which
     * also carries the requested scope.
     */
    public void loginWX(Activity activity, String scope, OnLoginListener onLoginListener) {
        WeixinLoginHelper helper = WeixinLoginHelper.getInstance();
        // Throws NullPointerException before any login starts if the helper singleton is absent.
        Objects.requireNonNull(helper);
        // 进行微信登录
        LoginManager.getInstance().login(
                PlatformType.WX.label,
                new AuthListenerAdapter(helper, scope, onLoginListener));
    }
    
    /**
     * The same WX login without a scope. LoginResultAdapter passes the outcome to the
     * OnLoginListener.
     */
    public void loginWX(Activity activity, OnLoginListener onLoginListener) {
        WeixinLoginHelper helper = WeixinLoginHelper.getInstance();
        Objects.requireNonNull(helper);
        // 进行微信登录
        LoginManager.getInstance().login(
                PlatformType.WX.label,
                new LoginResultAdapter(helper, onLoginListener));
    }

    /**
     * Runs the WX login flow but routes the result through AuthResultAdapter to an OnAuthListener
     * instead of a login listener.
     */
    public void authWX(Activity activity, OnAuthListener onAuthListener) {
        WeixinLoginHelper helper = WeixinLoginHelper.getInstance();
        Objects.requireNonNull(helper);
        // 进行微信登录
        LoginManager.getInstance().login(
                PlatformType.WX.label,
                new AuthResultAdapter(helper, onAuthListener));
    }

    /**
     * Starts the ALIPAY login. It still fetches WeixinLoginHelper, because AliPayAuthCallback
     * takes that helper together with the listener.
     */
    public void authAliPay(Activity activity, OnAuthListener onAuthListener) {
        WeixinLoginHelper helper = WeixinLoginHelper.getInstance();
        Objects.requireNonNull(helper);
        // 进行支付宝授权
        LoginManager.getInstance().login(
                PlatformType.ALIPAY.label,
                new AliPayAuthCallback(helper, onAuthListener));
    }

    /**
     * Gives an empty string when ReportConfigHolder has no config. init passes this value to
     * LoginManager, so in that case LoginManager receives an empty id.
     */
    public String getWXAppId() {
        if (ReportConfigHolder.getConfig() == null) {
            return "";
        }
        return ReportConfigHolder.getConfig().wxAppId;
    }

    /**
     * Uses the same null-config guard as getWXAppId. The other string getters below follow the
     * same pattern, each reading one field of the config.
     */
    public String getAlipayAppId() {
        if (ReportConfigHolder.getConfig() == null) {
            return "";
        }
        return ReportConfigHolder.getConfig().alipayAppId;
    }

    public String getForceConfigUrl() {
        if (ReportConfigHolder.getConfig() == null) {
            return "";
        }
        return ReportConfigHolder.getConfig().forceConfigUrl;
    }

    public String getBuglyAppId() {
        if (ReportConfigHolder.getConfig() == null) {
            return "";
        }
        return ReportConfigHolder.getConfig().buglyAppId;
    }

    public String getActReportPF() {
        if (ReportConfigHolder.getConfig() == null) {
            return "";
        }
        return ReportConfigHolder.getConfig().actReportPf;
    }

    public String getActReportPFType() {
        if (ReportConfigHolder.getConfig() == null) {
            return "";
        }
        return ReportConfigHolder.getConfig().actReportPfType;
    }

    /**
     * Unlike the string getters, this one returns null rather than an empty string when no config
     * is present, so callers must check for null.
     */
    public JSONObject getMpConfigJsonObj() {
        if (ReportConfigHolder.getConfig() == null) {
            return null;
        }
        return ReportConfigHolder.getConfig().mpConfigJsonObj;
    }

    /**
     * Reads the context that init stores through AppContext.setContext, then lets MpsdkNativeUtils
     * derive the id from it.
     */
    public String getLocalDeviceUUID() {
        return MpsdkNativeUtils.getUuid(AppContext.getContext());
    }

    /**
     * The activity's permission callback must be forwarded here. The arguments reach
     * MpsdkNativeUtils unchanged.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MpsdkNativeUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The ids are stored on ReportManager, with a fixed third value of "0", before the SIM state
     * is read. Calling this check therefore also replaces the stored user ids.
     */
    public boolean hasSimCard(String gameId, String openId) {
        ReportManager.setUserIds(gameId, openId, "0");
        return SimCardStatus.hasSimCard();
    }

    /**
     * The scanner returns ready-made JSON objects here. The two methods below ask the scanner for
     * DownloadAppInfo items and also pass System.currentTimeMillis().
     */
    public List<JSONObject> getDownloadedApkInfoList(long timeMs, long type) {
        return DownloadAppScanner.listDownloadedAppsJson(AppContext.getContext(), timeMs);
    }

    public List<DownloadAppInfo> getDownloadedApkInfoList2(long timeMs, long type) {
        return DownloadAppScanner.collectDownloadList(AppContext.getContext(), timeMs, System.currentTimeMillis());
    }

    /**
     * Returns null, not an empty array, when nothing is found.
     */
    public JSONArray getDownloadedApkInfoJSONArray(long timeMs, long type) {
        List<DownloadAppInfo> list = DownloadAppScanner.collectDownloadList(AppContext.getContext(), timeMs, System.currentTimeMillis());
        if (list.size() == 0) {
            return null;
        }
        JSONArray ja = new JSONArray();
        for (DownloadAppInfo item : list) {
            // Each item is built inside its own try block. A put that throws drops only that
            // entry, and the loop goes on adding the rest.
            try {
                JSONObject each = new JSONObject();
                // Consumers must read these exact key names, which mix lower-case names such as
                // packagename with camel-case names such as versionCode.
                each.put("packagename", item.getPackageName());
                each.put("path", item.getPath());
                each.put("appname", item.getAppName());
                each.put("versionCode", item.getVersionCode());
                each.put("versionName", item.getVersionName());
                each.put("downloadtime", item.getDownloadTime());
                ja.put(each);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ja;
    }

    /**
     * Sets the SDK's context, reads the app's SDK config, registers the login platforms and the
     * activity observer, makes the device ids, fetches the ad tag, then calls the listener on the
     * main thread.
     */
    public void init(Activity activity, LaunchOptions launchOptions, OnInitListener onInitListener) {
        // Stored first, so every later call that reads AppContext.getContext() sees this activity.
        AppContext.setContext(activity);
        // The app ids come from ReportConfigHolder. If no config is loaded, both ids are empty
        // strings.
        LoginManager.getInstance().init(activity, getWXAppId(), getAlipayAppId());
        // Each call registers a new observer, so calling init twice leaves two observers on the
        // application.
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityObserver());
        // run() is called directly, so this task runs on the calling thread before the ad tag
        // fetch begins.
        new NativeInitTask().run();
        // getAdTag and getAdTag2 read the fields of this same fetcher.
        AdTagFetcher.Singleton.INSTANCE.adTagFetcher.fetchAdTag();
        final InitCallbackAdapter adapter = new InitCallbackAdapter(new SingletonHolder(), onInitListener);
        // Posting to the main looper delays complete() until after init returns when init itself
        // runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null listener is allowed; nothing is called in that case.
                if (adapter.listener != null) adapter.listener.complete();
            }
        });
    }

    public String getParentGameId() {
        return ReportConfigHolder.getChannel();
    }

    /**
     * Returns ReportConfigHolder's open id. getGamePreConfig reads the same value as its game path
     * when it builds the config URL.
     */
    public String getGamePath() {
        return ReportConfigHolder.getOpenId();
    }

    public String getGameId() {
        return ReportConfigHolder.getAppId();
    }

    /**
     * 获取用户信息
     */
    public Account getAccount() {
        // Reads the account held by the same AdTagFetcher that isNewUser consults.
        return AdTagFetcher.Singleton.INSTANCE.adTagFetcher.getAccount();
    }

    /**
     * (游客模式)登录: the platform server's guest account of this device, as a login answer.
     */
    public void loginGuest(OnLoginListener onLoginListener) {
        // Sends an HTTP GET to the helper's guestLogin URL. LoginCallback turns the answer into
        // OnLoginListener calls.
        app.sdk.AppContext.httpGet(WeixinLoginHelper.url("guestLogin"), new app.sdk.bridge.LoginCallback(WeixinLoginHelper.getInstance(), onLoginListener));
    }

    /**
     * Read straight from the fetcher that init tells to fetchAdTag, so the value reflects that
     * fetch once it has completed.
     */
    public String getAdTag() {
        return AdTagFetcher.Singleton.INSTANCE.adTagFetcher.adTag;
    }

    public String getAdTag2() {
        return AdTagFetcher.Singleton.INSTANCE.adTagFetcher.extraCode;
    }

    /**
     * Wraps an OnCheckAdUserListener so that onComplete does nothing when the wrapped listener is
     * null.
     */
    private class InnerOnCheckAdUserListener {
        private OnCheckAdUserListener onCheckAdUserListener;

        InnerOnCheckAdUserListener(OnCheckAdUserListener onCheckAdUserListener) {
            this.onCheckAdUserListener = onCheckAdUserListener;
        }

        public void onComplete(boolean isAdUser) {
            if (onCheckAdUserListener != null) {
                onCheckAdUserListener.onComplete(isAdUser);
            }
        }
    }

    /**
     * A user counts as new when the account has a non-empty open id and a last login time of 0.
     * For example, id "abc" with time 0 gives true, while an empty or null id gives false whatever
     * the time. A null account makes this throw.
     */
    public boolean isNewUser() {
        AdTagFetcher adTagFetcher = AdTagFetcher.Singleton.INSTANCE.adTagFetcher;
        Account account = adTagFetcher.getAccount();
        String id = account.getOpenId();
        long time = account.getLastLoginTime();
        return !(id == null || id.isEmpty()) && time == 0;
    }

    public void checkAdUser(OnCheckAdUserListener onCheckAdUserListener) {
        AdTagFetcher adTagFetcher = AdTagFetcher.Singleton.INSTANCE.adTagFetcher;
        // the wrapper is created but never handed on, so the listener is not called here
        new InnerOnCheckAdUserListener(onCheckAdUserListener);
        Objects.requireNonNull(adTagFetcher);
    }

    public void getGamePreConfig(OnGamePreConfigListener onGamePreConfigListener) {
        VerController controller = VerController.Singleton.INSTANCE.controller;
        Objects.requireNonNull(controller);
        // A null listener is only logged, and no request is made.
        if (onGamePreConfigListener == null) {
            MpLog.info("verController", "获取游戏前置配置失败。请先设置OnGamePreConfigListener。");
        } else {
            String gamePath = ReportConfigHolder.getOpenId();
            // A blank game path (null, empty or spaces only) skips the request and calls the
            // listener at once with an empty string.
            if (gamePath != null && !gamePath.trim().isEmpty()) {
                // For gamePath "g1", this appends /ad/g1/g1_inner.json to the CDN base, because
                // the path appears twice.
                String url = new StringBuffer("https://cdn.example").append("/ad/").append(gamePath).append("/")
                        .append(gamePath).append("_inner.json").toString();
                MpLog.info("verController", "url--" + url);
                // The response goes to PreConfigCallback, which holds both the controller and the
                // listener.
                AppContext.httpGet(url, new PreConfigCallback(controller, onGamePreConfigListener));
            } else {
                MpLog.info("verController", "获取游戏前置配置失败，请先配置gameId参数.");
                onGamePreConfigListener.comlete("");
            }
        }
    }

    public void getVerConfig(OnVerControllerListener onVerControllerListener) {
        VerController controller = VerController.Singleton.INSTANCE.controller;
        // Hands the listener straight to the VerController singleton's checkVersion, with no check
        // of its own.
        controller.checkVersion(onVerControllerListener);
    }

    public void getOpenStatus(String openId, OnOpenStatusListener listener) {
        VerController controller = VerController.Singleton.INSTANCE.controller;
        // Every call from here passes a fixed false as the second argument.
        controller.getOpenStatus(openId, false, listener);
    }

    public void checkUserRiskLevel(String riskId, String openId, String riskType, OnCheckUserRiskLevelListener listener) {
        VerController controller = VerController.Singleton.INSTANCE.controller;
        controller.checkUserRiskLevel(riskId, openId, riskType, listener);
    }

    /**
     * The four list requests differ only in the tag string given to AdListCallback ("esa",
     * "mp_banner", "suggest" or "excitation"). Each is handed to AdManager.enqueue together with
     * shuffle, type and the listener.
     */
    public void getESADList(boolean shuffle, int type, int count, OnGetAdListListener onGetAdListListener) {
        AdManager adManager = AdManager.Singleton.INSTANCE.adManager;
        adManager.enqueue(new AdListCallback(adManager, "esa", shuffle, type, onGetAdListListener));
    }

    public void getBannerInfoList(boolean shuffle, int type, int count, OnGetAdListListener onGetAdListListener) {
        AdManager adManager = AdManager.Singleton.INSTANCE.adManager;
        adManager.enqueue(new AdListCallback(adManager, "mp_banner", shuffle, type, onGetAdListListener));
    }

    public void getRecommendInfo(int count, OnGetIconAdListener onGetIconAdListener) {
        AdManager adManager = AdManager.Singleton.INSTANCE.adManager;
        // Uses IconAdCallback instead, with no tag, shuffle or type.
        adManager.enqueue(new IconAdCallback(adManager, onGetIconAdListener));
    }

    public void getSuggestList(boolean shuffle, int type, int count, OnGetAdListListener onGetAdListListener) {
        AdManager adManager = AdManager.Singleton.INSTANCE.adManager;
        adManager.enqueue(new AdListCallback(adManager, "suggest", shuffle, type, onGetAdListListener));
    }

    public void getExcitationList(boolean shuffle, int type, int count, OnGetAdListListener onGetAdListListener) {
        AdManager adManager = AdManager.Singleton.INSTANCE.adManager;
        adManager.enqueue(new AdListCallback(adManager, "excitation", shuffle, type, onGetAdListListener));
    }

    /**
     * 获取广告信息
     */
    public JSONObject getAdInfo(Object object) {
        return ADInfoGetUtils.GetAdInfo(object);
    }

    /** A new ad task, kept under "MPADTASK"+id (SpManager.removeAdTask drops it). */
    public String getAdTaskId() {
        // A random UUID with its dashes removed, which gives a 32-character hex id.
        String taskId = java.util.UUID.randomUUID().toString().replace("-", "");
        // The stored value is JSON text holding the id and the creation time in milliseconds. For
        // example, id abc at time 1000 stores {"taskid":"abc","createtime":1000} under
        // MPADTASKabc.
        app.core.SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPADTASK" + taskId, "{\"taskid\":\"" + taskId + "\",\"createtime\":" + System.currentTimeMillis() + "}");
        return taskId;
    }

    /** The stored task; an unknown id gives an empty info. */
    public AdTaskInfo queryAdTaskInfo(String adTaskID) {
        try {
            // Null comes back only when a JSONException is thrown, for example when the stored
            // text under the key is not valid JSON.
            return new AdTaskInfo(app.core.SpManager.SpManagerHolder.INSTANCE.manager.getValue("MPADTASK" + adTaskID, "{}").toString());
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * Only the first click of an ad is reported.
     */
    public void reportAppClick(Ad adInfo, int showReportImmediately) {
        // The action name selects the report kind. reportAppSkipEvent takes the same path with
        // appSkip.action.
        Reporter.ReporterHolder.INSTANCE.reporter.reportApp("appClick.action", adInfo, showReportImmediately);
    }

    public void reportAppSkipEvent(Ad adInfo, int showReportImmediately) {
        Reporter.ReporterHolder.INSTANCE.reporter.reportApp("appSkip.action", adInfo, showReportImmediately);
    }

    public void reportAdColseEvent(AdAppInfo lastAdInfo, JSONObject adInfo) {
        Reporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
        Objects.requireNonNull(reporter);
        // With no last ad, the reporter's click flag is still reset to false, even though nothing
        // is reported.
        if (lastAdInfo == null) {
            reporter.setAdClicked(false);
            return;
        }

        try {
            // The sub position goes to both reports. The main position goes only to the summary,
            // which receives it before the sub position.
            String posId = lastAdInfo.getSubAdPosition();
            String pkgPosId = lastAdInfo.getMainAdPosition();

            String iAdPOSID = lastAdInfo.getAdInfo();
            String appname = lastAdInfo.getAppName();
            String icon = lastAdInfo.getIcon();
            String pkgName = lastAdInfo.getPkgName();
            String platform = lastAdInfo.getPlatform();
            String source = lastAdInfo.getSceneCode();
            String description = lastAdInfo.getDescription();

            long adEndTime = lastAdInfo.getEndTime();
            long adStartTime = lastAdInfo.getStartTime();
            boolean status = lastAdInfo.isClick();
            double cost = lastAdInfo.getEcpm();

            // The click state is stored on the reporter before the detail and summary reports are
            // sent.
            reporter.setAdClicked(status);

            reporter.reportAdCloseDetail(posId, platform, source, status, adStartTime, adEndTime, pkgName, appname, iAdPOSID, icon, cost);
            reporter.reportAdCloseSummary(pkgPosId, posId, platform, status, pkgName, appname, description);

            // 上报下载信息。在广告关闭时，上报广告下载信息
            reporter.reportDownloadedApks();

        } catch (Exception e) {
        }
    }

    public void reportDownloadedApkInfo() {
        Reporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
        reporter.reportDownloadedApks();
    }

    public void reportEvent(int event_type, String app_id, String orderid) {
        // Delegates to the four-argument form with an empty time string.
        reportEvent(event_type, app_id, orderid, "");
    }

    public void reportEvent(int event_type, String app_id, String orderid, String time_str) {
        Reporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
        reporter.reportEvent(event_type, app_id, orderid, time_str);
    }

    public void reportEventDownloadBegin(Ad ad, int type) {
        Reporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
        Objects.requireNonNull(reporter);

        // The ad and both of its ids must be present and non-empty. Otherwise the call is only
        // logged and nothing is reported.
        if (ad == null || ad.getAdid() == null || ad.getAdid().isEmpty() || ad.getAid() == null || ad.getAid().isEmpty()) {
            MpLog.info("report", "上报app开始下载事件失败.ad is null ");
            return;
        }

        // Download events use fixed codes: -991 for begin, -992 for success and -993 for fail. The
        // order id joins the adid and the type with an underscore, so adid "x7" with type 2 gives
        // "x7_2".
        reporter.reportEvent(-991, ad.getAid(), ad.getAdid() + "_" + type, "");
    }

    public void reportEventDownloadSuccess(Ad ad, int type) {
        Reporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
        Objects.requireNonNull(reporter);

        if (ad == null || ad.getAdid() == null || ad.getAdid().isEmpty() || ad.getAid() == null || ad.getAid().isEmpty()) {
            MpLog.info("report", "上报app开始下载事件失败.ad is null ");
            return;
        }

        reporter.reportEvent(-992, ad.getAid(), ad.getAdid() + "_" + type, "");
    }

    public void reportEventDownloadFail(Ad ad, int type) {
        Reporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
        Objects.requireNonNull(reporter);

        if (ad == null || ad.getAdid() == null || ad.getAdid().isEmpty() || ad.getAid() == null || ad.getAid().isEmpty()) {
            MpLog.info("report", "上报app开始下载事件失败.ad is null ");
            return;
        }

        reporter.reportEvent(-993, ad.getAid(), ad.getAdid() + "_" + type, "");
    }

    public void reportEventWithOpenId(String openId, String pOpenId, int event_type, String app_id, String orderid) {
        // Delegates to the six-argument form with an empty time string.
        reportEventWithOpenId(openId, pOpenId, event_type, app_id, orderid, "");
    }

    public void reportEventWithOpenId(String openId, String pOpenId, int event_type, String app_id, String orderid, String time_str) {
        Reporter reporter = Reporter.ReporterHolder.INSTANCE.reporter;
        reporter.reportEventWithOpenId(openId, pOpenId, event_type, app_id, orderid, time_str);
    }

    /**
     * scene must be from 1 to 3, that is START through VIDEO_END. Null ids are dropped, but empty
     * ids pass. The ids (the game id comes first) are stored on the manager before it reports.
     */
    public void reportTransformActive(String gameId, String openId, int scene, long accountCreateTime) {
        ReportManager2 reportManager = ReportManager2.ReportManagerHolder.INSTANCE.manager;
        Objects.requireNonNull(reportManager);
        MpLog.info("report", "report transform active scene = " + scene);
        if (scene < TRANSFORM_ACTIVE_SCENE_START || scene > TRANSFORM_ACTIVE_SCENE_VIDEO_END) {
            MpLog.info("report", "report transform active scene is not exist");
            return;
        }
        if (gameId == null || openId == null) {
            MpLog.info("report", "report transform active params is error");
            return;
        }
        reportManager.appId = gameId;
        reportManager.openId = openId;
        // The scene is passed as the last argument, after the fixed -1.
        reportManager.reportTransformActive(gameId, openId, accountCreateTime, -1, scene);
    }

    public void reportTransformWatchVideo(String gameId, String openId, long accountCreateTime) {
        ReportManager2 reportManager = ReportManager2.ReportManagerHolder.INSTANCE.manager;
        Objects.requireNonNull(reportManager);
        // Unlike reportTransformActive, empty ids are rejected here as well as null ones.
        if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty()) {
            MpLog.info("report", "report transform watch video params is error");
            return;
        }
        reportManager.appId = gameId;
        reportManager.openId = openId;
        // The scene is fixed at 85 here instead of coming from the caller.
        reportManager.reportTransformWatchVideo(gameId, openId, accountCreateTime, -1, 85);
    }

    public void reportTransformLevel(String gameId, String openId, int level) {
        ReportManager2 reportManager = ReportManager2.ReportManagerHolder.INSTANCE.manager;
        // No checks are made here. The ids and the level reach the manager exactly as given.
        reportManager.reportTransformLevel(gameId, openId, level);
    }

    /**
     * type starts at 6 and stays 6 if no retention check matches. The next-day check runs first,
     * so it wins over the three-day and six-day checks. The game id goes in the manager's openId.
     */
    public void reportTransformNextDayRetention(String gameId, String openId, long accountCreateTime) {
        ReportManager2 reportManager = ReportManager2.ReportManagerHolder.INSTANCE.manager;
        Objects.requireNonNull(reportManager);
        if (gameId == null || openId == null) {
            MpLog.info("report", "report transform stay day retention params is error");
            return;
        }
        reportManager.openId = gameId;
        int type = 6;
        if (reportManager.isNextDayRetention(accountCreateTime)) {
            type = 6;
        } else if (reportManager.isThreeDayRetention(accountCreateTime)) {
            type = 8;
        } else if (reportManager.isSixDayRetention(accountCreateTime)) {
            type = 9;
        }
        // The retention type is sent in the scene position of the same reportTransformActive call
        // that the active scenes use.
        reportManager.reportTransformActive(gameId, openId, accountCreateTime, -1, type);
    }

    /**
     * Private, so instances come only from INSTANCE.create().
     */
    private MpsdkApi() {
    }

    public void reportIAdShowEvent(String appId, String openId, String code) {
        // The four iAd reports share reportIAd and differ only in the action name.
        Reporter.ReporterHolder.INSTANCE.reporter.reportIAd("iAdShow.action", appId, openId, code);
    }

    public void reportIAdClickEvent(String appId, String openId, String code) {
        Reporter.ReporterHolder.INSTANCE.reporter.reportIAd("iAdClick.action", appId, openId, code);
    }

    public void reportIAdBatchShowEvent(String appId, String openId, String code) {
        Reporter.ReporterHolder.INSTANCE.reporter.reportIAd("iAdBatchShow.action", appId, openId, code);
    }

    public void reportIAdDownloadEvent(String appId, String openId, String pkgName, String interNum, String code) {
        // The argument order changes here: code is passed ahead of pkgName and interNum, unlike in
        // this method's own parameter list.
        Reporter.ReporterHolder.INSTANCE.reporter.reportIAd("iAdDownload.action", appId, openId, code, pkgName, interNum);
    }

}
