/*
 * Wraps one interstitial ad from the ad SDK, chosen by channel and code, and passes its events on
 * to JavaScript. creator gets the SDK ad object. loadAd and showAd register this object as the
 * handler, so the SDK later calls the callbacks below. Load results go to
 * hw_jsbridge_loadinterstitialback_ plus the code, and playback events go to
 * hw_jsbridge_showinterstitialback_ plus the code. Each message is a JSON object with a cmd word,
 * the ad info and, on failures, the error.
 */
package demo.adchannel.qmo;

import android.util.Log;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.ad.QMOInterstitialAd;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOInterstitialHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOAdInfo;

import demo.sys.SysMgr;
import demo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插屏广告，实现QMOInterstitialHandler的回调并转发给JS
 */
public class QMOInterstitial implements QMOInterstitialHandler {
    /**
     * Log tag set in creator; with channel "a" and code "b" it reads "QMOInterstitial(a|b):".
     */
    private String TAG;
    /**
     * SDK ad object set by creator; loadAd and showAd dereference it, so an instance must come
     * from creator first.
     */
    private QMOInterstitialAd _ad;

    /**
     * Supplies the code that ends every JS function name called from the callbacks.
     */
    private AdParamInfo _paramInfo;

    // 创建
    public static QMOInterstitial creator(AdParamInfo paramInfo) {
        QMOInterstitial ad = new QMOInterstitial();
        ad.TAG = "QMOInterstitial(" + paramInfo.channel + "|" + paramInfo.code + "):";
        UMSAdInfoBean adInfo = new UMSAdInfoBean();
        adInfo.setChannel(paramInfo.channel);
        adInfo.setCode(paramInfo.code);
        ad._paramInfo = paramInfo;
        ad._ad = DALROREX.Ad.getInterstitialAd(adInfo);

        return ad;
    }

    public void loadAd(AdParamInfo param) {
        // No ready check is made here; each call issues a fresh load request.
        Log.d(TAG, "loadAd");
        // Registers this object to receive onInterstitialAdLoaded or onInterstitialAdLoadFailed.
        _ad.load(param,this);
    }

    // 显示广告
    public void showAd(AdParamInfo param) {
        Log.d(TAG, "showAd");
        // Playback callbacks for this show arrive at the methods below through this object.
        _ad.show(param,this);
    }


    /**
     * 插屏广告加载完成
     */
    @Override
    public void onInterstitialAdLoaded(QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdLoaded:");

        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","success");
            jo.put("adinfo",adInfo.toJsonObject());
            // The converted text is placed between single quotes in the JS call built on the next
            // line.
            String json = StringUtils.stringToJson(jo.toString(),true);

            // For code "x" this runs hw_jsbridge_loadinterstitialback_x('...') with cmd "success".
            SysMgr.getInst().runJS("hw_jsbridge_loadinterstitialback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告加载失败， 错误
     */
    @Override
    public void onInterstitialAdLoadFailed(AdError error, QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdLoadFailed:" + error.getDesc());

        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","fail");
            jo.put("adinfo",adInfo.toJsonObject());
            // The error is added only in the two failure callbacks, as "fail" for loading here and
            // "error" for playback.
            jo.put("error",error.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_loadinterstitialback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告点击回调
     */
    @Override
    public void onInterstitialAdPlayClicked(QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdPlayClicked:");

        try{
            JSONObject jo = new JSONObject();
            // Playback events share the show function and are told apart on the JS side only by
            // cmd: click, start, close, end or error.
            jo.put("cmd","click");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showinterstitialback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告开始播放回调
     */
    @Override
    public void onInterstitialAdPlayStart(QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdPlayStart:");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","start");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showinterstitialback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends cmd "close" to the same show function as the other playback events.
     */
    @Override
    public void onInterstitialAdClosed(QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdClosed:");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","close");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showinterstitialback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告播放完毕回调
     */
    @Override
    public void onInterstitialAdPlayEnd(QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdPlayEnd:");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","end");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showinterstitialback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告播放失败回调
     */
    @Override
    public void onInterstitialAdPlayFailed(AdError error, QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdPlayFailed:" + error.getDesc());
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","error");
            jo.put("adinfo",adInfo.toJsonObject());
            // The error's JSON form travels with the ad info, so JS gets both in one message.
            jo.put("error",error.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showinterstitialback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


}
