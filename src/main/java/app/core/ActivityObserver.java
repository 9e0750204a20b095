/*
 * Ties foreground state, gyro sensor listening and screenshot-file watching to the activity
 * lifecycle. On resume it passes true to MpsdkNativeUtils.setForeground, registers the shared
 * GyroSensorHelper with the activity and hands a new ScreenShotListenerImpl to the shared
 * ObserverManager. On pause it undoes each of these steps. Both helpers are singletons reached
 * through enum holders, so all activities reporting to this callback share one sensor state and
 * one observer state. Only resume and pause do any work.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.talretia.game.mpsdk.utils.MpsdkNativeUtils;

/**
 * Starts sensor and screenshot watching when an activity resumes and stops them when it pauses.
 */
public final class ActivityObserver implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        MpsdkNativeUtils.setForeground(true);
        GyroSensorHelper.GyroSensorHelperHolder.INSTANCE.helper.register(activity);
        ObserverManager.ObserverManagerHolder.INSTANCE.manager.register(new ScreenShotListenerImpl(this));
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        MpsdkNativeUtils.setForeground(false);
        // 注销传感器监听
        GyroSensorHelper sensorHelper = GyroSensorHelper.GyroSensorHelperHolder.INSTANCE.helper;
        try {
            // Unregisters through the helper's own manager and listener fields. Any exception is
            // printed rather than thrown, so the screenshot teardown below still runs.
            sensorHelper.sensorManager.unregisterListener(sensorHelper.sensorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 取消监听截屏
        ObserverManager observerManager = ObserverManager.ObserverManagerHolder.INSTANCE.manager;
        Log.d("ObserverManager", "unregisteScreenShotFileObserver");
        ScreenShotFileObserver screenShotObserver = observerManager.screenShotObserver;
        if (screenShotObserver != null) {
            // The callback is cleared before watching stops. The observer object stays in the
            // manager with no callback until the next resume registers a new one.
            screenShotObserver.callback = null;
            screenShotObserver.stopWatching();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }
}
