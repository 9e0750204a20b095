/*
 * Static entry points that the game's JavaScript side calls to reach native Android features and
 * the DALROREX and MpsdkApi services: login and auth, config and event reporting, APK download and
 * install, sharing, ads, toasts, vibration and the clipboard. Most methods take a JSON string,
 * read its fields with org.json and answer later by building a JavaScript call string and handing
 * it to SysMgr.getInst().runJS. Many callback names carry the request's index as a suffix, so
 * several requests of one kind can be in flight and each answer reaches its own JS handler. Work
 * that must run on the main thread is posted through the shared m_Handler. A few methods instead
 * return a string straight to the caller.
 */
package demo;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talretia.game.mpsdk.base.Ad;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnOpenStatusListener;
import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.bean.UMSConfigBean;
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
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.LoginInfo;
import com.dalrorex.core.api.info.RewardCustomGroupInfo;
import com.dalrorex.core.api.info.UserInfo;

import demo.adchannel.AdChannelMgr;
import demo.mob.ShareSDKMgr;
import demo.mob.bean.ShareInfoBean;
import demo.mpsdk.MpsdkMgr;
import demo.sys.SysMgr;
import demo.utils.CustomToast;
import demo.utils.StringUtils;
import demo.view.ViewMgr;
import demo.view.dialog.CaptchaDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Log tag shared by every method in this class.
     */
    private static String TAG = "JSBridge";

    /**
     * Bound to the main Looper, so each Runnable posted to it runs on the UI thread whatever
     * thread the bridge method was called on. Login, auth, toasts, the captcha dialog and all ad
     * calls go through it, and they run in the order they were posted.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Handshake step: the engine is flagged ready in the game engine setting first, and only then
     * are SysMgr's ready parameters sent to hw_jsbridge_clientreadyback. The JS callback can
     * therefore rely on the native side already treating the engine as ready.
     */
    public static void hw_jsbridge_clientready() {
        Log.d(TAG, "hw_jsbridge_clientready->");
        SysMgr.getInst().getGameEngineSetting().setGameEngineReady();
        // The payload goes through StringUtils.stringToJson(..., true) before it is wrapped in
        // single quotes. Every structured payload in this class is handled the same way before it
        // goes into a JS call string.
        String js = "hw_jsbridge_clientreadyback('"+StringUtils.stringToJson(SysMgr.getInst().getGameReadyParam(),true)+"')";
        SysMgr.getInst().runJS(js);
    }



    /**
     * Asks MpsdkApi for the open status of the current account, identified by its DALROREX open
     * id, and reports a boolean to the JS handler named with the request's index.
     */
    public static void hw_jsbridge_mpsdk_getsafe(String param){

        try {
            JSONObject jsonparam = new JSONObject(param);

            // "index" is required. If it is missing, getInt throws, the catch only prints the
            // trace, and JS never gets an answer.
            int index = jsonparam.getInt("index");

            MpsdkApi.getInstance().getOpenStatus(DALROREX.Account.getOpenId(), new OnOpenStatusListener() {
                @Override
                public void onComplete(String status,String message) {
                    // status 为 "1" 时视为安全
                    Log.d(TAG, "hw_jsbridge_mpsdk_getsafe-> status: "+status + " others: " + message);
                    boolean isSafe = "1".equals(status);
                    // Example: index 2 with status "1" produces
                    // hw_jsbridge_mpsdk_getsafeback_2('true'). Any other status, including null,
                    // gives 'false', because calling "1".equals(null) simply returns false.
                    String callbackStr = "hw_jsbridge_mpsdk_getsafeback_"+index+"('"+isSafe+"')";

                    SysMgr.getInst().runJS(callbackStr);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the UMS config and forwards only the version-config JSON of its MPSDK part to
     * hw_jsbridge_mpsdk_getumsconfigback. Only the success path is overridden here.
     */
    public static void hw_jsbridge_mpsdk_getumsconfig(String param){
        DALROREX.UMSConfig.getConfig(new UMSConfigLoadHandler() {
            @Override
            public void onSuccess(UMSConfigBean umsConfigBean) {
                String js = "hw_jsbridge_mpsdk_getumsconfigback('"+StringUtils.stringToJson(umsConfigBean.getMPSDKConfig().getVerConfigJsonData(),true)+"')";
                SysMgr.getInst().runJS(js);
            }
        });
    }

    /**
     * Reports an analytics event and picks the reportEvent overload from which of the optional
     * fields are present.
     */
    public static void hw_jsbridge_mpsdk_reportevent(String param){

        try {
            JSONObject jsonparam = new JSONObject(param);
            boolean hasevent = jsonparam.has("eventid");
            String event = null;
            if (hasevent){
                event = jsonparam.getString("eventid");
            }
            String param1=null;

            if(jsonparam.has("param1")){
                param1 = jsonparam.getString("param1");
            }

            String param2=null;
            if (jsonparam.has("param2")){
                param2 = jsonparam.getString("param2");
            }

            // Fields are used in order, so param2 is only passed when param1 is also present.
            // Example: {"eventid":"e","param2":"x"} reports just "e". Without "eventid", nothing
            // is reported at all.
            if (event!=null&&param1!=null&&param2!=null){
                DALROREX.reportEvent(event,param1,param2);
            }else if (event!=null&&param1!=null){
                DALROREX.reportEvent(event,param1);
            }else if (event!=null){
                DALROREX.reportEvent(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a suggested ad list and returns it as a JSON array to a handler suffixed with index.
     */
    public static void hw_jsbridge_mpsdk_getsuggestlist(String param) {

        // Defaults when keys are absent: index 0, original true, count 0. What a count of 0 means
        // is decided inside getSuggestList.
        int index = 0;

        try {
            JSONObject jsonparam = new JSONObject(param);
            boolean hasindex = jsonparam.has("index");
            if(hasindex){
                index = jsonparam.getInt("index");
            }

            boolean hasoriginal = jsonparam.has("original");
            boolean original = true;
            if(hasoriginal){
                original = jsonparam.getBoolean("original");
            }

            int count = 0;
            boolean hascount = jsonparam.has("count");
            if(hascount){
                count = jsonparam.getInt("count");
            }

            // Copied into an effectively final local because the anonymous handler below captures
            // it.
            int finalIndex = index;
            DALROREX.APKLink.getSuggestList(original,count,new AdLinkConfigLoadHandler(){

                @Override
                public void onSuccess(List<Ad> ads) {
                    JSONArray obj = new JSONArray();

                    // A null list yields "[]", so JS always receives an array.
                    if (ads != null) {
                        for (int i = 0; i < ads.size(); i++) {
                            Ad ad = ads.get(i);

                            // Each Ad becomes one JSON object built from its toMap() entries, and
                            // the objects keep the list's order.
                            JSONObject adobj = new JSONObject(ad.toMap());

                            obj.put(adobj);
                        }
                    }

                    String adstr = StringUtils.stringToJson(obj.toString(),true);

                    Log.d(TAG, "hw_jsbridge_mpsdk_getsuggestlist: "+adstr);

                    String js = "hw_jsbridge_mpsdk_getsuggestlistcomplete_"+finalIndex+"('"+adstr+"')";

                    SysMgr.getInst().runJS(js);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts an ad-linked download by ad id and serial. It relays success, failure and progress to
     * three JS handlers that share the index suffix.
     */
    public static void hw_jsbridge_downloadqmolink(String param) {

        Log.d(TAG, "hw_jsbridge_downloadqmolink: "+param);

        // A null or empty argument is only logged. No JS callback is made, because no index is
        // known yet.
        if (TextUtils.isEmpty(param)){
            Log.e(TAG, "未传入参数");
            return;
        }

        try {
            JSONObject jsonparam = new JSONObject(param);
            // adid, serial and index are all required. If any one is missing, the call ends in the
            // catch with no callback.
            String adid = jsonparam.getString("adid");
            int serial = jsonparam.getInt("serial");
            int index = jsonparam.getInt("index");

            DALROREX.APKLink.downLoadQMOLink(MainActivity.Inst,adid, serial,new QMOLinkAdDownLoadHandler() {
                @Override
                public void onSuccess() {
                    String js = "hw_jsbridge_downloadqmolinksuccess_"+index+"('')";

                    SysMgr.getInst().runJS(js);
                }

                @Override
                public void onFail(FailError failError) {
                    String failmsg = StringUtils.stringToJson(failError.toJsonString(),true);
                    String js = "hw_jsbridge_downloadqmolinkfail_"+index+"('"+failmsg+"')";

                    SysMgr.getInst().runJS(js);
                }

                @Override
                public void onProgress(float progress) {
                    // Progress is sent as the float's string form. For example, index 1 and 0.5
                    // give hw_jsbridge_downloadqmolinkprogress_1('0.5').
                    String js = "hw_jsbridge_downloadqmolinkprogress_"+index+"('"+progress+"')";
                    SysMgr.getInst().runJS(js);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads an APK from a URL, using the same success, fail and progress callback pattern as
     * the ad-link download above.
     */
    public static void hw_jsbridge_downloadapkbyurl(String param) {

        Log.d(TAG, "hw_jsbridge_downloadapkbyurl: "+param);

        if (TextUtils.isEmpty(param)){
            Log.e(TAG, "未传入参数");
            return;
        }

        String apkUrl = null;
        String apkName = null;
        String pkgName = null;

        try {
            JSONObject jsonparam = new JSONObject(param);
            if(jsonparam.has("apkurl")){
                apkUrl = jsonparam.getString("apkurl");
            }

            if(jsonparam.has("apkname")){
                apkName = jsonparam.getString("apkname");
            }

            if(jsonparam.has("pkgname")){
                pkgName = jsonparam.getString("pkgname");
            }

            // index is read before the completeness check, so the parameter error below can still
            // reach the right handler. If index itself is missing, the catch ends the call with no
            // callback.
            int index = jsonparam.getInt("index");

            // If any of apkurl, apkname or pkgname is missing, an ERROR_PARAMERROR failure is sent
            // and the download is skipped entirely.
            if (apkUrl==null||apkName==null||pkgName==null){

                FailError err = new FailError(ErrorCode.ERROR_PARAMERROR,"参数不完整");

                String failmsg = StringUtils.stringToJson(err.toJsonString(),true);
                String js = "hw_jsbridge_downloadapkbyurlfail_"+index+"('"+failmsg+"')";

                SysMgr.getInst().runJS(js);
                return;
            }

            DALROREX.APKLink.downloadAPKByUrl(MainActivity.Inst,apkUrl, pkgName, apkName,new QMOLinkAdDownLoadHandler() {
                @Override
                public void onSuccess() {

                    // On success the original request JSON is echoed back, so JS can tell which
                    // URL and package finished.
                    String js = "hw_jsbridge_downloadapkbyurlsuccess_"+ index +"('"+StringUtils.stringToJson(param,true)+"')";

                    SysMgr.getInst().runJS(js);
                }

                @Override
                public void onFail(FailError failError) {
                    String failmsg = StringUtils.stringToJson(failError.toJsonString(),true);
                    String js = "hw_jsbridge_downloadapkbyurlfail_"+ index +"('"+failmsg+"')";

                    SysMgr.getInst().runJS(js);
                }

                @Override
                public void onProgress(float progress) {
                    String js = "hw_jsbridge_downloadapkbyurlprogress_"+ index +"('"+progress+"')";
                    SysMgr.getInst().runJS(js);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Login runs on the main thread through m_Handler. The platform string is mapped with
     * AccountPlatformType.fromString, and the result arrives at hw_jsbridge_logincomplete or
     * hw_jsbridge_loginerror.
     */
    public static void hw_jsbridge_login(String loginPlatform) {
        Log.d(TAG, "hw_jsbridge_login->"+ loginPlatform);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                DALROREX.Account.login(AccountPlatformType.fromString(loginPlatform), new LoginHandler() {
                    @Override
                    public void onSuccess(LoginInfo info) {
                        // The login info is stored in MpsdkMgr before JS is told. Anything JS
                        // triggers from hw_jsbridge_logincomplete can therefore already read it.
                        MpsdkMgr.getInst().setLoginInfo(info);
                        String userinfostr = StringUtils.stringToJson(info.toJsonString(),true);
                        String js = String.format("hw_jsbridge_logincomplete('%s')", userinfostr);
                        SysMgr.getInst().runJS(js);
                    }

                    @Override
                    public void onFail(FailError failError) {
                        String errstr = StringUtils.stringToJson(failError.toJsonString(),true);
                        String js = String.format("hw_jsbridge_loginerror('%s')", errstr);
                        SysMgr.getInst().runJS(js);
                    }
                });
            }
        });

    }

    /**
     * Synchronous: returns MpsdkApi's current ad task id directly to the caller, with no JS
     * callback.
     */
    public static String hw_jsbridge_getadtaskid(){
        String taskid = MpsdkApi.getInstance().getAdTaskId();
        Log.d(TAG, "hw_jsbridge_getadtaskid: "+taskid);
        return taskid;
    }

    /**
     * Synchronous lookup of a task's info, returned to the caller as a JSON string.
     */
    public static String hw_jsbridge_queryadtaskinfo(String taskid){
        Log.d(TAG, "hw_jsbridge_queryadtaskinfo: "+taskid);

        JSONObject rt = MpsdkApi.getInstance().queryAdTaskInfo(taskid);

        return rt.toString();

    }
    /**
     * Same flow as login, but for authorization. Success sends the user info JSON; failure sends
     * only the error code, not the full error object that login sends.
     */
    public static void hw_jsbridge_auth(String platform) {
        Log.d(TAG, "loginPlatform->" + platform);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                DALROREX.Account.auth(AccountPlatformType.fromString(platform), new AuthHandler() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        String js = String.format("hw_jsbridge_authcomplete('%s')", StringUtils.stringToJson(info.toJsonString(),true));

                        SysMgr.getInst().runJS(js);

                    }

                    @Override
                    public void onFail(FailError failError) {
                        String js = String.format("hw_jsbridge_autherror('%s')", failError.getCode());
                        SysMgr.getInst().runJS(js);

                    }
                });
            }
        });

    }

    /**
     * Synchronously returns the package name, version code and version name of a package as a JSON
     * string.
     */
    public static String hw_jsbridge_getpkginfo(String pk) {
        Log.d(TAG, "hw_jsbridge_getPackInfo->" + pk);
        JSONObject rtobj = new JSONObject();
        String rtstr = "";

        JSONObject packageconfig = null;

        try {
            // A null or empty argument means this app: its own package name is used, and only in
            // this case is the MP config attached.
            if (pk == null || pk.equals("")) {
                pk = MainActivity.Inst.getPackageName();
                packageconfig =  MpsdkApi.getInstance().getMpConfigJsonObj();
            }

            PackageInfo info = MainActivity.Inst.getPackageManager().getPackageInfo(pk, 0);
            rtobj.put("packageName",info.packageName);
            rtobj.put("versionCode",info.versionCode);
            rtobj.put("versionName",info.versionName);
            // For other packages packageconfig is null, and org.json's put with a null value
            // removes the key, so "packageConfig" is absent from the result.
            rtobj.put("packageConfig",packageconfig);

            rtstr = rtobj.toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // If the package is not found or a put fails, rtstr is still "" and that empty string is
        // what gets converted and returned.
        rtstr = StringUtils.stringToJson(rtstr, true);

        return rtstr;
    }

    /**
     * Dispatches on the "cmd" field to one of several actions. "param" is optional and is always
     * read as a string.
     */
    public static String hw_jsbridge_callbridge( String message){
        String param;

        Log.d(TAG, "callbridgedirect: "+ message);
        try {
            JSONObject jsonObj = new JSONObject(message);

            String cmd = jsonObj.getString("cmd");

            param = null;
            if (jsonObj.has("param")){
                param = jsonObj.getString("param");
            }

            if (cmd.equals("showwebview")) {
                ViewMgr.getInst().showWebView(param);
            } else if (cmd.equals("hidewebview")) {
                ViewMgr.getInst().closeWebView();
            } else if(cmd.equals("setcustomreward")){
                // For setcustomreward, param is itself a JSON string that holds "scene" and
                // "type".
                JSONObject jsonParam = new JSONObject(param);
                String scene = jsonParam.getString("scene");
                String type = jsonParam.getString("type");

                RewardCustomGroupInfo info = new RewardCustomGroupInfo();
                info.scene = scene;
                info.type = type;

                DALROREX.Ad.setRewardVideoCustomGroup(info);
            } else if(cmd.equals("cashverify")){
                // The captcha dialog is built and shown on the main thread, because it is a UI
                // element created from MainActivity.Inst.
                m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CaptchaDialog dialog = new CaptchaDialog(MainActivity.Inst);
                        dialog.show();
                    }
                });

                // Only cashverify returns the command name. Every other path, including unknown
                // commands and parse errors, returns "".
                return cmd;
            } else if(cmd.equals("realName")){
                // Success shows a toast through hw_jsbridge_showtoast, which does its own posting
                // to the main thread. Failure is only logged.
                DALROREX.Utils.checkRealName(new SuccessHandler() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "realName: success");
                        hw_jsbridge_showtoast("已认证成功");
                    }

                    @Override
                    public void onFail(FailError failError) {
                        Log.d(TAG, "realName: fail "+failError);
                    }
                });

            }
            else if(cmd.equals("protocol")){

                // "1" opens the privacy agreement; any other value opens the user agreement.
                boolean isPrivacy =  param.equals("1");
                if(isPrivacy){
                    DALROREX.Utils.openAgreement(AgreementType.PRIVACY);
                }else{
                    DALROREX.Utils.openAgreement(AgreementType.USER);
                }
            }

        } catch (JSONException e) {
            Log.e(TAG, "hw_jsbridge_callbridge message error  "+ e);
        }

        return "";
    }


    /**
     * Shows a short system toast. It is posted because Toast.makeText needs a thread with a
     * Looper.
     */
    public static void hw_jsbridge_showtoast(final String message) {
        Log.d(TAG, "showToast message: " + message);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.Inst, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the custom toast at once, then keeps it visible with a CountDownTimer before hiding
     * it.
     */
    public static void hw_jsbridge_showCustomtoast(final String message, final String tittle) {
        Log.d(TAG,"showCustomtoast message: "+message);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                CustomToast.showToast(MainActivity.Inst, message, tittle);
                // 7 秒内每 3.5 秒重新显示一次，结束后隐藏
                CountDownTimer mCountDownTimer = new CountDownTimer(7000, 3500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        CustomToast.showToast(MainActivity.Inst, message, tittle);
                    }

                    @Override
                    public void onFinish() {
                        //Toast消失
                        CustomToast.hideToast(MainActivity.Inst);
                    }
                };
                // Timer trace with Android's CountDownTimer: onTick fires right after start and
                // again at about 3.5 s, and onFinish fires at about 7 s. Together with the call
                // above, showToast runs roughly three times and hideToast runs once.
                mCountDownTimer.start();
            }
        });

    }

    /**
     * Ends the process at once with status 0; the message is only logged.
     */
    public static void hw_jsbridge_exitgame(String message){
        Log.d(TAG, "exitGame message: "+message);
        System.exit(0);
    }

    /**
     * "1" vibrates for 300 ms and "2" for 1000 ms. Anything else plays the pattern below.
     */
    public static void hw_jsbridge_vibrate(String apiparamstr){
        Log.e(TAG, "vibrate:"+ apiparamstr);
        Vibrator vibrator = (Vibrator) MainActivity.Inst.getSystemService(Context.VIBRATOR_SERVICE);
        if(apiparamstr.equals("1")){
            vibrator.vibrate(300);
        }else if(apiparamstr.equals("2")){
            vibrator.vibrate(1000);
        }else{
            // Android reads the pattern as alternating off and on durations: wait 1 s, vibrate 1
            // s, then pause 1 s. The -1 means the pattern plays once without repeating.
            vibrator.vibrate(new long[]{1000 , 1000 , 1000}, -1);
        }
    }

    /**
     * Copies plain text to the clipboard and reports the outcome through hw_jsbridge_clipback.
     */
    public static void hw_jsbridge_setclipboarddata( String content){
        try{
            ClipboardManager copy = (ClipboardManager) MainActivity.Inst.getSystemService(Service.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            copy.setPrimaryClip(clip);

            SysMgr.getInst().runJS("hw_jsbridge_clipback('success')");
        }catch(Exception err){
            SysMgr.getInst().runJS("hw_jsbridge_clipback('fail')");

            err.printStackTrace();
        }finally {
            // This runs after either branch, so JS always gets two calls in order: 'success' or
            // 'fail' first, then 'complete'.
            SysMgr.getInst().runJS("hw_jsbridge_clipback('complete')");
        }

    }

    /**
     * Launches another app by package name and reports success or failure to handlers suffixed
     * with index.
     */
    public static void hw_jsbridge_jumpotherapp(final String param){

        Log.d(TAG, "jumpOtherApp: "+param);

        String pkgname = null;
        final int index;
        int serial;

        try {
            JSONObject jsonparam = new JSONObject(param);
            if(jsonparam.has("pkgname")){
                pkgname = jsonparam.getString("pkgname");
            }

            // serial and index are required. If either is missing, the method returns without any
            // JS callback.
            serial = jsonparam.getInt("serial");
            index = jsonparam.getInt("index");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // pkgname stays null when its key is absent and is passed to jumpApp as is. Either
        // callback echoes it inside the quotes.
        boolean jumped = DALROREX.APKLink.jumpApp(MainActivity.Inst,pkgname);

        if(jumped){
            SysMgr.getInst().runJS("hw_jsbridge_jumpothersuc_"+index+"('"+pkgname+"')");
        }else{
            SysMgr.getInst().runJS("hw_jsbridge_jumpotherfail_"+index+"('"+pkgname+"')");
        }

    }


    /**
     * Checks a comma-separated list of package names and returns a map from each name to whether
     * it is installed.
     */
    public static void hw_jsbridge_checkappinstall(String param) {
        Log.d(TAG, "hw_jsbridge_checkappinstall->"+param);

        int index;
        String pkgs = null;

        try {
            JSONObject jsonObj = new JSONObject(param);
            index = jsonObj.getInt("index");
            pkgs = jsonObj.getString("pkgnamelist");
        } catch (JSONException e) {
            e.printStackTrace();return;
        }

        // An index of -1 means no reply is wanted: the method returns without checking anything.
        if (index == -1 || pkgs == null) {
            return;
        }

        // Example: "a.b,c.d" where only a.b is installed yields {"a.b":true,"c.d":false}. A name
        // listed twice becomes a single key.
        String[] pkgsarr = pkgs.split(",");

        Map<String,Boolean> isinstallmap = new HashMap<>();

        for (String pkg : pkgsarr) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = MainActivity.Inst.getPackageManager().getPackageInfo(pkg,
                        0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
                Log.i(TAG, "hw_jsbridge_checkappinstall->未安装该包:"+pkg);
            }
            isinstallmap.put(pkg,packageInfo != null);
        }

        if (isinstallmap.size() == 0) {
            return;
        } else {
            Log.d(TAG, isinstallmap.toString());
            JSONObject rtobj = new JSONObject();
            for (Map.Entry<String, Boolean> item:isinstallmap.entrySet()){
                try {
                    rtobj.put(item.getKey(), item.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String installstr = StringUtils.stringToJson(rtobj.toString(),true);
            String js = "hw_jsbridge_checkappinstallcomplete_"+index+"('"+installstr+"')";
            SysMgr.getInst().runJS(js);
        }
    }

    /**
     * Parses a ShareInfoBean with Gson and chooses the share route from its platform code. Codes
     * other than the four below do nothing.
     */
    public static void hw_jsbridge_share(String argstr){
        Log.d(TAG, "share message: "+ argstr);
        ShareInfoBean shareInfoBean = new Gson().fromJson(argstr, ShareInfoBean.class);

        if(shareInfoBean.getPlatform().equals("wx")){
            ShareSDKMgr.getInst().shareWX(shareInfoBean);
        }else if(shareInfoBean.getPlatform().equals("qq")){
            ShareSDKMgr.getInst().shareQQ(shareInfoBean);
        }else if(shareInfoBean.getPlatform().equals("qqkj")){
            ShareSDKMgr.getInst().shareQZone(shareInfoBean);
        }else if(shareInfoBean.getPlatform().equals("pyq")){
            ShareSDKMgr.getInst().shareWXPYQ(shareInfoBean);
        }

    }

    /**
     * QR-code share. Only the "wx" platform is handled; every other platform is ignored.
     */
    public static void hw_jsbridge_sharewithqr(String argstr){
        Log.d(TAG, "share message: "+ argstr);
        final ShareInfoBean shareInfoBean = new Gson().fromJson(argstr, ShareInfoBean.class);

        Log.d(TAG, "share message: "+ shareInfoBean.getQrcodeUrl());

        if(shareInfoBean.getPlatform().equals("wx")){
            // Posted: shareWXWithQR makes its Handler on the calling thread, which needs a Looper.
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    ShareSDKMgr.getInst().shareWXWithQR(shareInfoBean);
                }
            });
        }

    }

    /**
     * One-key share. All four keys are required: if any is missing, getString throws, the error is
     * logged and nothing is shared.
     */
    public static void hw_jsbridge_onekeyshare(String param){
        Log.d(TAG, "oneKeyShare message: "+ param);

        String title = "";
        String titleUrl = "";
        String text = "";
        String imageUrl = "";

        try {
            JSONObject jsonObj = new JSONObject(param);
            title = jsonObj.getString("title");
            titleUrl = jsonObj.getString("titleUrl");// 标题的超链接
            text = jsonObj.getString("text");
            imageUrl = jsonObj.getString("imageUrl");

            ShareSDKMgr.getInst().onekeyShare(title,titleUrl,text,imageUrl);
        } catch (JSONException e) {
            Log.e(TAG, "oneKeyShare message error  "+ e);
        }
    }

    /**
     * 加载 BANNER 广告
     */
    public static void hw_jsbridge_loadbannerad(final String message) {
        // Each ad method follows this pattern: post to the main thread, parse the message into
        // AdParamInfo, then call the matching AdChannelMgr method. Parsing happens inside the
        // Runnable, on the main thread.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_loadbannerad: " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);

                AdChannelMgr.getInst().loadBannerAd(adParamInfo);
            }
        });
    }

    /**
     * 显示 BANNER 广告
     */
    public static void hw_jsbridge_showbannerad(final String message) {
        // Posted like the load call, so a show sent after a load is handled after it, even when
        // the two bridge calls came from different threads.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_showbannerad: " + message);

                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);

                AdChannelMgr.getInst().showBannerAd(adParamInfo);
            }
        });
    }
    /**
     * 关闭 BANNER 广告
     */
    public static void hw_jsbridge_closebannerad(final String message) {
        // A close goes through the same main-thread queue, so it is processed after any show
        // posted before it.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_closebannerad: " + message);

                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);

                AdChannelMgr.getInst().closeBanner(adParamInfo);
            }
        });
    }

    /**
     * 加载 插屏 广告
     */
    public static void hw_jsbridge_loadinterstitialad(final String message) {
        // Interstitial load, following the same post, parse and forward pattern as the banner
        // calls.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_loadinterstitialad: " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);

                AdChannelMgr.getInst().loadInterstitialAd(adParamInfo);
            }
        });
    }

    /**
     * 显示 插屏 广告
     */
    public static void hw_jsbridge_showinterstitialad(final String message) {
        // Queued behind any earlier interstitial load on the main thread.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_showinterstitialad: " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);

                AdChannelMgr.getInst().showInterstitialAd(adParamInfo);
            }
        });
    }

    //Reward video ad
    /**
     * 加载 激励视频 广告
     */
    public static void hw_jsbridge_loadrewardvideoad(final String message) {
        // Reward video load, using the same main-thread pattern.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_loadrewardvideoad: " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);
                AdChannelMgr.getInst().loadRewardVideoAd(adParamInfo);
            }
        });
    }

    /**
     * 显示 激励视频 广告
     */
    public static void hw_jsbridge_showrewardvideo(final String message) {
        // Queued behind an earlier reward video load, so the load's call into AdChannelMgr always
        // comes first.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_showrewardvideo: " + message);

                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);

                AdChannelMgr.getInst().showRewardedVideoAd(adParamInfo);
            }
        });
    }

    /**
     * 显示 可安装/打开弹窗
     */
    public static void hw_jsbridge_showopenorinstallappdialog() {
        // Unlike the ad calls above, this call is not posted to m_Handler and runs on the calling
        // thread.
        Log.d(TAG, "hw_jsbridge_showopenorinstallappdialog");
        AdChannelMgr.getInst().showOpenOrInstallAppDialog();
    }

    /**
     * 通过路径安装apk
     */
    public static void hw_jsbridge_installapkbypath(final String path) {
        Log.d(TAG, "hw_jsbridge_installapkbypath: path: " + path);
        // A null path is rejected early, while an empty string is still passed on.
        if(path == null){
            Log.d(TAG, "hw_jsbridge_installapkbypath: path is null");
            return;
        }

        // An APK that is already installed is skipped, so the installer is not opened again.
        boolean isinstall = DALROREX.APKLink.checkIsInstall(MainActivity.Inst, path);

        if(isinstall){
            Log.d(TAG, "hw_jsbridge_installapkbypath: this apk already is installed");
            return;
        }
        DALROREX.APKLink.installApkByPath(MainActivity.Inst, path);

    }

    /**
     * 获取下载apk信息
     */
    public static String hw_jsbridge_getdownloadapkinfo(String begintime) {
        // The default answer is an empty JSON array.
        String rs = "[]";
        Log.d(TAG, "hw_jsbridge_getdownloadapkinfo: begintime: " + begintime);

        // begintime must be a decimal number. Otherwise Long.valueOf throws NumberFormatException,
        // which is not caught here and reaches the caller.
        JSONArray apkInfoList = DALROREX.Ad.getAdAPKInfoList(Long.valueOf(begintime), 0L);

        if (apkInfoList == null) {
            rs = "[]";
        }else{
            rs = StringUtils.stringToJson(apkInfoList.toString(), true);
        }

        return rs;
    }

    /**
     * Asks MpsdkApi to report info about downloaded APKs. Nothing is returned to JS.
     */
    public static void hw_jsbridge_reportdownloadapkinfo(){
        Log.d(TAG, "hw_jsbridge_reportdownloadapkinfo: ");

        MpsdkApi.getInstance().reportDownloadedApkInfo();
    }

    /**
     * Synchronous: converts AdChannelMgr's reward-loaded info to a string and returns it.
     */
    public static String hw_jsbridge_getrewardloadedinfo(){
        Log.d(TAG, "hw_jsbridge_getrewardloadedinfo: ");
        return StringUtils.stringToJson(AdChannelMgr.getInst().getRewardLoadedInfo().toString(),true);
    }

    /**
     * 加載全屏视频
     * @param message 広告参数
     */
    public static void hw_jsbridge_loadfullscreenvideo(final String message) {
        // Full-screen video load, using the same main-thread pattern as the other ad loads.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "loadFullScreenVideo " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);
                AdChannelMgr.getInst().loadFullScreenVideo(adParamInfo);
            }
        });
    }

    /**
     * 显示全屏视频
     */
    public static void hw_jsbridge_showfullscreenvideo(final String message) {
        // Queued after any earlier full-screen load on the main thread.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_showfullscreenvideo " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);
                AdChannelMgr.getInst().showFullScreenVideo(adParamInfo);
            }
        });

    }

    /**
     * 加載模板广告
     */
    public static void hw_jsbridge_loadexpressad(final String message) {
        // Express ad load, using the same main-thread pattern.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_loadexpressad " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);
                AdChannelMgr.getInst().loadExpressAd(adParamInfo);
            }
        });

    }

    /**
     * 显示模板广告
     */
    public static void hw_jsbridge_showexpressad(final String message) {
        // Show is queued behind an earlier express load.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_showexpressad: " + message);
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);
                AdChannelMgr.getInst().showExpressAd(adParamInfo);
            }
        });

    }

    /**
     * 关闭模板广告
     */
    public static void hw_jsbridge_closeexpressad(final String message) {
        // Close goes through the same queue, after any show posted before it.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hw_jsbridge_closeexpressad");
                AdParamInfo adParamInfo = AdParamInfo.fromJsonString(message);
                AdChannelMgr.getInst().closeExpressAd(adParamInfo);
            }
        });

    }
}
