/*
 * Turns the suggest-list JSON that AdManager.loadSuggestAds delivers into a list of Ad objects for
 * an OnGetAdListListener. Entries are filtered by adType and, when filterTable is false, passed
 * through AppContext.extractTable. Each entry is then converted by AdManager.toAd and capped by
 * limit, and the list is cached with EventReporter before it is delivered.
 */
package app.sdk.bridge;

import app.core.Tag;
import app.core.MpLog;
import app.sdk.AppContext;
import com.talretia.game.mpsdk.base.Ad;
import com.talretia.game.mpsdk.base.OnGetAdListListener;

import java.util.ArrayList;

import org.json.JSONArray;

public class AdListCallback implements Tag {
    public final AdManager adManager;

    public final String adType;

    public final boolean filterTable;

    /**
     * Maximum number of ads delivered, where zero or negative means no cap; with limit 3 and five
     * valid entries, the loop breaks before adding the fourth.
     */
    public final int limit;

    public final OnGetAdListListener listener;

    public AdListCallback(AdManager adManager, String adType, boolean filterTable, int limit, OnGetAdListListener listener) {
        this.adManager = adManager;
        this.adType = adType;
        this.filterTable = filterTable;
        this.limit = limit;
        this.listener = listener;
    }

    public void onData(String adDatas) {
        MpLog.info("ad", "getAdList adDatas===>" + adDatas);
        JSONArray adArray = AdManager.filterAdsByCategory(adManager, adDatas, adType);
        if (!filterTable) {
            adArray = AppContext.extractTable(adArray, "table");
        }
        ArrayList<Ad> adList = new ArrayList<>();
        if (adArray != null && adArray.length() != 0) {
            int length = adArray.length();
            for (int i = 0; i < length; i++) {
                Ad ad = adManager.toAd(adArray.optJSONObject(i));
                // Entries without an adid give null from toAd and are skipped without counting
                // toward the limit.
                if (ad != null) {
                    if (limit > 0 && adList.size() >= limit) {
                        break;
                    }
                    adList.add(ad);
                }
            }
        }

        //缓存广告，等待上报
        EventReporter.ReporterHolder.INSTANCE.reporter.cacheAds(adList);
        listener.onResult(adList);
    }
}
