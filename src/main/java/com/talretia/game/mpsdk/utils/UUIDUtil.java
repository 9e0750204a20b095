/*
 * Provides two device identifiers. getLocalUUID builds a UUID once from Build fields and
 * ANDROID_ID, strips the dashes and caches it in SPManager. getCUID prefers a value read from the
 * SD card, then the SPManager copy, then a new random one, and keeps the stores in step. The class
 * is an eager singleton, but getCUID is static.
 */
package com.talretia.game.mpsdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class UUIDUtil {

    private static final String SP_KEY_UUID = "MPSDK_SP_KEY_UUID";
    private static final String TAG = "UUIDUtil";
    private static UUIDUtil instance =  new UUIDUtil();
    private UUIDUtil(){

    }

    public static UUIDUtil getInstance(){
        return instance;
    }

    private String getUUID(Context context) {

        String uuidStr = "";
        String serialIdStr = "";
        // Each Build field adds one digit, its string length mod 10, after the prefix "35". For
        // example, BRAND "google" (6 characters) adds 6, and MODEL "Pixel 5" (7 characters) adds
        // 7.
        uuidStr = "35" +
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);

        try {
            // From Android O onward only ANDROID_ID is used; on older versions Build.SERIAL is put
            // in front of it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serialIdStr =  Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                serialIdStr = Build.SERIAL + Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // Each int hashCode is widened to a long with sign extension, so a negative hash fills
            // the upper 32 bits of its half with ones. String.valueOf turns a null into "null"
            // before hashing.
            UUID deviceUuid = new UUID(uuidStr.hashCode(),
                    String.valueOf(serialIdStr).hashCode());
            return deviceUuid.toString();

        } catch (Exception e) {

            // If the block above throws, the serial is dropped and the UUID is built from
            // ANDROID_ID alone.
            String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            UUID deviceUuid = new UUID(uuidStr.hashCode(), String.valueOf(androidId).hashCode());
            return deviceUuid.toString();
        }
    }


    private String getDeviceInfo(Context context) {

        // Joins the raw Build fields with colons, unlike getUUID, which keeps only their lengths.
        String uuidStr = Build.BOARD + ":"
                + Build.BRAND + ":"
                + Build.CPU_ABI + ":"
                + Build.DEVICE + ":"
                + Build.DISPLAY + ":"
                + Build.HOST + ":"
                + Build.ID + ":"
                + Build.MANUFACTURER + ":"
                + Build.MODEL + ":"
                + Build.PRODUCT + ":"
                + Build.TAGS + ":"
                + Build.TYPE + ":"
                + Build.USER;
        String serialIdStr = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serialIdStr =  ":"+ Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                serialIdStr =  ":"+Build.SERIAL + Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return uuidStr + serialIdStr;

        } catch (Exception e) {

            serialIdStr = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // On failure the field string is replaced by its hashCode, followed by a colon and the
            // bare ANDROID_ID.
            return uuidStr.hashCode() + ":" + serialIdStr;
        }
    }

    public String getLocalUUID(Context context){

        // An empty cached value means none has been stored yet, so the UUID is computed once and
        // reused on later calls.
        String uuid = (String) SPManager.getInstance().get(SP_KEY_UUID, "");
        if(TextUtils.isEmpty(uuid)){
            // With the dashes removed the id is 32 hex characters.
            uuid = getUUID(context).replaceAll("-", "");
            SPManager.getInstance().put(SP_KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getCUID(){

        String uuid = "";
        try {
            // A non-empty SD-card value wins and overwrites the SPManager copy.
            uuid = FileUtil.readCUUIDFromSDCard();
            if(!TextUtils.isEmpty(uuid)) {
                MPSDKLog.commonLog("crrent cuid1 = " + uuid);
                SPManager.getInstance().putCUUID(uuid);
                return uuid;
            }

            uuid = SPManager.getInstance().getCUUID();
            if(TextUtils.isEmpty(uuid)){

                // A new random id is made only when both the SD card and SPManager are empty.
                uuid = java.util.UUID.randomUUID().toString().replace("-", "");
                SPManager.getInstance().putCUUID(uuid);
            }
            // It is reached whenever the SD card gave no value, so the id from SPManager or the
            // new one is copied to the card.
            FileUtil.writeCUUIDToSDCard( uuid);

        } catch (Exception e){

        }catch (Error e){

        }

        // Any Exception or Error above is swallowed. If that left uuid empty, the SPManager value is
        // used; only without one is a random one stored in SPManager, not on the SD card.
        if(TextUtils.isEmpty(uuid)){
            uuid = SPManager.getInstance().getCUUID();
        }
        if(TextUtils.isEmpty(uuid)){
            uuid = java.util.UUID.randomUUID().toString().replace("-", "");
            SPManager.getInstance().putCUUID(uuid);
        }
        MPSDKLog.commonLog("crrent cuid2 = " + uuid);
        return uuid;
    }
}
