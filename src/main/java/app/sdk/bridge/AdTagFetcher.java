/*
 * Asks a tag service for the current player's ad tag and keeps the answer in two public fields,
 * with a default tag until a usable answer arrives. fetchAdTag needs an openId from the stored
 * account and returns without a request until one exists. The request is asynchronous, so the
 * fields change only when its response comes in. getOpenIdOrDefault, used by OpenIdTask, prefers
 * the stored openId over the host app's.
 */
package app.sdk.bridge;

import app.core.MpLog;
import app.core.ReportConfigHolder;
import app.core.ScreenShotListener;
import app.core.SpManager;
import app.sdk.AppContext;
import com.talretia.game.mpsdk.base.Account;
import com.talretia.game.mpsdk.utils.MpsdkNativeUtils;

import java.util.Map;

/**
 * 广告标签获取类
 * 纯粹获取广告标签，完成后不做其他操作
 */
public class AdTagFetcher {
    public enum Singleton {
        INSTANCE;
        public AdTagFetcher adTagFetcher = new AdTagFetcher();
    }

    /**
     * Replaced only by a non-empty code; failures, empty answers and parse errors keep the current
     * value instead of resetting it.
     */
    public String adTag = "6";//广告类型标签
    /**
     * Overwritten with code2, or with empty text, on every parsed response, even when code is
     * empty and adTag is kept.
     */
    public String extraCode = "";//广告标签扩展字符串
    
    public void fetchAdTag() {
        // getAccount substitutes a new Account for a missing one, so no null check on the account
        // is needed here.
        String openId = getAccount().getOpenId();
        if (openId == null || openId.isEmpty()) {
            MpLog.info("account", "fetchAdTag--openid is null,Please try again later.");
            return;
        } else {
            StringBuffer urlSb = new StringBuffer();
            urlSb.append("https://tag.vendor.example");
            urlSb.append("/MiniVideoTag/data/requestTag/v1?");
            urlSb.append("gameId=").append(ReportConfigHolder.getAppId());
            urlSb.append("&").append("openId=").append(openId);
            String url = urlSb.toString();
            MpLog.info("account", "fetchAdTag-url--" + url);
            AppContext.httpGet(url, new ScreenShotListener() {
                @Override
                public void onResponse(String message) {
                    MpLog.info("account", "fetchAdTag-response--" + message);
                    if (message == null || message.isEmpty()) {
                        MpLog.info("account", "fetchAdTag-fail,采用默认值");
                    } else {
                        try {
                            // Any exception while parsing or reading the map lands in the catch
                            // and keeps the current values.
                            Map dataJson = AppContext.jsonToMap(message, null);
                            String tag = dataJson.get("code")==null ? "":dataJson.get("code").toString();
                            extraCode = dataJson.get("code2")==null ? "":dataJson.get("code2").toString();
                            if (tag == null || tag.isEmpty()) {
                                MpLog.info("account", "fetchAdTag-fail,采用默认值");
                            } else {
                                adTag = tag;
                                MpLog.info("account", "fetchAdTag-success,adTag="+adTag);
                            }
                        } catch (Exception e) {
                            MpLog.info("account", "fetchAdTag-error,采用默认值. error--"+e.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(String errorInfo) {
                    MpLog.info("account", "fetchAdTag-error--" + errorInfo);
                }
            });
        }
    }

    public Account getAccount() {
        Account account = SpManager.SpManagerHolder.INSTANCE.manager.getUserAccount();
        return (account == null) ? new Account() : account;
    }

    //优先从本地缓存获取openid，获取不到采用宿主提供openid
    public String getOpenIdOrDefault() {
        // An account counts only with a non-empty openId; otherwise the host app's openId is
        // returned, asked for with empty text as the argument.
        Account localAccount = SpManager.SpManagerHolder.INSTANCE.manager.getUserAccount();
        if (localAccount != null && localAccount.getOpenId() != null && !localAccount.getOpenId().isEmpty()) {
            return localAccount.getOpenId();
        } else {
            //返回宿主提供的openid
            return MpsdkNativeUtils.getNativeAppOpenId("");
        }
    }

}
