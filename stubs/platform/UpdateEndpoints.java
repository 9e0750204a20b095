/*
 * Stand-in of the game's update server: the version data that the forced update reads at forceConfigUrl
 * (the version published in data/update.json, with the download URL on this host) and the APK files in
 * data/apk/ that it points at.
 */
package platform;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateEndpoints {
    /** The version the server publishes now; loaded from data/update.json when the server starts. */
    public static JSONObject published;

    private UpdateEndpoints() {
    }

    static void register() {
        try {
            published = new JSONObject(PlatformServer.data("update.json"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PlatformServer.route("update.example/forceupdate/version", r -> {
            JSONObject o = new JSONObject(published.toString());
            return o.put("downloadUrl", "https://" + r.host + "/forceupdate/apk/" + o.getString("name") + ".apk").toString();
        });
        PlatformServer.route("update.example/forceupdate/apk/", r -> {
            String name = "apk/" + r.path.substring("/forceupdate/apk/".length());
            return PromoEndpoints.has(name) ? PlatformServer.dataBytes(name) : null;
        });
    }
}
