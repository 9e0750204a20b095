/*
 * The tests run against the activity AppTestBase has already started. They first check the state
 * after start-up, then call the shell's JSBridge functions and check the Android side effects
 * through Robolectric shadows: views, toasts, clipboard, vibrator and package manager. They also
 * check the JS statements the app sends back. The main looper is advanced by hand where the app
 * posts delayed work.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrorex.core.api.def.GlobalStruct;
import com.qm.sgqxx2.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import demo.view.ViewMgr;

/** Issue 2: the start and the shell's JSBridge jobs, as the game calls them. */
public class ShellTest extends AppTestBase {
    @Test
    public void startShowsOverlayAndSplashThenClientReadyAnswers() throws Exception {
        // Before clientready the web view is hidden and the splash dialog is up.
        View web = activity.findViewById(R.id.webview_container);
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertNotNull(activity.findViewById(R.id.banner_container));
        assertTrue(ViewMgr.mSplashDialog.isShowing());
        assertNotNull("SDK init holds the activity", GlobalStruct.activity);

        call("hw_jsbridge_clientready");
        String back = js("hw_jsbridge_clientreadyback('");
        // The JSON parameter is the text between the first and last single quote.
        JSONObject param = new JSONObject(back.substring(back.indexOf('\'') + 1, back.lastIndexOf('\'')));
        assertEquals("com.qm.sgqxx2", param.getString("packageName"));
        // clientready also dismisses the splash.
        assertFalse(ViewMgr.mSplashDialog.isShowing());
    }

    @Test
    public void webViewShowsHidesAndCloses() {
        WebView web = activity.findViewById(R.id.webview_container);
        // callbridge takes one JSON object with cmd naming the job and param its argument.
        call("hw_jsbridge_callbridge", "{\"cmd\":\"showwebview\",\"param\":\"https://cdn.example/notice.html\"}");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://cdn.example/notice.html", shadowOf(web).getLastLoadedUrl());
        call("hw_jsbridge_callbridge", "{\"cmd\":\"hidewebview\"}");
        assertEquals(View.INVISIBLE, web.getVisibility());

        call("hw_jsbridge_callbridge", "{\"cmd\":\"showwebview\",\"param\":\"https://cdn.example/a.html\"}");
        activity.findViewById(R.id.imageButton).performClick();
        // Idles the main looper so the work posted by the close button runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Closing also loads about:blank.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void toastsShowAndCustomToastHidesAfterSevenSeconds() {
        call("hw_jsbridge_showtoast", "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // The arguments are message then title: "reward" ends up in toast_message and "tip" in
        // toast_title.
        call("hw_jsbridge_showCustomtoast", "reward", "tip");
        Toast t = ShadowToast.getLatestToast();
        assertEquals("tip", ((TextView) t.getView().findViewById(R.id.toast_title)).getText().toString());
        assertEquals("reward", ((TextView) t.getView().findViewById(R.id.toast_message)).getText().toString());
        int shown = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        // After 3.6 s exactly one more toast has been shown.
        assertEquals("re-shown after 3.5 s", shown + 1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // After 7.6 s in all, the toast is cancelled.
        assertTrue(shadowOf(t).isCancelled());
    }

    @Test
    public void clipboardVibrateAndInstalledApps() {
        call("hw_jsbridge_setclipboarddata", "INVITE-1");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE-1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        List<String> js = js();
        assertEquals("hw_jsbridge_clipback('complete')", js.get(js.size() - 1));
        // clipback sends 'success' and then 'complete', as the last two statements.
        assertEquals("hw_jsbridge_clipback('success')", js.get(js.size() - 2));

        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        call("hw_jsbridge_vibrate", "2");
        // "2" gives a single 1000 ms vibration.
        assertEquals(1000, shadowOf(v).getMilliseconds());
        call("hw_jsbridge_vibrate", "x");
        // An argument that is not a number gives a pattern of three values instead.
        assertEquals(3, shadowOf(v).getPattern().length);

        // pkgnamelist is comma-separated, and the answer maps each name to whether it is
        // installed.
        call("hw_jsbridge_checkappinstall", "{\"index\":3,\"pkgnamelist\":\"com.qm.sgqxx2,com.example.none\"}");
        String back = js("hw_jsbridge_checkappinstallcomplete_3('");
        assertTrue(back, back.contains("\"com.qm.sgqxx2\":true") && back.contains("\"com.example.none\":false"));
    }

    @Test
    public void packageInfoOfOwnAndOtherPackages() throws Exception {
        // An empty name means the app's own package, and only that answer has packageConfig.
        JSONObject own = new JSONObject((String) call("hw_jsbridge_getpkginfo", ""));
        assertEquals("com.qm.sgqxx2", own.getString("packageName"));
        assertTrue(own.has("packageConfig"));

        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.versionName = "3.1";
        // Registers another package with the shadow package manager so the lookup can find it.
        shadowOf(activity.getPackageManager()).installPackage(other);
        JSONObject o = new JSONObject((String) call("hw_jsbridge_getpkginfo", "com.example.other"));
        assertEquals("3.1", o.getString("versionName"));
        assertFalse(o.has("packageConfig"));
        // An unknown package gives an empty string, not JSON.
        assertEquals("", call("hw_jsbridge_getpkginfo", "com.example.none"));
    }
}
