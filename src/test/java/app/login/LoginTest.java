/*
 * Drives the game's login calls through JSBridge and checks what the app sends back to the game
 * and to the platform server. The flows covered are guest login, WeChat login, the SIM check, the
 * real-name and privacy dialogs, a minor's ban, real name on demand, WeChat and Alipay
 * authorisation, and the safety status. startApp empties the account stores of LoginEndpoints
 * before the base class starts the app, then turns the three login checks off; tests that need a
 * check switch it on themselves. restore undoes every static a test may change, since Robolectric
 * keeps static fields between tests. arg, count, answerWeChat and fill parse the app's JS
 * statements and drive the WeChat entry activity and the real-name dialog.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.dalrorex.adapter.qmo.R;
import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.bean.UMSConfigBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.do_.UmsConfigManager;
import demo.AppTestBase;
import platform.LoginEndpoints;
import platform.PlatformServer;

/** Issue 4: logins, the checks after them, authorisation, safety and the account getters, as the game calls them. */
public class LoginTest extends AppTestBase {
    /**
     * fill types these ID numbers into the real-name dialog; the tests expect ADULT to pass the
     * check and MINOR to fail it with code 6 and be banned on the next login.
     */
    static final String ADULT = "110105199001010010", MINOR = "110105201501010017";

    /**
     * Reads the config through the singleton on every call rather than keeping it, because
     * freshSdk in startApp drops the manager and a kept reference would point at a config the app
     * no longer reads.
     */
    static UMSConfigBean config() {
        return UmsConfigManager.getInstance().requestConfig(null);
    }

    /** The app starts as a fresh process on a device with no account yet; no check after login unless a test switches one on. */
    @Before
    @Override
    public void startApp() {
        // Cleared before super.startApp so the new process meets a server with no accounts; an
        // account left from an earlier test would make the first guest login report a nonzero
        // lastLoginTime.
        LoginEndpoints.accounts.clear();
        LoginEndpoints.byOpenId.clear();
        LoginEndpoints.realNames.clear();
        super.startApp();
        // Must run after super.startApp: freshSdk sets UmsConfigManager.instance to null there, so
        // settings written before it would land on a discarded config.
        switches("1", "{\"open\":\"0\"}", "0");
    }

    /**
     * Puts the switches back on and resets each static the tests set: the WeChat and Alipay
     * answers, the server stopped by the guest test and the checkRealName routes replaced in the
     * minor test.
     */
    @After
    public void restore() {
        switches("1", "{\"open\":\"1\"}", "1");
        WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_OK;
        WXAPIFactory.wxAppInstalled = true;
        OpenAuthTask.userAnswer = OpenAuthTask.OK;
        PlatformServer.start();
        LoginEndpoints.register();
    }

    /**
     * Worked values: simCard "0" turns the SIM check on (CoreTest shows checkSimCard "0" reading
     * as getCheckSimCard() true), real-name JSON with open "1" turns the dialog on, and privacy
     * "1" makes the protocol dialog follow a passed check.
     */
    static void switches(String simCard, String realName, String privacy) {
        config().setCheckSimCard(simCard);
        config().setOpenRealName(realName);
        config().setPrivacySwitch(privacy);
    }

    /** The JSON argument of a JS statement f('...'). */
    static JSONObject arg(String js) throws Exception {
        // For hw_jsbridge_logincomplete('{"openid":"x"}') this takes the text between the first
        // "('" and the last "')", giving {"openid":"x"}. Escaped quotes are undone before escaped
        // backslashes. A statement without both markers makes substring throw.
        String s = js.substring(js.indexOf("('") + 2, js.lastIndexOf("')"));
        return new JSONObject(s.replace("\\'", "'").replace("\\\\", "\\"));
    }

    /**
     * Counts over every statement since the test began, so the counts are cumulative: a second
     * completed login raises the count from 1 to 2.
     */
    static int count(String prefix) {
        int n = 0;
        for (String s : js()) if (s.startsWith(prefix)) n++;
        return n;
    }

