/*
 * Stand-in of the platform server's SDK core endpoints: the version/UMS config of a game (the entry
 * for the asked gameid in data/verconfig.json, with the server's time and the asker's address) and
 * the event log, which records each event it is sent (PlatformServer.requests).
 */
package platform;

import org.json.JSONObject;

final class CoreEndpoints {
    private CoreEndpoints() {
    }

    static void register() {
        PlatformServer.route("config.example/MiniGameConfig/data/verConfig.action", r -> {
            JSONObject games = new JSONObject(PlatformServer.data("verconfig.json"));
            String gameId = r.params.get("gameid");
            if (gameId == null || !games.has(gameId)) return "{\"code\":1,\"msg\":\"unknown gameid\"}";
            return games.getJSONObject(gameId).put("code", 0).put("serverTime", System.currentTimeMillis())
                    .put("ipAddr", "127.0.0.1").toString();
        });
        PlatformServer.route("event-log.example/MiniGameLog/log/event.action", r -> {
            if (isEmpty(r.params.get("gameid")) || isEmpty(r.params.get("userid")) || isEmpty(r.params.get("eventid")))
                return "{\"code\":1,\"msg\":\"gameid, userid and eventid are required\"}";
            System.out.println("[event-log] " + r.params);
            return "{\"code\":0,\"msg\":\"ok\"}";
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
