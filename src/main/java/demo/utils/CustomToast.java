/*
 * Creates a single static Toast lazily with the custom layout and reuses it. hideToast cancels the
 * toast and drops it, so the next show builds a fresh one.
 */
package demo.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qm.sgqxx2.R;

/** One toast with a title and a message; showing again replaces its text and re-shows it. */
public class CustomToast {
    private static Toast mToast;

    public static void showToast(Context context, String message, String title) {
        if (mToast == null) {
            // The application context stops the long-lived static toast from holding on to an
            // activity.
            mToast = new Toast(context.getApplicationContext());
            View v = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
            mToast.setView(v);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        ((TextView) mToast.getView().findViewById(R.id.toast_title)).setText(title);
        ((TextView) mToast.getView().findViewById(R.id.toast_message)).setText(message);
        mToast.show();
    }

    public static void hideToast(Context context) {
        if (mToast != null) {
            mToast.cancel();
            // Cleared so that the next showToast inflates a new view.
            mToast = null;
        }
    }
}
