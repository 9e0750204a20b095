/*
 * Stand-in of the cross-promotion CDN and the ad-tag service: the ad list of a game (version.json for the
 * suggest/excitation/esa lists, advlist.json for icons) from data/ads_<gamePath>.json, the APK files and pictures
 * the list points at (data/apk/, data/img/ad_*), and the ad tag of a game from data/adtags.json.
 */
package platform;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

final class PromoEndpoints {
    private PromoEndpoints() {
    }

    static boolean has(String name) {
        return !name.contains("..") && Files.isRegularFile(Paths.get(PlatformServer.DATA, name));
    }

    static void register() {
        // /ad/<gamePath>/version.json | advlist.json | apk/<file>.apk | img/ad_<name>.png
        PlatformServer.route("cdn.vendor.example/ad/", r -> {
            String[] p = r.path.split("/", 4);
            if (p.length < 4) return null;
            if (p[3].equals("version.json") || p[3].equals("advlist.json")) {
                return has("ads_" + p[2] + ".json") ? PlatformServer.data("ads_" + p[2] + ".json") : null;
            }
            return (p[3].startsWith("apk/") || p[3].startsWith("img/ad_")) && has(p[3]) ? PlatformServer.dataBytes(p[3]) : null;
        });
        // the ad tag of the game for a signed-in user: {"code": tag, "code2": extra code}
        PlatformServer.route("tag.vendor.example/MiniVideoTag/data/requestTag/v1", r -> {
            String gameId = r.params.get("gameId"), openId = r.params.get("openId");
            if (gameId == null || openId == null || openId.isEmpty()) return "{\"code\":\"\",\"code2\":\"\",\"msg\":\"missing gameId/openId\"}";
            JSONObject tags = new JSONObject(PlatformServer.data("adtags.json"));
            return (tags.has(gameId) ? tags.getJSONObject(gameId) : tags.getJSONObject("default")).toString();
        });
    }
}
