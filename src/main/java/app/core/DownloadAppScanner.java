/*
 * Builds download records in two ways: by scanning the folder and reading each APK's manifest, or
 * by turning the JSON array that MpsdkApi returns into a list.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.talretia.game.mpsdk.base.DownloadAppInfo;
import com.talretia.game.mpsdk.base.MpsdkApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the APKs that ApkManager saved in the download folder (external storage /com.talretia.app).
 */
public class DownloadAppScanner {

    /** APKs whose file time lies in [beginMs, endMs], read with the package manager (file name if unreadable). */
    public static List<DownloadAppInfo> collectDownloadList(Context context, long beginMs, long endMs) {
        ArrayList<DownloadAppInfo> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, which yields an
        // empty list.
        File[] files = new File(Environment.getExternalStorageDirectory(), "com.talretia.app").listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            long time = file.lastModified();
            // Both time bounds are inclusive, and files without the .apk ending are skipped.
            if (!file.getName().endsWith(".apk") || time < beginMs || time > endMs) {
                continue;
            }
            DownloadAppInfo info = new DownloadAppInfo();
            info.path = file.getAbsolutePath();
            info.downloadTime = time;
            // The name minus its four-character .apk suffix is the default package and app name;
            // for example, game.apk gives game.
            info.packageName = info.appName = file.getName().substring(0, file.getName().length() - 4);
            PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(info.path, 0);
            if (pi != null) {
                info.packageName = pi.packageName;
                info.versionCode = pi.versionCode;
                info.versionName = pi.versionName;
                if (pi.applicationInfo != null) {
                    // Pointing both source dirs at the archive lets loadLabel read the label from
                    // the APK's own resources.
                    pi.applicationInfo.sourceDir = pi.applicationInfo.publicSourceDir = info.path;
                    info.appName = String.valueOf(pi.applicationInfo.loadLabel(context.getPackageManager()));
                }
            }
            list.add(info);
        }
        return list;
    }

    public static List<JSONObject> listDownloadedAppsJson(Context context, long beginMs) {
        JSONArray ja = MpsdkApi.getInstance().getDownloadedApkInfoJSONArray(beginMs, 0);
        List<JSONObject> list = new ArrayList<>();
        // optJSONObject yields null for entries that are not objects, so the list can hold nulls;
        // a null array gives an empty list.
        for (int i = 0; ja != null && i < ja.length(); i++) list.add(ja.optJSONObject(i));
        return list;
    }
}
