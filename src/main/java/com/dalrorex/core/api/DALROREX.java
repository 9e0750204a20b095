/*
 * Static entry point of the SDK, grouped into nested classes for accounts, utilities, UMS config,
 * ads and APK links. Most methods delegate to singletons such as MpsdkApi, MpsdkMgr2, SysManager,
 * AdConfig, UmsConfigManager and ApkManager, and the class keeps no state of its own apart from
 * HAS_INIT. init has to run first: it stores the activity in SysManager and GlobalStruct, sets
 * GlobalStruct.gameId, and starts SDK and config initialisation side by side. Later calls such as
 * login, auth, openAgreement and the reportEvent overloads read those shared fields, and results
 * come back through handler objects rather than return values.
 */
package com.dalrorex.core.api;

import app.sdk.core.ads.wrapper.RewardVideoWrapper;
import app.ads.AdConfig;
import app.ads.SplashManager;
import app.activity.for_.ActivityLifecycleTracker;
import app.activity.for_.AgreementStarter;
import app.activity.for_.SysManager;
import app.config.do_.ConfigCompleteListener;
import app.config.do_.UmsConfigManager;
import app.core.ReportConfigHolder;
import app.sdk.AppContext;
import app.download.ApkManager;
import app.login.AuthListener;
import app.login.InitListener;
import app.login.LoginListener;
import app.login.MpsdkMgr2;
import app.login.report.active.ActiveReporter;
import app.login.report.comm.CommReportTag;
import app.login.report.comm.ReportIdCallback;
import app.login.report.comm.ReportParam1Callback;
import app.login.report.comm.ReportParam2Callback;
import app.login.report.comm.ReportParam3Callback;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.talretia.game.mpsdk.base.LaunchOptions;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.dalrorex.core.api.ad.QMOBannerAd;
import com.dalrorex.core.api.ad.QMOExpressAd;
import com.dalrorex.core.api.ad.QMOFullVideoAd;
import com.dalrorex.core.api.ad.QMOInterstitialAd;
import com.dalrorex.core.api.ad.QMORewardVideoAd;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.bean.UMSConfigBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.def.GlobalStruct;
import com.dalrorex.core.api.enums.AccountPlatformType;
import com.dalrorex.core.api.enums.AgreementType;
import com.dalrorex.core.api.enums.ErrorCode;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.AdLinkConfigLoadHandler;
import com.dalrorex.core.api.handler.AuthHandler;
import com.dalrorex.core.api.handler.LoginHandler;
import com.dalrorex.core.api.handler.QMOLinkAdDownLoadHandler;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.handler.UMSConfigLoadHandler;
import com.dalrorex.core.api.info.LoginInfo;
import com.dalrorex.core.api.info.QMOLoadInfo;
import com.dalrorex.core.api.info.RewardCustomGroupInfo;
import com.dalrorex.core.api.info.UserInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.talretia.game.mpsdk.utils.ReflectionUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DALROREX {
    /**
     * Package-visible so SdkInitCallback and ConfigInitCallback log under the same tag as this
     * class.
     */
    static final String TAG = GlobalDefine.TAG_FRONT + "DALROREX";
    /**
     * Guards init against running twice; a second call only logs an error and never calls the
     * handler it was given.
     */
    private static boolean HAS_INIT = false;

    private DALROREX(){}

    public static String getGameId() {
        return GlobalStruct.gameId;
    }

    public static void setLogDebug(boolean debug) {
        LogUtils.ENABLED = debug;
    }

    //SDK初始化
    public static void init(Activity activity) {
        // Passes a null handler; SdkInitCallback checks for null, so the outcome is only logged.
        DALROREX.init(activity, null);
    }
    /**
     * Runs once: sets the activity for the SDK, starts MpsdkApi (whose completion reports
     * REPORT_MPSDKCOMPLETE and calls success) and loads the UMS config. Without the app's SDK
     * config asset, success gets onFail.
     */
    public static void init(Activity activity, SuccessHandler success) {
        if (HAS_INIT) {
            LogUtils.e(TAG, "init->已经初始化");
            return;
        }
        // Wrapping the caller's handler means the config failure below and MpsdkApi's later init
        // result both reach the caller the same way, each logged first.
        SdkInitCallback callback = new SdkInitCallback(success);
        // This runs before the config check, so AppContext keeps this activity even when init then
        // fails.
        AppContext.setContext(activity);
        if (ReportConfigHolder.getConfig() == null) {
            callback.onFail(new FailError(ErrorCode.ERROR_JSONPARSE, "SDK配置读取失败"));
            return;
        }
        // Set only after the config check passes, so a call that failed for lack of config can be
        // retried.
        HAS_INIT = true;
        SysManager sysManager = SysManager.getInstance();
        // The activity is stored in both SysManager and GlobalStruct; login, auth and
        // openAgreement later read SysManager.activity, so they depend on init having run.
        sysManager.activity = activity;
        sysManager.context = activity.getApplicationContext();
        GlobalStruct.activity = activity;
        // Registered on the Application, so the tracker receives lifecycle events for every
        // activity of the app, not only the one passed in.
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(sysManager));
        // Assigned before MpsdkApi is started, so the reporter already exists when any init
        // callback runs.
        MpsdkMgr2.getInstance().reporter = new ActiveReporter();
        MpsdkApi mpsdkApi = MpsdkApi.getInstance();
        // Taken from MpsdkApi before its init is called; getGameId and every reportEvent overload
        // read this copy.
        GlobalStruct.gameId = mpsdkApi.getGameId();
        // InitListener is given the wrapping callback, and this is the path by which the caller's
        // handler learns of SDK success or failure.
        mpsdkApi.init(activity, new LaunchOptions(), new InitListener(MpsdkMgr2.getInstance(), callback));
        // The config request does not wait for SDK init. Its ConfigInitCallback never touches the
        // caller's handler, so a config failure here is only logged.
        mpsdkApi.getVerConfig(new ConfigCompleteListener(UmsConfigManager.getInstance(), new ConfigInitCallback()));
    }

    /**
     * The host activity has to forward its own permission results here, or MpsdkApi is never told
     * of them.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MpsdkApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //上报事件到日志服务
    public static void reportEvent(String eventId) {
        // The current reportTag is read once and handed to the callback along with the event id.
        CommReportTag reporter = MpsdkMgr2.getInstance().reportTag;
        // Sends a GET request and does not wait for it: gameid comes from init and userid is
        // MpsdkMgr2's device id, so calling before init sends whatever GlobalStruct.gameId holds.
        // Only ReportIdCallback sees the response.
        OkHttpUtils.get().url("https://event-log.example/MiniGameLog/log/event.action")
                .addParams("gameid", GlobalStruct.gameId).addParams("userid", MpsdkMgr2.getInstance().getDeviceId())
                .addParams("eventid", eventId).build().execute(new ReportIdCallback(reporter, eventId));
    }

    /**
     * Same request as the one-argument form plus param1, and the callback receives the same
     * values.
     */
    public static void reportEvent(String eventId, String param1) {
        CommReportTag reporter = MpsdkMgr2.getInstance().reportTag;
        OkHttpUtils.get().url("https://event-log.example/MiniGameLog/log/event.action")
                .addParams("gameid", GlobalStruct.gameId).addParams("userid", MpsdkMgr2.getInstance().getDeviceId())
                .addParams("eventid", eventId).addParams("param1", param1).build()
                .execute(new ReportParam1Callback(reporter, eventId, param1));
    }

    /**
     * Adds param2. Each overload builds its own request, so changing the endpoint or the shared
     * parameters means editing all four.
     */
    public static void reportEvent(String eventId, String param1, String param2) {
        CommReportTag reporter = MpsdkMgr2.getInstance().reportTag;
        OkHttpUtils.get().url("https://event-log.example/MiniGameLog/log/event.action")
                .addParams("gameid", GlobalStruct.gameId).addParams("userid", MpsdkMgr2.getInstance().getDeviceId())
                .addParams("eventid", eventId).addParams("param1", param1).addParams("param2", param2).build()
                .execute(new ReportParam2Callback(reporter, eventId, param1, param2));
    }

    /**
     * Adds param3; the query parameters appear in the order of the addParams calls.
     */
    public static void reportEvent(String eventId, String param1, String param2, String param3) {
        CommReportTag reporter = MpsdkMgr2.getInstance().reportTag;
        OkHttpUtils.get().url("https://event-log.example/MiniGameLog/log/event.action")
                .addParams("gameid", GlobalStruct.gameId).addParams("userid", MpsdkMgr2.getInstance().getDeviceId())
                .addParams("eventid", eventId).addParams("param1", param1).addParams("param2", param2)
                .addParams("param3", param3).build()
                .execute(new ReportParam3Callback(reporter, eventId, param1, param2, param3));
    }

    /**
     * Static account facade over MpsdkMgr2 and MpsdkApi; every getter reads MpsdkMgr2's state at
     * call time.
     */
    static public class Account {
        //获取openid
        public static String getOpenId(){
            return MpsdkMgr2.getInstance().getOpenId();
        }
        //获取UserInfo
        public static UserInfo getUserInfo(){
            // The null check makes a missing loginInfo return null instead of throwing.
            LoginInfo loginInfo = MpsdkMgr2.getInstance().loginInfo;
            if(null != loginInfo) {
                return loginInfo.getUserinfo();
            }
            return null;
        }
        public static com.talretia.game.mpsdk.base.Account getAccount(){
            return MpsdkMgr2.getInstance().getAccount();
        }
        public static long getAccountCreatTime(){
            return MpsdkMgr2.getInstance().getCreateTime();
        }
        public static void login(AccountPlatformType type, LoginHandler handler){
            LogUtils.i(TAG, "login->" + type.value);
            MpsdkMgr2 mpsdkMgr = MpsdkMgr2.getInstance();
            // Both flags are cleared before any request is made, so state left by an earlier login
            // is not read as ready while this one is pending.
            mpsdkMgr.initDone = false;
            mpsdkMgr.loginReady = false;
            LoginListener listener = new LoginListener(mpsdkMgr, handler);
            // Only WX and QMO start a login. Any other type still clears the flags and stamps
            // accountRequestTime, but the listener is never used, so handler gets no callback.
            if (AccountPlatformType.WX.equals(type)) {
                // When the current config's check-version flag is off, the shumeng id is cleared
                // first, so loginWX receives null for it.
                if (!UmsConfigManager.getInstance().requestConfig(null).getCheckVersion()) {
                    LogUtils.i(MpsdkMgr2.TAG, "Login->checkversion 无需检测shumeng");
                    GlobalStruct.shumengID = null;
                }
                MpsdkApi.getInstance().loginWX(SysManager.getInstance().activity, GlobalStruct.shumengID, listener);
            } else if (AccountPlatformType.QMO.equals(type)) {
                MpsdkApi.getInstance().loginGuest(listener);
            }
            // Stamped on every call, including unsupported types, after the login request has been
            // issued.
            SplashManager.getInstance().accountRequestTime = System.currentTimeMillis();
        }
        /**
         * Supports WX and ALIPAY only; for any other type the listener is built but never passed
         * on, so handler hears nothing.
         */
        public static void auth(AccountPlatformType type, AuthHandler handler){
            LogUtils.i(TAG, "Auth->" + type.value);
            AuthListener listener = new AuthListener(MpsdkMgr2.getInstance(), handler);
            if (AccountPlatformType.WX.equals(type)) {
                MpsdkApi.getInstance().authWX(SysManager.getInstance().activity, listener);
            } else if (AccountPlatformType.ALIPAY.equals(type)) {
                MpsdkApi.getInstance().authAliPay(SysManager.getInstance().activity, listener);
            }
            SplashManager.getInstance().accountRequestTime = System.currentTimeMillis();
        }
        /**
         * Same device id that reportEvent sends as userid.
         */
        public static String getOpenIdOrUUId() {
            return MpsdkMgr2.getInstance().getDeviceId();
        }
    }

    static public class Utils {

        public static void openAgreement(AgreementType type) {
            SysManager sysManager = SysManager.getInstance();
            LogUtils.i(SysManager.TAG, "openAgreement: " + type.value);
            // Without an activity from init, nothing opens and only an error is logged; the caller
            // gets no other signal.
            if (sysManager.activity == null) {
                LogUtils.e(SysManager.TAG, "activity不存在: " + type.value);
            } else {
                // Posted to SysManager.handler, so AgreementStarter runs later from that handler's
                // queue rather than inside this call.
                SysManager.handler.post(new AgreementStarter(sysManager, type));
            }
        }

        /**
         * Both checks only log and forward; the result reaches handler from MpsdkMgr2.
         */
        public static void checkSimCard(SuccessHandler handler){
            LogUtils.i(TAG, "checkSimCard->");
            MpsdkMgr2.getInstance().checkSimCard(handler);
        }

        public static void checkRealName(SuccessHandler handler){
            LogUtils.i(TAG, "checkRealName->");
            MpsdkMgr2.getInstance().checkRealName(handler);
        }
    }

    static public class UMSConfig {
        /**
         * Returns requestConfig's bean at once and passes handler through; the no-argument form
         * passes null, as login does.
         */
        public static UMSConfigBean getConfig(UMSConfigLoadHandler handler){
            return UmsConfigManager.getInstance().requestConfig(handler);
        }

        public static UMSConfigBean getConfig(){
            return UmsConfigManager.getInstance().requestConfig(null);
        }

    }

    static public class Ad {
        //通过反射调用适配器的InitSDK
        static public void init233(String code){
            try {
                ReflectionUtils.invokePrivateMethod(ReflectionUtils.invokeStaticMethod("com.dalrorex.adapter.mpg.MPGMgr",
                        "getInst"), "InitSDK", code);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //通过反射调用适配器的InitSDK
        static public void initVivo(String placementId){
            try {
                ReflectionUtils.invokePrivateMethod(ReflectionUtils.invokeStaticMethod("com.dalrorex.adapter.vivo.VIVOMgr",
                        "getInst"), "InitSDK", placementId);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //通过反射调用适配器的InitSDK
        static public void initTopon(String appID, String appKey){
            try {
                ReflectionUtils.invokePrivateMethod(ReflectionUtils.invokeStaticMethod("com.dalrorex.adapter.topon.TOPONMgr",
                        "getInst"), "InitSDK", appID, appKey);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //通过反射调用适配器的InitSDK
        static public void initOhy(String sdkKey){
            try {
                ReflectionUtils.invokePrivateMethod(ReflectionUtils.invokeStaticMethod("com.dalrorex.adapter.ohy.OHYMgr",
                        "getInst"), "InitSDK", sdkKey);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //获取已下载的广告APK信息
        static public JSONArray getAdAPKInfoList(long pageIndex, long pageSize) {
            return MpsdkApi.getInstance().getDownloadedApkInfoJSONArray(pageIndex, pageSize);
        }

        /**
         * Each setter replaces the container stored on the AdConfig singleton; nothing is added to
         * the view here.
         */
        static public void setBannerViewGroup(ViewGroup viewGroup){
            AdConfig.getInstance().bannerViewGroup = viewGroup;
        }

        static public void setSplashViewGroup(ViewGroup viewGroup){
            AdConfig.getInstance().splashViewGroup = viewGroup;
        }

        static public void setExpressViewGroup(ViewGroup viewGroup){
            AdConfig.getInstance().expressViewGroup = viewGroup;
        }

        //获取已加载的激励视频广告
        static public List<QMOLoadInfo> getRewardLoadededList(){
            AdConfig adConfig = AdConfig.getInstance();
            ArrayList<QMOLoadInfo> list = new ArrayList<>();
            for (String key : adConfig.rewardVideoAds.keySet()) {
                QMORewardVideoAd ad = adConfig.rewardVideoAds.get(key);
                if (ad instanceof RewardVideoWrapper) {
                    QMOLoadInfo loadedAdInfo = ad.getLoadedAdInfo();
                    if (loadedAdInfo != null) {
                        list.add(loadedAdInfo);
                    }
                }
            }
            return list;

        }


        //设置激励视频广告分组
        static public void setRewardVideoCustomGroup(RewardCustomGroupInfo groupInfo){
            AdConfig adConfig = AdConfig.getInstance();
            for (String key : adConfig.rewardVideoAds.keySet()) {
                adConfig.rewardVideoAds.get(key).setCustomGroup(groupInfo);
            }
        }

        /**-----------------banner广告------------------*/
        public static QMOBannerAd getBannerAd(UMSAdInfoBean bannerBean){
            return AdConfig.getInstance().getBannerAd(bannerBean);
        }
        /**
         * Each no-argument getter passes a fresh default UMSAdInfoBean rather than null, and
         * AdConfig picks the ad from that bean.
         */
        public static QMOBannerAd getBannerAd(){
            return AdConfig.getInstance().getBannerAd(new UMSAdInfoBean());
        }

        /**-----------------激励视频广告------------------*/
        public static QMORewardVideoAd getRewardVideoAd(UMSAdInfoBean rewardBean){
            return AdConfig.getInstance().getRewardVideoAd(rewardBean);
        }
        public static QMORewardVideoAd getRewardVideoAd(){
            return AdConfig.getInstance().getRewardVideoAd(new UMSAdInfoBean());
        }

        /**-----------------插屏广告------------------*/
        public static QMOInterstitialAd getInterstitialAd(UMSAdInfoBean bannerBean){
            return AdConfig.getInstance().getInterstitialAd(bannerBean);
        }
        public static QMOInterstitialAd getInterstitialAd(){
            return AdConfig.getInstance().getInterstitialAd(new UMSAdInfoBean());
        }

        /**-----------------全屏视频广告------------------*/
        public static QMOFullVideoAd getFullVideoAd(UMSAdInfoBean rewardBean){
            return AdConfig.getInstance().getFullVideoAd(rewardBean);
        }
        public static QMOFullVideoAd getFullVideoAd(){
            return AdConfig.getInstance().getFullVideoAd(new UMSAdInfoBean());
        }

        /**----------------信息流/模板---------------------*/
        public static QMOExpressAd getExpressAd(UMSAdInfoBean rewardBean){
            return AdConfig.getInstance().getExpressAd(rewardBean);
        }
        public static QMOExpressAd getExpressAd(){
            return AdConfig.getInstance().getExpressAd(new UMSAdInfoBean());
        }

    }

    static public class APKLink {

        /**
         * Returns loadAdList's list directly and passes handler through to MpsdkMgr2.
         */
        static public List<com.talretia.game.mpsdk.base.Ad> getSuggestList(boolean enableAli, int densityDpi, AdLinkConfigLoadHandler handler) {
            return MpsdkMgr2.getInstance().loadAdList(enableAli, densityDpi, handler);
        }

        /**
         * Resolves adid through MpsdkMgr2.findAd and jumps to that ad's app id; an unknown adid
         * logs an error and returns false.
         */
        static public boolean jumpLinkAd (Context context, String adid, int onLineV) {
            ApkManager apkManager = ApkManager.INSTANCE;
            com.talretia.game.mpsdk.base.Ad ad = MpsdkMgr2.getInstance().findAd(adid);
            if (ad == null) {
                LogUtils.e(ApkManager.TAG, "::jumpLinkAd->广告信息不存在: " + adid);
                return false;
            }
            return apkManager.jumpApp(context, ad.getAppId());
        }

        static public boolean jumpApp(Context context, String packageName){
            return ApkManager.INSTANCE.jumpApp(context, packageName);
        }

        /**
         * getPackageInfo with flags 0 throws NameNotFoundException for a missing package, which is
         * printed and turned into false.
         */
        static public boolean checkIsInstall(Context context, String packageName){
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            return packageInfo != null;
        }

        /**
         * Unlike jumpLinkAd, an unknown adid is reported through handler.onFail with
         * DOWNLOADERROR_NOADINFO, so handler has to be non-null. Otherwise the download uses the
         * ad's own URL, adid and app id.
         */
        static public void downLoadQMOLink(final Context context, final String adid, final int onLineV, final QMOLinkAdDownLoadHandler handler) {
            ApkManager apkManager = ApkManager.INSTANCE;
            com.talretia.game.mpsdk.base.Ad ad = MpsdkMgr2.getInstance().findAd(adid);
            if (ad == null) {
                LogUtils.e(ApkManager.TAG, "::downLoadLinkAd->广告信息不存在: " + adid);
                handler.onFail(new FailError(ErrorCode.DOWNLOADERROR_NOADINFO, "广告信息不存在"));
            } else {
                apkManager.download(context, ad.getDownloadUrl(), ad.getAdid(), ad.getAppId(), handler);
            }
        }

        /**
         * Skips the findAd lookup, so url, adid and appId are used exactly as given.
         */
        static public void downloadAPKByUrl(Context context, String url, String adid, String appId, final QMOLinkAdDownLoadHandler handler){
            ApkManager.INSTANCE.download(context, url, adid, appId, handler);
        }

        /**
         * filePath goes to ApkManager.install unchanged, with no existence check here.
         */
        static public void installApkByPath(Context context, String filePath){
            ApkManager.install(context, filePath);
        }
    }
}
