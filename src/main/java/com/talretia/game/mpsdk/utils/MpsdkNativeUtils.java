package com.talretia.game.mpsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.core.DeviceIdProvider;
import app.core.SpManager;
import app.sdk.AppContext;

import java.util.UUID;

/** Device ids and the start-up work of the SDK core. */
public class MpsdkNativeUtils {
    public static final String SP_KEY_UUID = "MPSDK_SP_KEY_UUID";

    /**
     * Local device id: 32 hex characters made once and kept in the SDK preferences, under the key
     * of UUIDUtil.getLocalUUID (which hashes ANDROID_ID, absent on some devices, so it is not used).
     */
    public static String getUuid(Context context) {
        SpManager sp = SpManager.SpManagerHolder.INSTANCE.manager;
        String uuid = (String) sp.getValue(SP_KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.putValue(SP_KEY_UUID, uuid);
        }
        return uuid;
    }

    /** A granted permission (storage) lets the CUID reach its shared-storage copy. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_GRANTED) {
                DeviceIdProvider.getCuid();
                return;
            }
        }
    }

    /** The openid the host app hands in; this app hands none, so the default. */
    public static String getNativeAppOpenId(String defaultOpenId) {
        return defaultOpenId;
    }

    /** Makes the local device id and the CUID on the first start. */
    public static void runNativeInit() {
        getUuid(AppContext.getContext());
        DeviceIdProvider.getCuid();
    }

    /** True while an activity of the app is in the foreground (ActivityObserver). */
    public static boolean foreground;

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    /** Hands the device's advertising id to the report; the device gives none here, so "". */
    public static void sendReport(Context context, app.core.OaidCallback callback) {
        callback.onResult("");
    }
}
