/*
 * Holds one cross-promotion ad as public fields with getters and converts it to a map for callers.
 * toMap uses lower-case keys, so appId and downloadUrl appear as "appid" and "downloadurl". desc
 * has no getter, so it is read through the field or the map.
 */
package com.talretia.game.mpsdk.base;

import java.util.HashMap;
import java.util.Map;

/**
 * One cross-promotion ad of the CDN ad list (built by AdManager.toAd).
 */
public class Ad {
    public String adid;
    public String aid;
    public String appId;
    public String name;
    public String desc;
    public String icon;
    public String banner;
    public String downloadUrl;
    public int category;

    public String getAdid() {
        return adid;
    }

    public String getAid() {
        return aid;
    }

    /** Package name of the promoted app. */
    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getCategory() {
        return category;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // HashMap keeps null values, so all nine keys are present even when unset, and category is
        // boxed to an Integer.
        map.put("adid", adid);
        map.put("aid", aid);
        map.put("appid", appId);
        map.put("name", name);
        map.put("desc", desc);
        map.put("icon", icon);
        map.put("banner", banner);
        map.put("downloadurl", downloadUrl);
        map.put("category", category);
        return map;
    }
}
