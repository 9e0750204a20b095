/*
 * Banner ad placement that chooses which wrapper to load and show from the banner ads listed in
 * the remote UMS config. load and show both wait for the config through
 * DALROREX.UMSConfig.getConfig: an ad matching the request's channel and code is used alone,
 * otherwise the configured list is used. showFirstReady rotates through that list by the shared
 * index, records the chosen wrapper in adapter and the list in bannerAds, and may schedule a
 * BannerRefresher that calls it again. The state queries read that selection.
 */
package app.banner.new_;

import android.view.ViewGroup;

import app.ads.AdConfig;
import app.ad.wrapper.BannerAdWrapper;
import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.ad.QMOBannerAd;
import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.bean.UMSConfigBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.handler.QMOBannerHandler;
import com.dalrorex.core.api.handler.UMSConfigLoadHandler;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

//Banner广告点位的实现
public class BannerAd extends QMOBannerAd {
    public static final String logTag= GlobalDefine.TAG_FRONT+"BannerAdRule";
    public ViewGroup parentViewGroup;

    public BannerAdWrapper adapter;//当前选中的adapter
    /**
     * Position in the current list to try first; it only grows and is always taken modulo the list
     * size, so it may exceed the size.
     */
    public int index;
    /**
     * The list last passed to showFirstReady; null until the first show, and never empty because
     * every caller passes a non-empty list.
     */
    public List<UMSAdInfoBean> bannerAds;
    //SDK回调
    public QMOBannerHandler bannerHandler;

    public BannerAd(){
        // Defaults to the shared AdConfig container; setParentViewGroup replaces it, and
        // showFirstReady hands it to each wrapper it shows.
        parentViewGroup = AdConfig.getInstance().getContainer();
    }

    @Override
    public void setParentViewGroup(ViewGroup viewGroup) {
        parentViewGroup=viewGroup;
    }

    @Override
    public void load(AdParamInfo adParamInfo, QMOBannerHandler bannerHandler) {
        LogUtils.i(logTag, "load:"+adParamInfo.toJsonString());
        this.bannerHandler = bannerHandler;

        DALROREX.UMSConfig.getConfig(new UMSConfigLoadHandler() {
            @Override
            public void onSuccess(UMSConfigBean bean) {
                UMSAdInfoBean reqInfo = UMSAdInfoBean.create(adParamInfo.channel,adParamInfo.code);

                //如果banner配置中有此条，则根据adParamInfo单独加载
                if(AdConfig.getInstance().containsAd(bean.getBannerAds(),reqInfo)) {
                    BannerAdWrapper reqAdapter= (BannerAdWrapper) AdConfig.getInstance()
                            .getWrapper(reqInfo);
                    // load does not change adapter or bannerAds; only showFirstReady sets them.
                    reqAdapter.load(adParamInfo, new BannerLoadHandler(BannerAd.this));
                }
                else{
                    List<UMSAdInfoBean> bannerAds=bean.getBannerAds();
                    // With no match and an empty or missing banner list, nothing is loaded.
                    if(bannerAds!=null&&bannerAds.size()>0){
                        //优先取列表中第一项
                        UMSAdInfoBean info=bannerAds.get(0);
                        BannerAdWrapper reqAdapter= (BannerAdWrapper) AdConfig.getInstance()
                                .getWrapper(info);
                        reqAdapter.load(adParamInfo, new BannerLoadHandler(BannerAd.this));
                    }
                }
            }
        });
    }

    @Override
    public void show(AdParamInfo adParamInfo, QMOBannerHandler bannerHandler) {
        LogUtils.i(logTag, "show:"+adParamInfo.toJsonString());
        this.bannerHandler = bannerHandler;

        DALROREX.UMSConfig.getConfig(new UMSConfigLoadHandler() {
            @Override
            public void onSuccess(UMSConfigBean bean) {
                UMSAdInfoBean reqInfo = UMSAdInfoBean.create(adParamInfo.channel,adParamInfo.code);

                //如果banner配置中有此条，则根据adParamInfo单独展示
                if(AdConfig.getInstance().containsAd(bean.getBannerAds(),reqInfo)) {
                    // A one-entry list limits showFirstReady to the requested ad. The
                    // fallback passes the whole configured list in config order.
                    List<UMSAdInfoBean> list=new ArrayList<>();
                    list.add(reqInfo);

                    // With a one-entry list, index % 1 is 0, so the requested ad is chosen
                    // whatever index holds.
                    BannerAd.showFirstReady(BannerAd.this,list,adParamInfo);
                }
                else{
                    List<UMSAdInfoBean> bannerAds=bean.getBannerAds();
                    if(bannerAds!=null&&bannerAds.size()>0){
                        BannerAd.showFirstReady(BannerAd.this,bannerAds,adParamInfo);
                    }
                }
            }
        });
    }

