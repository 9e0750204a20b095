/*
 * Wraps one configured banner ad slot. The constructor picks a platform adapter from the ad info's
 * channel, creates it by class name through reflection, and initialises it with the current
 * activity, the slot code and the banner container from AdConfig. Load, show, close and the state
 * queries are then forwarded to that adapter. When the channel has no adapter, the field stays
 * null and each method logs and returns a neutral result instead: UnLoad, UnPlay, false, or no
 * action. The container is also kept here, so show can refuse to run without one.
 */
package app.ad.wrapper;

import app.activity.for_.SysManager;
import app.ads.AdConfig;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalrorex.core.api.ad.QMOBannerAd;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterBannerAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.enums.AdPlatformType;
import com.dalrorex.core.api.handler.QMOBannerHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.talretia.game.mpsdk.utils.ReflectionUtils;

public class BannerAdWrapper extends QMOBannerAd {

    public String TAG = GlobalDefine.TAG_FRONT + "AdapterBannerAd";

    public UMSAdInfoBean adInfo;
    public BaseAdapterBannerAd adapter;

    /**
     * Container the banner is drawn into. It starts from AdConfig, is replaced by
     * setParentViewGroup, and is checked by show before any display.
     */
    public ViewGroup parentGroup;

    public BannerAdWrapper(UMSAdInfoBean ma) {
        adInfo = ma;

        // Must be assigned before createAdapter runs, because the new adapter is handed this
        // container.
        parentGroup = AdConfig.getInstance().getBannerGroup();

        // Null for any channel without a banner adapter, and every override below checks for that.
        adapter = createAdapter();
    }

    public final BaseAdapterBannerAd createAdapter() {

        Object obj = null;

        // The channel must be non-null, because equals is called on it. A channel that matches
        // none of the branches leaves obj null, just like the three listed first.
        final String pt = adInfo.getChannel();
        final String id = adInfo.getCode();
        final Activity activity = SysManager.getInstance().activity;

        // GDT, CSJ and MOBRAIN have no banner adapter
        if (pt.equals(AdPlatformType.GDT.value)
                || pt.equals(AdPlatformType.CSJ.value)
                || pt.equals(AdPlatformType.MOBRAIN.value)) {
        } else if (pt.equals(AdPlatformType.TOPON.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.topon.ads.TOPONAdapterBannerAd");
        } else if (pt.equals(AdPlatformType.MPG.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.mpg.ads.MPGAdapterBannerAd");
        } else if (pt.equals(AdPlatformType.OHY.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.ohy.ads.OHYAdapterBannerAd");
        }

        // Casting null is legal, so the no-adapter case reaches the null return without an
        // exception.
        BaseAdapterBannerAd adpAd = (BaseAdapterBannerAd) obj;
        if (adpAd != null) {
            adpAd.Init(activity, id);
            adpAd.setParentViewGroup(parentGroup);
        }

        return adpAd;
    }


    @Override
    public void close(AdParamInfo ai) {
        LogUtils.i(TAG, "close->");
        if (adapter == null) {
            LogUtils.i(TAG, "setCustomGroup->该adapter未创建:" + adInfo.toString());
        } else {
            adapter.close(ai);
        }
    }


    @Override
    public LoadState getLoadState() {
        if (adapter == null) {
            LogUtils.i(TAG, "isAdReady->该adapter未创建:" + adInfo.toString());
            return LoadState.UnLoad;
        } else {
            LogUtils.i(TAG, "isAdReady->adapter.getLoadState():" + adapter.getLoadState());
            return adapter.getLoadState();
        }
    }

    @Override
    public PlayState getPlayState() {
        if (adapter == null) {
            LogUtils.i(TAG, "isAdReady->该adapter未创建:" + adInfo.toString());
            return PlayState.UnPlay;
        } else {
            LogUtils.i(TAG, "isAdReady->adapter.getLoadState():" + adapter.getLoadState());
            return adapter.getPlayState();
        }
    }

    @Override
    public boolean isAdReady() {
        if (adapter == null) {
            LogUtils.i(TAG, "isAdReady->该adapter未创建:" + adInfo.toString());
            return false;
        } else {
            LogUtils.i(TAG, "isAdReady->adapter.getLoadState():" + adapter.getLoadState());
            // Ready means exactly the Loaded state, so any other state counts as not ready.
            if (adapter.getLoadState().equals(LoadState.Loaded)) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void load(AdParamInfo ai, QMOBannerHandler listener) {
        if (adapter == null) {
            LogUtils.i(TAG, "load->该adapter未创建:" + adInfo.toString());
        } else {
            // The listener is attached before loading so the adapter's callbacks reach this
            // caller. It is replaced even when no load follows.
            adapter.setAdListener(listener);

            //加载广告
            LogUtils.i(TAG, "load->adapter.getLoadState():" + adapter.getLoadState());
            // An ad that is already Loaded is not requested again, and the call only refreshes the
            // listener.
            if (adapter.getLoadState().equals(LoadState.Loaded)) {
            } else {
                adapter.load(ai);
            }
        }
    }

    @Override
    public void setParentViewGroup(ViewGroup vg) {
        if (adapter != null) {
            adapter.setParentViewGroup(vg);
        }
        // Stored here as well because show checks this field, not the adapter, before displaying.
        // Passing null makes later shows refuse.
        parentGroup = vg;
    }

    @Override
    public void show(AdParamInfo ai, final QMOBannerHandler listener) {
        //播放设置的广告
        if (adapter == null) {
            LogUtils.e(TAG, "show->该adapter未创建 channel:" + adInfo.toString());
        } else {
            adapter.setAdListener(listener);
            // The listener is already attached, but without a container the adapter's show is
            // never called.
            if (parentGroup == null) {
                LogUtils.e(TAG, "show->父容器未设置:" + adInfo.toString());
            } else {
                adapter.show(ai);
            }
        }
    }
}
