package com.dalrorex.adapter.qmo.ads.qm.view;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.def.ReportDef;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.QMOLinkAdDownLoadHandler;

/**
 * Download callbacks for one app started from the express view. Each event is reported with the
 * "express" label and that appid.
 */
class QMOExpressAdapterView$1$1 implements QMOLinkAdDownLoadHandler {
    final QMOExpressAdapterView$1 outer;
    final String appid;

    QMOExpressAdapterView$1$1(QMOExpressAdapterView$1 outer, String appid) {
        this.outer = outer;
        this.appid = appid;
    }

    @Override
    public void onSuccess() {
        DALROREX.reportEvent(ReportDef.REPORT_DOWNLOAD_END, "express", appid);
        this.outer.adView.isDownloading = false;
    }

    @Override
    public void onFail(FailError error) {
        DALROREX.reportEvent(ReportDef.REPORT_DOWNLOAD_FAIL, "express", appid);
    }

    @Override
    public void onProgress(float progress) {
        // Every progress tick marks the view as downloading; onSuccess clears the flag.
        this.outer.adView.isDownloading = true;
    }
}
