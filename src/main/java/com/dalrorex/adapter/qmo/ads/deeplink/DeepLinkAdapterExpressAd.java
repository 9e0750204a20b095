/*
 * Bridges a deep-link express ad view into the adapter base class's load and show lifecycle. Init
 * creates the view with this adapter as its listener, loadAd starts a request only from the UnLoad
 * state, and the view's callbacks drive the rest. A successful load is rendered at once, and only
 * a render success marks the ad ready. No-fill and render failures become load failures, clicks
 * become adClick and a close becomes adEnd.
 */
package com.dalrorex.adapter.qmo.ads.deeplink;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.dalrorex.adapter.qmo.ads.deeplink.interfaces.DeepLinkExpressADListener;
import com.dalrorex.adapter.qmo.ads.deeplink.view.DeepLinkExpressADView;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterExpressAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.info.AdParamInfo;

import org.json.JSONObject;

public class DeepLinkAdapterExpressAd extends BaseAdapterExpressAd implements DeepLinkExpressADListener {
    /**
     * Created in Init and calls back into this adapter through the listener methods below, so Init
     * must run before loadAd.
     */
    private DeepLinkExpressADView _ad;
    private JSONObject _extra;

    @Override
    public void Init(Activity context, String codeid) {
        this.TAG = GlobalDefine.TAG_FRONT + "DeepLinkAdapterExpressAd(" + codeid + "):";
        this._context = context;
        this._code = codeid;

        _ad = new DeepLinkExpressADView(context, codeid, this);
        _initState();

    }

    public void closeAd() {
        Log.d(TAG, "closeAd");
        toClose();
    }

    @Override
    protected void _close() {

    }

    public void loadAd() {
        Log.d(TAG, "loadAd");
        // Requests only from the UnLoad state, so calls made in any other state are ignored.
        if (_loadstate == LoadState.UnLoad) {
            _load();
        }
    }

    @Override
    protected void _load() {
        Log.d(TAG, "_load");
        // The state moves to loading before the request, so it is already updated if the view
        // calls back during loadAD.
        toLoad();
        _ad.loadAD(_extra);
    }

    protected void _render() {
        Log.d(TAG, "_render");
        if (_ad != null) {
            _ad.render();
        }
    }

    @Override
    protected void _show() {

    }

    @Override
    public void onADLoaded() {
        Log.i(TAG, "onADLoaded: ");
        // A loaded ad is not yet reported ready; readiness comes only when rendering succeeds in
        // onRenderSuccess.
        _render();
    }

    @Override
    public void onNoAD() {
        Log.i(TAG, "onNoAD");
        // No fill is reported with code "1" in both code slots, which tells it apart from the "0"
        // used for render failures.
        adLoadFail("1", "onNoAD", "1", "onNoAD");
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onRenderSuccess(View bannerView, float width, float height) {
        Log.i(TAG, "onRenderSuccess");
        adLoadedAndReady();
    }

    @Override
    public void onRenderFail() {
        Log.i(TAG, "onRenderFail");
        adLoadFail("0", "", "0", "");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked");
        adClick();
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
        adEnd();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void close(AdParamInfo info) {

    }

    @Override
    public void load(AdParamInfo info) {

    }

    @Override
    public void show(AdParamInfo info) {

    }
}
