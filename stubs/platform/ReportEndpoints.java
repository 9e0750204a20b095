/*
 * Stand-in of the conversion server and the report servers. Conversion reports (active scenes 1-3,
 * retention 6/8/9, watch video 85, level) are recorded per game, device and type: the first one of a
 * kind is taken (2000), a repeat is "already recorded" (3003), a request without ids is refused (2001,
 * state false). Event, ad, user-attribute and download reports are only logged (PlatformServer.requests).
 * The game's pre-config is served from data/<gamePath>_inner.json.
 */
package platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ReportEndpoints {
    /** What the server has taken; tests clear it for a new device. */
    public static final Set<String> recorded = ConcurrentHashMap.newKeySet();

    private ReportEndpoints() {
    }

    static Object convert(PlatformServer.Request r) throws Exception {
        String gameId = r.params.get("gameid"), openId = r.params.get("openid"), device = r.params.get("device_id");
        String type = r.path.startsWith("/level") ? "level" + r.params.get("level") : r.params.get("type");
        JSONObject data = new JSONObject();
        int code;
        if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty() || type == null) {
            code = 2001;
            data.put("state", false);
        } else {
            // one activation per device and game, whatever its scene; each retention day and level once
            String kind = type.matches("[123]") ? "active" : type.equals("85") ? "85:" + openId : type;
            code = recorded.add(gameId + "|" + device + "|" + kind) || type.equals("85") ? 2000 : 3003;
            data.put("state", true);
            if (type.matches("[123]")) data.put("active_type", Integer.parseInt(type));
        }
        return new JSONObject().put("code", code).put("message", code == 2001 ? "missing gameid/openid" : code == 3003 ? "already recorded" : "ok")
                .put("data", data).toString();
    }

    static void register() {
        for (String path : new String[]{"/event/index", "/up/index", "/active/index", "/tx/up", "/level/index"}) {
            PlatformServer.route("convert.sdk.example" + path, ReportEndpoints::convert);
        }
        PlatformServer.Endpoint logged = r -> "{\"code\":2000,\"message\":\"ok\"}";
        PlatformServer.route("report-log.example/MiniGameLog/log/", logged);
        PlatformServer.route("events.example/MiniGameLog/log/", logged);
        PlatformServer.route("census.sdk.example/MiniGameLog/log/", logged);
        // https://cdn.example/ad/<gamePath>/<gamePath>_inner.json
        PlatformServer.route("cdn.example/ad/", r -> {
            String[] p = r.path.split("/");
            return p.length == 4 && p[3].equals(p[2] + "_inner.json") && PromoEndpoints.has(p[3]) ? PlatformServer.data(p[3]) : null;
        });
    }
}
