/*
 * Sends device and user telemetry to two report servers as HTTP GET requests whose query strings
 * are built from the game id, the user's open id and event-specific values. Sensor, battery, SIM
 * and system readings go through reportSenevent under numeric event ids. One-time user attributes
 * go through reportAppUserAttr under numeric attribute ids, each guarded by a per-openId flag in
 * SPManager so later calls return early once it is set. Static fields keep the previous battery
 * level and gyroscope sample between calls, so results depend on call order. Request outcomes are
 * only logged, and most exceptions are swallowed.
 */
package com.talretia.game.mpsdk.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.net.URLEncoder;

public class Statistic {
    private static final String TAG = "Statistic";

    /**
     * Only reportOnlineTime uses this base; reportAppUserAttr and reportSenevent use the event
     * server below.
     */
    private static final String REPORT_DOMIAN ="https://stats.example";
    private static final String REPORT_EVENT_SERVER ="https://events.example";

    /**
     * Battery level seen by the previous reportBatteryEvent call, with the number of consecutive
     * calls that repeated it; both reset when the level changes or is empty.
     */
    private static String lastBattery = "";
    private static int countBattery = 0;
    /**
     * Previous gyroscope sample; all three at zero means no baseline has been recorded yet.
     */
    private static float lastGryoX = 0;
    private static float lastGryoY = 0;
    private static float lastGryoZ = 0;

