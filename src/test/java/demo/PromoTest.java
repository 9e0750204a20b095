/*
 * Each test drives JSBridge functions by name through call() and checks what comes back. It reads
 * the JS callback statements the app emits, looked up by prefix with js(), the intents the
 * activity starts, and the requests the local PlatformServer records. fresh() resets the
 * singletons and static fields that hold ad lists and the downloaded-APK inventory, so no test
 * sees an earlier test's data. arg and adids take the quoted argument out of a callback statement
 * and parse it as JSON. Tests that stop PlatformServer restart it in a finally block, so the next
 * test always has a server.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.core.ReportConfigHolder;
import app.download.ApkManager;
import app.sdk.bridge.AdManager;
import app.sdk.bridge.IconAdCallback;
import app.login.MpsdkMgr2;

import com.dalrorex.core.api.enums.ErrorCode;
import com.talretia.game.mpsdk.base.Ad;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import platform.PlatformServer;

/** Cross-promotion lists, APK download / install / jump, downloaded-APK inventory and ad tasks, as the game calls them. */
public class PromoTest extends AppTestBase {
    /**
     * The APK served from the server's data directory; copyApk also copies it to external storage
     * so it looks already downloaded.
     */
    static final String APK = PlatformServer.DATA + "/apk/com.example.fruit.apk";
    String cdn;

    @Before
    public void fresh() {
        // Downloads and copyApk write under the external storage directory, so each test starts
        // with that storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh AdManager, so a list cached by an earlier test cannot answer this one.
        AdManager.Singleton.INSTANCE.adManager = new AdManager();
        MpsdkMgr2.adList = null;
        // Empties the inventory of downloaded APKs so files listed by an earlier test do not show
        // up here.
        ApkManager.INSTANCE.downloaded.clear();
        cdn = "https://cdn.vendor.example/ad/" + ReportConfigHolder.getOpenId() + "/";
    }

    /** The argument of a JS callback statement, unescaped. */
    static String arg(String stmt) {
        // Fails as an assertion, not as a NullPointerException in substring, when no such
        // statement was sent.
        assertNotNull(stmt);
        // Takes the text between the first "('" and the last "')", so quotes inside the argument
        // survive, then undoes the escaping; for f('it\'s') this gives it's.
        return stmt.substring(stmt.indexOf("('") + 2, stmt.lastIndexOf("')")).replace("\\'", "'").replace("\\\\", "\\");
    }

