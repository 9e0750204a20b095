/*
 * Snapshots a banner rule's state and queues one BannerRefreshTask on a shared daemon timer.
 */
package app.banner.new_;

import app.ad.wrapper.BannerAdWrapper;

import com.dalrorex.core.api.info.AdParamInfo;

import java.util.List;
import java.util.Timer;

/**
 * Shows the next banner of the rule's list after the shown one's loadinterval (seconds).
 */
public class BannerRefresher {
    /**
     * A single daemon timer thread runs every refresher's task in turn.
     */
    private static final Timer timer = new Timer("BannerRefresher", true);

    public final BannerAd banner;
    public final BannerAdWrapper shown;
    public final List ads;
    public final AdParamInfo adParamInfo;

    public BannerRefresher(BannerAd banner, List ads, AdParamInfo adParamInfo) {
        this.banner = banner;
        // Read now, not when the task runs, so it names the banner that was showing when the
        // refresh was scheduled.
        this.shown = banner.adapter;
        this.ads = ads;
        this.adParamInfo = adParamInfo;
    }

    public void schedule(long delayMs) {
        timer.schedule(new BannerRefreshTask(this), delayMs);
    }
}
