// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {
    private final String placementId;
    private ATNativeEventListener listener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) { this.listener = listener; }

    @SuppressWarnings("unchecked")
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        View content = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(content, new CustomNativeAd("AD " + placementId));
        view.removeAllViews();
        view.addView(content);
    }

    // a prepared view reports its impression (a video ad: start) and its clicks
    public void prepare(ATNativeAdView view) {
        ATAdInfo info = new ATAdInfo(placementId);
        view.setOnClickListener(v -> listener.onAdClicked(view, info));
        ATSDK.post(() -> {
            listener.onAdImpressed(view, info);
            listener.onAdVideoStart(view);
        });
    }
}
