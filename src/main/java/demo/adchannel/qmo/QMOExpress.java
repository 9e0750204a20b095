/*
 * Wraps one express ad for a single channel and code, handles that ad's SDK callbacks itself, and
 * forwards each callback to the page as a JavaScript call. creator asks DALROREX.Ad for the
 * express ad by channel and code and keeps the creation params. loadAd and showAd register this
 * object as handler, while closeAd passes only the params. Load outcomes reach
 * hw_jsbridge_loadexpressback_<code> with cmd "success" or "fail". Display events reach
 * hw_jsbridge_showexpressback_<code> with cmd "start", "click", "end" or "close".
 */
package demo.adchannel.qmo;

import android.util.Log;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.ad.QMOExpressAd;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOExpressHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOAdInfo;

import demo.sys.SysMgr;
import demo.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same forwarding scheme as QMOBanner, except that no parent view is set here. The only express
 * container shown is the one passed to DALROREX.Ad.setExpressViewGroup in AdChannelMgr.Init.
 */
public class QMOExpress implements QMOExpressHandler {
    /**
     * Has no default and is set only in creator, for example "QMOExpress(ch|1001):".
     */
    private String TAG;

    private QMOExpressAd _ad;
    /**
     * Its code picks the JS function suffix for every callback, even when later calls pass
     * different params.
     */
    private AdParamInfo _paramInfo;

    public static QMOExpress creator(AdParamInfo param) {
        QMOExpress ins = new QMOExpress();
        ins.TAG = "QMOExpress(" + param.channel + "|" + param.code + "):";
        UMSAdInfoBean infob = new UMSAdInfoBean();
        infob.setChannel(param.channel);
        infob.setCode(param.code);
        ins._paramInfo = param;
        // No parent view is attached here, unlike the banner wrapper.
        ins._ad = DALROREX.Ad.getExpressAd(infob);
        return ins;
    }

    public void loadAd(AdParamInfo param) {
        Log.d(TAG, "loadAd");
        // Registering this as handler routes the load result to onExpressAdLoaded or
        // onExpressAdLoadFailed on this object.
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
    public void onExpressAdLoaded(QMOAdInfo adinfo) {
        Log.d(TAG, "onExpressAdLoaded:");
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "success");
            retobj.put("adinfo", adinfo.toJsonObject());
            // The stringToJson output is wrapped in single quotes. For code "1001" this gives a
            // call like hw_jsbridge_loadexpressback_1001('...').
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_loadexpressback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            // A JSONException here means the page receives nothing for this load result; the error
            // is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onExpressAdLoadFailed(AdError error, QMOAdInfo adinfo) {
        Log.i(TAG, "onNativeAdLoadFail, " + error.getDesc());
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "fail");
            retobj.put("adinfo", adinfo.toJsonObject());
            // The error object is added only on failure, so the page tells failure from success by
            // cmd and by the presence of error.
            retobj.put("error", error.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_loadexpressback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExpressAdPlayStart(QMOAdInfo adinfo) {
        Log.i(TAG, "onAdImpressed:");
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "start");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            // Display events share one JS function per code, so the page must branch on cmd to
            // tell start from click, end or close.
            SysMgr.getInst().runJS("hw_jsbridge_showexpressback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExpressAdPlayClicked(QMOAdInfo adinfo) {
        Log.i(TAG, "onAdClicked");
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "click");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_showexpressback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExpressAdPlayEnd(QMOAdInfo adinfo) {
        Log.i(TAG, "onAdVideoEnd");
        try {
            JSONObject retobj = new JSONObject();
            retobj.put("cmd", "end");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_showexpressback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExpressAdClosed(QMOAdInfo adinfo) {
        Log.i(TAG, "onRewardedVideoAdClosed");
        try {
            JSONObject retobj = new JSONObject();
            // The close event reaches the page only here. closeAd registers no handler and sends
            // nothing to the page itself.
            retobj.put("cmd", "close");
            retobj.put("adinfo", adinfo.toJsonObject());
            String retstr = StringUtils.stringToJson(retobj.toString(), true);
            SysMgr.getInst().runJS("hw_jsbridge_showexpressback_" + _paramInfo.code + "('" + retstr + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