    /** WeChat answers: the entry activity it starts is created with the answer. */
    static void answerWeChat() {
        // Skips any activities the login started before the WeChat entry activity. If none was
        // started, the loop ends on null and the next line throws.
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && !i.getComponent().getClassName().endsWith(".wxapi.WXEntryActivity"));
        assertEquals("com.qm.sgqxx2.wxapi.WXEntryActivity", i.getComponent().getClassName());
        // Creating the entry activity with the started intent is what hands
        // WXAPIFactory.userAnswer back to the app; settle then lets the answer reach the game as
        // JS.
        Robolectric.buildActivity(wxapi.WXEntryActivity.class, i).setup();
        settle();
    }

    static Dialog fill(String id) {
        // Works on the newest dialog, so it must be called while the real-name dialog is the
        // latest. The dialog is returned so the caller can check whether a rejected ID kept it
        // open.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.mpsdk_realname_name)).setText("张三");
        ((EditText) d.findViewById(R.id.mpsdk_realname_idcard)).setText(id);
        d.findViewById(R.id.mpsdk_realname_submit).performClick();
        settle();
        return d;
    }

    @Test
    public void guestLoginKeepsItsAccountFillsGettersAndFailsWhenServerIsDown() throws Exception {
        call("hw_jsbridge_login", "QMO");
        // The first login creates the guest account, so lastLoginTime is 0 and the nickname is a
        // guest one; the second login on the same device finds that account and reports a time
        // above 0.
        JSONObject first = arg(js("hw_jsbridge_logincomplete("));
        String openId = first.getString("openid");
        assertEquals(0, first.getLong("lastLoginTime"));
        assertTrue(first.getJSONObject("userinfo").getString("nickname").startsWith("游客"));

        call("hw_jsbridge_login", "QMO");
        JSONObject second = arg(js("hw_jsbridge_logincomplete("));
        assertEquals(openId, second.getString("openid"));
        assertTrue(second.getLong("lastLoginTime") > 0);

        assertEquals(openId, DALROREX.Account.getOpenId());
        assertEquals(openId, DALROREX.Account.getOpenIdOrUUId());
        assertEquals(openId, DALROREX.Account.getAccount().getOpenId());
        assertEquals(first.getLong("createTime"), DALROREX.Account.getAccountCreatTime());
        assertTrue(DALROREX.Account.getUserInfo().getNickname().startsWith("游客"));

        // With the server down, the login reports platformcode C400; restore starts the server
        // again for later tests.
        PlatformServer.stop();
        call("hw_jsbridge_login", "QMO");
        assertEquals("C400", arg(js("hw_jsbridge_loginerror(")).getString("platformcode"));
    }

    @Test
    public void weChatLoginBringsNicknameAndAvatarAndCancelOrMissingAppFails() throws Exception {
        call("hw_jsbridge_login", "wx");
        answerWeChat();
        JSONObject user = arg(js("hw_jsbridge_logincomplete(")).getJSONObject("userinfo");
        assertEquals("wxuser1", user.getString("nickname"));
        assertEquals("https://cdn.example/head/wxuser1.png", user.getString("headimgurl"));
        assertEquals(user.getString("openid"), DALROREX.Account.getOpenId());

        // A cancelled WeChat answer comes back as loginerror code 5.
        WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
        call("hw_jsbridge_login", "wx");
        answerWeChat();
        assertEquals(5, arg(js("hw_jsbridge_loginerror(")).getInt("code"));

        // No entry activity is started when the app is missing, so answerWeChat is not called; the
        // error carries platformcode C404.
        WXAPIFactory.wxAppInstalled = false;
        call("hw_jsbridge_login", "wx");
        assertEquals("C404", arg(js("hw_jsbridge_loginerror(")).getString("platformcode"));
    }

    @Test
    public void simCardCheckStopsALoginWithoutSim() throws Exception {
        // Only the SIM check is on. An absent SIM fails with code 3 and no completion; once the
        // SIM is ready, the same login completes.
        switches("0", "{\"open\":\"0\"}", "0");
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        call("hw_jsbridge_login", "QMO");
        assertEquals(3, arg(js("hw_jsbridge_loginerror(")).getInt("code"));
        assertNull(js("hw_jsbridge_logincomplete("));

        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        call("hw_jsbridge_login", "QMO");
        assertTrue(js("hw_jsbridge_logincomplete(") != null);
    }

    @Test
    public void realNameAndPrivacyAreAskedOnceThenRemembered() throws Exception {
        // All three checks are on. The first ID is one the check rejects, so the dialog stays open
        // and shows a non-empty message.
        switches("1", "{\"open\":\"1\"}", "1");
        call("hw_jsbridge_login", "QMO");
        Dialog d = fill("110105199001010011");
        assertTrue("a wrong id card keeps the dialog open", d.isShowing());
        assertFalse(((TextView) d.findViewById(R.id.mpsdk_realname_msg)).getText().toString().isEmpty());

        fill(ADULT);
        assertFalse(d.isShowing());
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertNotSame(d, protocol);
        // Passing the real-name check is not enough: completion waits until the user agrees in the
        // protocol dialog.
        assertNull(js("hw_jsbridge_logincomplete("));
        protocol.findViewById(R.id.mpsdk_protocol_agree).performClick();
        settle();
        assertEquals(1, count("hw_jsbridge_logincomplete("));

        // Snapshot of the real-name requests so far; a second login must add none and show no new
        // dialog, so both answers are remembered.
        int checks = requests("checkRealName").size();
        call("hw_jsbridge_login", "QMO");
        assertEquals(2, count("hw_jsbridge_logincomplete("));
        assertSame(protocol, ShadowDialog.getLatestDialog());
        assertEquals(checks, requests("checkRealName").size());
    }

    @Test
    public void aMinorFailsTheRealNameCheckAndIsThenBanned() throws Exception {
        // Privacy is off, so a passed check would complete at once; MINOR fails with code 6
        // instead.
        switches("1", "{\"open\":\"1\"}", "0");
        call("hw_jsbridge_login", "QMO");
        fill(MINOR);
        assertEquals(6, arg(js("hw_jsbridge_loginerror(")).getInt("code"));

        // A banned account gets a tip dialog with an OK button and neither a completion nor an
        // error.
        call("hw_jsbridge_login", "QMO");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing() && tip.findViewById(R.id.mpsdk_realname_tip_ok) != null);
        assertNull(js("hw_jsbridge_logincomplete("));

        // a check that the server answers with an error, or with no JSON, fails the login too
        PlatformServer.route("login.example/MiniLogin/data/checkRealName.action", r -> "{\"error\":1,\"msg\":\"busy\"}");
        call("hw_jsbridge_login", "QMO");
        PlatformServer.route("login.example/MiniLogin/data/checkRealName.action", r -> "busy");
        call("hw_jsbridge_login", "QMO");
        // Three errors: one from the minor's check and one for each replaced server answer; the
        // banned login adds none.
        assertEquals(3, count("hw_jsbridge_loginerror("));
        assertNull(js("hw_jsbridge_logincomplete("));
    }

    @Test
    public void realNameOnDemandShowsTheDialogOnceThenPasses() throws Exception {
        call("hw_jsbridge_login", "QMO");
        call("hw_jsbridge_callbridge", "{\"cmd\":\"realName\"}");
        fill(ADULT);
        assertEquals("已认证成功", ShadowToast.getTextOfLatestToast());

        Dialog d = ShadowDialog.getLatestDialog();
        // The toast is cleared so the next assertion can only pass on a new toast; the dialog must
        // not come back, so the latest dialog is still the first one.
        ShadowToast.reset();
        call("hw_jsbridge_callbridge", "{\"cmd\":\"realName\"}");
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals("已认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAndAlipayAuthoriseAndCancelFails() throws Exception {
        call("hw_jsbridge_auth", "wx");
        answerWeChat();
        // Each provider's authorisation is checked by the prefix of the openid it returns.
        assertTrue(arg(js("hw_jsbridge_authcomplete(")).getString("openid").startsWith("o"));

        call("hw_jsbridge_auth", "ALIPAY");
        assertTrue(arg(js("hw_jsbridge_authcomplete(")).getString("openid").startsWith("2088"));
        // The auth code the app forwards to the server starts with the Alipay user name before its
        // first dot.
        assertEquals("aliuser1", requests("getAliPayUserId").get(0).params.get("auth_code").split("\\.")[0]);

        OpenAuthTask.userAnswer = OpenAuthTask.CANCEL;
        call("hw_jsbridge_auth", "ALIPAY");
        // A cancelled Alipay authorisation sends autherror with code 5 and leaves the two
        // completions from before.
        assertEquals("hw_jsbridge_autherror('5')", js("hw_jsbridge_autherror("));
        assertEquals(2, count("hw_jsbridge_authcomplete("));
    }

    @Test
    public void safetyFollowsTheServersOpenStatus() {
        // Before any login the answer is 'false'; after a guest login it is 'true'. Each index
        // picks its own callback name.
        call("hw_jsbridge_mpsdk_getsafe", "{\"index\":1}");
        assertEquals("hw_jsbridge_mpsdk_getsafeback_1('false')", js("hw_jsbridge_mpsdk_getsafeback_1("));
        call("hw_jsbridge_login", "QMO");
        call("hw_jsbridge_mpsdk_getsafe", "{\"index\":2}");
        assertEquals("hw_jsbridge_mpsdk_getsafeback_2('true')", js("hw_jsbridge_mpsdk_getsafeback_2("));
    }
}
