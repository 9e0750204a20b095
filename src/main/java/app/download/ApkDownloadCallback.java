/*
 * Finishes the single retry of an APK download started by ApkManager. It forwards throttled
 * progress to the download handler and reports any failure as a network download error, with no
 * further retry. On completion it reports full progress and success, then opens the installer for
 * the saved file. It shares the manager's lastProgressTime with the first attempt's callback.
 */
package app.download;

import android.content.Context;
import android.util.Log;

import com.dalrorex.core.api.enums.ErrorCode;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.QMOLinkAdDownLoadHandler;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;

public class ApkDownloadCallback extends FileCallBack {
    public final QMOLinkAdDownLoadHandler mHandler;
    public final ApkManager manager;
    public final Context mContext;

    public ApkDownloadCallback(ApkManager apkManager, String destFileDir, String destFileName, QMOLinkAdDownLoadHandler handler, Context context) {
        super(destFileDir, destFileName);

        this.manager = apkManager;
        this.mHandler = handler;
        this.mContext = context;

    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // The US locale keeps a dot as the decimal separator so Float.valueOf can parse the text;
        // for example 0.4567 becomes "0.46" and is reported as 0.46f.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String showProgress = df.format(progress);
        // Updates closer than 500 ms to the last reported one are dropped; the final 1F is still
        // sent from onResponse.
        boolean timeEnough = System.currentTimeMillis() - manager.lastProgressTime > 500;

        if (timeEnough) {
            mHandler.onProgress(Float.valueOf(showProgress));
            manager.lastProgressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(ApkManager.TAG, "onError :" + e.getMessage());
        mHandler.onFail(new FailError(ErrorCode.DOWNLOADERROR_NETERROR,e.getMessage()));

    }

    @Override
    public void onResponse(File file, int id) {
        Log.e(ApkManager.TAG, "onResponse :" + file.getAbsolutePath());

        mHandler.onProgress(1F);
        mHandler.onSuccess();

        ApkManager.install(mContext, file.getAbsolutePath());
    }

}
