// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getNetworkPlacementId() { return placementId; }
    public String getAdsourceId() { return "standin_" + placementId; }

    @Override
    public String toString() {
        return "ATAdInfo{" + placementId + "}";
    }
}
