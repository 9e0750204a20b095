/*
 * Fetches two ad lists as JSON text over HTTP, keeps each in a field and in SpManager storage, and
 * hands the text to IconAdCallback or AdListCallback. Each load first rereads the stored copy,
 * then either answers from it once an earlier load has finished or requests the list for the
 * current openId. A non-empty answer replaces and stores the text, while empty answers and
 * failures deliver the stored copy. filterAdsByCategory, completeAdUrls and toAd are used by the
 * callbacks to pick entries, absolutise paths and build Ad objects.
 */
package app.sdk.bridge;

import app.core.Marker;
import app.core.MpLog;
import app.core.ReportConfigHolder;
import app.core.ScreenShotListener;
import app.core.SpManager;
import app.core.Tag;
import app.sdk.AppContext;
import com.talretia.game.mpsdk.base.Ad;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告管理类
 * 负责获取广告
 *
 */
public class AdManager {

    /**
     * Enum-held shared instance, created once when the enum class is initialised.
     */
    public enum Singleton {
        INSTANCE;
        public AdManager adManager = new AdManager();
    }

    public String iconAdData = "";//缓存的icon数据
    public String suggestAdData = "";//缓存的宫格数据
    /**
     * Set when a load finishes by success, empty answer or failure; from then on every load
     * answers from the stored copy without a request, and this class never clears either flag.
     */
    public boolean iconLoaded = false;
    public boolean suggestLoaded = false;

    public void enqueue(AdListCallback callback) {
        loadSuggestAds(callback);
    }

    public void enqueue(IconAdCallback callback) {
        loadIconAds(callback);
    }

