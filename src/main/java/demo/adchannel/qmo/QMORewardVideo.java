/*
 * Wraps one rewarded video ad from the ad SDK, chosen by channel and code, and passes its events
 * on to JavaScript. creator gets the SDK ad object. loadAd either reports an ad that is already
 * loaded as a "repeat" message or asks the SDK to load, registering this object as the handler.
 * Load results and "repeat" go to hw_jsbridge_loadrewardvideoback_ plus the code. Playback events,
 * including "reward", go to hw_jsbridge_showrewardvideoback_ plus the code. Each message is a JSON
 * object with a cmd word, the ad info and, on failures, the error.
 */
package demo.adchannel.qmo;

import android.util.Log;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.ad.QMORewardVideoAd;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMORewardVideoHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOAdInfo;
import com.dalrorex.core.api.info.QMOLoadInfo;

import demo.sys.SysMgr;
import demo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频广告，实现QMORewardVideoHandler的回调并转发给JS
 */
public class QMORewardVideo implements QMORewardVideoHandler {
    /**
     * Log tag set in creator; with channel "a" and code "b" it reads "QMORewardVideo(a|b):".
     */
    private String TAG;
    /**
     * SDK ad object set by creator; loadAd, show and getLoadInfo dereference it, so an instance
     * must come from creator first.
     */
    private QMORewardVideoAd _ad;

    /**
     * Supplies the code that ends every JS function name this class calls.
     */
    private AdParamInfo _paramInfo;

    // 创建
    public static QMORewardVideo creator(AdParamInfo paramInfo) {
        QMORewardVideo ad = new QMORewardVideo();
        ad.TAG = "QMORewardVideo(" + paramInfo.channel + "|" + paramInfo.code + "):";
        UMSAdInfoBean adInfo = new UMSAdInfoBean();
        adInfo.setChannel(paramInfo.channel);
        adInfo.setCode(paramInfo.code);
        ad._paramInfo = paramInfo;
        ad._ad = DALROREX.Ad.getRewardVideoAd(adInfo);

        return ad;
    }

    public void loadAd(AdParamInfo param) {
        Log.d(TAG, "loadAd,_ad.isAdReady():" + _ad.isAdReady());

        // Both checks must pass to skip the load. A ready ad whose load info is null still gets a
        // new load request, and in that case JS receives "success" or "fail" from the callbacks.
        if(_ad.isAdReady() && null != _ad.getLoadedAdInfo()){
            // JS gets the answer at once on the load function, with cmd "repeat", and no SDK
            // callback follows for this call.
            repeatLoad();
            return;
        }

        _ad.load(param,this);
    }

    /**
     * Reads the load info again rather than reusing the value checked in loadAd. If it is null,
     * adinfo is sent as an empty string instead of an object.
     */
    private void repeatLoad(){
        Log.i(TAG, "repeatLoad");
        QMOLoadInfo loadInfo = _ad.getLoadedAdInfo();

        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","repeat");
            jo.put("adinfo", loadInfo != null ? loadInfo.toJsonObject() : "");

            String json = StringUtils.stringToJson(jo.toString(),true);

            // For code "x" this runs hw_jsbridge_loadrewardvideoback_x('...') with the converted
            // JSON inside single quotes.
            SysMgr.getInst().runJS("hw_jsbridge_loadrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    // 显示广告
    public void show(AdParamInfo param) {
        Log.d(TAG, "showAd");
        _ad.show(param,this);
    }

    /**
     * Returns the value the SDK reports as loaded ad info, which is the same source loadAd checks.
     */
    public QMOLoadInfo getLoadInfo() {
        Log.d(TAG, "getLoadInfo");
        return _ad.getLoadedAdInfo();
    }


    /**
     * 激励视频广告加载完成
     */
    @Override
    public void onRewardedVideoAdLoaded(QMOAdInfo adInfo) {
        Log.i(TAG, "onRewardedVideoAdLoaded");

        try{
            JSONObject jo = new JSONObject();
            // A load started by loadAd answers here with "success", or below with "fail".
            jo.put("cmd","success");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_loadrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 激励视频广告加载失败， 错误
     */
    @Override
    public void onRewardedVideoAdLoadFailed(AdError error, QMOAdInfo adInfo) {
        Log.i(TAG, "onRewardedVideoAdLoadFailed:" + error.getDesc());
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","fail");
            jo.put("adinfo",adInfo.toJsonObject());
            jo.put("error",error.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_loadrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 广告开始播放时回调
     */
    @Override
    public void onRewardedVideoAdPlayStart(QMOAdInfo adInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayStart");
        try{
            JSONObject jo = new JSONObject();
            // Playback events share the show function and are told apart by cmd: start, end,
            // error, close, click or reward.
            jo.put("cmd","start");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 广告播放完毕回调
     */
    @Override
    public void onRewardedVideoAdPlayEnd(QMOAdInfo adInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayEnd");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","end");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 视频播放失败回调
     */
    @Override
    public void onRewardedVideoAdPlayFailed(AdError error, QMOAdInfo adInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayFailed");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","error");
            jo.put("adinfo",adInfo.toJsonObject());
            // The error goes into the JSON even though the log line above records no description.
            jo.put("error",error.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励视频广告关闭回调
     */
    @Override
    public void onRewardedVideoAdClosed(QMOAdInfo adInfo) {
        Log.i(TAG, "onRewardedVideoAdClosed");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","close");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 激励视频广告播放点击回调
     */
    @Override
    public void onRewardedVideoAdPlayClicked(QMOAdInfo adInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayClicked");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","click");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 获得奖励时回调
     */
    @Override
    public void onReward(QMOAdInfo adInfo) {
        Log.i(TAG, "onReward");
        try{
            JSONObject jo = new JSONObject();
            // "reward" is sent only by this wrapper and uses the same show function as the
            // playback events.
            jo.put("cmd","reward");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
