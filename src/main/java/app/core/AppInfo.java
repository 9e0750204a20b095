/*
 * Holds an app's name and package name. toString turns them into a JSON string through org.json,
 * together with five further keys whose values are null. Any exception while building it is
 * printed, and an empty string is returned instead.
 */
package app.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 应用信息对象
 */
public class AppInfo implements Serializable {
    // 应用名称
    public String appName;
    // 包名
    public  String packageName;

    @Override
    public String toString() {
        String str = "";
        try {
            Map map = new HashMap();
            map.put("appName", this.appName);
            map.put("packageName", this.packageName);
            map.put("versionName", null);
            map.put("versionCode", null);
            map.put("appIcon", null);
            map.put("firstInstallTime", null);
            map.put("lastUpdateTime", null);
            JSONObject json = new JSONObject(map);
            str = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }
}
