/*
 * Builds a user-attribute URL from the stored ids or their fallbacks, the attribute id and two
 * free parameters, then sends it with AppContext.httpGet; the reply or failure is only logged.
 */
package app.core;

import app.sdk.AppContext;
import app.sdk.bridge.EventReporter;

import android.net.Uri;

import com.talretia.game.mpsdk.base.MpsdkApi;

/**
 * User-attribute reports, sent with the ids set last (else the game id and the user's id).
 */
public class ReportManager {
    /**
     * These are static and shared by every caller until setUserIds replaces them; thirdId is
     * stored alongside the other two.
     */
    public static String gameId, openId, thirdId;

    public static void setUserIds(String gameId, String openId, String thirdId) {
        ReportManager.gameId = gameId;
        ReportManager.openId = openId;
        ReportManager.thirdId = thirdId;
    }

    public static void reportWithGameInfo(String attrId, String param1, String param2) {
        // Each id falls back on its own. A null gameId uses MpsdkApi's game id, and a null openId
        // uses EventReporter.userId, which is the account openId or the device UUID. The builder
        // URL-encodes every value.
        String url = Uri.parse("https://events.example/MiniGameLog/log/appUserAttr.action").buildUpon()
                .appendQueryParameter("gameid", gameId != null ? gameId : MpsdkApi.getInstance().getGameId())
                .appendQueryParameter("userid", openId != null ? openId : EventReporter.userId())
                .appendQueryParameter("attrId", attrId).appendQueryParameter("param1", param1).appendQueryParameter("param2", param2).build().toString();
        AppContext.httpGet(url, new ScreenShotListener() {
            @Override
            public void onResponse(String response) {
                MpLog.info("report", "reportAppUserAttr attrId=" + attrId + ", response=" + response);
            }

            @Override
            public void onFailure(String error) {
                MpLog.info("report", "reportAppUserAttr failed, error=" + error);
            }
        });
    }
}
