/*
 * Callback with no methods of its own; the constructor takes an ActivityObserver and keeps nothing
 * from it.
 */
package app.core;

public class ScreenShotListenerImpl implements ScreenShotFileObserver.Callback {

    public ScreenShotListenerImpl(final ActivityObserver o) {

    }

}
