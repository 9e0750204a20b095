/*
 * Every test starts after a WeChat login done in @Before and ends by reading back the request the
 * share call sent. sent() drains the activities the app started, runs the first intent aimed at
 * WXEntryActivity as a real activity, and then takes the last request recorded in
 * WXAPIFactory.sent. That list is cleared after login and before the second poster, so sent() sees
 * only the share under test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalrorex.core.api.bean.UMSConfigBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.do_.UmsConfigManager;
import org.junit.Before;
import org.junit.Test;

import platform.PlatformServer;
import org.robolectric.Robolectric;

import wxapi.WXEntryActivity;

/** Issue 8: sharing to WeChat (page, QR poster), QQ, QZone and one-key share, after a WeChat login. */
public class ShareTest extends AppTestBase {
    /**
     * Left open after "platform":" so each call appends the platform code and closes the JSON, as
     * in PAGE + "wx\"}".
     */
    private static final String PAGE = "{\"title\":\"三国\",\"text\":\"来玩\",\"url\":\"https://cdn.example/invite\","
            + "\"imageUrl\":\"https://cdn.example/img/share.png\",\"platform\":\"";

    /** The request the WeChat stand-in got last, after its answer went through WXEntryActivity. */
    private SendMessageToWX.Req sent() {
        Intent i;
        // Intents not aimed at WXEntryActivity are taken off the queue and skipped.
        while ((i = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith(".wxapi.WXEntryActivity")) {
                WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, i).setup().get();
                settle();
                // WXEntryActivity finishes itself once it has handled the answer.
                assertTrue(entry.isFinishing());
                // Only the last recorded request counts; it gives null when that request is not a
                // SendMessageToWX.Req.
                BaseReq last = WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
                return last instanceof SendMessageToWX.Req ? (SendMessageToWX.Req) last : null;
            }
        }
        // Null when no WXEntryActivity was started, which shareWebPageToSessionAndTimeline uses to
        // show that nothing was sent.
        return null;
    }

    @Before
    public void login() {
        UMSConfigBean config = UmsConfigManager.getInstance().requestConfig(null);
        config.setCheckSimCard("1");
        config.setOpenRealName("{\"open\":\"0\"}");
        config.setPrivacySwitch("0");
        call("hw_jsbridge_login", "wx");
        // Runs the login's answer through WXEntryActivity, which is what makes the app send
        // logincomplete.
        sent();
        assertNotNull(js("hw_jsbridge_logincomplete("));
        WXAPIFactory.sent.clear();
    }

    @Test
    public void shareWebPageToSessionAndTimeline() {
        call("hw_jsbridge_share", PAGE + "wx\"}");
        SendMessageToWX.Req req = sent();
        assertEquals("TYPE_SHARE", req.transaction);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://cdn.example/invite", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("三国", req.message.title);
        assertEquals("来玩", req.message.description);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        // The page thumbnail is scaled to 100 pixels wide.
        assertEquals(100, thumb.getWidth());

        call("hw_jsbridge_share", PAGE + "pyq\"}");
        req = sent();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // A timeline share carries no thumbnail.
        assertNull(req.message.thumbData);

        call("hw_jsbridge_share", PAGE + "qq\"}");
        call("hw_jsbridge_share", PAGE + "qqkj\"}");
        call("hw_jsbridge_onekeyshare", "{\"title\":\"t\",\"titleUrl\":\"u\",\"text\":\"x\",\"imageUrl\":\"i\"}");
        assertNull("QQ, QZone and one-key share send nothing", sent());
    }

    @Test
    public void shareQrPosterAsImage() throws Exception {
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 200×200 PNG passed inline as a data URL, so no download is needed for the QR code.
        String data = "data:image/png;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP);
        // from the engine's thread, which has no Looper
        Thread t = new Thread(() -> JSBridge.hw_jsbridge_sharewithqr("{\"platform\":\"wx\",\"qrcodeUrl\":\"" + data + "\"}"));
        t.start();
        t.join();
        settle();
        SendMessageToWX.Req req = sent();
        assertEquals("TYPE_IMAGE", req.transaction);
        byte[] img = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap poster = BitmapFactory.decodeByteArray(img, 0, img.length);
        // The poster is 360 pixels wide whatever the size of the QR image.
        assertEquals(360, poster.getWidth());

        // the avatar cannot be fetched: the poster is still made, without it
        WXAPIFactory.sent.clear();
        // With the server down the avatar fetch fails; the server is restarted in finally.
        PlatformServer.stop();
        try {
            t = new Thread(() -> JSBridge.hw_jsbridge_sharewithqr("{\"platform\":\"wx\",\"qrcodeUrl\":\"" + data + "\"}"));
            t.start();
            t.join();
            settle();
        } finally {
            PlatformServer.start();
        }
        assertEquals("TYPE_IMAGE", sent().transaction);
    }
}
