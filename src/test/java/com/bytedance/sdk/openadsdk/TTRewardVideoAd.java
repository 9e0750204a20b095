package com.bytedance.sdk.openadsdk;

/** A network's reward-video ad object as ADInfoGetUtils reads it (field b: the ad's material). */
public class TTRewardVideoAd {
    public static class Icon {
        String a = "https://cdn.example/img/icon.png";
    }

    public static class Material {
        String m = "a puzzle game", e = "https://cdn.example/apk/game.apk", bd = "{\"app_name\":\"Puzzle\",\"package_name\":\"com.example.puzzle\"}";
        Icon d = new Icon();
    }

    Material b = new Material();
}
