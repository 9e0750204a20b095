/*
 * Wraps one full-screen video ad from the ad SDK, chosen by channel and code, and passes each of
 * its lifecycle events on to the JavaScript side. creator builds the instance and gets the SDK ad
 * object. loadAd and showAd then hand this object to the SDK as the handler, so the SDK later
 * calls the overridden callbacks below. Each callback builds a JSON object holding a "cmd" word,
 * the ad info and, on failure, the error. It converts that object through StringUtils and runs a
 * JS function whose name ends with the ad code.
 */
package demo.adchannel.qmo;

import android.util.Log;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.ad.QMOFullVideoAd;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOFullVideoHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOAdInfo;

import demo.sys.SysMgr;
import demo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏视频广告，实现QMOFullVideoHandler的回调并转发给JS
 */
public class QMOFullVideo implements QMOFullVideoHandler {
    /**
     * Log tag set in creator; with channel "a" and code "b" it reads "QMOFullVideo(a|b):".
     */
    private String TAG;
    /**
     * SDK ad object filled in by creator; loadAd and showAd dereference it, so an instance must
     * come from creator before either is called.
     */
    private QMOFullVideoAd _ad;

    /**
     * Kept so every callback can append its code to the JS function name it calls.
     */
    private AdParamInfo _paramInfo;

    // 创建
    public static QMOFullVideo creator(AdParamInfo paramInfo) {
        QMOFullVideo ad = new QMOFullVideo();
        ad.TAG = "QMOFullVideo(" + paramInfo.channel + "|" + paramInfo.code + "):";
        UMSAdInfoBean adInfo = new UMSAdInfoBean();
        adInfo.setChannel(paramInfo.channel);
        adInfo.setCode(paramInfo.code);
        ad._paramInfo = paramInfo;
        ad._ad = DALROREX.Ad.getFullVideoAd(adInfo);

        return ad;
    }

    public void loadAd(AdParamInfo param) {
        // The ready state is only logged here; a load is requested whether or not an ad is already
        // ready.
        Log.d(TAG, "loadAd,_ad.isAdReady():" + _ad.isAdReady());
        // Passing this object registers it for the load result callbacks, onFullVideoAdLoaded or
        // onFullVideoAdLoadFailed.
        _ad.load(param,this);
    }

    // 显示广告
    public void showAd(AdParamInfo param) {
        Log.d(TAG, "showAd");
        // Playback events for this show arrive at the callbacks below through this object.
        _ad.show(param,this);
    }

    /**
     * 视频广告加载完成
     * 视频广告加载完成后，就可以播放了
     */
    @Override
    public void onFullVideoAdLoaded(QMOAdInfo adInfo) {
        Log.i(TAG, "onFullVideoAdLoaded:");

        try{
            JSONObject jo = new JSONObject();
            // "success" and "fail" are the two cmd values for load results.
            jo.put("cmd","success");
            jo.put("adinfo",adInfo.toJsonObject());
            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_loadrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 视频广告加载失败
     * 错误
     */
    @Override
    public void onFullVideoAdLoadFailed(AdError error, QMOAdInfo adInfo) {
        Log.i(TAG, "onFullVideoAdLoadFailed:" + error.getDesc());
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","fail");
            jo.put("adinfo",adInfo.toJsonObject());
            // Only the failure callbacks add an "error" entry; here cmd is "fail" for loading,
            // while playback failure uses "error".
            jo.put("error",error.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_loadrewardvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 全屏视频广告被点击时回调
     */
    @Override
    public void onFullVideoAdPlayClicked(QMOAdInfo adInfo) {
        Log.i(TAG, "onFullVideoAdPlayClicked:");

        try{
            JSONObject jo = new JSONObject();
            // The playback callbacks share one JS function and differ only in cmd: click, start,
            // close, end, error or skip.
            jo.put("cmd","click");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            // For code "x" this runs hw_jsbridge_showfullscreenvideoback_x('...'), with the
            // converted JSON text placed inside single quotes as a JS string argument.
            SysMgr.getInst().runJS("hw_jsbridge_showfullscreenvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * 全屏视频开始播放时回调该函数
     */
    @Override
    public void onFullVideoAdPlayStart(QMOAdInfo adInfo) {
        Log.i(TAG, "onFullVideoAdPlayStart:");

        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","start");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showfullscreenvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 全屏视频广告关闭时回调
     */
    @Override
    public void onFullVideoAdClosed(QMOAdInfo adInfo) {
        Log.i(TAG, "onFullVideoAdClosed:");

        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","close");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showfullscreenvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * 全屏视频播放完毕后回调该函数
     */
    @Override
    public void onFullVideoAdPlayEnd(QMOAdInfo adInfo) {
        Log.i(TAG, "onFullVideoAdPlayEnd:");
        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","end");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showfullscreenvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 全屏视频播放出错时回调
     */
    @Override
    public void onFullVideoAdPlayFailed(AdError error, QMOAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdVideoError:" + error.getDesc());

        try{
            JSONObject jo = new JSONObject();
            jo.put("cmd","error");
            jo.put("adinfo",adInfo.toJsonObject());
            // The error's own JSON form sits beside the ad info, so JS can read both from one
            // message.
            jo.put("error",error.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showfullscreenvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 全屏视频被跳过时回调
     */
    @Override
    public void onFullVideoAdSkip(QMOAdInfo adInfo) {
        Log.i(TAG, "onFullVideoAdSkip:");

        try{
            JSONObject jo = new JSONObject();
            // skip is the only event here with no counterpart in the interstitial wrapper.
            jo.put("cmd","skip");
            jo.put("adinfo",adInfo.toJsonObject());

            String json = StringUtils.stringToJson(jo.toString(),true);

            SysMgr.getInst().runJS("hw_jsbridge_showfullscreenvideoback_" + _paramInfo.code + "('"+json+"')");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
