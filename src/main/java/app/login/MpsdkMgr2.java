/*
 * Holds the login state shared with the platform SDK and runs the login gates and the ad-list
 * cache. Init and login flags are set through the static setters; loginCheck waits until init is
 * done, login is ready and loginInfo exists, then posts LoginCheckRunnable to the main thread,
 * which starts the SIM, real-name or privacy check. onLoginSuccess completes the caller's handler
 * and sends the login reports. Passed privacy and real-name checks are read back from
 * LocalStorage, and the ad list is cached in a static field for findAd.
 */
package app.login;

import android.os.Handler;
import android.os.Looper;

import com.talretia.game.mpsdk.base.Account;
import com.talretia.game.mpsdk.base.Ad;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnGetAdListListener;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.def.GlobalStruct;
import com.dalrorex.core.api.enums.ActiveReportPosition;
import com.dalrorex.core.api.enums.ErrorCode;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.AdLinkConfigLoadHandler;
import com.dalrorex.core.api.handler.LoginHandler;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.info.LoginInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.dalrorex.core.api.view.dialog.ProtocolDialog;
import com.dalrorex.core.api.view.dialog.RealNameDialog;
import com.dalrorex.core.api.view.dialog.RealNameTipDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.do_.UmsConfigManager;
import app.activity.for_.SysManager;
import app.storage.LocalStorage;
import app.login.report.active.ActiveReporter;
import app.login.report.comm.CommReportTag;

public class MpsdkMgr2 {
    public static final String TAG = GlobalDefine.TAG_FRONT + "MpsdkMgr";
    /**
     * Main-thread handler so the checks, which may show dialogs, run on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public ActiveReporter reporter;
    public boolean initDone;
    /**
     * loginCheck does nothing while this is null, and getOpenId and getAccount prefer it over the
     * SDK's account.
     */
    public LoginInfo loginInfo;
    public boolean loginReady;
    public CommReportTag reportTag;
    public static MpsdkMgr2 instance;

    /**
     * Static setter that also returns the stored value, so it can be used inside an expression.
     */
    public static boolean setInitDone(MpsdkMgr2 manager, boolean initDone) {
        manager.initDone = initDone;
        return initDone;
    }

    public static boolean setLoginReady(MpsdkMgr2 manager, boolean loginReady) {
        manager.loginReady = loginReady;
        return loginReady;
    }

    /**
     * Created lazily on first call, without locking.
     */
    public static MpsdkMgr2 getInstance() {
        if (instance == null) {
            instance = new MpsdkMgr2();
        }
        return instance;
    }

    /**
     * Prefers the account in loginInfo and falls back to the SDK's current account; null when
     * neither yields an open ID.
     */
    public String getOpenId() {
        String openId = null;

        if (loginInfo != null && loginInfo.getAccount() != null) {
            openId = loginInfo.getAccount().getOpenId();
        }

        if (openId == null && MpsdkApi.getInstance().getAccount() != null) {
            openId = MpsdkApi.getInstance().getAccount().getOpenId();
        }
        return openId;
    }

    /**
     * Uses the open ID when it is non-null and non-empty, otherwise the SDK's local device UUID,
     * so it gives an account identifier after login and a device one before.
     */
    public String getDeviceId() {
        String value = getOpenId();
        if (value != null && !"".equals(value)) {
            return value;
        }
        return MpsdkApi.getInstance().getLocalDeviceUUID();
    }

    /**
     * Runs only the privacy gate, skipping the SIM and real-name checks and loginCheck's readiness
     * conditions.
     */
    public static void tryLogin(MpsdkMgr2 manager, final LoginHandler handler) {
        manager.checkPrivacy(handler);
    }

    public Account getAccount() {
        // When loginInfo is set its account is returned as is, even if null, without asking the
        // SDK.
        if (loginInfo != null) {
            return loginInfo.getAccount();
        }
        if (MpsdkApi.getInstance().getAccount() != null) {
            return MpsdkApi.getInstance().getAccount();
        }
        return null;
    }

    public long getCreateTime() {
        // Stays 0 when there is no account.
        Long createtime = 0L;
        if (getAccount() != null) {
            createtime = getAccount().getCreateTime();
        }
        return createtime;
    }

    public static List<Ad> adList;

