// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

// a loaded banner is a plain coloured block; it reports show when attached and click when clicked
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> { if (loaded) listener.onBannerClicked(new ATAdInfo(placementId)); });
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        ATSDK.request(placementId, () -> {
            loaded = true;
            setBackgroundColor(Color.rgb(0x33, 0x66, 0xcc));
            listener.onBannerLoaded();
        }, e -> listener.onBannerFailed(e));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) ATSDK.post(() -> listener.onBannerShow(new ATAdInfo(placementId)));
    }
}
