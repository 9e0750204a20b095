/*
 * Wraps one configured express (in-feed) ad slot in the same way as the banner wrapper. The
 * channel chooses an adapter class for TOPON, QMO or OHY, which is created reflectively, then
 * given the activity, the slot code and the express container from AdConfig. Every lifecycle call
 * is delegated to that adapter. A channel with no adapter leaves it null, and the methods then log
 * and fall back to UnLoad, UnPlay, false or doing nothing. Show also needs a non-null container,
 * kept in sync by setParentViewGroup.
 */
package app.ad.wrapper;

import app.activity.for_.SysManager;
import app.ads.AdConfig;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalrorex.core.api.ad.QMOExpressAd;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterExpressAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.enums.AdPlatformType;
import com.dalrorex.core.api.handler.QMOExpressHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.talretia.game.mpsdk.utils.ReflectionUtils;

public class ExpressAdWrapper extends QMOExpressAd {

    public String TAG = GlobalDefine.TAG_FRONT + "AdapterExpressAd";

    public UMSAdInfoBean adInfo;
    public BaseAdapterExpressAd adapter;
    /**
     * Express container used for display. It is read from AdConfig at construction, swapped by
     * setParentViewGroup, and required by show.
     */
    public ViewGroup parentGroup;

    public ExpressAdWrapper(UMSAdInfoBean ma) {
        adInfo = ma;

        // Set ahead of createAdapter, which passes this container to the adapter it builds.
        parentGroup = AdConfig.getInstance().getExpressGroup();
        // Remains null when the channel has no express adapter, and each method below guards
        // against that.
        adapter = createAdapter();
    }


    public final BaseAdapterExpressAd createAdapter() {
        Object obj = null;

        // equals is called on the channel, so it must not be null. An unmatched channel falls
        // through every branch and yields no adapter.
        final String pt = adInfo.getChannel();
        final String id = adInfo.getCode();
        final Activity activity = SysManager.getInstance().activity;

        // GDT, CSJ and MOBRAIN have no express adapter
        if (pt.equals(AdPlatformType.GDT.value)
                || pt.equals(AdPlatformType.CSJ.value)
                || pt.equals(AdPlatformType.MOBRAIN.value)) {
        } else if (pt.equals(AdPlatformType.TOPON.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.topon.ads.TOPONAdapterExpressAd");
        } else if (pt.equals(AdPlatformType.QMO.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.qmo.ads.qm.QMOAdapterExpressAdapter");
        } else if (pt.equals(AdPlatformType.OHY.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.ohy.ads.OHYAdapterExpressAdapter");
        }

        // A null obj casts to null without error, so unsupported channels simply return null.
        BaseAdapterExpressAd adpAd = (BaseAdapterExpressAd) obj;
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
            // Only the Loaded state makes the slot ready, and anything else returns false.
            if (adapter.getLoadState().equals(LoadState.Loaded)) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void load(AdParamInfo ai, QMOExpressHandler listener) {
        if (adapter == null) {
            LogUtils.i(TAG, "load->该adapter未创建:" + adInfo.toString());
        } else {
            // The listener is set first so load callbacks go to this caller, even when the load
            // itself is skipped.
            adapter.setAdListener(listener);

            //加载广告
            LogUtils.i(TAG, "load->adapter.getLoadState():" + adapter.getLoadState());
            // Already loaded: no new request is made, only the listener changes.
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
        // The local copy is what show tests, so setting null here blocks later shows.
        parentGroup = vg;
    }

    @Override
    public void show(AdParamInfo ai, final QMOExpressHandler listener) {
        //播放设置的广告
        if (adapter == null) {
            LogUtils.e(TAG, "show->该adapter未创建 channel:" + adInfo.toString());
        } else {
            adapter.setAdListener(listener);
            // The listener has been attached, but with no container the ad is not shown.
            if (parentGroup == null) {
                LogUtils.e(TAG, "show->父容器未设置:" + adInfo.toString());
            } else {
                adapter.show(ai);
            }
        }
    }
}
