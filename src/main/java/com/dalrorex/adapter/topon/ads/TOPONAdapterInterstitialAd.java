/*
 * Maps the ATInterstitial SDK object onto BaseAdapterAd. Init creates it for the slot code and
 * registers this class as its listener. Each SDK callback then becomes the matching base event;
 * video start is ignored.
 */
package com.dalrorex.adapter.topon.ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterInterstitialAd;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;

/**
 * TopOn interstitial adapter, as TOPONAdapterFullVideoAd on the interstitial base.
 */
public class TOPONAdapterInterstitialAd extends BaseAdapterInterstitialAd implements ATInterstitialListener {

    protected ATInterstitial _ad;

    @Override
    public void Init(Activity context, String codeid) {
        this.TAG = GlobalDefine.TAG_FRONT + "TOPONAdapterInterstitialAd(" + codeid + "):";
        this._context = context;
        this._code = codeid;
        this._ad = new ATInterstitial(context, codeid);
        this._ad.setAdListener(this);
        _initState();
    }

    @Override
    protected void _load() {
        toLoad();
        _ad.load();
    }

    @Override
    protected void _show() {
        // toShow runs after the SDK call and clears _waitplay, so a further loaded callback does
        // not show again.
        _ad.show(_context);
        toShow();
    }

    private void fail(AdError adError) {
        LogUtils.i(TAG, "fail:" + adError.getCode());
        // Failures are split by _waitplay. For example, show() while UnLoad sets it and loads, so
        // a load error arrives as showfail and resets all state. After a plain load() the same
        // error arrives as loadfail and only returns the load state to UnLoad.
        if (_waitplay)
            adShowFail("" + adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG());
        else
            adLoadFail("" + adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG());
    }

    @Override
    public void onInterstitialAdLoaded() {
        adLoadedAndReady();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        fail(adError);
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        adClick();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        // The start event carries the network's placement id instead of the slot code.
        adStart("" + atAdInfo.getNetworkPlacementId());
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        adClose();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        // Video end is the only source of the end event for this adapter.
        adEnd();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        fail(adError);
    }
}