    public static void loginCheck(MpsdkMgr2 manager, final LoginHandler loginHandler) {

        // If any condition is unmet the call does nothing and notifies nobody, so it must be
        // called again once the missing state is set.
        if (manager.loginReady && manager.initDone && (manager.loginInfo != null)) {
            mainHandler.post(new LoginCheckRunnable(manager, loginHandler));
        }
    }

    public final void onLoginSuccess(LoginHandler loginHandler) {
        // The caller's handler is completed first, then transform step 2, next-day retention with
        // device ID, game ID and account create time, and the login-position report are sent.
        loginHandler.onSuccess(loginInfo);
        reporter.reportTransform(2);
        String openId = getInstance().getDeviceId();
        String gameId = GlobalStruct.gameId;
        Long createTime = getInstance().getCreateTime();
        MpsdkApi.getInstance().reportTransformNextDayRetention(gameId, openId, createTime);
        LogUtils.i(ActiveReporter.TAG, GlobalDefine.TAG_IMPORTANT_START + "reportTransformNextDayRetention:\nopenid: " + openId
                + "\ngameid: " + gameId + "\ncreatTime" + createTime + "\n" + GlobalDefine.TAG_IMPORTANT_END);
        reporter.reportIfMatched(ActiveReportPosition.login);
    }

    public final void checkPrivacy(final LoginHandler handler) {
        boolean privacySwitch = UmsConfigManager.getInstance().requestConfig(null).getPrivacySwitch();
        LogUtils.i(TAG, "_checkPrivacy->");
        if (privacySwitch == false) {
            LogUtils.i(TAG, "_checkPrivacy->配置不需要检查openPrivacy");
            onLoginSuccess(handler);
        } else {
            LogUtils.i(TAG, "_checkPrivacy->配置需要检查openPrivacy");
            final SuccessHandler successHandler = new SuccessHandler() {
                @Override
                public void onFail(FailError error) {
                    handler.onFail(error);
                }

                @Override
                public void onSuccess() {
                    onLoginSuccess(handler);
                }
            };
            // Any stored value counts as accepted; LocalStorage also gives null when no activity
            // is set, which leads to the dialog.
            Object ret = LocalStorage.getInstance().getString(ProtocolDialog.LS_KEY);
            if (ret != null) {
                LogUtils.i(TAG, "checkProtocol->已经通过" + getOpenId());
                successHandler.onSuccess();
            } else {
                // The dialog uses SysManager's current activity; only its agree event continues
                // the login, through AgreeListener.
                ProtocolDialog dialog = new ProtocolDialog(SysManager.getInstance().activity);

                dialog.setListener(new AgreeListener(MpsdkMgr2.this, successHandler));
                dialog.show();
            }
        }

    }

