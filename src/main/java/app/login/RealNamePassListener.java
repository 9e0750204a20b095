/*
 * Receives the pass or fail result of the real-name dialog and reports it through the callback's
 * loginHandler. A pass is also recorded in local storage.
 */
package app.login;

import app.activity.for_.SysManager;
import app.storage.LocalStorage;

import com.dalrorex.core.api.enums.ErrorCode;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.utils.LogUtils;
import com.dalrorex.core.api.view.dialog.RealNameDialog;

public class RealNamePassListener implements RealNameDialog.PassListener {
    public final MpsdkMgr2.RealNameCallback callback;

    public RealNamePassListener(MpsdkMgr2.RealNameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void isPass(boolean isPass) {
        if (isPass) {
            LogUtils.i(MpsdkMgr2.TAG, "checkRealName->检查通过2: " + callback.manager.getOpenId());
            // The value "1" is written under sp_check_adult before onSuccess runs, so it is
            // already stored when the handler continues.
            LocalStorage.getInstance().putString("sp_check_adult", "1");
            callback.loginHandler.onSuccess();
        } else {
            // A failure shows a toast and then fails with LOGINERROR_REALNAMEFAIL; nothing is
            // written to storage on this path.
            SysManager.getInstance().showToast("验证失败,无法进入游戏!");
            callback.loginHandler.onFail(new FailError(ErrorCode.LOGINERROR_REALNAMEFAIL, "实名认证失败"));
        }
    }
}
