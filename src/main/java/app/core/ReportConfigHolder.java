package app.core;

import app.config.MpConfig;

public class ReportConfigHolder {
    public static MpConfig config;

    public ReportConfigHolder() {
    }

    /**
     * When getConfig returns null, each getter returns an empty string rather than dereferencing
     * it.
     */
    public static String getAppId() {
        return getConfig() == null ? "" : getConfig().gameId;
    }

    public static String getOpenId() {
        // Reads gamePath.
        return getConfig() == null ? "" : getConfig().gamePath;
    }

    public static String getChannel() {
        // Reads parentGameId.
        return getConfig() == null ? "" : getConfig().parentGameId;
    }

    public native static MpConfig getConfig();
}
