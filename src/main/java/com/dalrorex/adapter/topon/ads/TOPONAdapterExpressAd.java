/*
 * Adapts an ATNative native ad to the express adapter base class and draws it with a custom
 * renderer. _load asks the SDK for an ad, and the load callbacks report ready or failure. _show
 * takes the cached ad and renders it into an ATNativeAdView inside the base class's container,
 * then positions it. _close destroys that view and builds a new one for the next show.
 */
package com.dalrorex.adapter.topon.ads;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.dalrorex.adapter.topon.ads.other.TOPONNativeRender;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterExpressAd;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;
import com.dalrorex.core.api.utils.ViewUtils;

public class TOPONAdapterExpressAd extends BaseAdapterExpressAd implements
    ATNativeEventListener, ATNativeNetworkListener {

    protected ATNative _ad;
    protected ATNativeAdView _adView;
    /**
     * Custom renderer passed to renderAdView on every show; it is created once per adapter.
     */
    protected TOPONNativeRender _adRender;

    @Override
    public void Init(Activity context, String codeid) {
        this.TAG = GlobalDefine.TAG_FRONT+"TOPONAdapterExpressAd("+codeid+"):";
        LogUtils.i(TAG,"Init");

        this._context = context;
        this._code = codeid;

        this._ad = new ATNative(this._context,codeid,this);
        this._adView = new ATNativeAdView(this._context);
        // 声明渲染类，SDK内部会自动基于网络返回数据渲染广告View
        this._adRender = new TOPONNativeRender(this._context);
        _initState();
    }

    @Override
    protected void _load() {
        LogUtils.i(TAG,"_load");

        toLoad();
        _ad.makeAdRequest();
    }

    @Override
    protected void _show() {
        LogUtils.i(TAG,"_show");
        if(_viewgroup == null)
        {
            LogUtils.e(TAG,"_show: 未设置父容器");
            return;
        }

        // With no cached ad, _show starts a new request and returns, so toShow is not called for
        // this attempt.
        final NativeAd nativead = _ad.getNativeAd();
        if(nativead == null)
        {
            LogUtils.e(TAG,"_show: nativeAd is null");
            _load();
            return;
        }
        if(this._adView == null)
        {
            LogUtils.e(TAG,"_show: _adView is null");
            return;
        }
        // Detaches the view from any earlier parent before adding it, since addView throws on a
        // view that still has one.
        ViewUtils.removeSelf(this._adView);
        _viewgroup.addView(this._adView);

        // 原生广告展示事件的回调
        nativead.setNativeEventListener(this);
        // 非模版渲染的关键代码
        nativead.renderAdView(this._adView,_adRender);
        // 非模版渲染的关键代码
        nativead.prepare(this._adView);
        ViewUtils.setPosByLayoutRate(_adView,this._paramInfo.layout);

        toShow();
    }

    @Override
    protected void _close() {
        ViewUtils.removeSelf(this._adView);
        // The destroyed view is replaced at once, so the next _show has an unattached view to
        // render into.
        this._adView.destory();
        this._adView = new ATNativeAdView(_context);
        toClose();
        adClose();
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        LogUtils.i(TAG,"onNativeAdLoadFail, " + adError.getCode());
        // When _waitplay is set, the failure is reported as a show failure; otherwise it is
        // reported as a load failure.
        if(_waitplay) {
            adShowFail("" + adError.getCode(), adError.getDesc(), ""+adError.getPlatformCode(), adError.getPlatformMSG());
        }
        else
            adLoadFail("" + adError.getCode(), adError.getDesc(), ""+adError.getPlatformCode(), adError.getPlatformMSG());
    }

    @Override
    public void onNativeAdLoaded() {
        LogUtils.i(TAG,"onNativeAdLoaded");
        adLoadedAndReady();
    }

    @Override
    public void onAdImpressed(ATNativeAdView view,ATAdInfo atAdInfo) {//广告被展示,可以假定被加载使用了
        LogUtils.i(TAG,"onAdImpressed: "+atAdInfo.toString());
        adLoadedAndReady();
    }

    @Override
    public void onAdClicked(ATNativeAdView view,ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onAdClicked:");
        adClick();
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view,int i) {

    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        LogUtils.i(TAG,"onAdShow:");
        // Start is reported with this adapter's own code, unlike the banner and interstitial
        // adapters, which use the network placement id.
        adStart(_code);
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Log.i(TAG, "onAdVideoEnd");
        // Playback end of the native video is reported as the ad's end, apart from adClose in
        // _close.
        adEnd();
    }

}
