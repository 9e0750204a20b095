/*
 * The platform server's login endpoints (part of the platform server stand-in): guest, WeChat and
 * Alipay logins/authorisations, open status, risk level and the real-name check, on accounts it
 * creates and keeps in memory; and WeChat's own user-info endpoint (api.weixin.qq.com) for them.
 * The WeChat/Alipay stand-ins hand out auth codes "<user>.<nonce>", each good for one exchange.
 */
package platform;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoginEndpoints {
    /** Accounts by login key ("guest:<game>:<device>", "wx:<game>:<user>", "ali:<game>:<user>") and by openId. */
    public static final Map<String, JSONObject> accounts = new ConcurrentHashMap<>(), byOpenId = new ConcurrentHashMap<>();
    /** Real-name results by openId: true = adult. */
    public static final Map<String, Boolean> realNames = new ConcurrentHashMap<>();
    static final Set<String> usedCodes = new HashSet<>();
    static final String BASE = "login.example/MiniLogin/data/";

    public static void register() {
        PlatformServer.route(BASE + "guestLogin.action", r -> {
            String uuid = r.params.getOrDefault("uuid", "");
            return uuid.isEmpty() ? error(1, "uuid is empty") : login("guest:" + r.params.get("gameId") + ":" + uuid, uuid, false);
        });
        PlatformServer.route(BASE + "wxLogin.action", r -> exchange(r.params.get("code"), "wx:" + r.params.get("gameId"), true));
        PlatformServer.route(BASE + "wxAuth.action", r -> exchange(r.params.get("code"), "wx:" + r.params.get("gameId"), true));
        PlatformServer.route(BASE + "getAliPayUserId.action", r -> exchange(r.params.get("auth_code"), "ali:" + r.params.get("gameId"), false));
        PlatformServer.route(BASE + "openStatus.action", r -> {
            boolean known = byOpenId.containsKey(r.params.getOrDefault("openId", ""));
            return ok().put("status", known ? "1" : "0").put("message", known ? "" : "unknown user").toString();
        });
        PlatformServer.route(BASE + "userRiskLevel.action", r ->
                ok().put("level", byOpenId.containsKey(r.params.getOrDefault("openId", "")) ? "0" : "1").toString());
        PlatformServer.route(BASE + "checkRealName.action", r -> {
            Boolean adult = realNames.get(r.params.getOrDefault("openId", ""));
            return new JSONObject().put("error", 0).put("checkResult", adult != null).put("canPlayGame", Boolean.TRUE.equals(adult)).toString();
        });
        PlatformServer.route(BASE + "realNameAuth.action", r -> {
            String id = r.params.getOrDefault("idCard", "").toUpperCase();
            if (r.params.getOrDefault("name", "").trim().isEmpty() || !validIdCard(id)) {
                return new JSONObject().put("error", 1).put("msg", "姓名或身份证号码无效").toString();
            }
            boolean adult = !LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE).plusYears(18).isAfter(LocalDate.now());
            realNames.put(r.params.getOrDefault("openId", ""), adult);
            return new JSONObject().put("error", 0).put("checkResult", true).put("canPlayGame", adult).toString();
        });
        PlatformServer.route("api.weixin.qq.com/sns/userinfo", r -> {
            JSONObject a = byOpenId.get(r.params.getOrDefault("openid", ""));
            if (a == null || !a.optString("accessToken").equals(r.params.get("access_token")) || a.optString("accessToken").isEmpty()) {
                return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential, access_token is invalid").toString();
            }
            return a.getJSONObject("userInfo").toString();
        });
    }

    /** An auth code of the WeChat/Alipay stand-in, used once, logs its user into the account of this game. */
    static String exchange(String code, String prefix, boolean wx) throws Exception {
        int dot = code == null ? -1 : code.indexOf('.');
        synchronized (usedCodes) {
            if (dot <= 0 || !usedCodes.add(code)) return error(40029, "invalid code");
        }
        String user = code.substring(0, dot);
        return login(prefix + ":" + user, user, wx);
    }

    /** Creates the account on first login and keeps it; each login gives a new token and moves lastLoginTime. */
    static synchronized String login(String key, String user, boolean wx) throws Exception {
        long now = System.currentTimeMillis();
        JSONObject a = accounts.get(key);
        if (a == null) {
            String openId = ((key.startsWith("ali") ? "2088" : key.startsWith("wx") ? "o" : "g") + UUID.randomUUID().toString().replace("-", "")).substring(0, 28);
            a = new JSONObject().put("openId", openId).put("createTime", now).put("lastLoginTime", 0L)
                    .put("userInfo", new JSONObject().put("openid", openId).put("nickname", (key.startsWith("guest") ? "游客" + openId.substring(1, 7) : user))
                            .put("sex", 0).put("province", "").put("city", "").put("country", "CN")
                            .put("headimgurl", wx ? "https://cdn.example/head/" + user + ".png" : "").put("privilege", new JSONArray()).put("unionid", ""));
            accounts.put(key, a);
            byOpenId.put(openId, a);
        }
        JSONObject data = new JSONObject(a.toString()).put("accessToken", wx ? UUID.randomUUID().toString() : "");
        a.put("accessToken", data.getString("accessToken")).put("lastLoginTime", now);
        return ok().put("data", data).toString();
    }

    /** An 18-character resident id: 17 digits, a valid birth date, and the GB 11643 check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("code", 0).put("msg", "ok");
    }

    static String error(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).toString();
    }
}
