/*
 * Maps ATRewardVideoAd onto BaseAdapterAd and its rewarded base. Init creates the SDK object for
 * the slot code and registers this class as its listener. _load and _show move the base state and
 * call the SDK, and every SDK callback becomes a base event, the reward included.
 */
package com.dalrorex.adapter.topon.ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterRewardVideoAd;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;

/**
 * TopOn rewarded video adapter.
 */
public class TOPONAdapterRewardVideoAd extends BaseAdapterRewardVideoAd implements ATRewardVideoListener {

    protected ATRewardVideoAd _ad;

    @Override
    public void Init(Activity context, String codeid) {
        this.TAG = GlobalDefine.TAG_FRONT + "TOPONAdapterRewardVideoAd(" + codeid + "):";
        this._context = context;
        this._code = codeid;
        this._ad = new ATRewardVideoAd(context, codeid);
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
        _ad.show(_context);
        // Clears _waitplay after the SDK call, so a repeated loaded callback does not trigger a
        // second show.
        toShow();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        adLoadedAndReady();
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        LogUtils.i(TAG, "onRewardedVideoAdFailed:" + adError.getCode());
        // A load failure counts as a show failure when show() is waiting, which resets all state;
        // otherwise only the load state returns to UnLoad.
        if (_waitplay)
            adShowFail("" + adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG());
        else
            adLoadFail("" + adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        // The start event reports the network placement id, not the slot code.
        adStart("" + atAdInfo.getNetworkPlacementId());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        adEnd();
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        // A playback failure always resets the full state, whatever _waitplay holds.
        adShowFail("" + adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG());
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        adClose();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        adClick();
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        // The reward arrives separately from play end, and each is forwarded as it comes.
        adReward();
    }
}