    /**
     * The callback must be an IconAdCallback because every delivery casts to it; a null callback
     * only triggers the load.
     */
    public void loadIconAds(Marker callback) {
        iconAdData = SpManager.SpManagerHolder.INSTANCE.manager.getValue("MPSDKIconAdDatas", "").toString();
        if (iconLoaded) {
            if (callback != null) {
                ((IconAdCallback) callback).onData(iconAdData);
            }
            return;
        }
        StringBuffer urlSb = new StringBuffer();
        urlSb.append("https://cdn.vendor.example");
        urlSb.append("/ad/").append(ReportConfigHolder.getOpenId()).append("/advlist.json");
        String url = urlSb.toString();
        MpLog.info("ad", "loadIconData-url--" + url);
        AppContext.httpGet(url, new ScreenShotListener() {
            @Override
            public void onResponse(String message) {
                MpLog.info("ad", "loadIconData-response--" + message);
                // An empty body leaves the text read from storage in place, so the callback still
                // gets the last stored list.
                if (message == null || message.isEmpty()) {
                    MpLog.info("ad", "loadIconData--response is null");
                    iconLoaded = true;
                    if (callback != null) {
                        ((IconAdCallback) callback).onData(iconAdData);
                    }
                } else {
                    iconAdData = message;
                    SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPSDKIconAdDatas", message);
                    iconLoaded = true;
                    if (callback != null) {
                        ((IconAdCallback) callback).onData(iconAdData);
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                iconLoaded = true;
                if (callback != null) {
                    ((IconAdCallback) callback).onData(iconAdData);
                }
                MpLog.info("ad", "loadIconData-error--" + errorInfo);
            }
        });
    }

    /**
     * Same flow as loadIconAds, with its own storage key and list file, but the callback must be
     * an AdListCallback.
     */
    public void loadSuggestAds(Tag callback) {
        suggestAdData = SpManager.SpManagerHolder.INSTANCE.manager.getValue("MPSDKSuggestAdDatas", "").toString();
        if (suggestLoaded) {
            if (callback != null) {
                ((AdListCallback) callback).onData(suggestAdData);
            }
            return;
        }
        StringBuffer urlSb = new StringBuffer();
        urlSb.append("https://cdn.vendor.example");
        urlSb.append("/ad/").append(ReportConfigHolder.getOpenId()).append("/version.json");
        String url = urlSb.toString();
        MpLog.info("ad", "loadSuggestData-url--" + url);
        AppContext.httpGet(url, new ScreenShotListener() {
            @Override
            public void onFailure(String errorInfo) {
                MpLog.info("ad", "loadSuggestData-error--" + errorInfo);
                if (callback != null) {
                    ((AdListCallback) callback).onData(suggestAdData);
                }
                suggestLoaded = true;
            }

            @Override
            public void onResponse(String message) {
                MpLog.info("ad", "loadSuggestData-response--" + message);
                if (message != null && !message.isEmpty()) {
                    suggestAdData = message;
                    SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPSDKSuggestAdDatas", message);
                }
                suggestLoaded = true;
                if (callback != null) {
                    ((AdListCallback) callback).onData(suggestAdData);
                }
            }
        });
    }

    /**按类别过滤广告*/
    public static JSONArray filterAdsByCategory(AdManager adManager, String json, String adType) {
        // Returns null, not an empty array, when nothing matches or the text is not a JSON array.
        // adType sets the accepted category: banner and icon take 2, video 3, excitation 12, esa
        // 14, and suggest any of 0 to 4. Any other adType accepts every entry, and matching
        // entries get their URLs completed in place.
        JSONArray result = null;
        try {
            JSONArray ads = new JSONArray(json);
            int adsNum = ads.length();
            int i = 0;
            while (true) {
                if (i >= adsNum) {
                    break;
                }
                JSONObject adJson = ads.getJSONObject(i);
                // getInt throws for an entry without a numeric category, which ends the scan in
                // the catch and returns only the matches found before it.
                int category = adJson.getInt("category");
                if ("banner".equals(adType) && category != 2) {
                    i++;
                } else if ("icon".equals(adType) && category != 2) {
                    i++;
                } else if ("video".equals(adType) && category != 3) {
                    i++;
                } else if ("excitation".equals(adType) && category != 12) {
                    i++;
                } else if ("esa".equals(adType) && category != 14) {
                    i++;
                } else if ("suggest".equals(adType) && category != 2 && category != 0 && category != 1 && category != 3 && category != 4) {
                    i++;
                } else {
                    if (result == null) {
                        result = new JSONArray();
                    }
                    result.put(adManager.completeAdUrls(adJson));
                    i++;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**为相对路径补全CDN地址*/
    public final JSONObject completeUrl(JSONObject adJson, String key, String pathPrefix) {
        // Missing or JSON-null keys and values starting with http are left alone, and others get
        // the CDN host plus pathPrefix prepended in adJson itself. With prefix /ad/42/, an icon of
        // a.png becomes the host followed by /ad/42/a.png.
        if (adJson.isNull(key)) {
            return adJson;
        }
        String value = adJson.optString(key);
        if (!value.isEmpty() && !value.startsWith("http")) {
            String url = "https://cdn.vendor.example" + pathPrefix + value;
            try {
                adJson.put(key, url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adJson;
    }

    /**为广告的图片与安装包相对路径补全CDN地址(相对于广告列表所在目录)*/
    public final JSONObject completeAdUrls(JSONObject adJson) {
        String prefix = "/ad/" + ReportConfigHolder.getOpenId() + "/";
        // Absolute values are skipped, so toAd running this again on an entry already completed by
        // filterAdsByCategory leaves its URLs unchanged.
        return completeUrl(completeUrl(completeUrl(adJson, "icon", prefix), "banner", prefix), "downloadurl", prefix);
    }

    /**列表中的一条广告 → Ad; 无adid的条目为null*/
    public final Ad toAd(JSONObject adJson) {
        // Callers must accept null here: AdListCallback drops it, IconAdCallback passes it on.
        if (adJson == null || adJson.optString("adid").isEmpty()) {
            return null;
        }
        completeAdUrls(adJson);//表中展开的广告未经filterAdsByCategory补全
        Ad ad = new Ad();
        ad.adid = adJson.optString("adid");
        ad.aid = adJson.optString("aid");
        ad.appId = adJson.optString("appid");
        ad.name = adJson.optString("name");
        ad.desc = adJson.optString("desc");
        ad.icon = adJson.optString("icon");
        ad.banner = adJson.optString("banner");
        ad.downloadUrl = adJson.optString("downloadurl");
        // optInt gives 0 when category is missing or not numeric.
        ad.category = adJson.optInt("category");
        return ad;
    }
}
