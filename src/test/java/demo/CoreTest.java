/*
 * Tests what the game reaches at start and through JSBridge: SDK init and its completion report,
 * the UMS config answer, game event reports, the agreement screens, and how UMSConfigBean reads
 * config JSON. event returns the first report with an id, configAnswers the config answers sent to
 * the game, and arg the raw argument of a statement. agreementTitle opens the agreement activity
 * from its started intent, and bean parses JSON through a VerConfig.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.config.do_.ConfigCompleteListener;
import app.config.do_.UmsConfigManager;

import com.dalrorex.adapter.qmo.R;
import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.bean.UMSConfigBean;
import com.dalrorex.core.api.view.activity.AgreementActivity;
import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.VerConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import platform.PlatformServer;

/** SDK init, the UMS config, game event reports and the agreement screens, as the game reaches them. */
public class CoreTest extends AppTestBase {
    static final String EVENTS = "event-log.example/MiniGameLog/log/event.action";

    static Map<String, String> event(String eventId) {
        // Returns the first matching report's parameters, or null when none was sent.
        for (PlatformServer.Request r : requests(EVENTS)) if (eventId.equals(r.params.get("eventid"))) return r.params;
        return null;
    }

    static List<String> configAnswers() {
        // js() returns a copy, so removeIf leaves the recorded statements as they were.
        List<String> l = js();
        l.removeIf(s -> !s.startsWith("hw_jsbridge_mpsdk_getumsconfigback("));
        return l;
    }

    static String arg(String stmt) {
        // For hw_jsbridge_mpsdk_getumsconfigback('') this gives an empty string. Escaped quotes
        // are undone before backslashes.
        return stmt.substring(stmt.indexOf("('") + 2, stmt.lastIndexOf("')")).replace("\\'", "'").replace("\\\\", "\\");
    }

    @Test
    public void initLoadsConfigAndReportsCompletion() {
        Map<String, String> done = event("-2005");
        assertEquals("sgqxx2", done.get("gameid"));
        // The init report -2005 carries the device UUID.
        assertEquals(MpsdkApi.getInstance().getLocalDeviceUUID(), done.get("param1"));
        assertEquals("sgqxx2", requests("config.example/MiniGameConfig/data/verConfig.action").get(0).params.get("gameid"));
        assertTrue(UmsConfigManager.getInstance().ready);
        // the app's init handler ran: it starts the update check
        assertFalse(requests("update.example/forceupdate/version").isEmpty());
    }

    @Test
    public void serverDownStillEndsTheConfigWait() {
        // The app is started again after the server stops, so the init's config fetch fails. The
        // game's ask is still answered, with an empty argument, and real name reads as off.
        PlatformServer.stop();
        try {
            freshSdk();
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            call("hw_jsbridge_mpsdk_getumsconfig", "");
            assertEquals("hw_jsbridge_mpsdk_getumsconfigback('')", js("hw_jsbridge_mpsdk_getumsconfigback"));
            assertFalse(UmsConfigManager.getInstance().config.getOpenRealName());
        } finally {
            PlatformServer.start();
        }
    }

    @Test
    public void umsConfigReachesTheGameOnceItArrives() throws Exception {
        call("hw_jsbridge_mpsdk_getumsconfig", "");
        JSONObject cfg = new JSONObject(arg(js("hw_jsbridge_mpsdk_getumsconfigback")));
        assertEquals("s_topon_splash", cfg.getJSONObject("splashads").getString("code"));
        // Exactly one answer, from the config loaded at start.
        assertEquals(1, configAnswers().size());

        // two asks before the config arrives are answered when it does, and not again by a later config
        UmsConfigManager.instance = new UmsConfigManager();
        call("hw_jsbridge_mpsdk_getumsconfig", "");
        call("hw_jsbridge_mpsdk_getumsconfig", "");
        assertEquals(1, configAnswers().size());
        MpsdkApi.getInstance().getVerConfig(new ConfigCompleteListener(UmsConfigManager.getInstance(), null));
        settle();
        // 3 = the first answer + one for each of the two waiting asks, sent when the new config
        // arrives.
        assertEquals(3, configAnswers().size());
        MpsdkApi.getInstance().getVerConfig(new ConfigCompleteListener(UmsConfigManager.getInstance(), null));
        settle();
        // A second config does not answer the same asks again.
        assertEquals(3, configAnswers().size());
    }

