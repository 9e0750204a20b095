package app.core;

import com.talretia.game.mpsdk.utils.Statistic;

/**
 * Keeps the user's ids for the user-attribute reports (Statistic holds the report itself).
 */
public class ReportManager {
    public static String gameId, openId, thirdId;

    public static void setUserIds(String gameId, String openId, String thirdId) {
        ReportManager.gameId = gameId;
        ReportManager.openId = openId;
        ReportManager.thirdId = thirdId;
    }

    public static void reportWithGameInfo(String attrId, String param1, String param2) {
        if (gameId == null) Statistic.reportAppUserAttr(attrId, param1, param2);
        else Statistic.reportAppUserAttr(attrId, param1, param2, openId, gameId);
    }
}
