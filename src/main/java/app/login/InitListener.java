/*
 * Runs when the platform SDK finishes initialising: it sends the create-position and first
 * transform reports plus an SDK-complete event, then notifies an optional success handler and
 * starts loading the ad list.
 */
package app.login;

import com.talretia.game.mpsdk.base.MpsdkApi;
import com.talretia.game.mpsdk.base.OnInitListener;
import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.def.ReportDef;
import com.dalrorex.core.api.enums.ActiveReportPosition;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.utils.LogUtils;

public class InitListener implements OnInitListener {
    public final SuccessHandler handler;
    public final MpsdkMgr2 manager;

    public InitListener(final MpsdkMgr2 mgr2, final SuccessHandler handler) {
        super();
        this.manager = mgr2;
        this.handler = handler;
    }

    @Override
    public void complete() {
        LogUtils.i(MpsdkMgr2.TAG, "Init->over");
        manager.reporter.reportIfMatched(ActiveReportPosition.create);
        manager.reporter.reportTransform(1);

        DALROREX.reportEvent(ReportDef.REPORT_MPSDKCOMPLETE, MpsdkApi.getInstance().getLocalDeviceUUID(), DALROREX.Account.getOpenIdOrUUId());
        // The handler may be null; reports go out before it runs, and the ad list is then fetched
        // with no callback, only filling MpsdkMgr2's cache when results arrive.
        if (handler != null) {
            handler.onSuccess();
        }
        //提前获取广告列表
        manager.loadAdList(true, 0, null);
    }
}
