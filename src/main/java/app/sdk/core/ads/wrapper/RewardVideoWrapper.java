/*
 * Adapts one configured rewarded-video slot to the QMORewardVideoAd API by delegating to a network
 * adapter chosen by channel. For TOPON the adapter class is created by reflection and initialised
 * with SysManager's activity and the slot code. For any other channel adapter stays null: states
 * read UnLoad and UnPlay, and load and show only log. Each load and show first installs the
 * handler passed in, so events go to the most recent caller.
 */
package app.sdk.core.ads.wrapper;

import app.activity.for_.SysManager;

import com.dalrorex.core.api.ad.QMORewardVideoAd;
import com.dalrorex.core.api.ad.adapterbase.BaseAdapterRewardVideoAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.enums.AdPlatformType;
import com.dalrorex.core.api.handler.QMORewardVideoHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOLoadInfo;
import com.dalrorex.core.api.info.RewardCustomGroupInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.talretia.game.mpsdk.utils.ReflectionUtils;

/**
 * Wraps one channel's rewarded video adapter; only TOPON has one. The custom group set by the
 * game is reported with the loaded ad's info.
 */
public class RewardVideoWrapper extends QMORewardVideoAd {

    public static final String TAG = GlobalDefine.TAG_FRONT + "AdapterRewardVideoAd";

    /**
     * The slot's config; its channel and code fill getLoadedAdInfo.
     */
    public UMSAdInfoBean adInfo;
    public BaseAdapterRewardVideoAd adapter;
    /**
     * A non-null default, so getLoadedAdInfo works before any setCustomGroup call.
     */
    public RewardCustomGroupInfo groupInfo = new RewardCustomGroupInfo();

    public RewardVideoWrapper(UMSAdInfoBean ma) {
        adInfo = ma;
        if (AdPlatformType.TOPON.value.equals(ma.getChannel())) {
            adapter = (BaseAdapterRewardVideoAd) ReflectionUtils.newObj("com.dalrorex.adapter.topon.ads.TOPONAdapterRewardVideoAd");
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

    @Override
    public boolean isAdReady() {
        // Only Loaded counts as ready; Loading does not, and without an adapter this is always
        // false.
        return getLoadState() == LoadState.Loaded;
    }

    @Override
    public void load(AdParamInfo ai, QMORewardVideoHandler listener) {
        if (adapter == null) {
            LogUtils.i(TAG, "load->该adapter未创建:" + adInfo.toString());
        } else {
            adapter.setAdListener(listener);
            adapter.load(ai);
        }
    }

    @Override
    public void show(AdParamInfo ai, QMORewardVideoHandler listener) {
        if (adapter == null) {
            LogUtils.i(TAG, "show->该adapter未创建 channel:" + adInfo.toString());
        } else {
            adapter.setAdListener(listener);
            adapter.show(ai);
        }
    }

    //未加载完成时为null
    @Override
    public QMOLoadInfo getLoadedAdInfo() {
        if (!isAdReady()) {
            return null;
        }
        // Channel and code come from the slot config, scene and type from the latest custom group.
        QMOLoadInfo info = new QMOLoadInfo();
        info.channel = adInfo.getChannel();
        info.code = adInfo.getCode();
        info.scene = groupInfo.scene;
        info.type = groupInfo.type;
        return info;
    }

    @Override
    public void setCustomGroup(RewardCustomGroupInfo groupInfo) {
        // The reference is stored, so later changes to the caller's object show up in
        // getLoadedAdInfo.
        this.groupInfo = groupInfo;
    }
}
