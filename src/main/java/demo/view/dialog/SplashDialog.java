package demo.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.qm.sgqxx2.R;

/** Full-screen splash shown from the start until the game reports ready. */
public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context, R.style.Splash);
        setContentView(R.layout.dialog_splash);
        setCancelable(false);
    }
}
