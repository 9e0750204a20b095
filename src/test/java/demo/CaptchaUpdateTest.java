/*
 * Tests the cash-out captcha that the cashverify command opens, and the forced update check. slide
 * moves the captcha's seek bar and plays the finger lifting. reported reads the newest event
 * report with a given id from the server's requests. The captcha test checks the report, the reset
 * and the game callback for wrong and right slides. The update tests call UpdateMgr.check and
 * follow DialogHelper's state. The newer-version test publishes a higher version, clicks update,
 * then checks the download, the reports and the install intent.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.luozm.captcha.Captcha;
import com.qm.sgqxx2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import demo.forceupdate.DialogHelper;
import demo.forceupdate.UpdateMgr;
import demo.view.dialog.CaptchaDialog;
import platform.PlatformServer;
import platform.UpdateEndpoints;

/** Issue 8: the cash-out captcha and the forced update. */
public class CaptchaUpdateTest extends AppTestBase {
    private static void slide(Captcha c, int to) {
        // Child 1 of the Captcha view is taken to be its seek bar. setProgress alone does not call
        // onStopTrackingTouch, so the listener is called by hand to play the release that the
        // captcha judges.
        SeekBar bar = (SeekBar) c.getChildAt(1);
        bar.setProgress(to);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        settle();
    }

    /** param1 of the last event report with this id, or null. */
    private static String reported(String eventId) {
        List<PlatformServer.Request> r = requests("event-log.example/MiniGameLog/log/event.action");
        // Walks backwards so the newest report with the id wins; it returns null when there is
        // none.
        for (int i = r.size() - 1; i >= 0; i--) {
            if (eventId.equals(r.get(i).params.get("eventid"))) return r.get(i).params.get("param1");
        }
        return null;
    }

    @Test
    public void captchaPassesOnRightSlideAndCountsWrongOnes() {
        assertEquals("cashverify", call("hw_jsbridge_callbridge", "{\"cmd\":\"cashverify\"}"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CaptchaDialog && d.isShowing());
        Captcha c = d.findViewById(R.id.captCah);

        // (gap + 50) % 100 always lands 50 away from the gap, e.g. gap 30 gives 80 and gap 70
        // gives 20. The wrong slide reports "2", resets the bar and sends no callback.
        slide(c, (c.getGap() + 50) % 100);
        assertEquals("2", reported("4311"));
        assertEquals("reset after a wrong slide", 0, ((SeekBar) c.getChildAt(1)).getProgress());
        assertNull(js("hw_jsbridge_callbridgeback_cashverify"));

        // Two past the gap is expected to count as a hit: the report says "1", the game gets its
        // callback and the dialog closes.
        slide(c, c.getGap() + 2);
        assertEquals("1", reported("4311"));
        assertEquals("hw_jsbridge_callbridgeback_cashverify()", js("hw_jsbridge_callbridgeback_cashverify"));
        assertFalse(d.isShowing());

        call("hw_jsbridge_callbridge", "{\"cmd\":\"cashverify\"}");
        c = ShadowDialog.getLatestDialog().findViewById(R.id.captCah);
        // Three wrong slides on a fresh dialog report "3" and disable the bar.
        for (int i = 0; i < 3; i++) slide(c, (c.getGap() + 50) % 100);
        assertEquals("3", reported("4311"));
        assertFalse(((SeekBar) c.getChildAt(1)).isEnabled());
    }

    @Test
    public void sameVersionOrUnreachableServerStartsTheGame() {
        UpdateMgr.check();
        settle();
        assertFalse(requests("update.example/forceupdate/version").isEmpty());
        assertFalse(DialogHelper.getDlgState());
        PlatformServer.stop();
        // finally restarts the server even when an assertion fails.
        try {
            UpdateMgr.check();
            settle();
            assertFalse(DialogHelper.getDlgState());
        } finally {
            PlatformServer.start();
        }
    }

    @Test
    public void newerVersionAsksDownloadsAndInstalls() throws Exception {
        // a dialog built before on an activity that is gone since (say, rotated) is not shown again
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
        // An update dialog is built on an activity that is then destroyed; the later assertSame
        // shows that the new dialog uses the live main activity instead.
        DialogHelper.Confirm(gone.get(), "1", "old", false, null, null);
        // Stops the button's pulse so the looper can go idle while the dialog is hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).clearAnimation();
        DialogHelper.hideUpdateDlg();
        gone.destroy();
        // Storage is mounted so the download has somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UpdateEndpoints.published.put("versionCode", 9).put("version", "2.0.7");
        UpdateMgr.check();
        // one task at a time until the dialog shows: its button's endless pulse never lets the looper idle
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10000; !DialogHelper.getDlgState() && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) Thread.sleep(20);
            else main.runOneTask();
        }
        // The published version is put back before the first assertion, so a failure cannot leave
        // version 9 for later tests.
        UpdateEndpoints.published.put("versionCode", 8).put("version", "2.0.6");
        assertTrue(DialogHelper.getDlgState());
        Dialog upd = ShadowDialog.getLatestDialog();
        assertSame(activity, ((ContextWrapper) upd.getContext()).getBaseContext());
        // The pulse is stopped before the click so settle can find the looper quiet.
        upd.findViewById(R.id.btn_update).clearAnimation();
        upd.findViewById(R.id.btn_update).performClick();
        settle();
        assertFalse(upd.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress bar at 100 and closed shows the download ran to its end; -2201, -2301 and
        // -2302 are each expected to carry the new version.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progress)).getProgress());
        assertFalse(progress.isShowing());
        assertFalse(requests("update.example/forceupdate/apk/com.qm.sgqxx2.apk").isEmpty());
        assertEquals("2.0.7", reported("-2201"));
        assertEquals("2.0.7", reported("-2301"));
        assertEquals("2.0.7", reported("-2302"));
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertTrue(install.toString(), Intent.ACTION_VIEW.equals(install.getAction()) || Intent.ACTION_INSTALL_PACKAGE.equals(install.getAction()));
    }
}