    @Override
    public void close(AdParamInfo adParamInfo) {
        if(adapter!=null) {
            LogUtils.i(adapter.TAG, "close->");
            if(adapter.adapter==null) {
                LogUtils.i(adapter.TAG, "setCustomGroup->该adapter未创建:"+adapter.adInfo.toString());
            } else {
                adapter.adapter.close(adParamInfo);
            }
        }
        // The AdConfig container is cleared even when no wrapper has been selected.
        AdConfig.getInstance().getContainer().removeAllViews();
    }


    @Override
    public boolean isAdReady() {
        if(bannerAds==null) return false;
        // Only the first listed ad is checked, not the selected adapter.
        UMSAdInfoBean info=bannerAds.get(0);
        if(info==null){
            LogUtils.i(logTag,"isAdReady->info不存在:");
            return false;
        }
        return AdConfig.getInstance().getWrapper(info).isAdReady();
    }
    @Override
    public LoadState getLoadState() {
        // The selected wrapper takes precedence; before any show the first listed ad answers, and
        // with no list the state is UnLoad.
        if(adapter!=null) return adapter.getLoadState();
        if(bannerAds==null) return LoadState.UnLoad;
        UMSAdInfoBean info=bannerAds.get(0);
        if(info==null){
            LogUtils.i(logTag,"isAdReady->info不存在:");
            return LoadState.UnLoad;
        }
        return AdConfig.getInstance().getWrapper(info).getLoadState();
    }
    @Override
    public PlayState getPlayState() {
        if(adapter==null){
            LogUtils.i(logTag,"getPlayState->当前无选中adapte:");
            return PlayState.UnPlay;
        }
        PlayState state;
        if(adapter.adapter==null){
            LogUtils.i(adapter.TAG,"isAdReady->该adapter未创建:"+adapter.adInfo.toString());
            state=PlayState.UnPlay;
        }
        else{
            LogUtils.i(adapter.TAG,"isAdReady->adapter.getLoadState():"+adapter.adapter.getLoadState());
            state=adapter.adapter.getPlayState();
        }
        return state;
    }

    /**
     * Shows the first ready banner of the list from index on (else loads the one at index and
     * shows it once loaded), taking the place of the one shown before; with several banners and a
     * loadinterval, the next one follows after that many seconds.
     */
    public static void showFirstReady(BannerAd banner, List ads, AdParamInfo adParamInfo) {
        // Example with three ads and index 1: positions 1, 2, 0 are tried; if position 2 is the
        // first ready one (i = 1), index becomes 2. With index 2 and position 1 ready (i = 2),
        // index becomes 4, which still maps to position 1 modulo 3.
        int n = ads.size();
        BannerAdWrapper pick = null;
        for (int i = 0; i < n && pick == null; i++) {
            BannerAdWrapper w = (BannerAdWrapper) AdConfig.getInstance().getWrapper((UMSAdInfoBean) ads.get((banner.index + i) % n));
            if (w.isAdReady()) {
                pick = w;
                banner.index += i;
            }
        }
        // When none is ready, the wrapper at index modulo n is used and index is left unchanged.
        if (pick == null) {
            pick = (BannerAdWrapper) AdConfig.getInstance().getWrapper((UMSAdInfoBean) ads.get(banner.index % n));
        }
        // The previous wrapper is closed only if it differs from the new pick and its inner
        // adapter exists, so picking the same banner again does not close it before it is shown.
        if (banner.adapter != null && banner.adapter != pick && banner.adapter.adapter != null) {
            banner.adapter.adapter.close(adParamInfo);
        }
        banner.bannerAds = ads;
        banner.adapter = pick;
        pick.setParentViewGroup(banner.parentViewGroup);
        pick.show(adParamInfo, new BannerLoadHandler(banner));
        // Rotation needs more than one entry and a positive loadinterval; the seconds are
        // multiplied by 1000L so the product is a long in milliseconds. The refresh task later
        // increments index and calls this method again, but only while the same wrapper is still
        // selected and playing.
        if (n > 1 && pick.adInfo.getLoadinterval() > 0) {
            new BannerRefresher(banner, ads, adParamInfo).schedule(pick.adInfo.getLoadinterval() * 1000L);
        }
    }
}
