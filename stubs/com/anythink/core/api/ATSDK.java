// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.do_.UmsConfigManager;

import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.bean.UMSConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ATSDK {
    static String appId;
    static final Handler main = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void post(Runnable r) {
        main.post(r);
    }

    // answers a load on the main thread: loaded, or an AdError
    public static void request(String placementId, Runnable loaded, Consumer<AdError> failed) {
        main.post(() -> {
            AdError error = check(placementId);
            if (error == null) loaded.run();
            else failed.accept(error);
        });
    }

    static AdError check(String placementId) {
        if (appId == null) return new AdError("2001", "SDK not initialized");
        UMSConfigBean c = UmsConfigManager.getInstance().config;
        List<UMSAdInfoBean> all = new ArrayList<>();
        if (c.getSplashAds() != null) all.add(c.getSplashAds());
        for (List<UMSAdInfoBean> l : List.of(c.getBannerAds(), c.getInterstitialAds(), c.getRewardAds(),
                c.getRewardAdsHigh(), c.getFullAds(), c.getExpressAds())) all.addAll(l);
        for (UMSAdInfoBean b : all) {
            if ("topon".equals(b.getChannel()) && b.getCode() != null && b.getCode().equals(placementId)) return null;
        }
        return new AdError("4001", "placement not found: " + placementId);
    }
}
