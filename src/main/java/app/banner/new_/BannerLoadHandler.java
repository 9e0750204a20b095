/*
 * Each of the six callbacks reads banner.bannerHandler at the moment the event arrives. A handler
 * set or replaced after loading began still receives later events, and events that arrive while it
 * is null are dropped.
 */
package app.banner.new_;

import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.handler.QMOBannerHandler;
import com.dalrorex.core.api.info.QMOAdInfo;

/**
 * Hands the events of the wrapper the BannerAd rule picked to the rule's own handler.
 */
public class BannerLoadHandler implements QMOBannerHandler {
    /**
     * The rule whose handler receives the events; it is fixed for this handler's life.
     */
    public final BannerAd banner;

    public BannerLoadHandler(BannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onBannerAdLoaded(QMOAdInfo adInfo) {
        if (banner.bannerHandler != null) banner.bannerHandler.onBannerAdLoaded(adInfo);
    }

    @Override
    public void onBannerAdLoadFailed(AdError error, QMOAdInfo adInfo) {
        // Errors pass on with their info unchanged; nothing here retries or falls back to another
        // wrapper.
        if (banner.bannerHandler != null) banner.bannerHandler.onBannerAdLoadFailed(error, adInfo);
    }

    @Override
    public void onBannerAdPlayStart(QMOAdInfo adInfo) {
        if (banner.bannerHandler != null) banner.bannerHandler.onBannerAdPlayStart(adInfo);
    }

    @Override
    public void onBannerAdPlayClicked(QMOAdInfo adInfo) {
        if (banner.bannerHandler != null) banner.bannerHandler.onBannerAdPlayClicked(adInfo);
    }

    @Override
    public void onBannerAdPlayEnd(QMOAdInfo adInfo) {
        if (banner.bannerHandler != null) banner.bannerHandler.onBannerAdPlayEnd(adInfo);
    }

    @Override
    public void onBannerAdClosed(QMOAdInfo adInfo) {
        if (banner.bannerHandler != null) banner.bannerHandler.onBannerAdClosed(adInfo);
    }
}
