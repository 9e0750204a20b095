/*
 * Decides whether and how activation is reported. reportIfMatched acts only when the type is SDK
 * and the configured position equals the one passed in, and even then it only logs.
 * reportTransform sends the device id, game id, scene and creation time to MpsdkApi as a
 * transform-active report and logs the same values.
 */
package app.login.report.active;

import app.ads.AdConfig;
import app.login.MpsdkMgr2;

import com.talretia.game.mpsdk.base.MpsdkApi;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.def.GlobalStruct;
import com.dalrorex.core.api.enums.ActiveReportPosition;
import com.dalrorex.core.api.enums.ActiveReportType;
import com.dalrorex.core.api.enums.AdPlatformType;
import com.dalrorex.core.api.utils.LogUtils;

public class ActiveReporter {

    public static final String TAG = GlobalDefine.TAG_FRONT + "ActiveReport";

    /**
     * With these defaults nothing is reported: while the type is None, reportIfMatched returns at
     * once for any position asked.
     */
    public ActiveReportType reportType = ActiveReportType.None;
    public ActiveReportPosition reportPosition = ActiveReportPosition.create;

    public void reportIfMatched(ActiveReportPosition targetPosition) {
        if (!ActiveReportType.SDK.equals(reportType)) {
            return;
        }
        if (reportPosition.equals(targetPosition)) {
            AdConfig.getInstance();
            AdPlatformType adPlatformType = AdPlatformType.CSJ;
            // In SDK mode the activation is the ad platform SDK's own report; no such SDK is linked.
            LogUtils.i(TAG, "active report by " + adPlatformType.value + " at " + targetPosition);
        }
    }

    public void reportTransform(int scene) {
        // The device id from MpsdkMgr2 is sent in the openid slot, and scene is passed through as
        // given.
        String openid = MpsdkMgr2.getInstance().getDeviceId();
        String gameid = GlobalStruct.gameId;
        Long creatTime = MpsdkMgr2.getInstance().getCreateTime();
        MpsdkApi.getInstance().reportTransformActive(gameid, openid, scene, creatTime);
        LogUtils.i(TAG, GlobalDefine.TAG_IMPORTANT_START + "reportTransformActive" + ":\nopenid: " + openid
                + "\nscene: " + scene + "\ngameid: " + gameid + "\ncreatTime" + creatTime
                + "\n" + GlobalDefine.TAG_IMPORTANT_END);
    }
}