    static List<String> adids(String stmt) throws Exception {
        JSONArray a = new JSONArray(arg(stmt));
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) ids.add(a.getJSONObject(i).getString("adid"));
        return ids;
    }

    @Test
    public void suggestListHonoursCountWithWholeUrls() throws Exception {
        // With count 2 only the first two ads come back, in list order.
        call("hw_jsbridge_mpsdk_getsuggestlist", "{\"index\":1,\"original\":true,\"count\":2}");
        String stmt = js("hw_jsbridge_mpsdk_getsuggestlistcomplete_1(");
        assertEquals(List.of("1001", "1002"), adids(stmt));
        JSONObject first = new JSONArray(arg(stmt)).getJSONObject(0);
        // downloadurl is a whole URL built on the cdn prefix, not a path relative to it.
        assertEquals(cdn + "apk/com.example.fruit.apk", first.getString("downloadurl"));
        assertEquals("com.example.fruit", first.getString("appid"));
    }

    @Test
    public void listRulesTablesCategoriesAndServerDown() throws Exception {
        // not original: table groups are opened, other categories (12 = excitation) are left out, count 0 = all
        call("hw_jsbridge_mpsdk_getsuggestlist", "{\"index\":2,\"original\":false,\"count\":0}");
        // With original false and count 0 all five ads are listed.
        assertEquals(List.of("1001", "1002", "1003", "1004", "1005"), adids(js("hw_jsbridge_mpsdk_getsuggestlistcomplete_2(")));
        assertEquals(cdn + "img/ad_gone.png", new JSONArray(arg(js("hw_jsbridge_mpsdk_getsuggestlistcomplete_2("))).getJSONObject(3).getString("icon"));
        // no icon ad listed: the listener gets null instead of a crash
        Ad[] got = {new Ad()};
        // The data lists one ad of category 0 only; got starts non-null, so null afterwards shows
        // the listener ran and was given null.
        new IconAdCallback(AdManager.Singleton.INSTANCE.adManager, ad -> got[0] = ad).onData("[{\"adid\":\"9\",\"category\":0}]");
        assertNull(got[0]);
        // server down: the list is empty, not missing
        AdManager.Singleton.INSTANCE.adManager = new AdManager();
        app.core.SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPSDKSuggestAdDatas", "");
        PlatformServer.stop();
        try {
            call("hw_jsbridge_mpsdk_getsuggestlist", "{\"index\":3,\"original\":true,\"count\":1}");
        } finally {
            PlatformServer.start();
        }
        // The whole statement is compared, so the callback must carry an empty JSON array.
        assertEquals("hw_jsbridge_mpsdk_getsuggestlistcomplete_3('[]')", js("hw_jsbridge_mpsdk_getsuggestlistcomplete_3("));
    }

    @Test
    public void downloadByAdInstallsThroughFileProvider() throws Exception {
        // Fetches the list first so ad 1001 is known when it is downloaded.
        call("hw_jsbridge_mpsdk_getsuggestlist", "{\"index\":1,\"original\":false,\"count\":0}");
        call("hw_jsbridge_downloadqmolink", "{\"adid\":\"1001\",\"serial\":1,\"index\":3}");
        // Progress is reported as a fraction, '1.0' when done.
        assertEquals("hw_jsbridge_downloadqmolinkprogress_3('1.0')", js("hw_jsbridge_downloadqmolinkprogress_3("));
        assertEquals("hw_jsbridge_downloadqmolinksuccess_3('')", js("hw_jsbridge_downloadqmolinksuccess_3("));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The first path segment is the root name from the provider's paths xml, and the rest is
        // the file's path below that root.
        assertEquals("content://com.qm.sgqxx2.fileprovider/apk/com.example.fruit.apk", install.getData().toString());
        // unknown ad, and an ad whose APK is gone (https fails, and so does the one retry, over https too)
        call("hw_jsbridge_downloadqmolink", "{\"adid\":\"nope\",\"serial\":1,\"index\":4}");
        // Error codes reach JS as the ordinal of ErrorCode.
        assertEquals(ErrorCode.DOWNLOADERROR_NOADINFO.ordinal(), new JSONObject(arg(js("hw_jsbridge_downloadqmolinkfail_4("))).getInt("code"));
        call("hw_jsbridge_downloadqmolink", "{\"adid\":\"1004\",\"serial\":1,\"index\":5}");
        assertEquals(ErrorCode.DOWNLOADERROR_NETERROR.ordinal(), new JSONObject(arg(js("hw_jsbridge_downloadqmolinkfail_5("))).getInt("code"));
        // Two requests for the missing APK: the first attempt and the one retry.
        assertEquals(2, requests("apk/com.example.gone.apk").size());
    }

    @Test
    public void downloadByUrl() throws Exception {
        // p carries pkgname, and the success callback echoes p unchanged.
        String p = "{\"apkurl\":\"" + cdn + "apk/com.example.tower.apk\",\"apkname\":\"tower\",\"pkgname\":\"com.example.tower\",\"index\":6}";
        // a device whose locale writes a decimal comma
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        // Cleared so the time of a progress report from an earlier test does not carry into this
        // download.
        ApkManager.INSTANCE.lastProgressTime = 0;
        try {
            call("hw_jsbridge_downloadapkbyurl", p);
        } finally {
            // Restored in finally so later tests do not run under the German locale.
            Locale.setDefault(locale);
        }
        assertEquals("hw_jsbridge_downloadapkbyurlsuccess_6('" + p + "')", js("hw_jsbridge_downloadapkbyurlsuccess_6("));
        assertNotNull(js("hw_jsbridge_downloadapkbyurlprogress_6("));
        // The file is saved as apkname plus ".apk" in the com.talretia.app folder of external
        // storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "com.talretia.app/tower.apk").isFile());
    }

    @Test
    public void downloadByUrlErrors() throws Exception {
        // No pkgname in the parameters, so the call fails with ERROR_PARAMERROR.
        call("hw_jsbridge_downloadapkbyurl", "{\"apkurl\":\"" + cdn + "apk/x.apk\",\"apkname\":\"x\",\"index\":7}");
        assertEquals(ErrorCode.ERROR_PARAMERROR.ordinal(), new JSONObject(arg(js("hw_jsbridge_downloadapkbyurlfail_7("))).getInt("code"));
        // plain http: the retry goes to the same address (it once became http://http://...)
        call("hw_jsbridge_downloadapkbyurl", "{\"apkurl\":\"http://cdn.vendor.example/none.apk\",\"apkname\":\"n\",\"pkgname\":\"p\",\"index\":8}");
        JSONObject err = new JSONObject(arg(js("hw_jsbridge_downloadapkbyurlfail_8(")));
        assertEquals(ErrorCode.DOWNLOADERROR_NETERROR.ordinal(), err.getInt("code"));
        // The message is also passed to assertTrue so a failure shows it.
        assertTrue(err.getString("msg"), err.getString("msg").contains("cdn.vendor.example"));
    }

    @Test
    public void jumpToInstalledAppOnly() {
        // The app's own package is installed under Robolectric, so the jump succeeds and both
        // callbacks carry the package name.
        call("hw_jsbridge_jumpotherapp", "{\"pkgname\":\"com.qm.sgqxx2\",\"serial\":1,\"index\":9}");
        assertEquals("hw_jsbridge_jumpothersuc_9('com.qm.sgqxx2')", js("hw_jsbridge_jumpothersuc_9("));
        call("hw_jsbridge_jumpotherapp", "{\"pkgname\":\"com.example.none\",\"serial\":1,\"index\":10}");
        assertEquals("hw_jsbridge_jumpotherfail_10('com.example.none')", js("hw_jsbridge_jumpotherfail_10("));
    }

    @Test
    public void installByPath() throws Exception {
        File apk = copyApk("fruit.apk");
        // This function takes a plain path string, not JSON.
        call("hw_jsbridge_installapkbypath", apk.getAbsolutePath());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("content://com.qm.sgqxx2.fileprovider/apk/fruit.apk"), install.getData());
        // The read grant lets the installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadedApksListedAndReported() throws Exception {
        assertEquals("[]", call("hw_jsbridge_getdownloadapkinfo", "0"));
        File apk = copyApk("fruit.apk");
        // The returned string is wrapped as "('…')" so arg can unescape it like a callback
        // argument.
        JSONObject info = new JSONArray(arg("('" + call("hw_jsbridge_getdownloadapkinfo", "0") + "')")).getJSONObject(0);
        assertEquals("com.example.fruit", info.getString("packagename"));
        assertEquals("1.2", info.getString("versionName"));
        assertEquals(apk.getAbsolutePath(), info.getString("path"));
        // With the argument set one millisecond after the file's lastModified, the list is empty,
        // so a file not modified after that time is left out.
        assertEquals("[]", call("hw_jsbridge_getdownloadapkinfo", "" + (apk.lastModified() + 1)));
        call("hw_jsbridge_reportdownloadapkinfo");
        // The report sends the inventory to the server's downloadedApks endpoint as the apks
        // parameter.
        assertTrue(requests("downloadedApks").get(0).params.get("apks").contains("com.example.fruit"));
    }

    @Test
    public void adTasks() throws Exception {
        String id = (String) call("hw_jsbridge_getadtaskid");
        // Each call hands out a new task id.
        assertTrue(!id.equals(call("hw_jsbridge_getadtaskid")));
        assertEquals(id, new JSONObject((String) call("hw_jsbridge_queryadtaskinfo", id)).getString("taskid"));
        // An unknown id gives an empty JSON object, not null.
        assertEquals("{}", call("hw_jsbridge_queryadtaskinfo", "unknown"));
    }

    File copyApk(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "com.talretia.app");
        dir.mkdirs();
        File f = new File(dir, name);
        // REPLACE_EXISTING lets a test copy the same name twice.
        Files.copy(Paths.get(APK), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return f;
    }
}
