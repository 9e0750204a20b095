/*
 * Wraps an ATInterstitial in the full-screen video adapter base class. Init binds it to the
 * placement code with this adapter as listener, _load requests an ad, and _show asks the SDK to
 * display it over the stored activity. The SDK callbacks become ready, start, click, end, close
 * and failure events. A failure is reported as a show failure or a load failure depending on
 * _waitplay.
 */
package com.dalrorex.adapter.topon.ads;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterFullVideoAd;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;

public class TOPONAdapterFullVideoAd extends BaseAdapterFullVideoAd implements ATInterstitialListener {

    protected ATInterstitial _ad;

    @Override
    public void Init(Activity context, String codeid) {
        this.TAG = GlobalDefine.TAG_FRONT+"TOPONAdapterFullVideoAd("+codeid+"):";
        LogUtils.i(TAG,"Init");

        this._context = context;
        this._code = codeid;

        this._ad = new ATInterstitial(context, codeid);
        this._ad.setAdListener(this);
        _initState();
    }

    @Override
    protected void _load() {
        LogUtils.i(TAG,"_load");
        toLoad();
        _ad.load();
    }

    @Override
    protected void _show() {
        LogUtils.i(TAG,"_show"+_code);
        // toShow is set as soon as the SDK is asked to show; playback start is reported later,
        // from onInterstitialAdShow.
        _ad.show(_context);
        toShow();
    }

    @Override
    public void onInterstitialAdLoaded() {
        LogUtils.i(TAG,"onInterstitialAdLoaded");
        adLoadedAndReady();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        LogUtils.i(TAG,"onInterstitialAdLoadFail:"+adError.getCode());
        // _waitplay chooses the kind of failure: a show failure when set, a load failure
        // otherwise.
        if(_waitplay)
            adShowFail(""+adError.getCode(),adError.getDesc(),""+adError.getPlatformCode(),adError.getPlatformMSG());
        else
            adLoadFail(""+adError.getCode(),adError.getDesc(),""+adError.getPlatformCode(),adError.getPlatformMSG());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onInterstitialAdClicked");
        adClick();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onInterstitialAdShow");
        // Start is reported with the network placement id from the ad info.
        adStart(""+atAdInfo.getNetworkPlacementId());
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onInterstitialAdClose");
        adClose();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        // Only logged; playback start is already reported by onInterstitialAdShow.
        Log.i(TAG, "onInterstitialAdVideoStart:");
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onInterstitialAdVideoEnd");
        // adEnd follows the video finishing, apart from adClose, which follows dismissal.
        this.adEnd();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        LogUtils.i(TAG,"onInterstitialAdVideoError");
        // Video errors are split by _waitplay in the same way as load failures.
        if(_waitplay)
            adShowFail(""+adError.getCode(),adError.getDesc(),adError.getPlatformCode(),adError.getPlatformMSG());
        else
            adLoadFail(""+adError.getCode(),adError.getDesc(),adError.getPlatformCode(),adError.getPlatformMSG());
    }
}
