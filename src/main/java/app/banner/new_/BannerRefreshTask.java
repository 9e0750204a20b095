package app.banner.new_;

import java.util.TimerTask;

/**
 * TimerTask with a native run; it keeps the refresher it was built for.
 */
public class BannerRefreshTask extends TimerTask {
    public final BannerRefresher owner;

    public BannerRefreshTask(BannerRefresher owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
