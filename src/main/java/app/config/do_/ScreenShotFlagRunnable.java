/*
 * Runnable posted to the main thread after config loading; it marks the current activity's window
 * FLAG_SECURE when the config's noScreenShot option is on, so SysManager's activity must be set.
 */
package app.config.do_;

import android.view.WindowManager;

import app.activity.for_.SysManager;
import com.dalrorex.core.api.bean.UMSConfigBean;

public class ScreenShotFlagRunnable implements Runnable {
    public final UmsConfigManager manager;

    public ScreenShotFlagRunnable(UmsConfigManager owner) {
        this.manager = owner;
    }

    @Override
    public void run() {
        UMSConfigBean config = manager.config;
        if (config != null) {
            boolean noScreenShot = config.getNoScreenShot();
            if (noScreenShot) {
                SysManager.getInstance().activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }
}
