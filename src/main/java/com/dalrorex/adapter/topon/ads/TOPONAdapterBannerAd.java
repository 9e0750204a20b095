/*
 * Wraps an ATBannerView in the banner adapter base class. Init binds the view to the placement
 * code and sets this adapter as its listener. _load requests an ad, and _show attaches the view to
 * the container set on the base class, sized from the show parameters. SDK callbacks map to the
 * base class's ready, failure, click, start and close events.
 */
package com.dalrorex.adapter.topon.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterBannerAd;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;
import com.dalrorex.core.api.utils.ViewUtils;

public class TOPONAdapterBannerAd extends BaseAdapterBannerAd implements ATBannerListener {

    protected ATBannerView _ad;

    @Override
    public void Init(Activity context, String codeid) {
        this.TAG = GlobalDefine.TAG_FRONT+"TOPONAdapterBannerAd("+codeid+"):";
        LogUtils.i(TAG,"Init");

        this._context = context;
        this._code = codeid;

        this._ad = new ATBannerView(this._context);
        this._ad.setPlacementId(codeid);
        this._ad.setBannerAdListener(this);
        _initState();
    }

    @Override
    protected void _load() {
        LogUtils.i(TAG,"_load");
        toLoad();
        _ad.loadAd();
    }

    @Override
    protected void _show() {
        LogUtils.i(TAG,"_show");
        // Without a parent container nothing is shown and toShow is not called.
        if(_viewgroup == null)
        {
            LogUtils.e(TAG,"_show: 未设置父容器");
            return;
        }

        // The margins and size come from the layout rate in the parameters for this show.
        ViewGroup.MarginLayoutParams vglp = ViewUtils.getVGLayoutByLayoutRate(_context,this._paramInfo.layout);


        if(_ad != null)
        {
            // Detaching first lets the same banner view be re-added on a later show; Android's
            // addView throws if the child still has a parent.
            ViewUtils.removeSelf(_ad);
            _viewgroup.addView(_ad,(vglp));
        }
        toShow();
    }

    @Override
    protected void _close() {
        // Close is reported both here and from onBannerClose, when the SDK itself closes the
        // banner.
        ViewUtils.removeSelf(_ad);
        toClose();
        adClose();
    }

    @Override
    public void onBannerLoaded() {
        LogUtils.i(TAG,"onBannerLoaded");
        adLoadedAndReady();
    }

    @Override
    public void onBannerFailed(AdError adError) {
        LogUtils.i(TAG,"onBannerFailed, " + adError.getCode());
        adLoadFail(""+adError.getCode(), adError.getDesc(), ""+adError.getPlatformCode(), adError.getPlatformMSG());
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onBannerClicked:");
        adClick();
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onBannerShow:");
        // Start is reported with the network placement id from the SDK's ad info, not the
        // configured code.
        adStart(""+atAdInfo.getNetworkPlacementId());
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        LogUtils.i(TAG,"onAdClosed:");
        adClose();
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        // Auto refreshes are only logged and leave the adapter state unchanged.
        LogUtils.i(TAG,"onBannerAutoRefreshed:"+entity.getAdsourceId());
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        LogUtils.i(TAG,"onBannerAutoRefreshFail:"+adError.getPlatformMSG());
    }
}
