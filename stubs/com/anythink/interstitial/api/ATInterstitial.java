// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        ATSDK.request(placementId, () -> { ready = true; listener.onInterstitialAdLoaded(); }, e -> listener.onInterstitialAdLoadFail(e));
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(() -> {
            if (!ready) {
                listener.onInterstitialAdVideoError(new AdError("4002", "ad not ready"));
                return;
            }
            ready = false;
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
