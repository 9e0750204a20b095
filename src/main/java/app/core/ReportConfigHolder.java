/*
 * Converts the SDK's MPConfig from ConfigUtil into an MpConfig on first use and caches it in a
 * static field. The getters read gameId, gamePath and parentGameId from it, and return an empty
 * string while no config is available. Only a non-null result is cached, so a failed read is tried
 * again on the next call.
 */
package app.core;

import app.config.MpConfig;

import com.talretia.game.mpsdk.c.busi.vo.MPConfig;
import com.talretia.game.mpsdk.utils.ConfigUtil;

public class ReportConfigHolder {
    public static MpConfig config;

    public ReportConfigHolder() {
    }

    public static String getAppId() {
        return getConfig() == null ? "" : getConfig().gameId;
    }

    public static String getOpenId() {
        // Returns the config's gamePath, not a per-user value.
        return getConfig() == null ? "" : getConfig().gamePath;
    }

    public static String getChannel() {
        return getConfig() == null ? "" : getConfig().parentGameId;
    }

    /** The app's SDK config asset, read once by ConfigUtil; null while it cannot be read. */
    public static MpConfig getConfig() {
        if (config == null) {
            MPConfig c = ConfigUtil.getMPConfig();
            if (c != null) {
                MpConfig m = new MpConfig();
                m.gameId = c.getGameId();
                m.gamePath = c.getGamePath();
                m.parentGameId = c.getParentGameId();
                m.wxAppId = c.getWxAppId();
                m.alipayAppId = c.getAlipayAppId();
                m.forceConfigUrl = c.getForceConfigUrl();
                m.buglyAppId = c.getBuglyAppId();
                m.actReportPf = c.getActReportPF();
                m.actReportPfType = c.getActReportPFType();
                m.mpConfigJsonObj = c.getMpConfigJsonObj();
                config = m;
            }
        }
        return config;
    }
}
