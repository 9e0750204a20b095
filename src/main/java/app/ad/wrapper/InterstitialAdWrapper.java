/*
 * Wraps one configured interstitial ad slot. The constructor maps the ad info's channel to a
 * TOPON, MPG or OHY adapter class, creates it by reflection and initialises it with the current
 * activity and slot code. Interstitials need no container, so the adapter gets no parent view
 * group and show does not check for one. Other channels leave the adapter null, in which case the
 * methods log and return UnLoad, UnPlay or false, or do nothing.
 */
package app.ad.wrapper;

import app.activity.for_.SysManager;

import android.app.Activity;

import com.dalrorex.core.api.ad.QMOInterstitialAd;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterInterstitialAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.enums.AdPlatformType;
import com.dalrorex.core.api.handler.QMOInterstitialHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.talretia.game.mpsdk.utils.ReflectionUtils;

public class InterstitialAdWrapper extends QMOInterstitialAd {

    public static final String TAG = GlobalDefine.TAG_FRONT + "AdapterInterstitialAd";

    public UMSAdInfoBean adInfo;
    /**
     * Null when the channel has no interstitial adapter, and every method checks this first.
     */
    public BaseAdapterInterstitialAd adapter;

    public InterstitialAdWrapper(UMSAdInfoBean ma) {
        adInfo = ma;
        // createAdapter reads adInfo, so it has to be assigned before this call.
        adapter = createAdapter();
    }

    public final BaseAdapterInterstitialAd createAdapter() {
        Object obj = null;

        // The channel must be non-null, since equals is called on it. Unmatched channels leave obj
        // null.
        final String pt = adInfo.getChannel();
        final String id = adInfo.getCode();
        final Activity activity = SysManager.getInstance().activity;

        // GDT, CSJ and MOBRAIN have no interstitial adapter
        if (pt.equals(AdPlatformType.GDT.value) || pt.equals(AdPlatformType.CSJ.value) || pt.equals(AdPlatformType.MOBRAIN.value)) {

        } else if (pt.equals(AdPlatformType.TOPON.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.topon.ads.TOPONAdapterInterstitialAd");
        } else if (pt.equals(AdPlatformType.MPG.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.mpg.ads.MPGAdapterInterstitialAd");
        } else if (pt.equals(AdPlatformType.OHY.value)) {
            obj = ReflectionUtils.newObj("com.dalrorex.adapter.ohy.ads.OHYAdapterInterstitialAd");
        }

        // A null obj casts to null, so the unsupported case returns null without throwing.
        BaseAdapterInterstitialAd adpAd = (BaseAdapterInterstitialAd) obj;
        if (adpAd != null) {
            adpAd.Init(activity, id);
        }

        return adpAd;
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
            // Ready only in the Loaded state, while every other state returns false.
            if (adapter.getLoadState().equals(LoadState.Loaded)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void load(AdParamInfo ai, QMOInterstitialHandler listener) {

        if (adapter == null) {
            LogUtils.i(TAG, "load->该adapter未创建:" + adInfo.toString());
        } else {
            // The new listener takes over the adapter's callbacks before any load starts.
            adapter.setAdListener(listener);

            LogUtils.i(TAG, "load->adapter.getLoadState():" + adapter.getLoadState());
            // An already loaded ad is kept, and only the listener is updated.
            if (!adapter.getLoadState().equals(LoadState.Loaded)) {
                adapter.load(ai);
            }
        }
    }

    @Override
    public void show(AdParamInfo ai, QMOInterstitialHandler listener) {

        //播放设置的广告
        if (adapter == null) {
            LogUtils.i(TAG, "show->该adapter未创建 channel:" + adInfo.toString());
        } else {
            // The listener is replaced before showing so display callbacks reach this caller.
            // There is no load-state check here.
            adapter.setAdListener(listener);
            adapter.show(ai);
        }
    }

}
