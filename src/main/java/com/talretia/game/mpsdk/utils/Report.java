/*
 * Sends analytics events and ad conversion reports as HTTP GET requests, through one lazily
 * created instance. Public entry points check the ids and store the latest game and user ids in
 * shared fields. They then hand off to reportTransform, reportTransformWatchVideo or
 * reportTransformLevel, which fetch an OAID asynchronously, build a query of device identifiers
 * and pick an endpoint by platform. States persisted in SPManager gate each conversion, and the
 * reply handlers write 200, 400, 0 or a server-given type back after each reply. Failures are
 * retried per URL through the shared reTryMap, and ad click data is staged in SPManager by
 * reportEvent999005 for reportEvent999006 to report on close.
 */
package com.talretia.game.mpsdk.utils;

import android.content.Context;
import android.net.Uri;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据上报相关方法。
 */
public class Report {
    private final static String TAG = "Report";

    /***
     * 正式数据上报地址
     */
    private static final String REPORT_EVENT_SERVER = "https://collect.sdk.example";

    /***
     * 转化正式数据上报地址，激活和次留
     */
    private static final String REPORT_TRANS_ALL_SERVER = "https://convert.sdk.example/event/index?";

    /***
     * 转化正式数据上报地址，激活
     */
    private static final String REPORT_TT_TRANS_SERVER = "https://convert.sdk.example/up/index?";

    /***
     * 转化正式数据上报地址，激活
     */
    private static final String REPORT_KS_TRANS_SERVER = "https://convert.sdk.example/active/index?";

    /***
     * 转化正式数据上报地址，激活
     */
    private static final String REPORT_GDT_TRANS_SERVER = "https://convert.sdk.example/tx/up?";

    /***
     * 转化正式数据上报地址，用户等级
     */
    private static final String REPORT_TRANS_LEVEL_SERVER = "https://convert.sdk.example/level/index?";

    /***
     * 广告内容普查正式数据上报地址
     */
    private static final String REPORT_AD_COMTENT_CENSUS_SERVER = "https://census.sdk.example/MiniGameLog/log/adContentCensus.action?";

    /**
     * 上报成功
     */
    private static final int HTTP_STATE_CODE_SUCCESS_2000 = 2000;
    private static final int HTTP_STATE_CODE_FAIL_2001 = 2001;
    /**
     * The reply handlers treat 3003 like 2000 when deciding success and store the done state 200.
     * For active and retention reports, only 2000 also sends the YES follow-up event, while the
     * watch-video handler sends its YES event for both codes.
     */
    private static final int HTTP_STATE_CODE_FAIL_3003 = 3003;

    /**
     * 上报时发送失败重试， 最多3次
     */
    private ConcurrentMap<String, Integer> reTryMap = new ConcurrentHashMap<>();

    /***
     * 创建时间
     */
    private long mCreateTime = 0L;

    /**
     * 激活变量玩家id
     */
    private String mActiveUserId = "";

    /**
     * 次留变量玩家id
     */
    private String mNextDayRetentionUserId = "";

    /**
     * Game id written by every transform entry point. The reply handlers read it together with
     * mActiveUserId or mNextDayRetentionUserId to tag follow-up events. Because replies arrive
     * asynchronously, the handlers use whatever the most recent entry call stored.
     */
    private String mGameId = "";

    /**
     * 事件上报
     */
    private static final int EVENT_ID_ACTIVE_YES_999400 = 999400;
    /**
     * Event ids sent through reportEvent as follow-ups to conversion replies: 999400 and 999401
     * for active success or failure, 999402 and 999403 for any retention type, and 999405 for
     * watch-video success. 999404 goes out once a transform or watch-video request has failed
     * after its retries.
     */
    private static final int EVENT_ID_ACTIVE_NO_999401 = 999401;
    private static final int EVENT_ID_NEXT_DAY_RETENTION_YES_999402 = 999402;
    private static final int EVENT_ID_NEXT_DAY_RETENTION_NO_999403 = 999403;
    private static final int EVENT_ID_WATCH_VIDEO_YES_999405 = 999405;
    private static final int EVENT_ID_WATCH_VIDEO_NO_999406 = 999406;
    private static final int EVENT_ID_ERROR_999404 = 999404;

    /**
     * 转化上报，平台
     */
    private static final int TRANSFORM_PLATFORM_ALL = -1;
    /**
     * Platform codes pick the endpoint and the label used in the 999404 error text, and ALL (-1)
     * goes to the combined endpoint. The values 1, 2 and 3 are also what checkNeedActive and
     * doHandleReportTransformResponse compare the report type against, so they coincide with the
     * three active scene numbers.
     */
    private static final int TRANSFORM_PLATFORM_TT = 1;
    private static final int TRANSFORM_PLATFORM_KS = 2;
    private static final int TRANSFORM_PLATFORM_GDT = 3;

    /**
     * 转化上报，激活场景
     */
    public static final int TRANSFORM_ACTIVE_SCENE_START = 1;
    /**
     * Active scenes form the range 1 to 3 that the generic and TT active entry points check.
     * checkNeedActive further limits scene 3 to accounts created today.
     */
    public static final int TRANSFORM_ACTIVE_SCENE_LOGIN_SUCCESS = 2;
    public static final int TRANSFORM_ACTIVE_SCENE_VIDEO_END = 3;

    /**
     * Type value sent in the query for every watch-video conversion, whichever platform it goes
     * to.
     */
    public static final int TRANSFORM_WATCH_VIDEO_SCENE = 85;

    /**
     * 转化上报，次留场景
     */
    private static final int TRANSFORM_NEXT_DAY_RETENTION = 6;
    /**
     * Retention types are sent as the type parameter. Each one has its own persisted state in
     * SPManager and its own day check: isYeaterday, isThirdDay or isSeventhDay.
     */
    private static final int TRANSFORM_THIRD_DAY_RETENTION = 8;
    private static final int TRANSFORM_SEVENTH_DAY_RETENTION = 9;

    /***
     * openid
     */
    private String GameOpenid;

    /**
     * The JVM initialises this holder class, and with it the single Report, on the first call to
     * getInstance, and class initialisation runs only once.
     */
    private static class Singleton {
        public static Report instance = new Report();
    }

    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private Report() {
    }

    public static Report getInstance() {
        return Singleton.instance;
    }

    /**
     * Returns GameOpenid when it is set, otherwise the openid from
     * MpsdkNativeUtils.getLocalOpenId.
     */
    private String _getOpenid() {
        if (null == GameOpenid) {
            return MpsdkNativeUtils.getLocalOpenId();
        } else {
            return GameOpenid;
        }
    }

