/*
 * Lazily created singleton that holds the current activity, the context and a main-thread Handler;
 * showToast posts each toast to that handler, so any thread can call it.
 */
package app.activity.for_;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;

//单例
public class SysManager {
    public static SysManager instance;
    public static String TAG = GlobalDefine.TAG_FRONT + "SysMgr";

    public SysManager() {
    }

    public static boolean applyPaused(SysManager manager, boolean paused) {
        return paused;
    }

    public static SysManager getInstance() {
        if (instance == null) instance = new SysManager();
        return instance;
    }

    public Activity activity;

    /** The application context, set with activity by DALROREX.init. */
    public Context context;

    public void showToast(String msg) {
        LogUtils.i(TAG, "showToast: " + msg);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // The activity is read when the runnable runs on the main thread, not when
                // showToast is called, so the toast uses whichever activity is current at that
                // moment.
                Toast.makeText(SysManager.getInstance().activity, msg, Toast.LENGTH_SHORT).show();
            }
        };
        handler.post(run);
    }

    public static Handler handler = new Handler(Looper.getMainLooper());
}
