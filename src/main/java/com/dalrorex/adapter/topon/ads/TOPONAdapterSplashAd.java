/*
 * Adapts a TopOn ATSplashAd to the BaseAdapterSplashAd lifecycle and acts as its own listener, so
 * SDK callbacks come back here and are passed on as base-class calls such as adLoadedAndReady,
 * adStart, adClick and adClose. Init must run first, because it sets _context and _id and creates
 * _ad. The _waitplay flag, set by show, links the steps: onAdLoaded then shows the ad at once, and
 * a no-fill error is reported as a show failure rather than a load failure.
 */
package com.dalrorex.adapter.topon.ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterSplashAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.utils.LogUtils;

public class TOPONAdapterSplashAd extends BaseAdapterSplashAd implements ATSplashAdListener {

    protected ATSplashAd _ad;
    protected int _timeout;

    @Override
    public void Init(Activity activity, String id){
        // The two-argument form passes 3000 as the timeout given to the ATSplashAd constructor.
        Init(activity, id, 3000);
    }

    public void Init(Activity activity, String id, int timeout){

        TAG = GlobalDefine.TAG_FRONT + "TOPONAdapterSplashAd(" + id + "):";

        _context = activity;
        _id = id;
        _timeout = timeout;
        // A new ATSplashAd is built on each Init, with this adapter registered as its listener.
        _ad = new ATSplashAd(_context, _id, this, _timeout);

        _initState();
    }

    @Override
    public void load(AdParamInfo info){
        LogUtils.i(TAG, "loadAd");

        //如果已经加载成功，直接返回
        if(_loadstate == LoadState.Loaded){
            return ;
        }

        // In any state other than Loaded or UnLoad, such as Loading, a repeated load call does
        // nothing, so no second request is started.
        if(_loadstate == LoadState.UnLoad){
            _load();
        }
    }

    @Override
    protected void _load(){
        LogUtils.i(TAG, "_load");

        // toLoad is called before the SDK request starts.
        toLoad();

        _ad.loadAd();
    }

    @Override
    public void show(AdParamInfo info){
        LogUtils.i(TAG, "show");

        // The flag is set before the state check and is not cleared anywhere in this class.
        _waitplay = true;

        //如果已经加载成功，显示加载成功的广告
        if(_loadstate == LoadState.Loaded){

            _show();
        }
        //如果正在加载中，则等待广告加载完成
        else if(_loadstate == LoadState.Loading){

        }
        //如果未加载完成，则加载广告
        else if(_loadstate == LoadState.UnLoad){

            _load();
        }
    }

    @Override
    protected void _show(){
        LogUtils.i(TAG, "_show");

        toShow();
        // _viewgroup is the container inherited from the base class; the null check skips the show
        // if Init never created _ad.
        if(null != _ad) {
            _ad.show(_context, _viewgroup);
        }
    }

    /**
     * Only logs; the callbacks below call it for no-fill, timeout and dismiss.
     */
    public void closeAd(){
        LogUtils.i(TAG, "closeAd");
    }

    @Override
    public void onNoAdError(AdError error) {
        LogUtils.i(TAG, "onNoAdError:" + error.getCode());

        // The failure goes to the show path when show was requested, even if the request was
        // started by load.
        if(_waitplay) {
            adShowFail("" + error.getCode(), error.getDesc(), error.getPlatformCode(), error.getPlatformMSG());
        }
        else{
            adLoadFail("" + error.getCode(), error.getDesc(), error.getPlatformCode(), error.getPlatformMSG());
        }
        closeAd();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        LogUtils.i(TAG, "onAdLoaded");

        adLoadedAndReady();
        if(_waitplay) {
            _show();
        }
    }

    /**
     * A timeout only reaches closeAd, which just logs; no load or show failure is reported from
     * here.
     */
    @Override
    public void onAdLoadTimeout() {
        closeAd();
    }

    @Override
    public void onAdShow(ATAdInfo info) {
        LogUtils.i(TAG, "onAdShow");

        // The network placement id is turned into a string by concatenation.
        adStart(""+info.getNetworkPlacementId());
    }

    @Override
    public void onAdClick(ATAdInfo info) {
        LogUtils.i(TAG, "onAdClick");

        adClick();
    }

    @Override
    public void onAdDismiss(ATAdInfo info, IATSplashEyeAd splashEyeAd) {
        LogUtils.i(TAG, "onAdDismiss");

        closeAd();
        adClose();
    }
}
