package app.config;

import org.json.JSONObject;

/** The app's SDK config (asset com.ymo.mpsdk.config.json), read by ReportConfigHolder.getConfig. */
public class MpConfig {
    public String gameId;
    public String gamePath;
    public String parentGameId;
    public String wxAppId;
    public String alipayAppId;
    public String forceConfigUrl;
    public String buglyAppId;
    public String actReportPf;
    public String actReportPfType;
    public JSONObject mpConfigJsonObj;
}