    /**
     * Does nothing when either id is null or empty. The ids and elapsed time are appended without
     * URL encoding, and the callbacks only log the outcome.
     */
    public static void reportOnlineTime(long intervalsTime) {
        String gameId = MpsdkNativeUtils.getGameId();
        String openId = MpsdkNativeUtils.getMyOpenId();
        if (gameId == null || gameId.isEmpty() ||
                openId == null || openId.isEmpty()) {
            return;
        }
        StringBuffer url = new StringBuffer(REPORT_DOMIAN)
                .append("/OnlineTimeReport/data/report.action")
                .append("?").append("version=v1")
                .append("&").append("gameId=").append(gameId)
                .append("&").append("openId=").append(openId)
                .append("&").append("pastTime=").append(intervalsTime);
        MPSDKLog.reportLog("online---gameId: "+gameId+", openId = "+openId+", intervalsTime = "+intervalsTime);
        HttpUtil.get(url.toString(), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                MPSDKLog.reportLog("online--上报在线时长成功；intervalsTime="+intervalsTime+" , response="+response);
            }

            @Override
            public void onError(String error) {
                MPSDKLog.reportLog("online--上报在线时长失败，error=" + error);
            }
        });
    }


    /**
     * Takes the ids from MpsdkNativeUtils; any exception, including one thrown while reading them,
     * is ignored.
     */
    public static void reportAppUserAttr(String attrId, String param1, String param2) {
        try {
            String gameId = MpsdkNativeUtils.getGameId();
            String openId = MpsdkNativeUtils.getMyOpenId();
            reportAppUserAttr(attrId,param1,param2,openId,gameId);
        } catch (Exception e) {
        }
    }

    /**
     * attrId and the ids go in raw, while param1 and param2 are UTF-8 URL-encoded, with null or
     * empty values sent as empty parameters. A missing gameId or openId makes this a no-op, and
     * the try block absorbs the checked exception declared by URLEncoder.encode.
     */
    public static void reportAppUserAttr(String attrId, String param1, String param2,String openId,String gameId) {
        try {
            if (gameId == null || gameId.isEmpty() ||
                    openId == null || openId.isEmpty()) {
                return;
            }
            StringBuffer url = new StringBuffer(REPORT_EVENT_SERVER)
                    .append("/MiniGameLog/log/appUserAttr.action")
                    .append("?").append("gameid=").append(gameId)
                    .append("&").append("userid=").append(openId)
                    .append("&").append("attrId=").append(attrId)
                    .append("&").append("param1=").append((param1==null||param1.length()==0)?"":URLEncoder.encode(param1,"utf-8"))
                    .append("&").append("param2=").append((param2==null||param2.length()==0)?"":URLEncoder.encode(param2,"utf-8"));
            MPSDKLog.reportLog("reportAppUserAttr---gameid: "+gameId+", userid = "+openId+", attrId = "+attrId+", param1 = "+param1+", param2 = "+param2);
            HttpUtil.get(url.toString(), new HttpUtil.OnRequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    MPSDKLog.reportLog("reportAppUserAttr--上报用户属性--attrId=" + attrId + ",param1=" + param1 + ",param2=" + param2 + ", response=" + response);
                }

                @Override
                public void onError(String error) {
                    MPSDKLog.reportLog("reportAppUserAttr--上报用户属性失败，error=" + error);
                }
            });
        } catch (Exception e) {
        }
    }

    // 上报激活状态
    public static void reportActiveEvent(String key, String appVersion) {
        // flag means external storage is usable: it starts true because permissions are granted at
        // install below API 23, requires both read and write permissions on API 23 and above, and
        // is cleared if the check throws.
        boolean flag = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = ContextCompat.checkSelfPermission(AppUtil.getCurContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                flag = flag && (ActivityCompat.checkSelfPermission(AppUtil.getCurContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            }
        } catch (Exception e) {
            flag = false;
        }
        // The file on shared storage is read first, with SPManager as the fallback when storage is
        // unusable or the file value is empty. A value with one '|'-separated field (e.g. "abc"),
        // or no value at all, goes to reportActiveStatus; a value with several fields (e.g.
        // "abc|def") is written back to SPManager and, when storage is usable, to the file so both
        // stores hold it.
        try {
            String activeStatus = null;
            if (flag) {
                activeStatus = FileUtil.readFileSdcard(key);
            }
            if(activeStatus==null || activeStatus.isEmpty()){
                activeStatus = SPManager.getInstance().getActiveStatus(key);
            }
            if (activeStatus != null && !activeStatus.isEmpty()) {
                String[] active_split = activeStatus.split("[|]");
                if (active_split.length == 1) {
                    reportActiveStatus(key, active_split[0], appVersion, flag);
                } else {
                    SPManager.getInstance().putActiveStatus(key, activeStatus);
                    if (flag) {
                        FileUtil.writeFileSdcard(key, activeStatus);
                    }
                }
            }else{
                reportActiveStatus(key,null,appVersion,flag);
            }
        } catch (Exception e) {

        }
    }

    private static void reportActiveStatus(String key,String last_active_stamp,String appVersion,boolean flag){
    }

    public static void reportSimEvent(String gameId, String openId, String senceId) {
        // Maps the raw SIM state to 2 for PIN, PUK or network lock, 1 for ready and 0 for anything
        // else; event 10001 then sends a fresh raw reading as param1 and the mapped value as
        // param4.
        int simcardstatus = DeviceUtils.getSimCardStatus();
        switch (simcardstatus) {
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                simcardstatus = 2;
                break;
            case TelephonyManager.SIM_STATE_READY:
                simcardstatus = 1;
                break;
            default:
                simcardstatus = 0;
                break;
        }
        reportSenevent(gameId, openId, "10001", senceId, DeviceUtils.getSimCardStatus() + "", "", "", simcardstatus + "");
    }

    public static void reportSystemVersion(String gameId, String openId) {
        // Event 10004 with scene 0 carries the OS version, phone model and API level as the first
        // three params.
        reportSenevent(gameId, openId, "10004", "0", DeviceUtils.getSystemVersion(), DeviceUtils.getPhoneModel(), DeviceUtils.getSystemApiVersion() + "", "");
    }

    public static void reportGyroEvent(String gameId, String openId) {
        // The gyro summary is expected as four underscore-separated fields; "-1", empty, or any
        // other field count leaves all four params empty, and event 10003 is still sent.
        String data = GyroSensorMgr.getInstance().getGyroXYZChangeValues();
        String x = "";
        String y = "";
        String z = "";
        String o = "";
        if (data != null && !data.isEmpty() && !"-1".equals(data)) {
            try {
                String[] values = data.split("_");
                if (values.length == 4) {
                    x = values[0];
                    y = values[1];
                    z = values[2];
                    o = values[3];
                }
            } catch (Exception e) {

            }
        }
        reportSenevent(gameId, openId, "10003", "0", x, y, z, o);
    }

    public static void reportBatteryEvent(String gameId, String openId) {
        String data = DeviceUtils.getHSZCloudPhoneBatteryInfo();//收集电池信息
        String status = "";
        String physical = "";
        String level = "";
        String isAbnormal = "0";
        if (data != null && !data.isEmpty()) {
            // Split into status, physical and level on underscores; anything other than exactly
            // three fields leaves all three empty.
            try {
                String[] values = data.split("_");
                if (values.length == 3) {
                    status = values[0];
                    physical = values[1];
                    level = values[2];
                }
            } catch (Exception e) {

            }
        }
        // Counts consecutive calls with the same non-empty level. E.g. if the level reads "80" on
        // eleven calls in a row, the first stores it with the count at 0 and the eleventh brings
        // the count to 10, which marks the reading abnormal.
        if (level != null && !level.isEmpty() && level.equals(lastBattery)) {
            countBattery++;
        } else {
            countBattery = 0;
        }
        lastBattery = level;
        if(countBattery>=10){
            isAbnormal = "1";//异常
        }
        // Event 10002 carries status, physical, level and the abnormal flag.
        reportSenevent(gameId, openId, "10002", "0", status, physical, level,isAbnormal);
        //充电状态为未充电时上报
        reportBatteryUnConnect(gameId,openId,physical);
    }

    /**
     * Sends attribute 18 once per openId when physical is non-empty and is neither "1" nor "2".
     * The flag is stored before the request, so a failed request is not sent again.
     */
    private static void reportBatteryUnConnect(String gameId, String openId,String physical){
        if(TextUtils.isEmpty(physical)){
            return ;
        }
        if(1==SPManager.getInstance().getUserBatteryUnConnectState(openId)){
            return ;
        }
        if(physical.equals("1")||physical.equals("2")){
            return ;
        }
        SPManager.getInstance().putUserBatteryUnConnectState(openId,1);
        reportAppUserAttr("18","","",openId,gameId);
    }

    public static void reportGyroMove(SensorEvent event) {
        if(event==null){
            return ;
        }
        // The once-only check runs before the sensor type check, so once the flag is set every
        // event returns here.
        String openId = MpsdkNativeUtils.getMyOpenId();
        if(1 == SPManager.getInstance().getUserGryoMoveState(openId)){
            return ;
        }
        if(event.sensor.getType()!= Sensor.TYPE_GYROSCOPE){
            return ;
        }
        // An all-zero previous sample counts as no baseline, so the first event only records its
        // values and reports nothing.
        if(lastGryoX==0&&lastGryoY==0&&lastGryoZ==0){
            lastGryoX = event.values[0];
            lastGryoY = event.values[1];
            lastGryoZ = event.values[2];
            return ;
        }
        // The baseline moves on every changed sample, so the threshold applies to the change
        // between consecutive samples. E.g. going from (0.2, 0.1, 0) to (1.5, 0.1, 0) gives an x
        // change of 1.3, which exceeds 1 and triggers the report.
        if (event.values[0] != lastGryoX
                || event.values[1] != lastGryoY
                || event.values[2] != lastGryoZ) {
            float x = event.values[0] - lastGryoX;
            float y = event.values[1] - lastGryoY;
            float z = event.values[2] - lastGryoZ;

            lastGryoX = event.values[0];
            lastGryoY = event.values[1];
            lastGryoZ = event.values[2];

            if (Math.abs(x) > 1 || Math.abs(y) > 1 || Math.abs(z) > 1) {
                MPSDKLog.commonLog("x:" + x + " , y:" + y + " , z:" + z);
                // Without an openId no flag is stored and nothing is sent, though the baseline has
                // already moved.
                if(TextUtils.isEmpty(openId)){
                    return ;
                }
                SPManager.getInstance().putUserGryoMoveState(openId,1);
                reportAppUserAttr("17","","");
            }
        }
    }

    /**
     * Sends attribute 19 at most once per openId, storing the flag before the request.
     */
    public static void reportStepMove(){
        String openId = MpsdkNativeUtils.getMyOpenId();
        if(1==SPManager.getInstance().getUserStepMoveState(openId)){
            return ;
        }
        if(TextUtils.isEmpty(openId)){
            return ;
        }
        SPManager.getInstance().putUserStepMoveState(openId,1);
        reportAppUserAttr("19","","");
    }

    /**
     * Sends attribute 16 at most once per openId, storing the flag before the request.
     */
    public static void reportGPSMove(){
        String openId = MpsdkNativeUtils.getMyOpenId();
        if(1==SPManager.getInstance().getUserGPSMoveState(openId)){
            return ;
        }
        if(TextUtils.isEmpty(openId)){
            return ;
        }
        SPManager.getInstance().putUserGPSMoveState(openId,1);
        reportAppUserAttr("16","","");
    }

    /**
     * Shared sender for numbered device events. The ids, eventId and senceId go in raw, and the
     * four params are UTF-8 URL-encoded, with null or empty values sent empty. Unlike
     * reportAppUserAttr, missing ids are logged before returning.
     */
    private static void reportSenevent(String gameId, String openId, String eventId, String senceId, String param1, String param2, String param3, String param4) {
        try {
            if (gameId == null || gameId.isEmpty() ||
                    openId == null || openId.isEmpty()) {
                MPSDKLog.reportLog("reportSenevent---gameid|openid is null. gameId="+gameId+",openId="+openId);
                return;
            }
            StringBuffer url = new StringBuffer(REPORT_EVENT_SERVER)
                    .append("/MiniGameLog/log/appSenevent.action")
                    .append("?").append("gameid=").append(gameId)
                    .append("&").append("userid=").append(openId)
                    .append("&").append("eventid=").append(eventId)
                    .append("&").append("sensid=").append(senceId)
                    .append("&").append("param1=").append((param1==null||param1.length()==0)?"":URLEncoder.encode(param1,"utf-8"))
                    .append("&").append("param2=").append((param2==null||param2.length()==0)?"":URLEncoder.encode(param2,"utf-8"))
                    .append("&").append("param3=").append((param3==null||param3.length()==0)?"":URLEncoder.encode(param3,"utf-8"))
                    .append("&").append("param4=").append((param4==null||param4.length()==0)?"":URLEncoder.encode(param4,"utf-8"));
            MPSDKLog.reportLog("reportSenevent---gameid: "+gameId+", userid = "+openId+", eventid = "+eventId+", senceId = "+senceId+", param1 = "+param1+", param2 = "+param2+", param3 = "+param3+", param4 = "+param4);
            HttpUtil.get(url.toString(), new HttpUtil.OnRequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    MPSDKLog.reportLog("reportSenevent--上报特定事件--eventId=" + eventId + ", response=" + response);
                }

                @Override
                public void onError(String error) {
                    MPSDKLog.reportLog("reportSenevent--上报特定事件失败，error=" + error);
                }
            });
        } catch (Exception e) {
        }
    }

}
