/*
 * Keeps one screenshot folder observer for the process, reached through the enum holder.
 */
package app.core;

import android.os.Environment;

/**
 * Holds the screenshot folder watcher started while an activity is in the foreground.
 */
public class ObserverManager {
    public ScreenShotFileObserver screenShotObserver;

    public enum ObserverManagerHolder {
        INSTANCE;

        public ObserverManager manager = new ObserverManager();
    }

    public void register(ScreenShotFileObserver.Callback callback) {
        // Created on the first register, pointing at Screenshots under the public Pictures folder;
        // later calls reuse it, replace its callback and start watching again.
        if (screenShotObserver == null) {
            screenShotObserver = new ScreenShotFileObserver(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Screenshots");
        }
        screenShotObserver.callback = callback;
        screenShotObserver.startWatching();
    }
}
