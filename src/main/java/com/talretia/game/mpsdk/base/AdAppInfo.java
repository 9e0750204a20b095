/*
 * Carries the last shown ad's positions, app details, platform and scene, its start and end times,
 * whether it was clicked, and its ecpm, as public fields with one getter each. All fields keep
 * their Java defaults (null, 0, false) until the caller fills them.
 */
package com.talretia.game.mpsdk.base;

/**
 * The last shown ad as the game hands it to reportAdColseEvent.
 */
public class AdAppInfo {
    public String subAdPosition, mainAdPosition, adInfo, appName, downloadUrl, icon, pkgName, platform, sceneCode, description;
    public long startTime, endTime;
    public boolean click;
    public double ecpm;

    public String getSubAdPosition() { return subAdPosition; }
    public String getMainAdPosition() { return mainAdPosition; }
    public String getAdInfo() { return adInfo; }
    public String getAppName() { return appName; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getIcon() { return icon; }
    public String getPkgName() { return pkgName; }
    public String getPlatform() { return platform; }
    public String getSceneCode() { return sceneCode; }
    public String getDescription() { return description; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public boolean isClick() { return click; }
    public double getEcpm() { return ecpm; }
}
