/*
 * Posted to the main thread after login; it starts VerController's version check with a
 * VerControllerCallback bound to the shared EventReporter.
 */
package app.sdk.bridge;

import java.util.Objects;

public class RegisterTask implements Runnable {

    public RegisterTask(WeixinLoginHelper weixinLoginHelper) {

    }

    @Override
    public void run() {
        EventReporter instance = EventReporter.ReporterHolder.INSTANCE.reporter;
        Objects.requireNonNull(instance);
        VerController.Singleton.INSTANCE.controller.checkVersion(new VerControllerCallback(instance));
    }
}
