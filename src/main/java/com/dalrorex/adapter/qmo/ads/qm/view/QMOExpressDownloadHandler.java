/*
 * Receives the outcome of a download started by a tap in QMOExpressAdapterView. It reports the end
 * or failure under the "express" label with the ad's app id, then clears the view's isDownloading
 * flag so a later tap can start another download.
 */
package com.dalrorex.adapter.qmo.ads.qm.view;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.def.ReportDef;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.QMOLinkAdDownLoadHandler;

class QMOExpressDownloadHandler implements QMOLinkAdDownLoadHandler {
    final QMOExpressAdapterView adView;
    /**
     * App id of the tapped ad, fixed when the download starts.
     */
    final String appid;

    QMOExpressDownloadHandler(QMOExpressAdapterView adView, String appid) {
        this.adView = adView;
        this.appid = appid;
    }

    @Override
    public void onSuccess() {
        DALROREX.reportEvent(ReportDef.REPORT_DOWNLOAD_END, "express", appid);
        this.adView.isDownloading = false;
    }

    @Override
    public void onFail(FailError error) {
        DALROREX.reportEvent(ReportDef.REPORT_DOWNLOAD_FAIL, "express", appid);
        this.adView.isDownloading = false;
    }

    @Override
    public void onProgress(float progress) {
        // Every progress tick marks the view as downloading; onSuccess and onFail clear the flag.
        this.adView.isDownloading = true;
    }
}
