/*
 * Forwards activity lifecycle events to the shared managers. Pause and resume are logged and
 * passed to SysManager.applyPaused, and each resume also shows the splash once the global config
 * has finished loading. The other callbacks are left empty.
 */
package app.activity.for_;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.SplashManager;
import app.config.do_.UmsConfigManager;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks{
    public final SysManager sysManager;

    public ActivityLifecycleTracker(SysManager owner) {
        this.sysManager = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(SysManager.TAG, "onActivityPaused");
        SysManager.applyPaused(sysManager, true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(SysManager.TAG, "onActivityResumed");
        SysManager.applyPaused(sysManager, false);
        // ready becomes true only in ConfigCompleteListener after a non-null config is applied, so
        // resumes before that show no splash.
        if (UmsConfigManager.getInstance().ready) {
            SplashManager.getInstance().showSplashIfNeeded();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

}
