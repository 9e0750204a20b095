/*
 * Receives the openId and ad tag code from VerController's openId check and does nothing with
 * them.
 */
package app.sdk.bridge;

import com.talretia.game.mpsdk.base.OnOpenStatusListener;

public class OpenStatusCallback implements OnOpenStatusListener {
    public OpenStatusCallback(VerController instance) {

    }

    @Override
    public void onComplete(String openId, String adTagCode) {

    }
}
