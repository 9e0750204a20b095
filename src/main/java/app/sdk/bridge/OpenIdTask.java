/*
 * Posted to the main thread after login; it asks VerController to check the version for the stored
 * or host-provided openId.
 */
package app.sdk.bridge;

import java.util.Objects;

/**校验获取 openId*/
public class OpenIdTask implements Runnable {
    public OpenIdTask(WeixinLoginHelper weixinLoginHelper) {

    }
    @Override
    public void run() {
        VerController instance = VerController.Singleton.INSTANCE.controller;
        // requireNonNull throws NullPointerException here when the singleton holds no controller.
        Objects.requireNonNull(instance);
        try {
            instance.checkVersionForOpenId(
                    AdTagFetcher.Singleton.INSTANCE.adTagFetcher.getOpenIdOrDefault(), true, new OpenStatusCallback(instance));
        } catch (Exception e) {
        }
    }
}
