/*
 * Turns icon-list JSON from AdManager.loadIconAds into one Ad for an OnGetIconAdListener. Entries
 * are filtered to the icon category, passed through table extraction, and only the first is
 * converted and cached for reporting.
 */
package app.sdk.bridge;

import app.core.Marker;
import app.sdk.AppContext;
import com.talretia.game.mpsdk.base.Ad;
import com.talretia.game.mpsdk.base.OnGetIconAdListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class IconAdCallback implements Marker {
    public final AdManager adManager;

    public final OnGetIconAdListener listener;

    public IconAdCallback(AdManager adManager, OnGetIconAdListener listener) {
        this.adManager = adManager;
        this.listener = listener;
    }

    public void onData(String adData) {
        JSONArray adArray = AdManager.filterAdsByCategory(adManager, adData, "icon");
        adArray = AppContext.extractTable(adArray, "table");
        // A null array gives a null object, which toAd turns into a null ad, so both the cached
        // list and the listener can receive null.
        JSONObject json = adArray == null ? null : adArray.optJSONObject(0);

        Ad ad = adManager.toAd(json);
        ArrayList<Ad> adList = new ArrayList<>();
        adList.add(ad);

        //缓存广告，等待上报
        EventReporter.ReporterHolder.INSTANCE.reporter.cacheAds(adList);
        listener.onResult(ad);
    }
}
