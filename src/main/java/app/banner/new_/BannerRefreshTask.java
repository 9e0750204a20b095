package app.banner.new_;

import android.os.Handler;
import android.os.Looper;

import com.dalrorex.core.api.ad.enums.PlayState;

import java.util.TimerTask;

/**
 * Timer tick of a BannerRefresher: on the main thread, if the banner it was built for is still the
 * rule's shown one, the rule shows the next entry of its list.
 */
public class BannerRefreshTask extends TimerTask {
    public final BannerRefresher owner;

    public BannerRefreshTask(BannerRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerAd banner = owner.banner;
            if (banner.adapter != owner.shown || banner.adapter.getPlayState() != PlayState.Playing) {
                return;
            }
            banner.index++;
            BannerAd.showFirstReady(banner, owner.ads, owner.adParamInfo);
        });
    }
}
