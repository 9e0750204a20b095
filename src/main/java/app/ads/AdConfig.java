/*
 * Caches ad wrappers by type and slot, so every caller asking for the same slot gets the same
 * object, with its load state, listener and adapter. Requests without a channel are resolved
 * against the lists in UmsConfigManager's config before the cache is checked. Channelless banner
 * requests all go to one shared BannerAd rule. Cache keys are a type prefix plus the bean's
 * toString, so beans with the same text share a wrapper.
 */
package app.ads;

import android.view.ViewGroup;

import app.ad.wrapper.BannerAdWrapper;
import app.ad.wrapper.ExpressAdWrapper;
import app.ad.wrapper.FullVideoAdWrapper;
import app.ad.wrapper.InterstitialAdWrapper;
import app.banner.new_.BannerAd;
import app.config.do_.UmsConfigManager;
import app.sdk.core.ads.wrapper.RewardVideoWrapper;

import com.dalrorex.core.api.ad.QMOBannerAd;
import com.dalrorex.core.api.ad.QMOExpressAd;
import com.dalrorex.core.api.ad.QMOFullVideoAd;
import com.dalrorex.core.api.ad.QMOInterstitialAd;
import com.dalrorex.core.api.ad.QMORewardVideoAd;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.bean.UMSConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One wrapper per ad type and slot (channel + code), made on first request and kept. A bean
 * without a channel stands for the type's configured slots in the UMS config: its first entry,
 * or for banners the BannerAd rule over the whole list.
 */
public class AdConfig {
    private static AdConfig instance;

    /**
     * These containers are public fields that nothing here sets; the banner rule reaches
     * bannerViewGroup through getContainer.
     */
    public ViewGroup bannerViewGroup;
    public ViewGroup splashViewGroup;
    public ViewGroup expressViewGroup;

    /**
     * Reward wrappers live in their own map, keyed by the bare slot text with no type prefix,
     * unlike everything in ads.
     */
    public Map<String, QMORewardVideoAd> rewardVideoAds = new HashMap<>();
    private final Map<String, Object> ads = new HashMap<>();
    private BannerAd bannerRule;

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public ViewGroup getBannerGroup() {
        return bannerViewGroup;
    }

    public ViewGroup getExpressGroup() {
        return expressViewGroup;
    }

    //banner规则对象使用的容器就是banner容器
    public ViewGroup getContainer() {
        return bannerViewGroup;
    }

    private UMSConfigBean config() {
        return UmsConfigManager.getInstance().config;
    }

    //没有渠道的请求取配置列表中的第一项，列表为空时得到无adapter的wrapper
    private static UMSAdInfoBean slot(UMSAdInfoBean bean, List<UMSAdInfoBean> configured) {
        if (bean.getChannel() != null) return bean;
        return configured.isEmpty() ? UMSAdInfoBean.create("", bean.getCode()) : configured.get(0);
    }

    public boolean containsAd(List<UMSAdInfoBean> list, UMSAdInfoBean bean) {
        // A null list counts as not containing the bean; contains relies on the bean's equals.
        return list != null && list.contains(bean);
    }

    public QMOBannerAd getBannerAd(UMSAdInfoBean bean) {
        // The rule is built on the first channelless request and reused for every later one.
        if (bean.getChannel() == null) {
            if (bannerRule == null) bannerRule = new BannerAd();
            return bannerRule;
        }
        return getWrapper(bean);
    }

    public synchronized QMOBannerAd getWrapper(UMSAdInfoBean bean) {
        // Banner wrappers share the ads map under the banner_ prefix, and the bean is used as
        // given, without slot resolution.
        String key = "banner_" + bean;
        if (!ads.containsKey(key)) ads.put(key, new BannerAdWrapper(bean));
        return (QMOBannerAd) ads.get(key);
    }

    public synchronized QMORewardVideoAd getRewardVideoAd(UMSAdInfoBean bean) {
        UMSAdInfoBean s = slot(bean, config().getRewardAds());
        // Resolution happens before the lookup, so a channelless request and a request carrying
        // the first configured bean itself reach the same wrapper.
        if (!rewardVideoAds.containsKey(s.toString())) rewardVideoAds.put(s.toString(), new RewardVideoWrapper(s));
        return rewardVideoAds.get(s.toString());
    }

    public synchronized QMOInterstitialAd getInterstitialAd(UMSAdInfoBean bean) {
        UMSAdInfoBean s = slot(bean, config().getInterstitialAds());
        String key = "interstitial_" + s;
        if (!ads.containsKey(key)) ads.put(key, new InterstitialAdWrapper(s));
        return (QMOInterstitialAd) ads.get(key);
    }

    public synchronized QMOFullVideoAd getFullVideoAd(UMSAdInfoBean bean) {
        UMSAdInfoBean s = slot(bean, config().getFullAds());
        String key = "full_" + s;
        // The wrapper's constructor creates and initialises its adapter, so this runs once per key
        // while holding the AdConfig lock.
        if (!ads.containsKey(key)) ads.put(key, new FullVideoAdWrapper(s));
        return (QMOFullVideoAd) ads.get(key);
    }

    public synchronized QMOExpressAd getExpressAd(UMSAdInfoBean bean) {
        UMSAdInfoBean s = slot(bean, config().getExpressAds());
        String key = "express_" + s;
        if (!ads.containsKey(key)) ads.put(key, new ExpressAdWrapper(s));
        return (QMOExpressAd) ads.get(key);
    }
}