    @Test
    public void gameEventsReachTheEventLog() {
        call("hw_jsbridge_mpsdk_reportevent", "{\"eventid\":\"e1\",\"param1\":\"a\",\"param2\":\"b\"}");
        call("hw_jsbridge_mpsdk_reportevent", "{\"eventid\":\"e2\",\"param1\":\"a\"}");
        call("hw_jsbridge_mpsdk_reportevent", "{\"eventid\":\"e3\"}");
        int sent = requests(EVENTS).size();
        // A report without an eventid sends no request, so the count stays the same.
        call("hw_jsbridge_mpsdk_reportevent", "{\"param1\":\"x\"}");
        assertEquals(sent, requests(EVENTS).size());

        Map<String, String> e1 = event("e1");
        assertEquals("sgqxx2", e1.get("gameid"));
        // An event's userid is the same value that getOpenIdOrUUId returns.
        assertEquals(DALROREX.Account.getOpenIdOrUUId(), e1.get("userid"));
        assertEquals("a", e1.get("param1"));
        assertEquals("b", e1.get("param2"));
        assertEquals("a", event("e2").get("param1"));
        assertNull(event("e2").get("param2"));
        assertNull(event("e3").get("param1"));
    }

    @Test
    public void protocolCommandOpensTheAgreement() {
        // param "1" opens the privacy policy title and "0" the user agreement title.
        call("hw_jsbridge_callbridge", "{\"cmd\":\"protocol\",\"param\":\"1\"}");
        assertEquals("隐私政策", agreementTitle());
        call("hw_jsbridge_callbridge", "{\"cmd\":\"protocol\",\"param\":\"0\"}");
        assertEquals("用户协议", agreementTitle());
    }

    static String agreementTitle() {
        // Takes the next started activity, checks that it is AgreementActivity, and builds it with
        // that intent so the title comes from what the command sent.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), i.getComponent().getClassName());
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class, i).setup().get();
        return ((TextView) a.findViewById(R.id.mpsdk_agreement_title)).getText().toString();
    }

    @Test
    public void umsSettingsAndAdEntries() {
        // checkSimCard "0" reads as true, a splash entry with only a code gives null, and of two
        // banner entries (only one has a channel) one comes back.
        UMSConfigBean bean = bean("{\"openRealName\":{\"open\":\"0\"},\"checkSimCard\":\"0\",\"splashads\":{\"code\":\"s1\"},"
                + "\"bannerads\":[{\"code\":\"b1\",\"channel\":\"topon\"},{\"code\":\"b2\"}],\"expressOrQMOLink\":\"2,x\"}");
        assertFalse(bean.getOpenRealName());
        assertTrue(bean.getCheckSimCard());
        assertNull(bean.getSplashAds());
        assertEquals(1, bean.getBannerAds().size());
        assertEquals(1, bean.getExpressOrQMOLink()[0]);
        assertTrue(bean("{\"openRealName\":{\"open\":\"1\"}}").getOpenRealName());
        // Text that is not JSON leaves real name off.
        assertFalse(bean("not json").getOpenRealName());
    }

    static UMSConfigBean bean(String json) {
        // Puts raw JSON into a VerConfig and runs Init, so parsing can be tested without the
        // server.
        VerConfig v = new VerConfig();
        v.verConfigJsonData = json;
        UMSConfigBean bean = new UMSConfigBean();
        bean.Init(v);
        return bean;
    }
}
