/*
 * Picks a full-screen video adapter for one ad slot, creating it by reflection only for the TOPON
 * channel and initialising it with the current activity and the slot code. Every state query, load
 * and show goes through that adapter; without one, states report unloaded and unplayed, and load
 * and show only log.
 */
package app.ad.wrapper;

import app.activity.for_.SysManager;

import com.dalrorex.core.api.ad.QMOFullVideoAd;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterFullVideoAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.enums.AdPlatformType;
import com.dalrorex.core.api.handler.QMOFullVideoHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.talretia.game.mpsdk.utils.ReflectionUtils;

/**
 * Wraps one channel's full-screen video adapter; only TOPON has one.
 */
public class FullVideoAdWrapper extends QMOFullVideoAd {

    public static final String TAG = GlobalDefine.TAG_FRONT + "AdapterFullVideoAd";

    public UMSAdInfoBean adInfo;
    public BaseAdapterFullVideoAd adapter;

    /**
     * Reflection looks the adapter class up by name at run time. Init runs here, so SysManager's
     * activity must be set before the first wrapper is built, and a slot whose channel is not
     * TOPON keeps a null adapter for its whole life.
     */
    public FullVideoAdWrapper(UMSAdInfoBean ma) {
        adInfo = ma;
        if (AdPlatformType.TOPON.value.equals(ma.getChannel())) {
            adapter = (BaseAdapterFullVideoAd) ReflectionUtils.newObj("com.dalrorex.adapter.topon.ads.TOPONAdapterFullVideoAd");
        }
        if (adapter != null) {
            adapter.Init(SysManager.getInstance().activity, ma.getCode());
        }
    }

    @Override
    public LoadState getLoadState() {
        return adapter == null ? LoadState.UnLoad : adapter.getLoadState();
    }

    @Override
    public PlayState getPlayState() {
        return adapter == null ? PlayState.UnPlay : adapter.getPlayState();
    }

    /**
     * Any load state other than Loaded counts as not ready, including the UnLoad returned when
     * there is no adapter.
     */
    @Override
    public boolean isAdReady() {
        return getLoadState() == LoadState.Loaded;
    }

    @Override
    public void load(AdParamInfo ai, QMOFullVideoHandler listener) {
        if (adapter == null) {
            LogUtils.i(TAG, "load->该adapter未创建:" + adInfo.toString());
        } else {
            // The listener is set again before each load or show, so the latest caller's handler
            // receives the adapter's events.
            adapter.setAdListener(listener);
            adapter.load(ai);
        }
    }

    @Override
    public void show(AdParamInfo ai, QMOFullVideoHandler listener) {
        if (adapter == null) {
            LogUtils.i(TAG, "show->该adapter未创建 channel:" + adInfo.toString());
        } else {
            adapter.setAdListener(listener);
            adapter.show(ai);
        }
    }
}
