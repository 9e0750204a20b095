// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

// a shown splash is a coloured view in the container: a click reports click, the splash then
// dismisses itself after a short time
public class ATSplashAd {
    private static final long SHOW_MS = 3000;
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    // the stand-in answers at once, so the fetch timeout never runs out
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.request(placementId, () -> { ready = true; listener.onAdLoaded(false); }, e -> listener.onNoAdError(e));
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready || container == null) {
            ATSDK.post(() -> listener.onNoAdError(new AdError("4002", "ad not ready")));
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(0xcc, 0x66, 0x33));
        view.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        ATSDK.post(() -> listener.onAdShow(info));
        view.postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismiss(info, null);
        }, SHOW_MS);
    }
}
