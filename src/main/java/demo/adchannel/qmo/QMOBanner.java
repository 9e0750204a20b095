/*
 * Wraps one banner ad for a single channel and code, acts as that ad's SDK callback handler, and
 * turns each callback into a JavaScript call on the page. creator builds the SDK ad from the
 * channel and code and attaches it to ViewMgr's banner container. loadAd, showAd and closeAd then
 * pass the caller's params straight to that ad. Load outcomes go to
 * hw_jsbridge_loadbannerback_<code> and display events go to hw_jsbridge_showbannerback_<code>,
 * where code comes from the params given to creator.
 */
package demo.adchannel.qmo;

import android.util.Log;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.ad.QMOBannerAd;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOBannerHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOAdInfo;

import demo.sys.SysMgr;
import demo.utils.StringUtils;
import demo.view.ViewMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class QMOBanner implements QMOBannerHandler {
    /**
     * creator replaces this with a tag that names channel and code, for example
     * "QMOBanner(ch|1001):".
     */
    private String TAG = QMOBanner.class.getSimpleName();

    private QMOBannerAd _ad;
    /**
     * These are the params from creation. Callbacks take the JS function suffix from this code,
     * not from the params of later load or show calls.
     */
    private AdParamInfo _paramInfo;
    public static QMOBanner creator(AdParamInfo param) {
        QMOBanner ins = new QMOBanner();
        ins.TAG = "QMOBanner(" + param.channel + "|" + param.code + "):";
        UMSAdInfoBean infob = new UMSAdInfoBean();
        infob.setChannel(param.channel);
        infob.setCode(param.code);
        ins._paramInfo = param;
        ins._ad = DALROREX.Ad.getBannerAd(infob);
        // The parent container is set only once, here, so any banner from this wrapper renders
        // inside ViewMgr's banner container.
        ins._ad.setParentViewGroup(ViewMgr.getInst().getBannerContainer());
        return ins;
    }

    public void loadAd(AdParamInfo param) {
        Log.d(TAG, "loadAd");
        // Passing this as handler sends the load result to onBannerAdLoaded or
        // onBannerAdLoadFailed on this same object.
        _ad.load(param, this);
    }

    public void showAd(AdParamInfo param) {
        Log.d(TAG, "showAd");
        _ad.show(param, this);
    }

    public void closeAd(AdParamInfo param) {
        Log.d(TAG, "closeAd");
        _ad.close(param);
    }

    @Override
    public void onBannerAdLoaded(QMOAdInfo adinfo) {
        // banner广告加载成功回调
        Log.i(TAG, "onBannerAdLoaded, " + adinfo.toString());
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "success");
            retobj.put("adinfo", adinfo.toJsonObject());
            // The JSON text goes through StringUtils.stringToJson and is then placed between
            // single quotes as the argument. For code "1001" the call reads
            // hw_jsbridge_loadbannerback_1001('...').
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_loadbannerback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            // When building the JSON throws, the error is only printed and the page gets no
            // callback for this event.
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerAdLoadFailed(AdError error, QMOAdInfo adinfo) {
        Log.i(TAG, "onNativeAdLoadFail, " + error.getDesc());
        try {
            JSONObject retobj = new JSONObject();
            // A failure uses the same JS function as success. The page tells them apart by cmd
            // "fail" and the extra error object.
            retobj.put("cmd", "fail");
            retobj.put("adinfo", adinfo.toJsonObject());
            retobj.put("error", error.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_loadbannerback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerAdPlayStart(QMOAdInfo adinfo) {
        // banner广告展示回调
        Log.i(TAG, "onAdImpressed:" + adinfo.toString());
        try {
            JSONObject retobj = new JSONObject();
            // start, click, end and close all go to one show function per code, so the page must
            // switch on cmd.
            retobj.put("cmd", "start");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_showbannerback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerAdPlayClicked(QMOAdInfo adinfo) {
        // banner广告点击回调
        Log.i(TAG, "onAdClicked");
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "click");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_showbannerback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerAdPlayEnd(QMOAdInfo adinfo) {
        // banner展示结束回调
        Log.i(TAG, "onAdVideoEnd");
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "end");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_showbannerback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerAdClosed(QMOAdInfo adinfo) {
        Log.i(TAG, "onRewardedVideoAdClosed");
        try {
            JSONObject retobj = new JSONObject();
            // The page learns of a close only through this callback. closeAd itself sends nothing
            // to the page.
            retobj.put("cmd", "close");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_showbannerback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
