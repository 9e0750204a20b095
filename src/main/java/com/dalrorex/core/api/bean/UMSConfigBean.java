/*
 * Turns the JSON text of a VerConfig into on/off switches and ad-slot descriptions. Init stores
 * the config and runs analysisConfig, which hands each known key to its setter, and the getters
 * then read the fields those setters filled. Before Init the getters return the field defaults:
 * empty ad lists, a null splash, {1,1} and each switch's own fallback. Ad entries pass through
 * _setAdList and _getInfoBean, which drop any entry without "code" or "channel". The setters are
 * public, so a caller can also override a single value after Init.
 */
package com.dalrorex.core.api.bean;

import app.activity.for_.SysManager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talretia.game.mpsdk.base.VerConfig;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UMSConfigBean {

    /**
     * Resolves to the shared prefix plus the class name, e.g. "[DALROREX]::UMSConfigBean".
     */
    private static final String TAG = GlobalDefine.TAG_FRONT+UMSConfigBean.class.getSimpleName();

    private VerConfig mpsdkConfig;
    private String checkPrivacy;    //是否要做隐私协议弹框
    private JSONObject openRealName;//是否要做实名弹框
    private String checkSimCard;    //是否检测SIM卡
    private JSONObject checkVersion;//是否检测审核包


    /**
     * The whole parsed document, exposed by getUMSJsonObject for keys this class does not map;
     * stays null until a parse succeeds.
     */
    private JSONObject umsJsonObj;

    private String screenShot;


    private UMSCustomGroupInfoBean umsCustomGroupInfoBean;

    /**
     * Null until a "splashads" object with both code and channel is parsed, and set back to null
     * when a later one lacks them.
     */
    private UMSAdInfoBean splashads;
    /**
     * The lists start empty and _setAdList never returns null, so the list getters never return
     * null.
     */
    private List<UMSAdInfoBean> rewardads = new ArrayList<>();
    private List<UMSAdInfoBean> rewardadsHigh = new ArrayList<>();
    private List<UMSAdInfoBean> expressads = new ArrayList<>();
    private List<UMSAdInfoBean> interstitialads = new ArrayList<>();
    private List<UMSAdInfoBean> fullads = new ArrayList<>();
    private List<UMSAdInfoBean> bannerads = new ArrayList<>();

    /**
     * Stays {1,1} when the key is absent or any part fails to parse as an integer.
     */
    private int[] expressOrQMOLink = {1,1};

    /**
     * Calling again re-parses: guarded keys missing from the new JSON keep their earlier values,
     * while all six ad lists are rebuilt and become empty when their key is gone.
     */
    public void Init(VerConfig mpsdkConfig){
        this.mpsdkConfig = mpsdkConfig;
        analysisConfig();
    }

    /** Reads the UMS settings from the version config's JSON; missing keys keep the defaults. */
    private void analysisConfig() {
        try {
            // On malformed JSON the method returns before any setter runs, so umsJsonObj and every
            // setting keep their current values.
            umsJsonObj = new JSONObject(mpsdkConfig.getVerConfigJsonData());
        } catch (JSONException e) {
            LogUtils.e(TAG, "analysisConfig->配置解析失败");
            return;
        }
        JSONObject jo = umsJsonObj;
        // optString turns non-string values into text, so a number 0 arrives as "0"; nested
        // objects arrive as JSON text that setOpenRealName and setCheckVersion parse again.
        if (jo.has("checkPrivacy")) setPrivacySwitch(jo.optString("checkPrivacy"));
        if (jo.has("openRealName")) setOpenRealName(jo.optString("openRealName"));
        if (jo.has("checkSimCard")) setCheckSimCard(jo.optString("checkSimCard"));
        if (jo.has("checkVersion")) setCheckVersion(jo.optString("checkVersion"));
        if (jo.has("screenShot")) setNoScreenShot(jo.optString("screenShot"));
        if (jo.has("customGroupInfo")) setCustomGroupInfo(jo.optJSONArray("customGroupInfo"));
        // The splash is replaced only when the key holds an object; a string or array there is
        // ignored.
        if (jo.optJSONObject("splashads") != null) setSplashAds(jo.optJSONObject("splashads"));
        // These six calls are unguarded: an absent or non-array key yields null, which _setAdList
        // turns into an empty list.
        setRewardAds(jo.optJSONArray("rewardads"));
        setRewardAdsHigh(jo.optJSONArray("rewardadsHigh"));
        setFullAds(jo.optJSONArray("fullads"));
        setInterstitialAds(jo.optJSONArray("interstitialads"));
        setExpressAds(jo.optJSONArray("expressads"));
        setBannerAds(jo.optJSONArray("bannerads"));
        // Integer.valueOf throws NumberFormatException for a part like "a" in "1,a"; catching it
        // here keeps the settings already applied above.
        try {
            if (jo.has("expressOrQMOLink")) setExpressOrQMOLink(jo.optString("expressOrQMOLink"));
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "analysisConfig->expressOrQMOLink: " + e.getMessage());
        }
    }

    /**
     * Unset gives false; any value but "0" gives true, including an empty string.
     */
    public boolean getPrivacySwitch(){
        if(null==checkPrivacy){
            return false;
        }
        return !"0".equals(checkPrivacy);
    }

    /** Off without a setting or with "open" "0"; on otherwise. */
    public boolean getOpenRealName(){
        if(null==openRealName){
            return false;
        }
        return !"0".equals(openRealName.optString("open", "1"));
    }

    /**
     * True only when the stored value is exactly "0"; unset or any other value gives false.
     */
    public boolean getCheckSimCard(){
        if(null==checkSimCard){
            return false;
        }
        return "0".equals(checkSimCard);
    }

    /**
     * Unset, no "open" key, a JSON error or an unknown package all give true; "open" of "0" gives
     * false; otherwise it is false only when the installed versionName is listed in "whitelist".
     * Example: whitelist ["1.2.0"] with versionName "1.2.0" returns false, and with "1.3.0"
     * returns true.
     */
    public boolean getCheckVersion(){
        if(null==checkVersion){
            return true;
        }
        try {
            if (checkVersion.has("open")){
                if ("0".equals(checkVersion.getString("open"))){
                    return false;
                }
                //白名单中的版本号不检测
                if (checkVersion.has("whitelist")){
                    JSONArray whiteJArr = checkVersion.getJSONArray("whitelist");
                    if (null!=whiteJArr && whiteJArr.length()>=1){
                        // Reads the running app's versionName from the package manager through
                        // SysManager's context.
                        String packageName = SysManager.getInstance().context.getPackageName();
                        PackageInfo packageInfo = SysManager.getInstance().context.getPackageManager().getPackageInfo(packageName, 0);
                        for(int i=0;i<whiteJArr.length();i++){
                            String version = whiteJArr.getString(i);
                            if (null!=version && version.equals(packageInfo.versionName)){
                                return false;
                            }
                        }
                    }
                }
                return true;
            }
        } catch (JSONException e) {
            // A JSON error, such as a non-array "whitelist", falls through to the final return
            // true.
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    public VerConfig getMPSDKConfig(){
        return mpsdkConfig;
    }

    /**
     * Created on first use, so this never returns null even when the config had no
     * "customGroupInfo".
     */
    public UMSCustomGroupInfoBean getCustomGroupInfo(){
        if(null==umsCustomGroupInfoBean){
            umsCustomGroupInfoBean = new UMSCustomGroupInfoBean();
        }
        return umsCustomGroupInfoBean;
    }

    public UMSAdInfoBean getSplashAds(){
        return splashads;
    }

    public List<UMSAdInfoBean> getRewardAds(){
        return rewardads;
    }
    public List<UMSAdInfoBean> getRewardAdsHigh(){
        return rewardadsHigh;
    }

    public List<UMSAdInfoBean> getFullAds(){
        return fullads;
    }

    public List<UMSAdInfoBean> getInterstitialAds(){
        return interstitialads;
    }

    public List<UMSAdInfoBean> getExpressAds(){
        return expressads;
    }

    public List<UMSAdInfoBean> getBannerAds(){
        return bannerads;
    }

    /**
     * Returns the stored array itself, so writes by a caller change what later callers see.
     */
    public int[] getExpressOrQMOLink(){
        return expressOrQMOLink;
    }

    public JSONObject getUMSJsonObject(){
        return umsJsonObj;
    }

    public void setPrivacySwitch(String privacySwitch){
        this.checkPrivacy = privacySwitch;
    }

    /**
     * On invalid JSON the earlier value is kept, so getOpenRealName keeps its previous answer;
     * setCheckVersion follows the same rule.
     */
    public void setOpenRealName(String jsonStr){
        try {
            openRealName = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCheckSimCard(String checkSimCard){
        this.checkSimCard = checkSimCard;
    }

    public void setCheckVersion(String jsonStr){
        try {
            checkVersion = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCustomGroupInfo(JSONArray infoJArr){
        if(null==umsCustomGroupInfoBean){
            umsCustomGroupInfoBean = new UMSCustomGroupInfoBean();
        }
        umsCustomGroupInfoBean.setJArr(infoJArr);
    }

    /**
     * analysisConfig calls this only with a non-null object; a null result clears the splash slot.
     */
    public void setSplashAds(JSONObject infoJObj){
        splashads = _getInfoBean(infoJObj);
    }

    public void setRewardAds(JSONArray infoJArr){
        rewardads = _setAdList(infoJArr);
    }

    public void setRewardAdsHigh(JSONArray infoJArr){
        rewardadsHigh = _setAdList(infoJArr);
    }

    public void setFullAds(JSONArray infoJArr){
        fullads = _setAdList(infoJArr);
    }

    public void setInterstitialAds(JSONArray infoJArr){
        interstitialads = _setAdList(infoJArr);
    }

    public void setExpressAds(JSONArray infoJArr){
        expressads = _setAdList(infoJArr);
    }

    public void setBannerAds(JSONArray infoJArr){
        bannerads = _setAdList(infoJArr);
    }

    //逗号分隔的整数，如"1,1"
    public void setExpressOrQMOLink(String rateStr){
        // No trimming is done: "1, 2" fails on " 2", and an empty string fails on its single empty
        // part. "2,1" gives {2,1}, and "3" gives a one-element array.
        String[] rates = rateStr.split(",");
        int[] rateArr = new int[rates.length];
        for(int i=0;i<rates.length;i++){
            rateArr[i] = Integer.valueOf(rates[i]);
        }
        expressOrQMOLink = rateArr;
    }
    /**
     * True only for a value that is set, non-empty and not "0".
     */
    public boolean getNoScreenShot(){
        return null!=screenShot && !"".equals(screenShot) && !"0".equals(screenShot);
    }

    public void setNoScreenShot(String noScreenShot){
        this.screenShot = noScreenShot;
    }

    @Override
    public String toString() {
        return "UMSConfigBean{checkPrivacy=" + checkPrivacy + ", openRealName=" + openRealName
                + ", checkSimCard=" + checkSimCard + ", checkVersion=" + checkVersion + ", screenShot=" + screenShot
                + ", splashads=" + splashads + ", rewardads=" + rewardads + ", rewardadsHigh=" + rewardadsHigh
                + ", fullads=" + fullads + ", interstitialads=" + interstitialads + ", expressads=" + expressads
                + ", bannerads=" + bannerads + ", mpsdkConfig=" + mpsdkConfig + "}";
    }

    /**
     * Returns null when parsing fails or "code" or "channel" is missing. loadinterval and playprior are optional and keep the
     * bean's defaults when absent.
     */
    private UMSAdInfoBean _getInfoBean(JSONObject infoJObj){
        try {
            if (!infoJObj.has("code") || !infoJObj.has("channel")){
                return null;
            }
            UMSAdInfoBean adInfoBean = new UMSAdInfoBean();
            adInfoBean.setCode(infoJObj.getString("code"));
            adInfoBean.setChannel(infoJObj.getString("channel"));
            if (infoJObj.has("loadinterval")){
                // getInt also accepts numeric text such as "30"; a non-numeric value throws and
                // drops the whole entry, not just this field.
                adInfoBean.setLoadinterval(infoJObj.getInt("loadinterval"));
            }
            if (infoJObj.has("playprior")){
                adInfoBean.setPlayprior(infoJObj.getInt("playprior"));
            }
            return  adInfoBean;
        }catch (JSONException jsonE){
            LogUtils.e(TAG,"_getInfoBean->广告参数初始化失败");
            jsonE.printStackTrace();
            return null;
        }

    }

    /**
     * Example: [{"code":"a","channel":"b"}, {"code":"c"}, "x"] yields one bean, because the second
     * entry lacks channel and the third is not an object; each skip leaves the rest of the list
     * intact and in order.
     */
    private List<UMSAdInfoBean> _setAdList(JSONArray infoJArr){
        ArrayList<UMSAdInfoBean> retList = new ArrayList<>();
        if(null==infoJArr){
            return retList;
        }
        for(int i=0;i<infoJArr.length();i++){
            try {
                UMSAdInfoBean adInfo = _getInfoBean(infoJArr.getJSONObject(i));
                if(null!=adInfo){
                    retList.add(adInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return retList;
    }

}
