package app.core;

import android.os.FileObserver;

/**
 * Watches the screenshot folder and logs each new screenshot while a callback is set.
 */
public class ScreenShotFileObserver extends FileObserver {
    public Callback callback;

    public interface Callback {
    }

    public ScreenShotFileObserver(String path) {
        super(path, FileObserver.CREATE);
    }

    @Override
    public void onEvent(int event, String path) {
        if (callback != null && path != null) {
            MpLog.info("ObserverManager", "screenshot created: " + path);
        }
    }
}
