/*
 * Queries the platform server with HTTP GET for three answers: this build's version config, a
 * user's open status and a user's risk level. checkVersion builds its query from the app id,
 * channel, installed version name and device UUID. parseVerConfig turns the reply into a VerConfig
 * and pushes its server time into AppContext. getOpenStatus keeps the last successful answer in
 * openStatusId and openStatus, so a repeat query for the same openId skips the network.
 * checkVersion and getOpenStatus post results to the main looper, while checkUserRiskLevel calls
 * its listener straight from the HTTP callback.
 */
package app.sdk.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.core.MpLog;
import app.core.ReportConfigHolder;
import app.core.ScreenShotListener;
import app.sdk.AppContext;

import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnCheckUserRiskLevelListener;
import com.talretia.game.mpsdk.base.OnOpenStatusListener;
import com.talretia.game.mpsdk.base.OnVerControllerListener;
import com.talretia.game.mpsdk.base.VerConfig;

import org.json.JSONObject;

/** The version config of the game's platform server, and the other per-user checks on it. */
public class VerController {
    public static final String TAG = "verController";
    public static final String VER_CONFIG_URL = "https://config.example/MiniGameConfig/data/verConfig.action";

    /**
     * Enum singleton: the JVM creates INSTANCE, and with it the one shared controller, when the
     * enum is first used.
     */
    public enum Singleton {
        INSTANCE;
        public VerController controller = new VerController();
    }

    /**
     * Fetches the version config for this game, app version and device. The listener gets it on the
     * main thread; when the server cannot be reached or answers no config, a VerConfig of defaults.
     */
    public void checkVersion(final OnVerControllerListener listener) {
        Context ctx = AppContext.getContext();
        // Stays empty if the package lookup throws, and is then sent as an empty version
        // parameter.
        String version = "";
        try {
            version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        String url = Uri.parse(VER_CONFIG_URL).buildUpon()
                .appendQueryParameter("gameid", ReportConfigHolder.getAppId())
                .appendQueryParameter("parentgameid", ReportConfigHolder.getChannel())
                .appendQueryParameter("version", version)
                .appendQueryParameter("userid", MpsdkApi.getInstance().getLocalDeviceUUID()).build().toString();
        MpLog.info(TAG, "checkVersion-url--" + url);
        // Bound to the main looper, so both callbacks below deliver on the main thread whatever
        // thread httpGet answers on.
        final Handler main = new Handler(Looper.getMainLooper());
        AppContext.httpGet(url, new ScreenShotListener() {
            @Override
            public void onResponse(String body) {
                // Parsing runs on the callback's thread before the post; a malformed body yields a
                // default VerConfig, not an exception.
                final VerConfig config = parseVerConfig(body);
                main.post(() -> listener.comlete(config));
            }

            @Override
            public void onFailure(String error) {
                MpLog.error(TAG, "checkVersion-error--" + error);
                main.post(() -> listener.comlete(new VerConfig()));
            }
        });
    }

    /**
     * The open status of openId on the platform server ("1" = open); the last answer is reused for
     * the same openId unless force is set. Answers on the main thread; "0" when unreachable.
     */
    public void getOpenStatus(final String openId, boolean force, final OnOpenStatusListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Cache hit, e.g. a first call for "abc" that got code 0 stored "abc" and its status; a
        // second call with force false answers that status with an empty message and makes no
        // request. A null openId always goes to the server.
        if (!force && openId != null && openId.equals(openStatusId)) {
            main.post(() -> listener.onComplete(openStatus, ""));
            return;
        }
        AppContext.httpGet(WeixinLoginHelper.url("openStatus", "openId", openId), new ScreenShotListener() {
            @Override
            public void onResponse(String body) {
                // An unparsable body leaves jo empty, so the lookups below fall back to status
                // "0", the raw body as message, and code -1.
                JSONObject jo = new JSONObject();
                try {
                    jo = new JSONObject(body);
                } catch (Exception e) {
                }
                final String status = jo.optString("status", "0"), message = jo.optString("message", body);
                // Only code 0 is cached; other codes still reach the listener but leave the
                // previous cache in place.
                if (jo.optInt("code", -1) == 0) {
                    openStatusId = openId;
                    openStatus = status;
                }
                main.post(() -> listener.onComplete(status, message));
            }

            @Override
            public void onFailure(String error) {
                main.post(() -> listener.onComplete("0", error));
            }
        });
    }

    /**
     * The last open-status answer with code 0 and the openId it belongs to; both stay null until
     * such a reply arrives.
     */
    public String openStatusId, openStatus;

    public void checkVersionForOpenId(String openId, boolean force, OnOpenStatusListener listener) {
        getOpenStatus(openId, force, listener);
    }

    /** The platform server's risk level of the user; "" when unreachable. */
    public void checkUserRiskLevel(String riskId, String openId, String riskType, final OnCheckUserRiskLevelListener listener) {
        AppContext.httpGet(WeixinLoginHelper.url("userRiskLevel", "riskId", riskId, "openId", openId, "riskType", riskType), new ScreenShotListener() {
            @Override
            public void onResponse(String body) {
                JSONObject jo = new JSONObject();
                try {
                    jo = new JSONObject(body);
                } catch (Exception e) {
                }
                // optString without a fallback gives "" for a missing key, so an unparsable body
                // reports an empty level and message.
                listener.onComplete(jo.optString("level"), jo.optString("message"));
            }

            @Override
            public void onFailure(String error) {
                listener.onComplete("", error);
            }
        });
    }

    /** The server's answer as a VerConfig keeping the raw JSON; defaults for a bad answer or code != 0. */
    public static VerConfig parseVerConfig(String body) {
        try {
            JSONObject jo = new JSONObject(body);
            // A missing code counts as 0 and the reply is still parsed; any other code returns
            // defaults and leaves the server time untouched.
            if (jo.optInt("code", 0) != 0) return new VerConfig();
            VerConfig config = new VerConfig();
            config.codeVer = jo.optString("codeVer");
            config.status = jo.optString("status");
            config.timeLimit = jo.optString("timeLimit");
            config.ipAddr = jo.optString("ipAddr");
            JSONObject area = jo.optJSONObject("ipArea");
            if (area != null) {
                // IpArea is an inner class, so it is built through the config instance; without an
                // ipArea object the field keeps VerConfig's value.
                config.ipArea = config.new IpArea();
                config.ipArea.country = area.optString("country");
                config.ipArea.province = area.optString("province");
                config.ipArea.city = area.optString("city");
            }
            config.level = jo.optInt("level");
            config.checkCheating = jo.optInt("checkCheating", -1);
            // These three keep VerConfig's own field values when the reply lacks them.
            config.reportPkgOnceDaily = jo.optString("reportPkgOnceDaily", config.reportPkgOnceDaily);
            config.reportPkgOnceUser = jo.optString("reportPkgOnceUser", config.reportPkgOnceUser);
            config.pkgBlackList = jo.optString("pkgBlackList", config.pkgBlackList);
            config.serverTime = jo.optLong("serverTime");
            config.verConfigJsonData = body;
            // Runs only after a successful parse; a reply without serverTime passes 0.
            AppContext.setServerTime(config.serverTime);
            return config;
        } catch (Exception e) {
            MpLog.error(TAG, "checkVersion-parse--" + e);
            return new VerConfig();
        }
    }
}
