/*
 * Describes one APK file: package, path, display name, version code and name, and download time.
 * All fields are public and writable, and the getters return them unchanged.
 */
package com.talretia.game.mpsdk.base;

/**
 * One APK found in the download folder.
 */
public class DownloadAppInfo {
    public String packageName;
    public String path;
    public String appName;
    public long versionCode;
    public String versionName;
    public long downloadTime;

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public String getAppName() {
        return appName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getDownloadTime() {
        return downloadTime;
    }
}
