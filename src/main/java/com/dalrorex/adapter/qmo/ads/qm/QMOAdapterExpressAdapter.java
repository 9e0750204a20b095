/*
 * Drives a QMOExpressAdapterView through BaseAdapterAd's state machine. Init builds the view with
 * this adapter as its listener, and _load marks Loading and asks the view to load. The view's
 * callbacks then become base events: loaded, load or show failure, start, click and close. The
 * overlay and leave-application callbacks do nothing.
 */
package com.dalrorex.adapter.qmo.ads.qm;

import android.app.Activity;
import android.view.View;

import com.dalrorex.adapter.qmo.ads.qm.interfaces.QMONativeExpressADListener;
import com.dalrorex.adapter.qmo.ads.qm.view.QMOExpressAdapterView;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterExpressAd;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;
import com.dalrorex.core.api.utils.ViewUtils;

/**
 * Self-drawn express ad over QMOExpressAdapterView: an app of the suggest list, a click downloads it.
 */
public class QMOAdapterExpressAdapter extends BaseAdapterExpressAd implements QMONativeExpressADListener {
    private QMOExpressAdapterView _ad;

    @Override
    public void Init(Activity context, String codeid) {
        this.TAG = GlobalDefine.TAG_FRONT + "QMOAdapterExpressAdapter(" + codeid + "):";
        this._context = context;
        this._code = codeid;
        _ad = new QMOExpressAdapterView(context, codeid, this);
        _initState();
    }

    @Override
    protected void _load() {
        toLoad();
        _ad.loadAD();
    }

    @Override
    protected void _show() {
        // setParentViewGroup must be called first; without it show only logs and _waitplay stays
        // set.
        if (_viewgroup == null) {
            LogUtils.e(TAG, "_show: 未设置父容器");
            return;
        }
        // Detached first because a view can have only one parent, and addView on an attached view
        // throws.
        ViewUtils.removeSelf(_ad);
        _viewgroup.addView(_ad);
        ViewUtils.setPosByLayoutRate(_ad, _paramInfo.layout);
        toShow();
        _ad.render();
    }

    @Override
    protected void _close() {
        ViewUtils.removeSelf(_ad);
        toClose();
        adClose();
    }

    @Override
    public void onADLoaded() {
        adLoadedAndReady();
    }

    @Override
    public void onNoAD() {
        // No ad counts as a load failure with fixed codes, which returns the state to UnLoad so
        // the next load retries.
        adLoadFail("1", "onNoAD", "1", "onNoAD");
    }

    @Override
    public void onADExposure() {
        // Exposure, not render success, is what reports the start.
        adStart(_code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        // A render failure resets all state, so the next show loads again.
        adShowFail("0", "onRenderFail", "0", "");
    }

    @Override
    public void onADClicked() {
        adClick();
    }

    @Override
    public void onADClosed() {
        // A close from the view runs the same teardown as close(): detach, mark not playing, then
        // reset and report close.
        _close();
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
}
