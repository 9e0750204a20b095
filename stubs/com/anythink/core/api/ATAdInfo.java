// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
// Every placement is served by the CSJ network (firm id 15): its ad stand-in sits behind the
// adapter field path a.g that the app's ADInfoGetUtils reads.
package com.anythink.core.api;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class ATAdInfo {
    private static class NetworkAdapter {
        private final TTRewardVideoAd g;

        NetworkAdapter(TTRewardVideoAd ad) { g = ad; }
    }

    private final String placementId;
    private final NetworkAdapter a;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
        a = new NetworkAdapter(new TTRewardVideoAd(placementId));
    }

    public String getNetworkPlacementId() { return placementId; }
    public String getAdsourceId() { return "standin_" + placementId; }
    public int getNetworkFirmId() { return 15; }

    @Override
    public String toString() {
        return "ATAdInfo{" + placementId + "}";
    }
}
