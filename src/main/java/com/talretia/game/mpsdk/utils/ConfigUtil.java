/*
 * Reads a JSON config file from the app's assets once and caches it in a static MPConfig, which
 * the getters below expose field by field. getMPConfig takes the context from
 * AppUtil.getCurContext(), reads and parses the asset through getLocalCofig, then copies the
 * file's string fields into a new MPConfig. The game ID comes from the HumeSDK channel when one
 * exists, otherwise from the file's gameId. Each getter returns "" (or null for the JSON object)
 * when the asset cannot be read or parsed.
 */
package com.talretia.game.mpsdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.bytedance.hume.readapk.HumeSDK;
import com.talretia.game.mpsdk.c.busi.vo.MPConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取配置相关
 */
public class ConfigUtil {
    /* the main config information. read at once. */
    private static MPConfig mMPConfig;

    /**
     * 读取assets下的json文件
     *
     * @param fileName 文件名
     * @return 生成的json对象，读取或解析失败时为null
     */
    private static JSONObject getLocalCofig(Context context, String fileName) {
        // Each line is trimmed and appended with no newline, so the parser receives the whole file
        // as one line.
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets(); // 获得assets资源管理器（assets中的文件无法直接访问，可以使用AssetManager访问）
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) { // 使用IO流读取json文件内容
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line.trim());
            }
            return new JSONObject(sb.toString()); // 返回json对象
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing asset (IOException) and malformed JSON (JSONException) both end here, so
        // callers cannot tell the two apart.
        return null;
    }

    /**
     * get the main config information. many config, will be called by other methods
     */
    public static MPConfig getMPConfig() {
        // Only a successful load is cached. If the asset is missing or invalid, mMPConfig stays
        // null and the next call reads the file again.
        if (mMPConfig != null) {
            return mMPConfig;
        }
        Context context = AppUtil.getCurContext();
        String fileName = "com.ymo.mpsdk.config.json";
        JSONObject configJsonObj = ConfigUtil.getLocalCofig(context, fileName);
        if (configJsonObj == null) {
            return null;
        }
        Log.i(ConfigUtil.class.getSimpleName(), configJsonObj.toString());
        String gameId = "";
        String gamePath = "";
        String wxAppId = "";
        String alipayAppId = "";
        String buglyAppId = "";
        String actReportPFType = "";
        String actReportPF = "";
        String forceConfigUrl = "";
        String parentGameId = "";
        // try get channel
        String channel = "";
        try {
            // Catching Error as well as Exception also stops linkage failures in the SDK from
            // escaping. The channel then stays "" and the file's gameId is used.
            channel = HumeSDK.getChannel(context);
            MPSDKLog.commonLog("humesdk==>channel:" + channel + " , v:" + HumeSDK.getVersion());
        } catch (Exception | Error e) {
            /** no channel data, ignore */
        }
        mMPConfig = new MPConfig();
        try {
            // 游戏/小程序ID
            parentGameId = configJsonObj.optString("gameId");
            // 主页路径
            gamePath = configJsonObj.optString("gamePath");
            // 微信AppId
            wxAppId = configJsonObj.optString("wxAppId");
            // 支付宝Id
            alipayAppId = configJsonObj.optString("alipayAppId");
            // buglyAppId
            buglyAppId = configJsonObj.optString("buglyAppId");
            // 行外生命周期上报类型
            actReportPFType = configJsonObj.optString("actReportPFType");
            // 行外生命周期上报platform
            actReportPF = configJsonObj.optString("actReportPF");
            // 强制更新配置地址
            forceConfigUrl = configJsonObj.optString("forceConfigUrl");
            // optString gives "" for absent keys. Example: channel "123" and file gameId "456"
            // give gameId "123" and parentGameId "456". An empty or null channel gives "456" for
            // both.
            if (channel != null && !channel.isEmpty()) {
                gameId = channel;
            } else {
                gameId = parentGameId;
            }
            // The parsed object gains a parentGameId key, so getMpConfigJsonObj returns the file's
            // keys plus this one.
            configJsonObj.put("parentGameId", parentGameId);
        } catch (Exception e) {
            // If anything here throws, the remaining fields keep their "" defaults and the config
            // is still stored and returned.
            e.printStackTrace();
        }

        // set info to MPConfig
        mMPConfig.setGameId(gameId);
        mMPConfig.setGamePath(gamePath);
        mMPConfig.setWxAppId(wxAppId);
        mMPConfig.setAlipayAppId(alipayAppId);
        mMPConfig.setBuglyAppId(buglyAppId);
        mMPConfig.setForceConfigUrl(forceConfigUrl);
        mMPConfig.setActReportPFType(actReportPFType);
        mMPConfig.setActReportPF(actReportPF);
        mMPConfig.setMpConfigJsonObj(configJsonObj);
        mMPConfig.setParentGameId(parentGameId);
        return mMPConfig;
    }

    /**
     * 得到游戏ID
     */
    public static String getGameId() {
        // getMPConfig is called twice here, so on an uncached miss the asset is read twice.
        return getMPConfig() == null ? "" : getMPConfig().getGameId();
    }

    /**
     * 得到配置文件中的父游戏ID
     */
    public static String getParentGameId() {
        return getMPConfig() == null ? "" : getMPConfig().getParentGameId();
    }

    /**
     * 得到主页路径
     */
    public static String getGamePath() {
        return getMPConfig() == null ? "" : getMPConfig().getGamePath();
    }

    /**
     * 得到微信AppId
     */
    public static String getWXAppId() {
        return getMPConfig() == null ? "" : getMPConfig().getWxAppId();
    }

    /**
     * 得到支付宝AppId
     */
    public static String getAlipayAppId() {
        return getMPConfig() == null ? "" : getMPConfig().getAlipayAppId();
    }

    /**
     * 获取buglyAppId
     */
    public static String getBuglyAppId() {
        return getMPConfig() == null ? "" : getMPConfig().getBuglyAppId();
    }

    /**
     * 获取强制更新地址
     */
    public static String getForceConfigUrl() {
        return getMPConfig() == null ? "" : getMPConfig().getForceConfigUrl();
    }

    /**
     * 获取行外生命周期platform
     */
    public static String getActReportPF() {
        return getMPConfig() == null ? "" : getMPConfig().getActReportPF();
    }

    /**
     * 获取行外生命周期类型
     */
    public static String getActReportPFType() {
        return getMPConfig() == null ? "" : getMPConfig().getActReportPFType();
    }

    /**
     * 获取配置json对象
     */
    public static JSONObject getMpConfigJsonObj() {
        // Unlike the string getters, this falls back to null rather than "".
        return getMPConfig() == null ? null : getMPConfig().getMpConfigJsonObj();
    }
}
