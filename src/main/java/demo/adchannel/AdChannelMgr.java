/*
 * Routes ad requests from the page bridge to one wrapper object per placement, across five ad
 * kinds: rewarded video, full-screen video, banner, express and interstitial. A single shared
 * instance keeps one cache per kind, keyed by channel and code. Every load, show or close for the
 * same pair therefore reaches the same wrapper, and that wrapper also receives the SDK callbacks.
 * Init must run once before any other call, because it creates the caches and gives the SDK its
 * app id, its key and ViewMgr's containers. The class also reports which rewarded ads are loaded,
 * sets a reward custom group and opens the install-or-open app dialog.
 */
package demo.adchannel;

import android.util.Log;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOLoadInfo;
import com.dalrorex.core.api.info.RewardCustomGroupInfo;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;

import config.PackageConfig;

import demo.adchannel.qmo.QMOBanner;
import demo.adchannel.qmo.QMOExpress;
import demo.adchannel.qmo.QMOFullVideo;
import demo.adchannel.qmo.QMOInterstitial;
import demo.adchannel.qmo.QMORewardVideo;
import demo.mpsdk.ReportDef;
import demo.utils.Utils;
import demo.view.ViewMgr;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdChannelMgr {
    private static String TAG = "AdChannelMgr";

    private static AdChannelMgr _inst;

    /**
     * Each map caches wrappers under the key channel + "_" + code. Nothing in this class removes
     * an entry, so a wrapper lasts for the rest of the process.
     */
    private HashMap<String, QMORewardVideo> _rewardADMap;
    private HashMap<String, QMOFullVideo> _fullADMap;
    private HashMap<String, QMOBanner> _bannerADMap;
    private HashMap<String, QMOExpress> _expressADMap;
    private HashMap<String, QMOInterstitial> _intersitialADMap;

    /**
     * Creates the instance on first use and does not call Init, so the caches stay null until Init
     * runs.
     */
    public static AdChannelMgr getInst(){
        if (_inst == null) {
            _inst = new AdChannelMgr();
        }
        return _inst;
    }

    /**
     * Must run before any load, show or close call, because the get-or-create helpers read these
     * maps and would throw NullPointerException while they are null. Calling Init again replaces
     * the maps and drops every cached wrapper.
     */
    public void Init(){
        _rewardADMap = new HashMap<String, QMORewardVideo>();
        _fullADMap = new HashMap<String, QMOFullVideo>();
        _bannerADMap = new HashMap<String, QMOBanner>();
        _expressADMap = new HashMap<String, QMOExpress>();
        _intersitialADMap = new HashMap<String, QMOInterstitial>();
        DALROREX.Ad.initTopon(PackageConfig.TOPON_APP_ID,PackageConfig.TOPON_APP_KEY);
        // Hands the SDK the express, splash and banner containers owned by ViewMgr, so these ad
        // kinds render into ViewMgr's views.
        DALROREX.Ad.setExpressViewGroup(ViewMgr.getInst().getExpressContainer());
        DALROREX.Ad.setSplashViewGroup(ViewMgr.getInst().getSplashContainer());
        DALROREX.Ad.setBannerViewGroup(ViewMgr.getInst().getBannerContainer());
    }

    // 按渠道+code缓存
    private QMORewardVideo _getOrCreatorRewardAD(AdParamInfo param){
        // Example: channel "ch" and code "1001" give the key "ch_1001". A later call with the same
        // pair returns the cached wrapper and does not ask the creator again.
        String key = param.channel + "_" + param.code;
        QMORewardVideo ad = _rewardADMap.get(key);
        if (ad == null) {
            ad = QMORewardVideo.creator(param);
            // A null from the creator is not stored, so the next call with this pair tries to
            // create the wrapper again.
            if (ad != null) {
                _rewardADMap.put(key, ad);
            }
        }
        return ad;
    }

    // 按渠道+code缓存
    private QMOFullVideo _getOrCreatorFullAD(AdParamInfo param){
        // This uses the same get-or-create rule but its own map, so a full-screen ad and a
        // rewarded ad with the same channel and code are separate wrappers.
        String key = param.channel + "_" + param.code;
        QMOFullVideo ad = _fullADMap.get(key);
        if (ad == null) {
            ad = QMOFullVideo.creator(param);
            if (ad != null) {
                _fullADMap.put(key, ad);
            }
        }
        return ad;
    }

    // 按渠道+code缓存
    private QMOBanner _getOrCreatorBannerAD(AdParamInfo param){
        String key = param.channel + "_" + param.code;
        QMOBanner ad = _bannerADMap.get(key);
        if (ad == null) {
            // QMOBanner.creator also attaches the ad to ViewMgr's banner container, and that
            // happens only when the wrapper is first created.
            ad = QMOBanner.creator(param);
            if (ad != null) {
                _bannerADMap.put(key, ad);
            }
        }
        return ad;
    }

    // 按渠道+code缓存
    private QMOExpress _getOrCreatorExpressAD(AdParamInfo param){
        String key = param.channel + "_" + param.code;
        QMOExpress ad = _expressADMap.get(key);
        if (ad == null) {
            ad = QMOExpress.creator(param);
            if (ad != null) {
                _expressADMap.put(key, ad);
            }
        }
        return ad;
    }

    // 按渠道+code缓存
    private QMOInterstitial _getOrCreatorInterstitialAD(AdParamInfo param){
        // The interstitial cache follows the same rule. Its key, for example "ch_1001", can exist
        // alongside the same key in the other four maps.
        String key = param.channel + "_" + param.code;
        QMOInterstitial ad = _intersitialADMap.get(key);
        if (ad == null) {
            ad = QMOInterstitial.creator(param);
            if (ad != null) {
                _intersitialADMap.put(key, ad);
            }
        }
        return ad;
    }

    public void loadInterstitialAd(AdParamInfo param) {
        QMOInterstitial ad = _getOrCreatorInterstitialAD(param);
        if (ad == null) {
            // Only a log line results; the page receives no bridge callback for a wrapper that
            // could not be created.
            Log.e(TAG, "loadInterstitialAd->创建Interstitial失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.loadAd(param);
    }

    /**
     * Show goes through the same helper as load, so showing a pair that was never loaded creates
     * the wrapper and calls showAd on it directly.
     */
    public void showInterstitialAd(AdParamInfo param) {
        QMOInterstitial ad = _getOrCreatorInterstitialAD(param);
        if (ad == null) {
            Log.e(TAG, "showInterstitialAd->创建Interstitial失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.showAd(param);
    }


    public void showRewardedVideoAd(AdParamInfo param) {
        QMORewardVideo ad = _getOrCreatorRewardAD(param);
        if (ad == null) {
            Log.e(TAG, "showRewardedVideoAd->创建视频失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        // A toast showing channel and code appears on every play request, before the ad's own show
        // call.
        Utils.showToast("播放：channel: " + param.channel + ", code：" + param.code);
        ad.show(param);
    }

    public void loadRewardVideoAd(AdParamInfo param) {
        QMORewardVideo ad = _getOrCreatorRewardAD(param);
        if (ad == null) {
            Log.e(TAG, "loadRewardVideoAd->创建视频失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.loadAd(param);
    }

    /**
     * Re-parses each loaded rewarded entry's toJsonString output into a JSONObject and collects
     * the results in an array.
     */
    public JSONArray getRewardLoadedInfo() {
        JSONArray jsonArray = new JSONArray();
        for(QMOLoadInfo info : DALROREX.Ad.getRewardLoadededList()) {
            // Null entries and entries whose playAdPackageName is an empty string are skipped. A
            // null playAdPackageName is kept, because "".equals(null) is false.
            if (info == null || "".equals(info.playAdPackageName)) {
                continue;
            }
            try {
                jsonArray.put(new JSONObject(info.toJsonString()));
            } catch (JSONException e) {
                // An entry whose text fails to parse is printed and left out, so the array can be
                // shorter than the SDK list.
                e.printStackTrace();
            }
        }
        return jsonArray;
    }


    public void showOpenOrInstallAppDialog() {
        Log.d(TAG, "showOpenOrInstallAppDialog");
        // The returned int is reported below as a string whatever its value. The listener reports
        // each button press separately; for example, type 1 is sent as "1".
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int buttonType) {
                DALROREX.reportEvent(ReportDef.REPORT_INSTALLAPPDIALOG_CLICK, "gdt", buttonType + "");
            }
        });

        // A result of 0 adds only a debug log, and the open event below is still reported with
        // "0".
        if (result == 0) {
            Log.d(TAG, "showOpenOrInstallAppDialog->没有可以安装或激活的应用");
        }

        DALROREX.reportEvent(ReportDef.REPORT_INSTALLAPPDIALOG_OPEN, "gdt", result + "");
    }

    public void setCustomGroup(String group) {
        RewardCustomGroupInfo customGroupInfo = new RewardCustomGroupInfo();
        // group takes the bridge's setcustomreward form, {"scene":..,"type":..}
        try {
            JSONObject jsonParam = new JSONObject(group);
            customGroupInfo.scene = jsonParam.getString("scene");
            customGroupInfo.type = jsonParam.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DALROREX.Ad.setRewardVideoCustomGroup(customGroupInfo);
    }

    public void loadFullScreenVideo(AdParamInfo param) {
        QMOFullVideo ad = _getOrCreatorFullAD(param);
        if (ad == null) {
            Log.e(TAG, "loadFullScreenVideo->创建全屏视频失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.loadAd(param);
    }

    public void showFullScreenVideo(AdParamInfo param) {

        // Like the other show paths, this builds and caches a wrapper when the pair has none yet.
        QMOFullVideo ad = _getOrCreatorFullAD(param);
        if (ad == null) {
            Log.e(TAG, "showFullScreenVideo->创建全屏视频失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.showAd(param);
    }

    public void loadExpressAd(AdParamInfo param) {
        QMOExpress ad = _getOrCreatorExpressAD(param);
        if (ad == null) {
            Log.e(TAG, "loadExpressAd->创建视频流失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.loadAd(param);
    }

    public void showExpressAd(AdParamInfo param) {
        QMOExpress ad = _getOrCreatorExpressAD(param);
        if (ad == null) {
            Log.e(TAG, "showExpressAd->创建视频流失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.showAd(param);
    }

    /**
     * Goes through get-or-create, so closing a pair that was never used builds and caches a
     * wrapper before closing it. The mislead button is hidden in every case, even when no wrapper
     * exists.
     */
    public void closeExpressAd(AdParamInfo param) {
        QMOExpress ad = _getOrCreatorExpressAD(param);
        if (ad != null) {
            ad.closeAd(param);
        }
        ViewMgr.getInst().hideBtnMislead();
    }

    public void loadBannerAd(AdParamInfo param) {
        QMOBanner ad = _getOrCreatorBannerAD(param);
        if (ad == null) {
            Log.e(TAG, "loadBannerAd->创建banner失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.loadAd(param);
    }

    public void showBannerAd(AdParamInfo param) {
        QMOBanner ad = _getOrCreatorBannerAD(param);
        if (ad == null) {
            Log.e(TAG, "showBannerAd->创建banner失败" + " channel:" + param.channel + " code:" + param.code);
            return;
        }
        ad.showAd(param);
    }

    /**
     * Unlike the load and show calls, a failed creation here is neither logged nor reported.
     */
    public void closeBanner(AdParamInfo param) {
        QMOBanner ad = _getOrCreatorBannerAD(param);
        if (ad != null) {
            ad.closeAd(param);
        }
    }

}