    public void checkRealName(final SuccessHandler handler) {
        LogUtils.i(TAG, "checkRealName->: openid:" + getOpenId());
        // A stored value means a passed check; the response branch below writes "1" when the
        // server allows play.
        Object ret = LocalStorage.getInstance().getString("sp_check_adult");
        if (ret != null) {
            LogUtils.i(TAG, "checkRealName->已经通过" + getOpenId());
            handler.onSuccess();
        } else {

            OkHttpUtils
                    .post()
                    .url(RealNameDialog.CheckUrl)
                    .addParams("gameId", GlobalStruct.gameId)
                    .addParams("openId", getOpenId())
                    .build()
                    .execute(new RealNameCallback(this, handler) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure lets the player through rather than blocking
                            // login.
                            LogUtils.i(TAG, "网络连接失败");
                            handler.onSuccess();
                        }

                        @Override
                        public void onResponse(String jsonStr, int id) {
                            try {
                                JSONObject json = new JSONObject(jsonStr);
                                LogUtils.i(TAG, "检查结果:" + json.toString());
                                int ec = json.getInt("error");
                                // Example: {"error":0,"checkResult":true,"canPlayGame":false}
                                // shows the ban tip and calls neither onSuccess nor onFail, so
                                // login stays pending; checkResult false opens the real-name
                                // dialog instead.
                                if (ec == 0) {
                                    boolean checkResult = json.getBoolean("checkResult");
                                    boolean canPlayGame = json.getBoolean("canPlayGame");
                                    if (checkResult && canPlayGame) {
                                        LogUtils.i(TAG, "checkRealName->检查通过1: " + getOpenId());
                                        LocalStorage.getInstance().putString("sp_check_adult", "1");
                                        handler.onSuccess();
                                    } else if (checkResult && (!canPlayGame)) {
                                        RealNameTipDialog.getInstance().setBan(true).show();
                                    } else {

                                        RealNameDialog.getInstance().setPassListener(new RealNamePassListener(this)).show();
                                    }
                                } else {
                                    // A non-zero error fails with the server's msg, or a default
                                    // text when it is absent.
                                    handler.onFail(new FailError(ErrorCode.LOGINERROR_REALNAMEFAIL, json.optString("msg", "实名检查失败")));
                                }

                            } catch (JSONException jsone) {
                                jsone.printStackTrace();
                                handler.onFail(new FailError(ErrorCode.LOGINERROR_REALNAMEFAIL, "实名检查失败"));
                            } catch (Exception ex) {
                                // Other exceptions are only printed and leave the handler
                                // uncalled.
                                ex.printStackTrace();
                            }
                        }
                    });

        }
    }

    /**
     * The real-name check's answer handler, carrying what RealNamePassListener ends the check with.
     */
    public abstract static class RealNameCallback extends StringCallback {
        public final MpsdkMgr2 manager;
        public final SuccessHandler loginHandler;

        public RealNameCallback(MpsdkMgr2 manager, SuccessHandler loginHandler) {
            this.manager = manager;
            this.loginHandler = loginHandler;
        }
    }

    /**
     * A cache hit needs isBackground true, category 0 and a cached list; the callback then gets
     * the list synchronously and it is returned. Any other call fetches from the SDK, returns null
     * at once and delivers the result through the callback later, caching only a non-empty list.
     * Example: InitListener's loadAdList(true, 0, null) fetches the first time and returns the
     * cache afterward.
     */
    public List<Ad> loadAdList(boolean isBackground, int category, final AdLinkConfigLoadHandler callback) {
        if (isBackground && category == 0 && adList != null) {
            if (callback != null) {
                callback.onSuccess(adList);
            }
            return adList;
        }
        MpsdkApi.getInstance().getSuggestList(isBackground, category, 0, new OnGetAdListListener() {
            @Override
            public void onResult(List<Ad> ads) {
                // An empty or null result keeps the previous cache but is still passed to the
                // callback.
                if (ads != null && ads.size() > 0) {
                    adList = ads;
                }
                if (callback != null) {
                    callback.onSuccess(ads);
                }
            }
        });
        return null;
    }

    /**
     * Linear search of the cached list by ad ID; null when nothing is cached or no ID matches.
     */
    public Ad findAd(String adId) {
        if (adList == null) {
            return null;
        }
        for (int i = 0; i < adList.size(); i++) {
            Ad ad = adList.get(i);
            if (ad.getAdid().equals(adId)) {
                return ad;
            }
        }
        return null;
    }

    public void checkSimCard(final SuccessHandler handler) {
        // The SIM check is gated by the check-version flag, not by checkSim; with that flag off
        // the handler succeeds without querying the SDK.
        boolean checkvc = UmsConfigManager.getInstance().requestConfig(null).getCheckVersion();
        if (false == checkvc) {
            LogUtils.i(TAG, "checkSimCard->checkversion 无需检测simcard");
            handler.onSuccess();
            return;
        }
        LogUtils.i(TAG, "checkSimCard->开始检查");
        if (MpsdkApi.getInstance().hasSimCard(GlobalStruct.gameId,
                MpsdkApi.getInstance().getLocalDeviceUUID())) {
            LogUtils.i(TAG, "checkSimCard->检查通过");
            handler.onSuccess();
        } else {
            LogUtils.i(TAG, "checkSimCard->检查不通过");
            String err = "检测到风险用户，禁止进入游戏 \n--------阿里云提供技术支持";
            // A missing SIM card shows a toast and fails with LOGINERROR_NOSIMCARD.
            SysManager.getInstance().showToast(err);
            handler.onFail(new FailError(ErrorCode.LOGINERROR_NOSIMCARD, "没有检测到SIM卡"));
        }
    }
}
