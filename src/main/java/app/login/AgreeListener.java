/*
 * Forwards the protocol dialog's agree event to a success handler; in checkPrivacy that handler
 * completes the login.
 */
package app.login;

import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.view.dialog.ProtocolDialog;

public class AgreeListener implements ProtocolDialog.AgreeProtocolListener {
    public final SuccessHandler successHandler;

    public AgreeListener(MpsdkMgr2 mpsdkMgr2, SuccessHandler successHandler) {

        super();
        this.successHandler = successHandler;
    }

    @Override
    public void agree() {
        this.successHandler.onSuccess();
    }
}