    /**
     * 事件上报
     **/
    public void reportEvent(final String userid, final String gameid, final int eventid, final String param1, final String param2) {
        // Sends one analytics event as a GET to the event endpoint and returns at once when userid
        // is null or empty. Only param1 and param2 are URL-encoded as UTF-8, and null or empty
        // values become empty parameters; gameid and userid are appended as given. For example,
        // param1 "a b" is sent as a+b. Any exception while building the URL is swallowed, so the
        // caller gets no signal.
        if (userid == null || userid.length() == 0) {
            MPSDKLog.reportLog("reportEvent-->请传入userid");
            return;
        }

        try {
            String url = new StringBuffer(REPORT_EVENT_SERVER)
                    .append("/MiniGameLog/log/event.action?")
                    .append("gameid=")
                    .append(gameid)
                    .append("&")
                    .append("userid=")
                    .append(userid)
                    .append("&")
                    .append("eventid=")
                    .append(eventid)
                    .append("&")
                    .append("param1=")
                    .append(param1 == null || param1.length() == 0 ? "" : URLEncoder.encode(param1, "utf-8"))
                    .append("&")
                    .append("param2=")
                    .append(param2 == null || param2.length() == 0 ? "" : URLEncoder.encode(param2, "utf-8"))
                    .toString();
            // The request is asynchronous, and both callbacks only log, so a plain event is never
            // retried.
            HttpUtil.get(url, new HttpUtil.OnRequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    MPSDKLog.reportLog("reportEvent-->上报成功; gameid=" + gameid + ",userid:" + userid + ",eventid:" + eventid
                            + ",param1:" + param1 + ",param2:" + param2 + " , response=" + result);
                }

                @Override
                public void onError(String result) {
                    MPSDKLog.reportLog("reportEvent-->上报失败; gameid=" + gameid + ",userid:" + userid + ",eventid:" + eventid
                            + ",param1:" + param1 + ",param2:" + param2 + ", errorMsg=" + result);
                }
            });
        } catch (Exception ex) {
        }
    }

    public void reportTransformActive(final String gameId, final String openId, final int scene, final long accountCreateTime) {
        // Generic active entry: rejects scenes outside 1 to 3 and null ids, then stores the ids
        // for the reply handler. It reports to the combined endpoint with the scene as the type.
        // Empty ids pass here but are rejected inside reportTransform.
        MPSDKLog.reportLog("report transform active scene = " + scene);
        if (scene < TRANSFORM_ACTIVE_SCENE_START || scene > TRANSFORM_ACTIVE_SCENE_VIDEO_END) {
            MPSDKLog.reportLog("report transform active scene is not exist");
            return;
        }

        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform active params is error");
            return;
        }

        // Set before the request so that the active reply handler tags its 999400 or 999401 event
        // with this user.
        mActiveUserId = openId;
        mGameId = gameId;
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_ALL, scene);
    }

    /***
     * 看视频转化上报
     */
    public void reportTransformWatchVideo(final String gameId, final String openId, final long accountCreateTime) {
        // Unlike the platform variants below, this entry also rejects empty strings before storing
        // the ids. It then sends type 85 to the combined endpoint.
        if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty()) {
            MPSDKLog.reportLog("report transform watch video params is error");
            return;
        }

        mActiveUserId = openId;
        mGameId = gameId;
        reportTransformWatchVideo(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_ALL, TRANSFORM_WATCH_VIDEO_SCENE);
    }

    /**
     * Generic retention entry. The type starts as next-day; when the account was not created
     * yesterday, it switches to third-day or, failing that, seventh-day. If none of the three days
     * match, the type stays next-day and checkNeedNextDayRetention later stops the report. A
     * creation time of 0 or less makes every day check false.
     */
    public void reportTransformNextDayRetention(final String gameId, final String openId, final long accountCreateTime) {
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform stay day retention params is error");
            return;
        }

        // Kept separate from mActiveUserId so that retention replies are tagged with the retention
        // user.
        mNextDayRetentionUserId = openId;
        mGameId = gameId;
        int type = TRANSFORM_NEXT_DAY_RETENTION;
        // Order matters: next-day wins when it matches, then third-day, then seventh-day.
        if (!isYeaterday(accountCreateTime)) {
            if (isThirdDay(accountCreateTime)) {
                type = TRANSFORM_THIRD_DAY_RETENTION;
            }else if(isSeventhDay(accountCreateTime)){
                type = TRANSFORM_SEVENTH_DAY_RETENTION;
            }

        }
        // reportTransform still rechecks the day and the persisted state for the chosen type
        // before sending anything.
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_ALL, type);
    }

    /**
     * TT
     */
    public void reportTTTransformActive(final String gameId, final String openId, final int scene, final long accountCreateTime) {
        // TT active entry: the same scene and null checks as the generic entry, but the report
        // goes to the TT endpoint.
        MPSDKLog.reportLog("report transform active tt scene = " + scene);
        if (scene < TRANSFORM_ACTIVE_SCENE_START || scene > TRANSFORM_ACTIVE_SCENE_VIDEO_END) {
            MPSDKLog.reportLog("report transform active tt scene is not exist");
            return;
        }

        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform active tt params is error");
            return;
        }

        mActiveUserId = openId;
        mGameId = gameId;
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_TT, scene);
    }

    /**
     * Only null checks here; empty ids are rejected later in the private
     * reportTransformWatchVideo.
     */
    public void reportTTTransformWatchVideo(final String gameId, final String openId, final long accountCreateTime) {
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform watch video tt params is error");
            return;
        }

        mActiveUserId = openId;
        mGameId = gameId;
        reportTransformWatchVideo(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_TT, TRANSFORM_WATCH_VIDEO_SCENE);
    }

    /**
     * This entry and the KS and GDT retention entries always send the next-day type. Third-day and
     * seventh-day retention is therefore reached only through the generic entry.
     */
    public void reportTTTransformNextDayRetention(final String gameId, final String openId, final long accountCreateTime) {
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform next day retention tt params is error");
            return;
        }

        mNextDayRetentionUserId = openId;
        mGameId = gameId;
        int type = TRANSFORM_NEXT_DAY_RETENTION;
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_TT, type);
    }

    /**
     * KS
     */
    public void reportKSTransformActive(final String gameId, final String openId, final int scene, final long accountCreateTime) {
        // The KS and GDT active entries do not check the scene range. An out-of-range scene still
        // reaches reportTransform, where checkNeedActive accepts only types 1 to 3.
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform active ks params is error");
            return;
        }

        mActiveUserId = openId;
        mGameId = gameId;
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_KS, scene);
    }

    /**
     * Stores the ids and sends type 85 to the KS endpoint.
     */
    public void reportKSTransformWatchVideo(final String gameId, final String openId, final long accountCreateTime) {
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform watch video ks params is error");
            return;
        }

        mActiveUserId = openId;
        mGameId = gameId;
        reportTransformWatchVideo(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_KS, TRANSFORM_WATCH_VIDEO_SCENE);
    }

    public void reportKSTransformNextDayRetention(final String gameId, final String openId, final long accountCreateTime) {
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform next day retention ks params is error");
            return;
        }

        mNextDayRetentionUserId = openId;
        mGameId = gameId;
        int type = TRANSFORM_NEXT_DAY_RETENTION;
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_KS, type);
    }

    /**
     * GDT
     */
    public void reportGDTTransformActive(final String gameId, final String openId, final int scene, final long accountCreateTime) {
        // Same flow as the KS active entry, aimed at the GDT endpoint.
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform active gdt params is error");
            return;
        }

        mActiveUserId = openId;
        mGameId = gameId;
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_GDT, scene);
    }

    /**
     * Stores the retention user and sends the next-day type to the GDT endpoint.
     */
    public void reportGDTTransformNextDayRetention(final String gameId, final String openId, final long accountCreateTime) {
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform next day retention gdt params is error");
            return;
        }

        mNextDayRetentionUserId = openId;
        mGameId = gameId;
        int type = TRANSFORM_NEXT_DAY_RETENTION;
        reportTransform(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_GDT, type);
    }

    /**
     * Stores the ids and sends type 85 to the GDT endpoint.
     */
    public void reportGDTTransformWatchVideo(final String gameId, final String openId, final long accountCreateTime) {
        if (gameId == null || openId == null) {
            MPSDKLog.reportLog("report transform watch video ks params is error");
            return;
        }

        mActiveUserId = openId;
        mGameId = gameId;
        reportTransformWatchVideo(gameId, openId, accountCreateTime, TRANSFORM_PLATFORM_GDT, TRANSFORM_WATCH_VIDEO_SCENE);
    }

    /**
     * Shared watch-video sender, also re-entered by its own retry path. It rechecks the ids, stops
     * when SPManager reports the watch-video product offline, and asks MpsdkNativeUtils.getOAID
     * for the OAID. The request is built only inside the OAID callback, so nothing is sent until
     * that callback fires. Unlike reportTransform it reads no persisted done state, so every call
     * that passes these checks sends a request.
     */
    private void reportTransformWatchVideo(final String gameId, final String openId, final long accountCreateTime, final int platform, final int type) {
        MPSDKLog.reportLog("report transform watch video ==> gameId " + gameId + " , openId=" + openId + " , accountCreateTime=" + accountCreateTime + " , platform=" + platform + " , type=" + type);
        if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty()) {
            MPSDKLog.reportLog("report transform watch video params is error");
            return;
        }

        if (SPManager.getInstance().isTransformProductWatchVideoDownline()) {
            MPSDKLog.reportLog("report transform watch video state is close, stop report");
            return;
        }

        final Context mContext = AppUtil.getCurContext();
        MpsdkNativeUtils.getOAID(mContext, new OnGetOAIDListener() {
            @Override
            public void complete(String oaid) {
                MPSDKLog.reportLog("report transform watch video ==> oaid " + oaid + " , platform=" + platform + " , type=" + type);
                // Query values are appended without URL encoding. Device identifiers come from
                // DeviceUtils, the device UUID from MpsdkNativeUtils, and oaid is whatever the
                // callback delivered.
                StringBuffer sbParams = new StringBuffer();
                sbParams.append("v=")
                        .append(AppUtil.getVersionCode())
                        .append("&")
                        .append("gameid=")
                        .append(gameId)
                        .append("&")
                        .append("openid=")
                        .append(openId)
                        .append("&")
                        .append("group_id=")
                        .append(ConfigUtil.getParentGameId())
                        .append("&")
                        .append("imei=")
                        .append(DeviceUtils.getIMEI(mContext))
                        .append("&")
                        .append("meid=")
                        .append(DeviceUtils.getMEID(mContext))
                        .append("&")
                        .append("mac=")
                        .append(DeviceUtils.getMac(mContext))
                        .append("&")
                        .append("androidid=")
                        .append(DeviceUtils.getAndroidId(mContext))
                        .append("&")
                        .append("type=")
                        .append(type)
                        .append("&")
                        .append("oaid=")
                        .append(oaid)
                        .append("&")
                        .append("device_id=")
                        .append(MpsdkNativeUtils.getLocalDeviceUUID(mContext));

                // An unknown platform leaves toUrl empty, so the URL becomes just the query
                // string.
                String toUrl = "";
                String platformStr = "";
                if (platform == TRANSFORM_PLATFORM_TT) {
                    toUrl = REPORT_TT_TRANS_SERVER;
                    platformStr = "TT";
                } else if (platform == TRANSFORM_PLATFORM_KS) {
                    toUrl = REPORT_KS_TRANS_SERVER;
                    platformStr = "KS";
                } else if (platform == TRANSFORM_PLATFORM_GDT) {
                    toUrl = REPORT_GDT_TRANS_SERVER;
                    platformStr = "GDT";
                } else if (platform == TRANSFORM_PLATFORM_ALL) {
                    toUrl = REPORT_TRANS_ALL_SERVER;
                    platformStr = "ALL";
                }
                // Each endpoint constant already ends with '?', so the query is appended directly.
                // The full URL is the retry key, so a retry continues the same count only when it
                // rebuilds an identical URL, with the same oaid and device values.
                final String url = toUrl + sbParams.toString();
                MPSDKLog.reportLog("report transform watch video request => " + url);
                // Copied into a final local so the anonymous callback can put the label into the
                // error text.
                final String platformCopy = platformStr;
                HttpUtil.get(url, new HttpUtil.OnRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        MPSDKLog.reportLog("report transform watch video response = " + response);
                        // onSuccess fires for any reply HttpUtil accepts; the server code inside
                        // it is judged by the handler. The reply is handled before the retry entry
                        // is removed.
                        doHandleReportTransformWatchVideoResponse(response, sbParams.toString());
                        try {
                            //上报成功，移除重连
                            if (reTryMap.containsKey(url)) {
                                reTryMap.remove(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        MPSDKLog.reportLog("report transform wacth video error=" + errorMsg);
                        try {
                            // Retry count trace: the first failure reads 0, stores 1 and resends,
                            // and the second and third failures store 2 and 3. The fourth failure
                            // reads 3, which is above 2, so error event 999404 goes out instead.
                            // That is at most three resends, four requests in all, and the entry
                            // stays at 3 until a success removes it.
                            int reTry = 0;
                            if (reTryMap.containsKey(url)) {
                                reTry = reTryMap.get(url);
                            }
                            if (reTry > 2) {
                                reportEvent(openId, gameId, EVENT_ID_ERROR_999404, url, "platform=" + platformCopy + ", " + errorMsg);
                            } else {
                                reTryMap.put(url, ++reTry);
                                // A retry runs the whole method again, including the offline check
                                // and a fresh OAID lookup.
                                reportTransformWatchVideo(gameId, openId, accountCreateTime, platform, type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reports a user level to the level endpoint. No persisted state gates it, so every valid call
     * sends a request. The query matches the transform query, with level in place of type. The
     * reply is only logged, and after three failed resends it stops without an error event.
     */
    public void reportTransformLevel(final String gameId, final String openId, final int level) {
        MPSDKLog.reportLog("report transform level ==> gameId " + gameId + " , openId=" + openId + " , level=" + level);
        if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty()) {
            MPSDKLog.reportLog("report transform level params is error");
            return;
        }

        final Context mContext = AppUtil.getCurContext();
        MpsdkNativeUtils.getOAID(mContext, new OnGetOAIDListener() {
            @Override
            public void complete(String oaid) {
                MPSDKLog.reportLog("report transform level ==> oaid " + oaid);
                StringBuffer sbParams = new StringBuffer();
                sbParams.append("v=")
                        .append(AppUtil.getVersionCode())
                        .append("&")
                        .append("gameid=")
                        .append(gameId)
                        .append("&")
                        .append("openid=")
                        .append(openId)
                        .append("&")
                        .append("group_id=")
                        .append(ConfigUtil.getParentGameId())
                        .append("&")
                        .append("level=")
                        .append(level)
                        .append("&")
                        .append("imei=")
                        .append(DeviceUtils.getIMEI(mContext))
                        .append("&")
                        .append("meid=")
                        .append(DeviceUtils.getMEID(mContext))
                        .append("&")
                        .append("mac=")
                        .append(DeviceUtils.getMac(mContext))
                        .append("&")
                        .append("androidid=")
                        .append(DeviceUtils.getAndroidId(mContext))
                        .append("&")
                        .append("oaid=")
                        .append(oaid)
                        .append("&")
                        .append("device_id=")
                        .append(MpsdkNativeUtils.getLocalDeviceUUID(mContext));
                // Level requests are also keyed by URL in reTryMap, which all three senders share;
                // different URLs keep separate counts.
                final String url = REPORT_TRANS_LEVEL_SERVER + sbParams.toString();
                MPSDKLog.reportLog("report transform level request => " + url);
                HttpUtil.get(url, new HttpUtil.OnRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        MPSDKLog.reportLog("report transform level response = " + response);
                        try {
                            //上报成功，移除重连
                            if (reTryMap.containsKey(url)) {
                                reTryMap.remove(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        MPSDKLog.reportLog("report transform level error=" + errorMsg);
                        try {
                            int reTry = 0;
                            if (reTryMap.containsKey(url)) {
                                reTry = reTryMap.get(url);
                            }
                            // Once the count is above 2, the failure is dropped without a further
                            // request or event.
                            if (reTry > 2) {
                            } else {
                                reTryMap.put(url, ++reTry);
                                reportTransformLevel(gameId, openId, level);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shared sender for active and retention conversions, and the target of their retries. Each of
     * the four check methods returns false unless the type is its own, so at most one of them can
     * pass. When none passes, the call ends before any OAID lookup. Example: type 6 with an
     * account created yesterday and no stored 200 passes checkNeedNextDayRetention and goes on.
     */
    private void reportTransform(final String gameId, final String openId, final long accountCreateTime, final int platform, final int type) {
        MPSDKLog.reportLog("report transform ==> gameId " + gameId + " , openId=" + openId + " , accountCreateTime=" + accountCreateTime + " , platform=" + platform + " , type=" + type);
        if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty()) {
            MPSDKLog.reportLog("report transform params is error");
            return;
        }

        // Each check reads SPManager flags and logs its own reason for stopping.
        boolean activeState = checkNeedActive(platform, type, accountCreateTime);
        boolean nextDayRetentionState = checkNeedNextDayRetention(platform, type, accountCreateTime);
        boolean thirdDayRetentionState = checkNeedThirdDayRetention(platform, type, accountCreateTime);
        boolean seventhDayRetentionState = checkNeedSeventhDayRetention(platform, type, accountCreateTime);

        if (!activeState && !nextDayRetentionState && !thirdDayRetentionState && !seventhDayRetentionState) {
            return;
        }

        // As in the watch-video sender, the request is built only inside the OAID callback.
        final Context mContext = AppUtil.getCurContext();
        MpsdkNativeUtils.getOAID(mContext, new OnGetOAIDListener() {
            @Override
            public void complete(String oaid) {
                MPSDKLog.reportLog("report transform ==> oaid " + oaid + " , platform=" + platform + " , type=" + type);
                StringBuffer sbParams = new StringBuffer();
                sbParams.append("v=")
                        .append(AppUtil.getVersionCode())
                        .append("&")
                        .append("gameid=")
                        .append(gameId)
                        .append("&")
                        .append("openid=")
                        .append(openId)
                        .append("&")
                        .append("group_id=")
                        .append(ConfigUtil.getParentGameId())
                        .append("&")
                        .append("imei=")
                        .append(DeviceUtils.getIMEI(mContext))
                        .append("&")
                        .append("meid=")
                        .append(DeviceUtils.getMEID(mContext))
                        .append("&")
                        .append("mac=")
                        .append(DeviceUtils.getMac(mContext))
                        .append("&")
                        .append("androidid=")
                        .append(DeviceUtils.getAndroidId(mContext))
                        .append("&")
                        .append("type=")
                        .append(type)
                        .append("&")
                        .append("oaid=")
                        .append(oaid)
                        .append("&")
                        .append("device_id=")
                        .append(MpsdkNativeUtils.getLocalDeviceUUID(mContext));

                String toUrl = "";
                String platformStr = "";
                if (platform == TRANSFORM_PLATFORM_TT) {
                    toUrl = REPORT_TT_TRANS_SERVER;
                    platformStr = "TT";
                } else if (platform == TRANSFORM_PLATFORM_KS) {
                    toUrl = REPORT_KS_TRANS_SERVER;
                    platformStr = "KS";
                } else if (platform == TRANSFORM_PLATFORM_GDT) {
                    toUrl = REPORT_GDT_TRANS_SERVER;
                    platformStr = "GDT";
                } else if (platform == TRANSFORM_PLATFORM_ALL) {
                    toUrl = REPORT_TRANS_ALL_SERVER;
                    platformStr = "ALL";
                }
                // This URL is also the key for the retry count in reTryMap.
                final String url = toUrl + sbParams.toString();
                MPSDKLog.reportLog("report transform request => " + url);
                final String platformCopy = platformStr;
                HttpUtil.get(url, new HttpUtil.OnRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        MPSDKLog.reportLog("report transform response = " + response);
                        // The handler uses the server code to choose which persisted state to
                        // write and which follow-up event to send. The params string becomes that
                        // event's param1.
                        doHandleReportTransformResponse(type, response, sbParams.toString());
                        try {
                            //上报成功，移除重连
                            if (reTryMap.containsKey(url)) {
                                reTryMap.remove(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        MPSDKLog.reportLog("report transform error=" + errorMsg);
                        try {
                            int reTry = 0;
                            if (reTryMap.containsKey(url)) {
                                reTry = reTryMap.get(url);
                            }
                            // Same counting as the watch-video sender: up to three resends of the
                            // same URL, then error event 999404 carrying the URL and platform
                            // label. Each resend reruns the check methods, so a state written in
                            // the meantime can stop it.
                            if (reTry > 2) {
                                reportEvent(openId, gameId, EVENT_ID_ERROR_999404, url, "platform=" + platformCopy + ", " + errorMsg);
                            } else {
                                reTryMap.put(url, ++reTry);
                                reportTransform(gameId, openId, accountCreateTime, platform, type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 返回码 2000、3003 视为成功
     * 当激活请求返回成功时记录保存
     * 当次留请求返回成功时记录保存
     */
    private void doHandleReportTransformResponse(int type, String response, String params) {
        // Routes a reply by type. Retention types 6, 8 and 9 go to the retention handler. Types 1,
        // 2 and 3, written with the platform constants that share the active scene values, go to
        // the active handler. Any other type gets no handling.
        if (type == TRANSFORM_NEXT_DAY_RETENTION || type == TRANSFORM_THIRD_DAY_RETENTION || type == TRANSFORM_SEVENTH_DAY_RETENTION) {
            doHandleReportTransformNextDayRetentionResponse(type, response, params);
        } else if (type == TRANSFORM_PLATFORM_TT || type == TRANSFORM_PLATFORM_KS || type == TRANSFORM_PLATFORM_GDT) {
            doHandleReportTransformActiveResponse(response, params);
        }
    }

    /**
     * Decides whether an active report may go out. Only types 1 to 3 pass, and the product-offline
     * flag stops all of them. The stored active state then decides: 0 allows any scene, 200 means
     * the report is already done, and any other value allows only the matching scene. Example:
     * after a failed reply with state false stores 400, scenes 1, 2 and 3 all differ from 400 and
     * are stopped.
     */
    private boolean checkNeedActive(int platform, int type, long accountCreateTime) {
        if (type != TRANSFORM_PLATFORM_TT && type != TRANSFORM_PLATFORM_KS && type != TRANSFORM_PLATFORM_GDT) {
            return false;
        }

        if (type < TRANSFORM_ACTIVE_SCENE_START || type > TRANSFORM_ACTIVE_SCENE_VIDEO_END) {
            MPSDKLog.reportLog("report transform active type is not exist");
            return false;
        }

        int curType = SPManager.getInstance().getTransformActiveState();
        if (SPManager.getInstance().isTransformProductDownline()) {
            MPSDKLog.reportLog("report transform active state is close, stop report");
            return false;
        }
        // 200 is the done marker that the active reply handler writes on code 2000 or 3003.
        if (curType == 200) {
            MPSDKLog.reportLog("report transform active state is success, stop report");
            return false;
        } else if (curType != 0 && type != curType) {
            MPSDKLog.reportLog("report transform active scene is not match, stop report");
            return false;
        }

        // Scene 3 is dropped for accounts not created today, including a creation time of 0 or
        // less.
        if (type == TRANSFORM_ACTIVE_SCENE_VIDEO_END && !isToday(accountCreateTime)) {
            MPSDKLog.reportLog("report transform active scene is 3,isToday = false, stop report");
            return false;
        }

        MPSDKLog.reportLog("report transform active begin...");
        return true;
    }

    /**
     * Passes only for type 6, when the product is not offline, the stored next-day state is not
     * 200 and the account was created yesterday.
     */
    private boolean checkNeedNextDayRetention(int platform, int type, long accountCreateTime) {
        if (type != TRANSFORM_NEXT_DAY_RETENTION) {
            return false;
        }

        int nextType = SPManager.getInstance().getTransformNextDayRetentionState();
        if (SPManager.getInstance().isTransformProductDownline()) {
            MPSDKLog.reportLog("report transform next day retention state is close, stop report");
            return false;
        }
        // Only the done marker 200 blocks here; the 400 and 0 written after failed replies do not,
        // unlike in the active check.
        if (nextType == 200) {
            MPSDKLog.reportLog("report transform next day retention state is success, stop report");
            return false;
        }

        if (!isYeaterday(accountCreateTime)) {
            MPSDKLog.reportLog("report transform next day retention is not next day retention user, stop report");
            return false;
        }

        MPSDKLog.reportLog("report transform next day retention begin...");
        return true;
    }

    /**
     * Same rules as the next-day check, using the third-day state and isThirdDay.
     */
    private boolean checkNeedThirdDayRetention(int platform, int type, long accountCreateTime) {
        if (type != TRANSFORM_THIRD_DAY_RETENTION) {
            return false;
        }

        int thirdType = SPManager.getInstance().getTransformThirdDayRetentionState();
        if (SPManager.getInstance().isTransformProductDownline()) {
            MPSDKLog.reportLog("report transform 3 day retention state is close, stop report");
            return false;
        }
        if (thirdType == 200) {
            MPSDKLog.reportLog("report transform 3 day retention state is success, stop report");
            return false;
        }

        if (!isThirdDay(accountCreateTime)) {
            MPSDKLog.reportLog("report transform 3 day retention is not 3 day retention user, stop report");
            return false;
        }

        MPSDKLog.reportLog("report transform 3 day retention begin...");
        return true;
    }

    /**
     * Same rules as the next-day check, using the seventh-day state and isSeventhDay.
     */
    private boolean checkNeedSeventhDayRetention(int platform, int type, long accountCreateTime) {
        if (type != TRANSFORM_SEVENTH_DAY_RETENTION) {
            return false;
        }

        int seventhTyep = SPManager.getInstance().getTransformSeventhDayRetentionState();
        if (SPManager.getInstance().isTransformProductDownline()) {
            MPSDKLog.reportLog("report transform 7 day retention state is close, stop report");
            return false;
        }
        if (seventhTyep == 200) {
            MPSDKLog.reportLog("report transform 7 day retention state is success, stop report");
            return false;
        }

        if (!isSeventhDay(accountCreateTime)) {
            MPSDKLog.reportLog("report transform 7 day retention is not 7 day retention user, stop report");
            return false;
        }

        MPSDKLog.reportLog("report transform 7 day retention begin...");
        return true;
    }

    /**
     * An empty reply is ignored. Codes 2000 and 3003 send event 999405, tagged with the last
     * active user and game. Other codes write 400 to the watch-video state when data.state is
     * false, and send no event. A missing code or data field throws into the catch, which only
     * prints the trace.
     */
    private void doHandleReportTransformWatchVideoResponse(String response, String params) {
        if (response == null || response.length() == 0) {
            return;
        }

        try {
            // code is read through toString, so it parses whether the decoded map holds a number
            // or a string.
            Map<String, Object> parseResponse = JsonObjectCoder.decode(response, null);
            int code = Integer.valueOf(parseResponse.get("code").toString());
            if (HTTP_STATE_CODE_SUCCESS_2000 == code || HTTP_STATE_CODE_FAIL_3003 == code) {
                MPSDKLog.reportLog("report transform watch video success.");
                reportEvent(mActiveUserId, mGameId, EVENT_ID_WATCH_VIDEO_YES_999405, params, "res=" + response);
            } else {
                String message = "";
                if (parseResponse.get("message") != null && !"".equals(parseResponse.get("message").toString())) {
                    message = parseResponse.get("message").toString();
                }
                Map<String, Object> map = (Map) parseResponse.get("data");
                if (!Boolean.valueOf(map.get("state").toString())) {
                    SPManager.getInstance().putTransformWatchVideoState(400);
                }
                MPSDKLog.reportLog("report transform watch video fail.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 2000 and 3003 store 200, which makes checkNeedActive stop further active reports; only
     * 2000 also sends event 999400. For other codes, a data.state of false, or one that cannot be
     * read, stores 400, which blocks every scene. A state of true stores data.active_type, so only
     * that scene may report later. Failing replies send 999401 with code, message and reply, and a
     * failure while reading code or data sends 999401 with only the reply.
     */
    private void doHandleReportTransformActiveResponse(String response, String params) {
        if (response == null || response.length() == 0) {
            return;
        }

        try {
            Map<String, Object> parseResponse = JsonObjectCoder.decode(response, null);
            int code = Integer.valueOf(parseResponse.get("code").toString());
            if (HTTP_STATE_CODE_SUCCESS_2000 == code || HTTP_STATE_CODE_FAIL_3003 == code) {
                MPSDKLog.reportLog("report transform active tt success.");
                SPManager.getInstance().putTransformActiveState(200);
                if (HTTP_STATE_CODE_SUCCESS_2000 == code) {
                    reportEvent(mActiveUserId, mGameId, EVENT_ID_ACTIVE_YES_999400, params, "res=" + response);
                }
            } else {
                String message = "";
                if (parseResponse.get("message") != null && !"".equals(parseResponse.get("message").toString())) {
                    message = parseResponse.get("message").toString();
                }
                // Values are read through toString and Boolean.valueOf, so a boolean true and the
                // string "true" both count as true.
                Map<String, Map<String, Object>> map = (Map) parseResponse.get("data");
                boolean data = false;
                try {
                    data = Boolean.valueOf(map.get("state").toString());
                } catch (Exception e) {

                }
                if (!data) {
                    SPManager.getInstance().putTransformActiveState(400);
                } else {
                    int activeType = Integer.valueOf(map.get("active_type").toString());
                    SPManager.getInstance().putTransformActiveState(activeType);
                }
                reportEvent(mActiveUserId, mGameId, EVENT_ID_ACTIVE_NO_999401, params, "code=" + code + ", msg=" + message + ", res=" + response);
                MPSDKLog.reportLog("report transform active fail.");
            }
        } catch (Exception e) {
            reportEvent(mActiveUserId, mGameId, EVENT_ID_ACTIVE_NO_999401, params, "res=" + response);
            e.printStackTrace();
        }
    }

    /**
     * Writes the state for whichever retention type was sent: 200 on codes 2000 and 3003, with
     * event 999402 on 2000 only. Otherwise it writes 400 when data.state is false or unreadable,
     * and 0 when it is true. Because the retention checks stop only on 200, neither value blocks a
     * later attempt. Every failing reply sends 999403.
     */
    private void doHandleReportTransformNextDayRetentionResponse(int type, String response, String params) {
        if (response == null || response.length() == 0) {
            return;
        }

        try {
            Map<String, Object> parseResponse = JsonObjectCoder.decode(response, null);
            int code = Integer.valueOf(parseResponse.get("code").toString());
            if (HTTP_STATE_CODE_SUCCESS_2000 == code || HTTP_STATE_CODE_FAIL_3003 == code) {
                MPSDKLog.reportLog("report transform next day retention success.");
                if (type == TRANSFORM_NEXT_DAY_RETENTION) {
                    SPManager.getInstance().putTransformNextDayRetentionState(200);
                } else if (type == TRANSFORM_THIRD_DAY_RETENTION) {
                    SPManager.getInstance().putTransformThirdDayRetentionState(200);
                } else {
                    // Any type other than 6 and 8 is treated as seventh-day; only 6, 8 and 9 are
                    // routed here.
                    SPManager.getInstance().putTransformSeventhDayRetentionState(200);
                }
                if (HTTP_STATE_CODE_SUCCESS_2000 == code) {
                    reportEvent(mNextDayRetentionUserId, mGameId, EVENT_ID_NEXT_DAY_RETENTION_YES_999402, params, "res=" + response);
                }
            } else {
                String message = "";
                if (parseResponse.get("message") != null && !"".equals(parseResponse.get("message").toString())) {
                    message = parseResponse.get("message").toString();
                }
                Map<String, Map<String, Object>> map = (Map) parseResponse.get("data");
                boolean data = false;
                try {
                    data = Boolean.valueOf(map.get("state").toString());
                } catch (Exception e) {

                }
                // data stays false when state is missing or unreadable, because the inner catch
                // leaves the default in place.
                if (!data) {
                    if (type == TRANSFORM_NEXT_DAY_RETENTION) {
                        SPManager.getInstance().putTransformNextDayRetentionState(400);
                    } else if (type == TRANSFORM_THIRD_DAY_RETENTION) {
                        SPManager.getInstance().putTransformThirdDayRetentionState(400);
                    } else {
                        SPManager.getInstance().putTransformSeventhDayRetentionState(400);
                    }
                } else {
                    if (type == TRANSFORM_NEXT_DAY_RETENTION) {
                        SPManager.getInstance().putTransformNextDayRetentionState(0);
                    } else if (type == TRANSFORM_THIRD_DAY_RETENTION) {
                        SPManager.getInstance().putTransformThirdDayRetentionState(0);
                    } else {
                        SPManager.getInstance().putTransformSeventhDayRetentionState(0);
                    }
                }
                reportEvent(mNextDayRetentionUserId, mGameId, EVENT_ID_NEXT_DAY_RETENTION_NO_999403, params, "code=" + code + ", msg=" + message + ", res=" + response);
                MPSDKLog.reportLog("report transform stay day retention fail.");
            }
        } catch (Exception e) {
            reportEvent(mNextDayRetentionUserId, mGameId, EVENT_ID_NEXT_DAY_RETENTION_NO_999403, params, "res=" + response);
            e.printStackTrace();
        }
    }

    /***
     * 次留
     */
    private boolean isYeaterday(long accountCreateTime) {
        // A creation time of 0 or less means it is not yet known, so the check logs and returns
        // false; otherwise DateTimeUtil decides.
        if (accountCreateTime <= 0l) {
            MPSDKLog.reportLog("不会次留上报--》原因：createTime不存在，请在获取到createTime后在上报.");
            return false;
        }
        return DateTimeUtil.isYeaterday(accountCreateTime);
    }

    /**
     * Same guard as isYeaterday, before DateTimeUtil.isThirdDay.
     */
    private boolean isThirdDay(long accountCreateTime) {
        if (accountCreateTime <= 0l) {
            MPSDKLog.reportLog("不会三日留存上报--》原因：createTime不存在，请在获取到createTime后在上报.");
            return false;
        }
        return DateTimeUtil.isThirdDay(accountCreateTime);
    }


    /**
     * Same guard, before DateTimeUtil.isSeventhDay.
     */
    private boolean isSeventhDay(long accountCreateTime){
        if(accountCreateTime<=0l){
            MPSDKLog.reportLog("不会七日留存上报--》原因：createTime不存在，请在获取到createTime后在上报.");
            return false;
        }
        return DateTimeUtil.isSeventhDay(accountCreateTime);
    }

    /**
     * Guards scene 3 of the active check, so a missing creation time blocks that scene.
     */
    private boolean isToday(long accountCreateTime) {
        if (accountCreateTime <= 0l) {
            MPSDKLog.reportLog("不会激活场景3上报--》原因：accountCreateTime不存在，请在mpsdk.init或者mpsdk.initWithAccount成功后，并且在视频看完后上报.");
            return false;
        }
        return DateTimeUtil.isToday(accountCreateTime);
    }

    /**
     * 在点击视频入口按钮时调用999007
     ***/

    public void reportEvent999007(final String gameId, String openId, String visitPos) {
        // Sends event 999007 with visitPos as param1 and an empty param2 when both ids are
        // non-empty; otherwise it only logs. Exceptions are swallowed.
        try {
            MPSDKLog.reportLog("reportEvent999007---在点击视频入口按钮时调用了");
            if (null != gameId && !gameId.isEmpty()
                    && null != openId && !openId.isEmpty()) {

                String userId = openId;
                int eventId = 999007;
                String param1 = visitPos;
                String param2 = "";
                Report.getInstance().reportEvent(userId, gameId, eventId, param1, param2);
            } else {
                MPSDKLog.reportLog("reportEvent999007---gameid|openid is null. " + "gameId=" + gameId + ",openId=" + openId);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 在点击视频内容时调用999005
     */

    public void reportEvent999005(final String gameId, final String openId, final String scene, final String placementId, final Object adObj) {
        // Runs on a new thread for each call. When the ad object is null, or ADInfoGetUtils yields
        // no JSON, param2 is just the scene wrapped in underscores; for example, scene "shop"
        // gives "_shop_". Otherwise param1 is the placement id and param2 joins package name,
        // scene and platform, as in "pkg_shop_plat". Any exception sends the fallback form.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    MPSDKLog.reportLog("reportEvent999005---在点击视频内容时调用了");
                    if (gameId == null || gameId.isEmpty()
                            || openId == null || openId.isEmpty()) {
                        MPSDKLog.reportLog("reportEvent999005---gameid|openid|adObj is null. " + "gameId=" + gameId + " ,openId=" + openId);
                        return;
                    }

                    if (adObj == null) {
                        MPSDKLog.reportLog("reportEvent999005---adObj is null. ");
                        Report.getInstance().reportEvent(openId, gameId, 999005, "", "_" + scene + "_");
                        return;
                    }

                    JSONObject adJsonObject = ADInfoGetUtils.GetAdInfo(adObj);

                    if (adJsonObject == null) {
                        MPSDKLog.reportLog("reportEvent999005---adJsonObject is null. ");
                        Report.getInstance().reportEvent(openId, gameId, 999005, "", "_" + scene + "_");
                        return;
                    }

                    String platform = "";
                    if (adJsonObject.has("platform")) {
                        platform = adJsonObject.getString("platform");
                    }
                    String packageName = "";
                    if (adJsonObject.has("packagename")) {
                        packageName = adJsonObject.getString("packagename");
                    }

                    String userId = openId;
                    int eventId = 999005;
                    String param1 = placementId;//广告平台的广告位id
                    String param2 = packageName + "_" + scene + "_" + platform;
                    Report.getInstance().reportEvent(userId, gameId, eventId, param1, param2);

                    // Stored after the event is sent, together with the current time.
                    // reportEvent999006 later reads the entry by package name, with param1, param2
                    // and clickTime fields.
                    SPManager.getInstance().putAdInfo(packageName, placementId, param2,System.currentTimeMillis());

                } catch (Exception ex) {
                    Report.getInstance().reportEvent(openId, gameId, 999005, "", "_" + scene + "_");
                }
            }
        };
        //线程开启
        t.start();
    }


    /**
     * 在点击视频关闭的时候调用999006
     */

    private void reportEvent999006(final String gameId, final String openId) {
        // Runs on a new thread. For each package staged by reportEvent999005, it reads the stored
        // params and click time, using empty strings and 0 for missing fields. When
        // AppUtil.findAppByPkg returns true for that package and time, it sends event 999006 and
        // deletes the entry, so later closes skip it. Entries for which the call returns false
        // stay for a later close, and all exceptions are swallowed.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    MPSDKLog.reportLog("reportEvent999006---在点击视频关闭的时候调用了");
                    if (gameId == null || gameId.isEmpty()
                            || openId == null || openId.isEmpty()) {
                        MPSDKLog.reportLog("reportEvent999006---gameid|openid|adObj is null. " + "gameId=" + gameId + " ,openId=" + openId);
                        return;
                    }

                    Map<String, Map<String, String>> adInfoMap = SPManager.getInstance().getAdInfosMap();
                    if (adInfoMap == null || adInfoMap.isEmpty()) {
                        return;
                    }
                    for (String packageName : adInfoMap.keySet()) {
                        String param1 = "";
                        String param2 = "";
                        long clickTime = 0;
                        Map<String, String> value = adInfoMap.get(packageName);
                        if (value != null && !value.isEmpty()) {
                            param1 = (value.get("param1") == null || value.get("param1").isEmpty()) ? "" : value.get("param1");
                            param2 = (value.get("param2") == null || value.get("param2").isEmpty()) ? "" : value.get("param2");
                            // A non-numeric clickTime throws NumberFormatException, which ends the
                            // loop through the outer catch.
                            clickTime = (value.get("clickTime") == null || value.get("clickTime").isEmpty()) ? 0l : Long.valueOf(value.get("clickTime"));
                        }
                        if (AppUtil.findAppByPkg(packageName,clickTime)) {
                            int eventId = 999006;
                            Report.getInstance().reportEvent(openId, gameId, eventId, param1, param2);
                            SPManager.getInstance().delAdInfo(packageName);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        };
        //线程开启
        t.start();
    }

    /**
     * Passes the ids and name to Statistic.reportAppUserAttr, with the fixed first argument "10".
     */
    public void reportUserNameAndUnionID(String gameId, String openId, String unionId, String userName) {
        //填充用户名和unionid
        Statistic.reportAppUserAttr("10", unionId, userName, openId, gameId);
    }

    /**
     * Called on ad close. It starts the 999006 thread and then builds the census report directly.
     * The two are independent, so the census report is built whether or not any staged package
     * matched.
     */
    public void reportAdColseEvent(String gameId, String openId, String Page, String placementId,
                                   String sdkVersion, Object adObj,boolean isClick) {
        //在点击视频关闭的时候调用999006
        reportEvent999006(gameId, openId);

        //广告内容普查上报
        reportAdContentCensusEvent(gameId, openId,placementId,sdkVersion,adObj,isClick);
    }


    /**
     * Static because it uses no instance state. It needs non-empty ids, an ad object, and ad info
     * JSON with a non-null packagename; otherwise it logs and returns. The reply is only logged,
     * and the listed exception types are printed rather than rethrown.
     */
    private static void reportAdContentCensusEvent(String gameId, String openId, String placementId, String sdkVersion, Object adObj, boolean isClick) {
        if (null != gameId && !gameId.isEmpty()
                && null != openId && !openId.isEmpty()) {
        } else {
            MPSDKLog.reportLog("reportAdContentCensusEvent---请先赋值变量后再上报");
            return;
        }

        if (null == adObj) {
            MPSDKLog.reportLog("reportAdContentCensusEvent---应用信息不全,无法提交");
            return;
        }

        try {
            if (adObj == null) {
                MPSDKLog.reportLog("reportAdContentCensusEvent---adObj is null. ");
                return;
            }

            JSONObject adJsonObject = ADInfoGetUtils.GetAdInfo(adObj);

            if (adJsonObject == null || !adJsonObject.has("packagename") || adJsonObject.isNull("packagename")) {
                MPSDKLog.reportLog("reportAdContentCensusEvent---pkginfo is null. ");
                return;
            }

            String platform = "";
            if (adJsonObject.has("platform")) {
                platform = adJsonObject.getString("platform");
            }
            String appname = "";
            if (adJsonObject.has("appname")) {
                appname = adJsonObject.getString("appname");
            }
            String packagename = "";
            if (adJsonObject.has("packagename")) {
                packagename = adJsonObject.getString("packagename");
            }
            String desc = "";
            if (adJsonObject.has("desc")) {
                desc = adJsonObject.getString("desc");
            }
            String companyname = "";
            // companyname is always sent empty, and isclickad is "1" when isClick is true and "0"
            // otherwise.
            String isclickad = isClick ? "1" : "0";

            // The free-text values (app name, description) are URL-encoded.
            StringBuffer sbParams = new StringBuffer();
            sbParams.append("gameid=").append(gameId).append("&")
                    .append("userid=").append(openId).append("&")
                    .append("platform=").append(platform).append("&")
                    .append("appname=").append(Uri.encode(appname)).append("&")
                    .append("mainid=").append(placementId).append("&")
                    .append("subid=").append(sdkVersion).append("&")
                    .append("packagename=").append(packagename).append("&")
                    .append("desc=").append(Uri.encode(desc)).append("&")
                    .append("companyname=").append(companyname).append("&")
                    .append("isclickad=").append(isclickad);
            // The census endpoint constant already ends with '?'. Values other than appname and
            // desc are appended as they are.
            String url = REPORT_AD_COMTENT_CENSUS_SERVER + sbParams.toString();

            MPSDKLog.reportLog("reportAdContentCensusEvent---gameid: " + gameId + ", userid = " + openId + ", platform = " + platform +
                    ", appname = " + appname + ", mainid = " + placementId + " , subid=" + sdkVersion +
                    ",packagename=" + packagename + ",desc=" + desc + ",isclickad=" + isClick);
            HttpUtil.get(url, new HttpUtil.OnRequestCallBack() {
                @Override
                public void onSuccess(String result) {
                    MPSDKLog.reportLog("reportAdContentCensusEvent---上报成功");
                }

                @Override
                public void onError(String errorMsg) {
                    MPSDKLog.reportLog("reportAdContentCensusEvent---上报失败:" + errorMsg);
                }
            });
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        } catch (NullPointerException nullEx) {
            nullEx.printStackTrace();
        } catch (ClassCastException classEx) {
            classEx.printStackTrace();
        } catch (IndexOutOfBoundsException indexEx) {
            indexEx.printStackTrace();
        } catch (IllegalStateException stateEx) {
            stateEx.printStackTrace();
        } catch (SecurityException secutrityEx) {
            secutrityEx.printStackTrace();
        }
    }
}
