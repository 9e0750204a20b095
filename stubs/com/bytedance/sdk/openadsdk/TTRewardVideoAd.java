// Stand-in for the CSJ (Pangle) network's reward-video ad, as the TopOn stand-in's mediated ad: no
// ad is fetched. Its material (field b) names a placeholder app made from the placement id, in the
// fields that the app's ADInfoGetUtils reads.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
    private static class Icon {
        private final String a;

        Icon(String url) { a = url; }
    }

    private static class Material {
        private final String m, e, bd;
        private final Icon d;

        Material(String placementId) {
            m = "Placeholder ad of placement " + placementId;
            e = "https://ads.example/" + placementId + ".apk";
            bd = "{\"app_name\":\"Ad " + placementId + "\",\"package_name\":\"com.example.ad." + placementId + "\"}";
            d = new Icon("https://ads.example/" + placementId + ".png");
        }
    }

    private final Material b;

    public TTRewardVideoAd(String placementId) {
        b = new Material(placementId);
    }
}
