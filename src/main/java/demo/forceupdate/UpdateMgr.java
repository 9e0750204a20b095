/*
 * check fetches on a background thread and posts the result to the main looper. The confirm
 * dialog, the download with its progress dialog and the retry after a failed download all run
 * there. The single instance owns the progress dialog that these steps share.
 */
package demo.forceupdate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.QMOLinkAdDownLoadHandler;
import com.talretia.game.mpsdk.base.MpsdkApi;

import org.json.JSONObject;

import demo.MainActivity;
import demo.forceupdate.data.VersionData;
import demo.forceupdate.interfaces.IUpdateCallback;
import demo.forceupdate.view.UpdateProgressDialog;
import demo.mpsdk.MpsdkMgr;
import demo.mpsdk.ReportDef;
import zenvovo.cocos2d.client.BuildConfig;

/**
 * The forced-update check the start runs: the version data at the SDK's forceConfigUrl against this
 * build's version code. With a newer one it asks to update, downloads with a progress dialog and
 * installs; otherwise (same version, no data, server unreachable) the game goes on.
 */
public class UpdateMgr implements IUpdateCallback {
    private static final String TAG = "UpdateMgr";
    private static final UpdateMgr _inst = new UpdateMgr();
    /**
     * Callbacks from the worker thread and from the download handler are posted here, so dialogs
     * are only touched on the main thread.
     */
    private final Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Created again by each download; downloadProgressChanged, downloadCanceled and
     * downloadCompleted expect it to be set.
     */
    private UpdateProgressDialog progressDialog;

    public static void check() {
        new Thread(() -> {
            VersionData vd = null;
            try {
                String body = NetHelper.httpStringGet(MpsdkApi.getInstance().getForceConfigUrl());
                // An empty body leaves vd null, which counts as no update. A network or JSON error
                // reaches the catch and has the same result.
                if (!TextUtils.isEmpty(body)) vd = parse(new JSONObject(body));
            } catch (Exception e) {
                Log.e(TAG, "version check failed: " + e);
            }
            final VersionData data = vd;
            // Offers the update only when the server's versionCode is strictly greater: server 12
            // against build 11 offers it, but 11 against 11 does not.
            _inst.m_Handler.post(() -> _inst.checkUpdateCompleted(data != null && data.getVersionCode() > BuildConfig.VERSION_CODE, data));
        }).start();
    }

    private static VersionData parse(JSONObject json) {
        VersionData vd = new VersionData();
        vd.setVersionCode(json.optInt("versionCode"));
        vd.setName(json.optString("name"));
        vd.setVersion(json.optString("version"));
        vd.setDownloasURL(json.optString("downloadUrl"));
        vd.setVersionNotice(json.optString("versionNotice"));
        // isShowClose defaults to "1" when absent; the other fields fall back to "" or 0 through
        // optString and optInt.
        vd.setIsShowClose(json.optString("isShowClose", "1"));
        vd.setGameid(json.optString("gameid"));
        vd.setPackageName(json.optString("packageName"));
        vd.setIsForceUpdate(json.optString("isforceupdate"));
        // A new version under another package name may be installed already: then "go" opens it.
        vd.setIsInstall(!vd.getPackageName().isEmpty() && !vd.getPackageName().equals(MainActivity.Inst.getPackageName())
                && DALROREX.APKLink.checkIsInstall(MainActivity.Inst, vd.getPackageName()));
        return vd;
    }

    @Override
    public void checkUpdateCompleted(Boolean bResult, final VersionData vd) {
        // false means nothing to offer, so the game goes on without a dialog.
        if (!bResult) return;
        MpsdkMgr.getInst().reportEvent(ReportDef.REPORT_FORCEUPDATE, vd.getVersion());
        // The three listeners, in order: start the download, hide the dialog, open the already
        // installed package.
        DialogHelper.Confirm(MainActivity.Inst, vd.getIsShowClose(), vd.getVersionNotice(), vd.getIsInstall(),
                v -> download(vd), v -> DialogHelper.hideUpdateDlg(),
                v -> DALROREX.APKLink.jumpApp(MainActivity.Inst, vd.getPackageName()));
    }

    private void download(final VersionData vd) {
        DialogHelper.hideUpdateDlg();
        progressDialog = new UpdateProgressDialog(MainActivity.Inst);
        progressDialog.setIsShowClose(vd.getIsShowClose());
        progressDialog.show();
        MpsdkMgr.getInst().reportEvent(ReportDef.REPORT_DOWNLOAD_START, vd.getVersion());
        // ApkManager installs the file itself once it is downloaded.
        DALROREX.APKLink.downloadAPKByUrl(MainActivity.Inst, vd.getDownloasURL(), vd.getPackageName() + vd.getVersionCode(),
                vd.getName(), new QMOLinkAdDownLoadHandler() {
                    public void onSuccess() { m_Handler.post(() -> downloadCompleted(true, "", vd)); }
                    public void onFail(FailError e) { m_Handler.post(() -> downloadCompleted(false, String.valueOf(e), vd)); }
                    // progress is a fraction: 0.5 becomes 50 percent.
                    public void onProgress(float progress) { m_Handler.post(() -> downloadProgressChanged((int) (progress * 100))); }
                });
    }

    @Override
    public boolean getUpdateDlgState() {
        return DialogHelper.getDlgState();
    }

    @Override
    public void downloadProgressChanged(int iPercent) {
        progressDialog.setProgress(iPercent);
    }

    @Override
    public void downloadCanceled() {
        progressDialog.dismiss();
    }

    @Override
    public void downloadCompleted(Boolean bResult, CharSequence cs, VersionData vd) {
        progressDialog.dismiss();
        MpsdkMgr.getInst().reportEvent(bResult ? ReportDef.REPORT_DOWNLOAD_END : ReportDef.REPORT_DOWNLOAD_FAIL, vd.getVersion());
        if (!bResult) {
            Toast.makeText(MainActivity.Inst, "下载失败：" + cs, Toast.LENGTH_SHORT).show();
            // A failed download brings the update dialog back so the user can try again.
            checkUpdateCompleted(true, vd);
        }
    }
}
