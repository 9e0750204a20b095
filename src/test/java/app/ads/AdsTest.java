/*
 * Drives the ad features end to end through the game bridge. Each test calls a bridge command,
 * runs pending work with settle and then checks three things: the callback JS statements recorded
 * for the game, the views in the ad containers and the requests the platform server received. Each
 * callback statement is named after its ad code and carries one cmd value. events() reduces those
 * statements to the sequence of cmd values in call order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;


import com.dalrorex.core.api.info.LayoutRate;
import com.dalrorex.core.api.utils.ViewUtils;
import com.qm.sgqxx2.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.List;

import demo.AppTestBase;
import demo.adchannel.AdChannelMgr;
import platform.PlatformServer;

/** The ad jobs of issue 5, from JSBridge through the wrappers and adapters to the TopOn stand-in. */
public class AdsTest extends AppTestBase {

    /** The SDK inits once a process; each test starts the app as a fresh process would. */
    private static String p(String channel, String code) {
        // Builds the bridge argument: p("topon", "b1") gives {"channel":"topon","code":"b1"}.
        return "{\"channel\":\"" + channel + "\",\"code\":\"" + code + "\"}";
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    /**
     * Joins, in call order, the cmd value of each recorded statement that starts with prefix. For
     * example, statements with cmd start and then close give "start close".
     */
    private static String events(String prefix) {
        StringBuilder sb = new StringBuilder();
        for (String s : js()) {
            if (s.startsWith(prefix)) {
                // The regex accepts both plain and escaped quotes, so cmd":"start" and
                // cmd\":\"start\" both yield start. A statement with no cmd is appended whole,
                // because replaceAll leaves a non-matching string unchanged.
                sb.append(s.replaceAll(".*cmd\\\\?\":\\\\?\"(\\w+).*", "$1")).append(' ');
            }
        }
        return sb.toString().trim();
    }

    @Test
    public void bannerLoadsShowsInItsContainerClicksAndCloses() {
        String b = p("topon", "b_topon_banner");
        call("hw_jsbridge_loadbannerad", b);
        // The load callback for the slot carries cmd success.
        assertEquals("success", events("hw_jsbridge_loadbannerback_b_topon_banner("));
        call("hw_jsbridge_showbannerad", b);
        ViewGroup banner = container(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        // settle runs pending work so the click event is recorded before the close.
        banner.getChildAt(0).performClick();
        settle();
        call("hw_jsbridge_closebannerad", b);
        // The show callbacks arrive as start, click, close, and closing removes the banner view.
        assertEquals("start click close", events("hw_jsbridge_showbannerback_b_topon_banner("));
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerWithoutChannelShowsTheFirstConfiguredBanner() {
        // No channel key: the code alone must resolve to a banner slot, and the callbacks are
        // named after that code.
        String b = "{\"code\":\"slot1\"}";
        call("hw_jsbridge_loadbannerad", b);
        assertEquals("success", events("hw_jsbridge_loadbannerback_slot1("));
        call("hw_jsbridge_showbannerad", b);
        assertEquals("start", events("hw_jsbridge_showbannerback_slot1("));
        assertEquals(1, container(R.id.banner_container).getChildCount());
    }

    @Test
    public void interstitialLoadsAndShows() {
        String i = p("topon", "i_topon_inter");
        call("hw_jsbridge_loadinterstitialad", i);
        assertEquals("success", events("hw_jsbridge_loadinterstitialback_i_topon_inter("));
        // Loading an interstitial must not produce a banner load callback.
        assertNull(js("hw_jsbridge_loadbannerback_"));
        call("hw_jsbridge_showinterstitialad", i);
        assertEquals("start end close", events("hw_jsbridge_showinterstitialback_i_topon_inter("));
    }

    @Test
    public void rewardVideoLoadsRepeatsListsItsGroupAndShows() throws Exception {
        String r = p("topon", "r_topon_reward");
        // Before any load, the loaded list is an empty JSON array.
        assertEquals("[]", call("hw_jsbridge_getrewardloadedinfo"));
        call("hw_jsbridge_loadrewardvideoad", r);
        call("hw_jsbridge_loadrewardvideoad", r);
        // A second load of a slot that is already loaded answers repeat.
        assertEquals("success repeat", events("hw_jsbridge_loadrewardvideoback_r_topon_reward("));
        // setcustomreward goes through callbridge. Its param is a JSON string nested inside the
        // JSON argument, hence the double escaping. It sets the scene attached to loaded reward
        // slots.
        call("hw_jsbridge_callbridge", "{\"cmd\":\"setcustomreward\",\"param\":\"{\\\"scene\\\":\\\"shop\\\",\\\"type\\\":\\\"2\\\"}\"}");
        // The answer comes back escaped, so backslashes are stripped before it is parsed.
        JSONArray loaded = new JSONArray(((String) call("hw_jsbridge_getrewardloadedinfo")).replace("\\", ""));
        assertEquals(1, loaded.length());
        assertEquals("r_topon_reward", loaded.getJSONObject(0).getString("code"));
        assertEquals("shop", loaded.getJSONObject(0).getString("scene"));
        // Setting the group directly on AdChannelMgr changes the reported scene, just as the
        // bridge command does.
        AdChannelMgr.getInst().setCustomGroup("{\"scene\":\"gift\",\"type\":\"1\"}");
        loaded = new JSONArray(((String) call("hw_jsbridge_getrewardloadedinfo")).replace("\\", ""));
        assertEquals("gift", loaded.getJSONObject(0).getString("scene"));
        call("hw_jsbridge_showrewardvideo", r);
        assertEquals("start end reward close", events("hw_jsbridge_showrewardvideoback_r_topon_reward("));
        // Once the reward video has been shown, the slot is no longer listed as loaded.
        assertEquals("[]", call("hw_jsbridge_getrewardloadedinfo"));
    }

    @Test
    public void rewardVideoShownBeforeLoadLoadsThenPlays() {
        // Showing a slot that was never loaded starts a load first; both the load callback and the
        // full show sequence follow.
        call("hw_jsbridge_showrewardvideo", p("topon", "r_topon_reward_high"));
        assertEquals("success", events("hw_jsbridge_loadrewardvideoback_r_topon_reward_high("));
        assertEquals("start end reward close", events("hw_jsbridge_showrewardvideoback_r_topon_reward_high("));
    }

    @Test
    public void fullScreenVideoLoadsAndShows() {
        String f = p("topon", "f_topon_full");
        call("hw_jsbridge_loadfullscreenvideo", f);
        // A full-screen video's load callback uses the reward video load name, while its show
        // callbacks have their own name.
        assertEquals("success", events("hw_jsbridge_loadrewardvideoback_f_topon_full("));
        call("hw_jsbridge_showfullscreenvideo", f);
        assertEquals("start end close", events("hw_jsbridge_showfullscreenvideoback_f_topon_full("));
    }

    @Test
    public void toponExpressShowsInItsContainerAndCloses() {
        String e = p("topon", "e_topon_express");
        call("hw_jsbridge_loadexpressad", e);
        assertEquals("success", events("hw_jsbridge_loadexpressback_e_topon_express("));
        call("hw_jsbridge_showexpressad", e);
        ViewGroup express = container(R.id.native_express_container);
        assertEquals(1, express.getChildCount());
        call("hw_jsbridge_closeexpressad", e);
        // Closing removes the view; showing again re-adds it without another load.
        assertEquals("start close", events("hw_jsbridge_showexpressback_e_topon_express("));
        assertEquals(0, express.getChildCount());
        call("hw_jsbridge_showexpressad", e);
        assertEquals(1, express.getChildCount());

        // in a RelativeLayout parent, a view placed in the upper-left tenth is pinned there, not centred
        RelativeLayout parent = new RelativeLayout(activity);
        View view = new View(activity);
        parent.addView(view, new RelativeLayout.LayoutParams(1, 1));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(parent);
        // The rates put the box between 0 and 0.1 of the parent's height and width.
        ViewUtils.setPosByLayoutRate(view, LayoutRate.fromJsonString("{\"top\":0,\"bottom\":0.1,\"left\":0,\"right\":0.1}"));
        settle();
        // In getRules a non-zero entry means the rule is set. Top and left alignment must be set
        // and both centring rules clear.
        int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 && rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0);
        assertTrue(rules[RelativeLayout.CENTER_VERTICAL] == 0 && rules[RelativeLayout.CENTER_HORIZONTAL] == 0);
    }

    @Test
    public void qmoExpressShowsASuggestedAppAndItsClickDownloadsIt() {
        // External storage is marked mounted before the ad's click starts an apk download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String q = p("qmo", "q1");
        call("hw_jsbridge_loadexpressad", q);
        assertEquals("success", events("hw_jsbridge_loadexpressback_q1("));
        call("hw_jsbridge_showexpressad", q);
        ViewGroup express = container(R.id.native_express_container);
        // The clickable part is found by an id from the adapter's own resources, inside the first
        // child of the express container.
        View ad = express.getChildAt(0).findViewById(com.dalrorex.adapter.qmo.R.id.cl_ad);
        ad.performClick();
        settle();
        assertEquals("start click", events("hw_jsbridge_showexpressback_q1("));
        // Exactly one request for the suggested app's apk reaches the server, and event -2302 is
        // logged.
        assertEquals(1, requests("apk/com.example.fruit.apk").size());
        assertTrue(hasEvent("-2302"));
    }

    @Test
    public void splashShowsAfterTheConfigAndAgainOnALaterResume() {
        ViewGroup splash = container(R.id.splash_container);
        assertEquals(1, splash.getChildCount());
        // Advancing the main looper's clock by 4 seconds lets the launch splash run out and leave
        // its container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, splash.getChildCount());
        // a resume right after the launch splash shows none
        resume();
        assertEquals(0, splash.getChildCount());
        // Moving lastShowTime back by RESUME_INTERVAL makes the time since the last splash long
        // enough for a resume to show one.
        SplashManager.getInstance().lastShowTime -= SplashManager.RESUME_INTERVAL;
        resume();
        assertEquals(1, splash.getChildCount());
    }

    @Test
    public void noSplashOnTheReturnFromALogin() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        SplashManager.getInstance().lastShowTime -= SplashManager.RESUME_INTERVAL;
        // A login request made just now suppresses the resume splash, even though the interval has
        // passed.
        SplashManager.getInstance().accountRequestTime = System.currentTimeMillis();
        resume();
        assertEquals(0, container(R.id.splash_container).getChildCount());
    }

    @Test
    public void gdtDialogReportsItsOpenAndTheButtonClicked() {
        // Opening the dialog logs event -2401; its positive button logs -2402.
        call("hw_jsbridge_showopenorinstallappdialog");
        assertTrue(hasEvent("-2401"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(hasEvent("-2402"));
    }

    @Test
    public void slotsTheNetworkDoesNotKnowEndInLoadFail() {
        call("hw_jsbridge_loadbannerad", p("topon", "b_unknown"));
        String fail = js("hw_jsbridge_loadbannerback_b_unknown(");
        // The assertion message is the callback itself. The fail callback must carry 4001 and the
        // slot's code.
        assertTrue(fail, fail.contains("fail") && fail.contains("4001") && fail.contains("b_unknown"));
        call("hw_jsbridge_showinterstitialad", p("topon", "i_unknown"));
        // Showing an unknown interstitial gives a single error callback.
        assertEquals("error", events("hw_jsbridge_showinterstitialback_i_unknown("));
    }

    private void resume() {
        // Pausing before resuming takes the activity through a real return to the foreground;
        // settle then runs what the resume posted.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
        settle();
    }

    private static boolean hasEvent(String id) {
        // Looks for eventid among all requests to the event log host; order and count do not
        // matter.
        List<PlatformServer.Request> rs = requests("event-log.example");
        for (PlatformServer.Request r : rs) if (id.equals(r.params.get("eventid"))) return true;
        return false;
    }
}
