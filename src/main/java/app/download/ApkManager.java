/*
 * Downloads an APK into a fixed folder on external storage and hands it to the system package
 * installer, reporting progress, success and failure to the caller's download handler. download
 * checks storage and the address, reuses a file whose md5 was recorded as downloaded, adds an
 * https scheme when none is given, and starts the request. A failed first attempt is retried once
 * through ApkDownloadCallback. install builds the view intent for the archive, and jumpApp
 * launches an installed package.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.enums.ErrorCode;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.QMOLinkAdDownLoadHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class ApkManager {
    public static final String TAG = GlobalDefine.TAG_FRONT + "QMOApkMgr";


    /**
     * Shared instance whose downloaded map download consults, whichever instance download is
     * called on.
     */
    public static final ApkManager INSTANCE = new ApkManager();
    /**
     * Entries come from onResponse of the first attempt; the retry callback adds none, so a file
     * fetched on retry is downloaded again next time.
     */
    public Map<String, Boolean> downloaded = new HashMap<>();




    /**
     * Reassigned on each download call and on retry, and shared by all downloads, so the latest
     * call decides the folder.
     */
    public static String apkDir;

    /**
     * Throttle clock shared by the first and the retry callback; it starts at construction time.
     */
    public long lastProgressTime = System.currentTimeMillis();

    public void download(final Context context,final String url, final String md5, final String fileName, final QMOLinkAdDownLoadHandler callback) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The empty-address check comes after the storage check, so without mounted storage an
            // empty address is reported as a storage failure.
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "请传入下载地址！！！！");
                callback.onFail(new FailError(ErrorCode.ERROR_PARAMERROR, "请传入下载地址"));
                return;
            }
            apkDir = absolutePath + File.separator + "com.talretia.app";

            final File file = new File(apkDir + "/" + fileName + ".apk");

            // Reuse needs both a true md5 entry and an existing file; a recorded md5 whose file is
            // gone falls through to a fresh download, while an unrecorded one first deletes any
            // same-named leftover.
            boolean isHaveDownloaded = INSTANCE.downloaded != null && INSTANCE.downloaded.containsKey(md5) && INSTANCE.downloaded.get(md5);
            if (isHaveDownloaded) {
                if (file.isFile()) {
                    Log.e(TAG, "file is exist");
                    // Emits 0 then 1 so listeners see a complete progress run even though nothing
                    // was fetched.
                    callback.onProgress(0f);
                    callback.onProgress(1F);
                    callback.onSuccess();
                    install(context, file.getAbsolutePath());
                    return;
                }

            } else {
                if (file.isFile()) {
                    file.delete();
                }
            }

            String targetUrl = url;
            if (!targetUrl.contains("https://") && !targetUrl.contains("http://")) {
                targetUrl = "https://" + url;
            }
            Log.d(TAG, targetUrl);

            OkHttpUtils//
                    .get()//
                    .url(targetUrl)//
                    .build()//
                    .execute(new FileCallBack(apkDir, fileName + ".apk") {
                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            String showProgress = df.format(progress);
                            // First-attempt updates are throttled to one per 300 ms, shorter than
                            // the retry callback's 500 ms.
                            boolean timeEnough = System.currentTimeMillis() - lastProgressTime > 300;

                            if (timeEnough) {
                                callback.onProgress(Float.valueOf(showProgress));
                                lastProgressTime = System.currentTimeMillis();
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "onError :" + e.getMessage());

                            // retry the same address once, keeping its scheme
                            String tempUrl;
                            if (url.contains("https://")) {
                                tempUrl = url;
                            } else {
                                tempUrl = url.contains("http://") ? url : "https://" + url;
                            }
                            // Storage is checked again before retrying; the retry writes to the
                            // same file name and fails with DOWNLOADERROR_NETERROR with no further
                            // attempt.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                apkDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.talretia.app";

                                Log.d(TAG, tempUrl);
                                OkHttpUtils//
                                        .get()//
                                        .url(tempUrl)//
                                        .build()//
                                        .execute(new ApkDownloadCallback(ApkManager.this, apkDir, fileName + ".apk", callback, context));

                            } else {
                                Log.e(TAG, "没有SD卡");
                                callback.onFail(new FailError(ErrorCode.ERROR_OTHERERROR, "没有SD卡"));
                            }

                        }

                        @Override
                        public void onResponse(File file, int id) {
                            Log.e(TAG, "onResponse :" + file.getAbsolutePath());


                            // Records the md5 before notifying, so a later call with the same md5
                            // can reuse the file.
                            INSTANCE.downloaded.put(md5, true);

                            callback.onProgress(1F);
                            callback.onSuccess();
                            install(context, file.getAbsolutePath());
                        }


                    });
        } else {
            Log.e(TAG, "没有SD卡");
            callback.onFail(new FailError(ErrorCode.ERROR_OTHERERROR, "没有SD卡"));
        }


    }

    /**
     * Returns true after starting the package's launch activity, false when the package manager
     * gives no launch intent, such as when the package is not installed.
     */
    public boolean jumpApp(Context context, String packageName) {
        Intent intent;
        PackageManager packageManager = context.getPackageManager();
        intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
            return true;
        } else {
            Log.d(TAG, "jumpApp: " + packageName + " error:  intent == null");
            return false;
        }
    }

    public static void install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N a file URI handed to another app throws, so the file is shared through a
        // FileProvider whose authority is the package name plus ".fileprovider"; getUriForFile
        // throws if no such provider covers the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(path);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // addFlags must follow setFlags, which replaces all flags and would drop the read
            // grant the installer needs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(path));
        }


        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);

    }
}
