/*
 * Reads advertiser details from a loaded ad object by walking its private fields through
 * ReflectionUtils, and returns them as a small JSONObject with package name, app name,
 * description, icon URL and download link. GetAdInfo picks a family chain by the object's exact
 * runtime class name. Each chain tries its layout readers in a fixed order and keeps the first
 * non-null record. The TOPON and MOBRAIN readers read a network id from the ad, step into the
 * wrapped network ad and pass it to the CSJ, GDT, KS or MINTEGRAL chain. Leaf readers build their
 * output through creatPkgInfo, and their listed failures end in null so the next reader can run.
 */
package com.talretia.game.mpsdk.utils;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. The public chain methods and the public MOBRAIN layout readers can be
 * called directly, and the private readers are only reached through those chains.
 */
public class ADInfoGetUtils {
    /**
     * Shared tag for every Log.d and Log.e call in this class, so all parse traces can be filtered
     * together.
     */
    private static String TAG = "DALROREX::ADInfoGetUtils";

    /**
     * Returns the record from the one family chain whose class name matches, or null. Dispatch
     * uses the exact class name, so a subclass or a wrapper of a listed type matches no branch and
     * yields null after the unsupported-type log.
     */
    public static JSONObject GetAdInfo(Object adinfo){
        // Rejected before getClass, which would otherwise throw a NullPointerException that
        // nothing in this method catches.
        if (adinfo == null){
            Log.e(TAG, "解析对象不能为null");
            return null;
        }

        JSONObject output = null;

        // getName gives the full binary class name, so each comparison below is an exact string
        // match and no branch accepts a near miss.
        String type = adinfo.getClass().getName();
        // At most one branch runs. The chosen family method handles its own fallback across
        // layouts and returns null when none fits.
        if (type.equals("com.bytedance.msdk.api.reward.TTRewardAd")){
            output = GetAdInfo_MOBRAIN(adinfo);
        }else if (type.equals("com.anythink.core.api.ATAdInfo") || type.equals("com.anythink.core.common.b.h") || type.equals("com.anythink.core.common.b.i")){
            output = GetAdInfo_TOPON(adinfo);
        }else if (type.equals("com.bytedance.sdk.openadsdk.TTRewardVideoAd")){
            output = GetAdInfo_CSJ(adinfo);
        }else if (type.equals("com.qq.e.ads.rewardvideo.RewardVideoAD")){
            output = GetAdInfo_GDT(adinfo);
        }else if (type.equals("com.kwad.sdk.api.KsRewardVideoAd")){
            output = GetAdInfo_KS(adinfo);
        }else{
            // Unmatched types are logged at error level with their full name, and output keeps its
            // initial null.
            Log.e(TAG, "解析对象没有适配:" + type);
        }

        return output;
    }

    // Text fields and the icon are cut to at most 200 characters
    private static JSONObject creatPkgInfo(String platform, String packageName, String desc, String appName, String appIcon, String downloadUrl) throws JSONException {
        // The four capped fields follow the same rule: null passes through untouched, and a string
        // longer than 200 characters keeps only its first 200, so a 250-character app name comes
        // out as characters 0 to 199. platform and downloadUrl are copied as given, with no cap.
        String newAppName = appName;
        if (newAppName != null && newAppName.length() > 200){
            newAppName = newAppName.substring(0, 200);
        }

        String newPackageName = packageName;
        if (newPackageName != null && newPackageName.length() > 200){
            newPackageName = newPackageName.substring(0, 200);
        }

        String newDesc = desc;
        if (newDesc != null && newDesc.length() > 200){
            newDesc = newDesc.substring(0, 200);
        }

        String newAppIcon = appIcon;
        if (newAppIcon != null && newAppIcon.length() > 200){
            newAppIcon = newAppIcon.substring(0, 200);
        }

        // Built fresh on every call, so no two results share state.
        JSONObject app_info = new JSONObject();
        // Android's org.json removes the key when put is given a null value instead of storing
        // JSON null. A field that arrived as null is therefore absent from the output, and
        // consumers need has() or opt calls for these keys.
        app_info.put("packagename", newPackageName);
        app_info.put("desc", newDesc);
        app_info.put("appname", newAppName);
        app_info.put("platform", platform);
        app_info.put("appicon", newAppIcon);
        // The link is stored as given, unlike the four capped fields. A null link drops the key in
        // the same way.
        app_info.put("downloadurl", downloadUrl);

        // Declared to throw JSONException. Every caller in this class lists JSONException in its
        // catch chain, so a failure here becomes a null result from that caller.
        return app_info;
    }

    /**
     * Five-argument form used by readers that have no link. It caps the same four fields to 200
     * characters and differs only in the downloadurl it writes.
     */
    private static JSONObject creatPkgInfo(String platform, String packageName, String desc, String appName, String appIcon) throws JSONException {
        String newAppName = appName;
        if (newAppName != null && newAppName.length() > 200){
            newAppName = newAppName.substring(0, 200);
        }

        String newPackageName = packageName;
        if (newPackageName != null && newPackageName.length() > 200){
            newPackageName = newPackageName.substring(0, 200);
        }

        String newDesc = desc;
        if (newDesc != null && newDesc.length() > 200){
            newDesc = newDesc.substring(0, 200);
        }

        String newAppIcon = appIcon;
        if (newAppIcon != null && newAppIcon.length() > 200){
            newAppIcon = newAppIcon.substring(0, 200);
        }

        JSONObject app_info = new JSONObject();
        app_info.put("packagename", newPackageName);
        app_info.put("desc", newDesc);
        app_info.put("appname", newAppName);
        app_info.put("platform", platform);
        app_info.put("appicon", newAppIcon);
        // The key is always present here as an empty string, while the six-argument form drops it
        // when given null. A missing link can therefore appear as either an empty value or an
        // absent key.
        app_info.put("downloadurl", "");

        return app_info;
    }

    @Deprecated
    public static JSONObject GetAdInfo_MOBRAIN(Object adinfo){
        // Tries the 2600, 2500 and 2411 readers in that order and returns the first non-null
        // record. Each of them reads getAdNetworkPlatformId and passes the wrapped network ad to
        // the CSJ, GDT or KS chain. For id 1 with every layout failing, one call here runs all
        // twelve CSJ readers three times, which is 36 reader attempts.
        JSONObject pkg;
        pkg = GetAdInfo_MOBRAIN_2600(adinfo);
        if (pkg != null){
            return pkg;
        }

        // Intermediate misses are logged at debug level. Only the final miss is logged as an
        // error.
        Log.d(TAG,"Mobrain2600版本解析失败");

        pkg = GetAdInfo_MOBRAIN_2500(adinfo);
        if (pkg != null){
            return pkg;
        }

        Log.d(TAG,"Mobrain2500版本解析失败");

        pkg = GetAdInfo_MOBRAIN_2411(adinfo);
        if (pkg != null){
            return pkg;
        }

        Log.e(TAG,"Mobrain2411广告解析失败");

        // pkg is null at this point, so a miss returns null and never a partial record.
        return pkg;
    }

    @Deprecated
    public static JSONObject GetAdInfo_TOPON(Object adinfo){
        // Six TOPON readers are tried from suffix 5771 down to 571. Each one invokes
        // getNetworkFirmId again, so an id none of them handle (anything other than 6, 8, 15, 28
        // or 29) makes all six fall through. The chain then returns null after six debug logs.
        JSONObject pkg;

        // For id 29 a reader returns a record that carries only ADChannelDef.SIGMOB and empty
        // strings. That record is non-null, so it counts as success and stops the chain.
        pkg = GetAdInfo_TOPON_5771(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"Topon5771版本解析失败");

        pkg = GetAdInfo_TOPON_5764(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"Topon5764版本解析失败");

        pkg = GetAdInfo_TOPON_5757(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"Topon5757版本解析失败");

        pkg = GetAdInfo_TOPON_5727(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"Topon5727版本解析失败");

        pkg = GetAdInfo_TOPON_5711(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"Topon5711版本解析失败");

        pkg = GetAdInfo_TOPON_571(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"Topon571版本解析失败");

        return pkg;
    }

    @Deprecated
    public static JSONObject GetAdInfo_CSJ(Object adinfo){
        // Twelve CSJ layout readers are tried from suffix 4308 down to 3251. A reader counts as a
        // match whenever it returns non-null, and most of them return a record even when every
        // text value is empty. The order therefore decides which layout is used when two layouts
        // resolve the same field names.
        JSONObject pkg;

        // The first seven readers, down to 3806, pass a target URL field through as downloadurl.
        // The readers from 3702 down use the five-argument builder and write an empty downloadurl.
        pkg = GetAdInfo_CSJ_4308(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲4308版本解析失败");

        pkg = GetAdInfo_CSJ_4252(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲4252版本解析失败");

        pkg = GetAdInfo_CSJ_4011(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲4011版本解析失败");

        pkg = GetAdInfo_CSJ_4003(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲4003版本解析失败");

        pkg = GetAdInfo_CSJ_4001(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲4001版本解析失败");

        pkg = GetAdInfo_CSJ_3909(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲3909版本解析失败");

        pkg = GetAdInfo_CSJ_3806(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲3806版本解析失败");

        pkg = GetAdInfo_CSJ_3702(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲3702版本解析失败");

        pkg = GetAdInfo_CSJ_3611(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲3611版本解析失败");

        pkg = GetAdInfo_CSJ_3508(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲3508版本解析失败");

        pkg = GetAdInfo_CSJ_3300(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲3300版本解析失败");

        pkg = GetAdInfo_CSJ_3251(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"穿山甲3251版本解析失败");

        return pkg;
    }

    @Deprecated
    public static JSONObject GetAdInfo_GDT(Object adinfo){
        // Twelve GDT readers run in this fixed order, and the first non-null record wins. The
        // readers from 44601330 through 43801250 add the JSON endcard value as the link, and the
        // rest write an empty downloadurl. Most readers merge base JSON keys, then endcard_info,
        // then ext. The 42511121 and 42701140 readers read plain fields instead.
        JSONObject pkg;

        pkg = GetAdInfo_GDT_44601330(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通44601330版本解析失败");

        pkg = GetAdInfo_GDT_44411311_a(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通44411311_a版本解析失败");

        pkg = GetAdInfo_GDT_44411311(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通44411311版本解析失败");

        pkg = GetAdInfo_GDT_44101280(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通44101280版本解析失败");

        pkg = GetAdInfo_GDT_43901260(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通43901260版本解析失败");

        pkg = GetAdInfo_GDT_43801250(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通43801250版本解析失败");

        pkg = GetAdInfo_GDT_43511221(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通43511221版本解析失败");

        pkg = GetAdInfo_GDT_43321202(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通43321202版本解析失败");

        pkg = GetAdInfo_GDT_43321202_a(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通43321202_a版本解析失败");

        pkg = GetAdInfo_GDT_42941164(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通42941164版本解析失败");

        pkg = GetAdInfo_GDT_42511121(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通42511121版本解析失败");

        pkg = GetAdInfo_GDT_42701140(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"广点通42701140版本解析失败");

        return pkg;
    }

    @Deprecated
    public static JSONObject GetAdInfo_KS(Object adinfo){
        // Three KS readers are tried in the order 339, 330, 336. They differ only in the first
        // field read off the ad (c, b or mAdInfo) and then read the same adBaseInfo fields.
        JSONObject pkg;

        pkg = GetAdInfo_KS_339(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"快手339版本解析失败");

        pkg = GetAdInfo_KS_330(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"快手330版本解析失败");

        pkg = GetAdInfo_KS_336(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"快手336版本解析失败");

        return pkg;
    }

    @Deprecated
    public static JSONObject GetAdInfo_MINTEGRAL(Object adinfo){
        // Chain with a single reader. Within this class it is reached only from the TOPON 5771,
        // 5764, 5757 and 5727 readers for network id 6, and GetAdInfo has no branch for it.
        JSONObject pkg;

        pkg = GetAdInfo_MINTEGRAL_1090(adinfo);
        if (pkg != null){
            return pkg;
        }
        Log.d(TAG,"Mintagral 1090版本解析失败");

        return pkg;
    }

    /**
     * Walks controller, then j, then the first list found among L, F, K and ads. It takes the
     * list's first element and reads four string fields declared on that element's superclass.
     * Each string must be present and a String, so one missing value makes the whole reader return
     * null rather than a partial record.
     */
    private static JSONObject GetAdInfo_MINTEGRAL_1090(Object adinfo){
        Log.d(TAG,"Mintagral 10.9.0版本开始解析");
        if (adinfo == null){
            return null;
        }
        try
        {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "controller");
            if(obj == null){
                return null;
            }

            obj = ReflectionUtils.getPrivateField(obj,"j");
            if(obj == null){
                return null;
            }

            // Names are tried in the order L, F, K, ads, and the first that reads as non-null is
            // kept even if it is empty. An empty L list therefore fails the size check below
            // without trying F. The runtime cast checks only ArrayList, and a field of another
            // type throws ClassCastException, which is caught as a failed parse.
            ArrayList<Object> obj40 = (ArrayList<Object>)ReflectionUtils.getPrivateField(obj,"L");
            if(obj40 == null){
                obj40 = (ArrayList<Object>)ReflectionUtils.getPrivateField(obj,"F");
            }
            if(obj40 == null){
                obj40 = (ArrayList<Object>)ReflectionUtils.getPrivateField(obj,"K");
            }
            if(obj40 == null){
                obj40 = (ArrayList<Object>)ReflectionUtils.getPrivateField(obj,"ads");
            }
            if(obj40 == null){
                return null;
            }
            if(obj40.size() < 1){
                return null;
            }
            // Only index 0 is used. A null first element makes getClass throw a
            // NullPointerException, which the catch list turns into a null result.
            obj = obj40.get(0);
            Class obj_class = obj.getClass();
            if (obj_class == null){
                return null;
            }
            // The four fields are looked up against the element's parent class, not its own class.
            // A layout that declares them one level deeper or shallower fails this reader.
            obj_class = obj_class.getSuperclass();
            if (obj_class == null){
                return null;
            }

            Object appDescObj = ReflectionUtils.getPrivateField(obj,obj_class,"appDesc");
            // instanceof also acts as the null check here: a null or non-String appDesc ends the
            // reader, and the same holds for the three fields after it.
            if (!(appDescObj instanceof String)){
                return null;
            }
            String adDescription = (String)appDescObj;
            Object packageNameObj = ReflectionUtils.getPrivateField(obj,obj_class,"packageName");
            if (!(packageNameObj instanceof String)){
                return null;
            }
            String packageName = (String) packageNameObj;
            Object appNameObj = ReflectionUtils.getPrivateField(obj,obj_class,"appName");
            if (!(appNameObj instanceof String)){
                return null;
            }
            String appName = (String) appNameObj;
            Object appIconObj = ReflectionUtils.getPrivateField(obj,obj_class,"iconUrl");
            if (!(appIconObj instanceof String)){
                return null;
            }
            String appIcon = (String) appIconObj;

            Log.d(TAG,"type = " + ADChannelDef.MINTEGRAL + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:");
            // Uses the five-argument builder, so downloadurl is always empty for this reader.
            return creatPkgInfo(ADChannelDef.MINTEGRAL, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads field b and the V object nested in it. The package and names come from plain fields of
     * V rather than from a JSON string, and every string read must be non-null and a String, or
     * the reader returns null.
     */
    private static JSONObject GetAdInfo_CSJ_3251(Object adinfo){
        Log.d(TAG,"穿山甲3251版本开始解析");
        if (adinfo == null){
            return null;
        }
        try
        {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if(obj == null){
                return null;
            }

            // V must be non-null even before the description is read, so a layout without V fails
            // here first.
            Object obj2 = ReflectionUtils.getPrivateField(obj, "V");
            if(obj2 == null){
                return null;
            }
            // The description comes from b itself, while the remaining strings come from V.
            Object adDescriptionObj = ReflectionUtils.getPrivateField(obj,"k");
            if (!(adDescriptionObj instanceof String)){
                return null;
            }

            String adDescription = (String) adDescriptionObj;
            // companyName is required for the reader to succeed, yet it only feeds the log line
            // and never reaches the record.
            Object companyNameObj = ReflectionUtils.getPrivateField(obj2, "b");
            if (!(companyNameObj instanceof String)){
                return null;
            }
            String companyName = (String) companyNameObj;
            Object packageNameObj = ReflectionUtils.getPrivateField(obj2,"e");
            if (!(packageNameObj instanceof String)){
                return null;
            }
            String packageName = (String) packageNameObj;
            Object appNameObj = ReflectionUtils.getPrivateField(obj2,"f");
            if (!(appNameObj instanceof String)){
                return null;
            }
            String appName = (String) appNameObj;
            // The app name falls back from V.f to b.l and then to b.r, and each step runs only
            // when the name so far is empty. Example: f is "" and l is "Demo", so the name is Demo
            // and r is never read. If l were also "", r is read and must itself be a String.
            if(appName == null || appName.equals("")){
                appNameObj = ReflectionUtils.getPrivateField(obj,"l");
                if (!(appNameObj instanceof String)){
                    return null;
                }
                appName = (String) appNameObj;
            }
            if(appName == null || appName.equals("")) {
                appNameObj = ReflectionUtils.getPrivateField(obj, "r");
                if (!(appNameObj instanceof String)) {
                    return null;
                }
                appName = (String) appNameObj;
            }

            // This layout reads no icon, so appicon is always the empty string.
            String appIcon = "";
            Log.d(TAG,"type = " + ADChannelDef.CSJ + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + companyName);
            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the description from b.l and parses the package, app and developer names out of the
     * JSON text in b.ah. The icon URL comes from field a of b.c.
     */
    private static JSONObject GetAdInfo_CSJ_3300(Object adinfo){
        Log.d(TAG,"穿山甲3300版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if(obj == null)
                return null;

            Object obj2 = ReflectionUtils.getPrivateField(obj, "c");
            // These are direct casts. A non-String value throws ClassCastException and the reader
            // returns null, while a null value passes through and is later dropped from the
            // output.
            String adDescription = (String)ReflectionUtils.getPrivateField(obj,"l");
            String ah = (String)ReflectionUtils.getPrivateField(obj,"ah");

            String appName = "";
            String packageName = "";
            String productName = "";

            // A null ah leaves all three names as empty strings, and the reader still succeeds
            // with only the description and the icon.
            if (ah != null){
                // Malformed JSON text throws JSONException here. It is caught below, so the reader
                // returns null and the chain moves on to the next layout.
                JSONObject obj2_json = new JSONObject(ah);
                // Each key is optional, and has() guards getString, which throws on a missing key.
                if (obj2_json.has("developer_name")){
                    // developer_name is only logged, since the output record has no field for it.
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")){
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")){
                    appName = obj2_json.getString("app_name");
                }
            }

            String appIcon = "";
            // obj2 may be null. The icon then stays empty and the reader still succeeds.
            if(obj2 != null){
                String appIconStr = (String)ReflectionUtils.getPrivateField(obj2, "a");
                // An empty URL counts as absent, so appIcon changes only for a non-empty string.
                if(appIconStr != null && !"".equals(appIconStr)){
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG,"type = " + ADChannelDef.CSJ + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Description from b.m, target URL from b.e, app metadata from the JSON text in b.aE, and icon
     * URL from field a of b.d. The target URL becomes the record's downloadurl unchanged, while
     * the text fields are capped by creatPkgInfo.
     */
    private static JSONObject GetAdInfo_CSJ_4003(Object adinfo){
        Log.d(TAG,"穿山甲4003版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "m");
            // targetUrl may be null. The six-argument builder then leaves downloadurl out of the
            // record.
            String targetUrl = (String) ReflectionUtils.getPrivateField(obj, "e");
            String aE = (String) ReflectionUtils.getPrivateField(obj, "aE");

            String appName = "";
            String packageName = "";
            String productName = "";

            // A null aE yields empty names but still a non-null record, which ends the CSJ chain
            // at this reader.
            if (aE != null) {
                JSONObject obj2_json = new JSONObject(aE);
                if (obj2_json.has("developer_name")) {
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")) {
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")) {
                    appName = obj2_json.getString("app_name");
                }
            }

            String link = targetUrl;
            String appIcon = "";
            // The icon holder is read after the JSON parse, so a JSON error skips this lookup and
            // fails the whole reader.
            Object imgObj = ReflectionUtils.getPrivateField(obj, "d");
            if (imgObj != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(imgObj, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "adinfo:\ntype = " + ADChannelDef.CSJ + " \ndesc = " + adDescription + " \npackagename:" + packageName + " \nappname:" + appName + " \ncompanyname:" + productName + " \ndownloadurl:" + link);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same walk as the 4003 reader except that the app metadata JSON is read from field bd. It is
     * the first reader in the CSJ chain.
     */
    private static JSONObject GetAdInfo_CSJ_4308(Object adinfo){
        Log.d(TAG,"穿山甲4308版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "m");
            String targetUrl = (String) ReflectionUtils.getPrivateField(obj, "e");
            // If bd reads as null, the names stay empty but the record still wins the chain, and
            // the older layouts are not tried.
            String bd = (String) ReflectionUtils.getPrivateField(obj, "bd");

            String appName = "";
            String packageName = "";
            String productName = "";

            if (bd != null) {
                JSONObject obj2_json = new JSONObject(bd);
                if (obj2_json.has("developer_name")) {
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")) {
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")) {
                    appName = obj2_json.getString("app_name");
                }
            }

            String link = targetUrl;
            String appIcon = "";
            // A missing or empty icon URL leaves appIcon as "". This still produces an appicon
            // key, unlike the GDT readers, whose icon can stay null.
            Object imgObj = ReflectionUtils.getPrivateField(obj, "d");
            if (imgObj != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(imgObj, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "adinfo:\ntype = " + ADChannelDef.CSJ + " \ndesc = " + adDescription + " \npackagename:" + packageName + " \nappname:" + appName + " \ncompanyname:" + productName + " \ndownloadurl:" + link);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches the 4308 and 4003 readers apart from the JSON field, which is aO here. It runs
     * second in the CSJ chain.
     */
    private static JSONObject GetAdInfo_CSJ_4252(Object adinfo){
        Log.d(TAG,"穿山甲4252版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "m");
            String targetUrl = (String) ReflectionUtils.getPrivateField(obj, "e");
            // Only this field name separates this reader from its neighbours, so a layout that has
            // both aO and bd is taken by the 4308 reader first.
            String aO = (String) ReflectionUtils.getPrivateField(obj, "aO");

            String appName = "";
            String packageName = "";
            String productName = "";

            if (aO != null) {
                JSONObject obj2_json = new JSONObject(aO);
                if (obj2_json.has("developer_name")) {
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")) {
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")) {
                    appName = obj2_json.getString("app_name");
                }
            }

            String link = targetUrl;
            String appIcon = "";
            Object imgObj = ReflectionUtils.getPrivateField(obj, "d");
            if (imgObj != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(imgObj, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "adinfo:\ntype = " + ADChannelDef.CSJ + " \ndesc = " + adDescription + " \npackagename:" + packageName + " \nappname:" + appName + " \ncompanyname:" + productName + " \ndownloadurl:" + link);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as the 4308 and 4252 readers, with the JSON text held in aL.
     */
    private static JSONObject GetAdInfo_CSJ_4011(Object adinfo){
        Log.d(TAG,"穿山甲4011版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "m");
            String targetUrl = (String) ReflectionUtils.getPrivateField(obj, "e");
            String aL = (String) ReflectionUtils.getPrivateField(obj, "aL");

            String appName = "";
            String packageName = "";
            String productName = "";

            if (aL != null) {
                JSONObject obj2_json = new JSONObject(aL);
                if (obj2_json.has("developer_name")) {
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")) {
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")) {
                    appName = obj2_json.getString("app_name");
                }
            }

            String link = targetUrl;
            String appIcon = "";
            Object imgObj = ReflectionUtils.getPrivateField(obj, "d");
            if (imgObj != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(imgObj, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "adinfo:\ntype = " + ADChannelDef.CSJ + " \ndesc = " + adDescription + " \npackagename:" + packageName + " \nappname:" + appName + " \ncompanyname:" + productName + " \ndownloadurl:" + link);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This layout uses descriptive field names instead of short ones: mMaterialMeta on the ad,
     * then mIcon, mDescription, mTargetUrl and mAppManageModelJsonString on it, and mImageUrl on
     * the icon holder.
     */
    private static JSONObject GetAdInfo_CSJ_4001(Object adinfo){
        Log.d(TAG,"穿山甲4001版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "mMaterialMeta");
            if (obj == null)
                return null;

            // mIcon is read before the JSON parse but used only after it. A null holder leaves the
            // icon empty without failing the reader.
            Object obj_Icon = ReflectionUtils.getPrivateField(obj, "mIcon");
            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "mDescription");
            String targetUrl = (String) ReflectionUtils.getPrivateField(obj, "mTargetUrl");
            // The JSON text here has the same developer_name, package_name and app_name keys as
            // the short-named layouts.
            String mAppManageModelJsonString = (String) ReflectionUtils.getPrivateField(obj, "mAppManageModelJsonString");

            String appName = "";
            String packageName = "";
            String productName = "";

            if (mAppManageModelJsonString != null) {
                JSONObject obj2_json = new JSONObject(mAppManageModelJsonString);
                if (obj2_json.has("developer_name")) {
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")) {
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")) {
                    appName = obj2_json.getString("app_name");
                }
            }

            String link = targetUrl;
            String appIcon = "";

            if (obj_Icon != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(obj_Icon, "mImageUrl");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "adinfo:\ntype = " + ADChannelDef.CSJ + " \ndesc = " + adDescription + " \npackagename:" + packageName + " \nappname:" + appName + " \ncompanyname:" + productName + " \ndownloadurl:" + link);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * In this layout the icon holder is b.d, the description is b.n, the target URL is b.e and the
     * JSON text is b.aA.
     */
    private static JSONObject GetAdInfo_CSJ_3909(Object adinfo){
        Log.d(TAG,"穿山甲3909版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            // The icon holder is read first, before the other fields, and it may be null without
            // failing the reader.
            Object obj2 = ReflectionUtils.getPrivateField(obj, "d");
            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "n");
            String targetUrl = (String) ReflectionUtils.getPrivateField(obj, "e");
            String aA = (String) ReflectionUtils.getPrivateField(obj, "aA");

            String appName = "";
            String packageName = "";
            String productName = "";

            if (aA != null) {
                JSONObject obj2_json = new JSONObject(aA);
                if (obj2_json.has("developer_name")) {
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")) {
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")) {
                    appName = obj2_json.getString("app_name");
                }
            }

            String link = targetUrl;
            String appIcon = "";

            if (obj2 != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(obj2, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "adinfo:\ntype = " + ADChannelDef.CSJ + " \ndesc = " + adDescription + " \npackagename:" + packageName + " \nappname:" + appName + " \ncompanyname:" + productName + " \ndownloadurl:" + link);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the 3909 reader except that the JSON text is in b.ap.
     */
    private static JSONObject GetAdInfo_CSJ_3806(Object adinfo){
        Log.d(TAG,"穿山甲3806版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            Object obj2 = ReflectionUtils.getPrivateField(obj, "d");
            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "n");
            String targetUrl = (String) ReflectionUtils.getPrivateField(obj, "e");
            String ap = (String) ReflectionUtils.getPrivateField(obj, "ap");

            String appName = "";
            String packageName = "";
            String productName = "";

            if (ap != null) {
                JSONObject obj2_json = new JSONObject(ap);
                if (obj2_json.has("developer_name")) {
                    productName = obj2_json.getString("developer_name");
                }
                if (obj2_json.has("package_name")) {
                    packageName = obj2_json.getString("package_name");
                }
                if (obj2_json.has("app_name")) {
                    appName = obj2_json.getString("app_name");
                }
            }

            String link = targetUrl;
            String appIcon = "";

            if (obj2 != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(obj2, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "adinfo:\ntype = " + ADChannelDef.CSJ + " \ndesc = " + adDescription + " \npackagename:" + packageName + " \nappname:" + appName + " \ncompanyname:" + productName + " \ndownloadurl:" + link);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No target URL is read, so the record goes through the five-argument builder with an empty
     * downloadurl. The JSON text is in b.al.
     */
    private static JSONObject GetAdInfo_CSJ_3702(Object adinfo){
        Log.d(TAG,"穿山甲3702版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            Object obj2 = ReflectionUtils.getPrivateField(obj, "d");
            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "n");
            String appName = "";
            String packageName = "";
            String productName = "";

            String al = (String) ReflectionUtils.getPrivateField(obj,"al");
            if(al != null){
                JSONObject obj2_json = new JSONObject(al);
                if(obj2_json.has("developer_name")){
                    productName = obj2_json.getString("developer_name");
                }
                if(obj2_json.has("package_name")){
                    packageName = obj2_json.getString("package_name");
                }
                if(obj2_json.has("app_name")){
                    appName = obj2_json.getString("app_name");
                }
            }

            String appIcon = "";
            if (obj2 != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(obj2, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "type = " + ADChannelDef.CSJ + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Differs from the 3702 reader only in reading the JSON text from b.ak.
     */
    private static JSONObject GetAdInfo_CSJ_3611(Object adinfo){
        Log.d(TAG,"穿山甲3611版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            Object obj2 = ReflectionUtils.getPrivateField(obj, "d");
            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "n");
            String appName = "";
            String packageName = "";
            String productName = "";

            String ak = (String) ReflectionUtils.getPrivateField(obj,"ak");
            if(ak != null){
                JSONObject obj2_json = new JSONObject(ak);
                if(obj2_json.has("developer_name")){
                    productName = obj2_json.getString("developer_name");
                }
                if(obj2_json.has("package_name")){
                    packageName = obj2_json.getString("package_name");
                }
                if(obj2_json.has("app_name")){
                    appName = obj2_json.getString("app_name");
                }
            }

            String appIcon = "";
            if (obj2 != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(obj2, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "type = " + ADChannelDef.CSJ + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Differs from the 3702 reader only in reading the JSON text from b.af.
     */
    private static JSONObject GetAdInfo_CSJ_3508(Object adinfo){
        Log.d(TAG,"穿山甲3508版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object obj = ReflectionUtils.getPrivateField(adinfo, "b");
            if (obj == null)
                return null;

            Object obj2 = ReflectionUtils.getPrivateField(obj, "d");
            String adDescription = (String) ReflectionUtils.getPrivateField(obj, "n");
            String appName = "";
            String packageName = "";
            String productName = "";

            String af = (String) ReflectionUtils.getPrivateField(obj,"af");
            if(af != null){
                JSONObject obj2_json = new JSONObject(af);
                if(obj2_json.has("developer_name")){
                    productName = obj2_json.getString("developer_name");
                }
                if(obj2_json.has("package_name")){
                    packageName = obj2_json.getString("package_name");
                }
                if(obj2_json.has("app_name")){
                    appName = obj2_json.getString("app_name");
                }
            }

            String appIcon = "";
            if (obj2 != null) {
                String appIconStr = (String) ReflectionUtils.getPrivateField(obj2, "a");
                if (appIconStr != null && !"".equals(appIconStr)) {
                    appIcon = appIconStr;
                }
            }

            Log.d(TAG, "type = " + ADChannelDef.CSJ + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);

            return creatPkgInfo(ADChannelDef.CSJ, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks c, a and u, then reads r and the description field b from the parent class of u's
     * runtime type. The package name and app name are fields a and h of r. No JSON is involved,
     * and the icon is always empty.
     */
    private static JSONObject GetAdInfo_GDT_42511121(Object adinfo){
        Log.d(TAG,"广点通42511121版本开始解析");
        if(adinfo == null){
            return null;
        }

        try
        {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "c");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "a");
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(temp2, "u");
            if (temp3 == null)
                return null;

            Class tempb = temp3.getClass();
            if(tempb == null)
                return null;

            // The fields r and b are looked up against this parent class, so the reader depends on
            // u being exactly one level below the class that declares them.
            tempb = tempb.getSuperclass();
            if (tempb == null){
                return null;
            }

            Object temp5 = ReflectionUtils.getPrivateField(temp3,tempb,"r");
            // Only r is required. The values read from b, a and h may be null and are then left
            // out of the JSON.
            if (temp5 == null){
                return null;
            }

            // A non-String value in any of these three fields throws ClassCastException, which is
            // caught below as a failed parse.
            String adDescription = (String)ReflectionUtils.getPrivateField(temp3,tempb,"b");
            String packageName = (String)ReflectionUtils.getPrivateField(temp5, "a");
            String appName = (String)ReflectionUtils.getPrivateField(temp5, "h");

            String appIcon = "";
            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks a, m, i and d, then reads the JSONObject field E from the class two levels above d's
     * runtime type. The text is assembled in three passes over that JSON: base keys first, then
     * non-empty endcard_info overrides, then ext overrides, so ext has the last word on the app
     * name.
     */
    private static JSONObject GetAdInfo_GDT_43321202_a(Object adinfo){
        Log.d(TAG,"广点通43321202_a版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "a");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "m");
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(temp2, "i");
            if (temp3 == null)
                return null;

            Object temp4 = ReflectionUtils.getPrivateField(temp3, "d");
            if (temp4 == null)
                return null;

            // Two superclass steps are taken. The E field must be declared on the grandparent of
            // d's runtime class for the lookup to succeed.
            Class tempb = temp4.getClass();
            if(tempb == null)
                return null;
            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;
            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;
            // The cast throws ClassCastException if E holds anything other than a JSONObject, such
            // as the raw JSON text, and the reader then returns null.
            JSONObject temp5 = (JSONObject) ReflectionUtils.getPrivateField(temp4, tempb, "E");
            if (temp5 == null)
                return null;

            // Base values come from desc, txt as the app name, corporation_name for the log only,
            // and corporate_logo as the icon. A missing key leaves "" for text, but null for the
            // icon.
            String adDescription = "";
            if(temp5.has("desc")){
                adDescription = temp5.getString("desc");
            }
            String appName = "";
            if(temp5.has("txt")){
                appName = temp5.getString("txt");
            }
            String productName = "";
            if(temp5.has("corporation_name")){
                productName = temp5.getString("corporation_name");
            }

            // The icon starts as null rather than "", so with no corporate_logo and no non-empty
            // img2 the record has no appicon key.
            String appIcon = null;
            if(temp5.has("corporate_logo")){
                appIcon = temp5.getString("corporate_logo");
            }
            // getJSONObject throws if endcard_info is present but is not an object. That fails the
            // whole reader rather than just skipping the overrides.
            JSONObject endcard_info = null;
            if(temp5.has("endcard_info")){
                endcard_info = temp5.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                // Overrides apply only for non-empty values. Example: txt "Alpha" with
                // endcard_info.appname "" keeps Alpha, while appname "Beta" replaces it.
                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                // A non-empty img2 replaces corporate_logo as the icon.
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp5.has("ext")){
                ext_info = temp5.getJSONObject("ext");
            }
            // The package name comes only from ext. With no ext object it stays "".
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                // A non-empty ext.appname overrides both txt and endcard_info.appname. Example:
                // txt A, endcard_info.appname B and ext.appname C give C.
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                // A null packagename is normalised to "" so that the next test treats missing and
                // empty alike.
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                // pkg_name is a fallback used only when packagename is empty. Example: packagename
                // "" with pkg_name "com.demo" gives com.demo, while packagename "com.a" wins over
                // any pkg_name.
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            // This layout has no link, so downloadurl is written as empty.
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The walk starts from the class two levels above the ad's runtime type. It reads field a
     * there, then c on a's own class, then o on c's parent class, and then the JSONObject K on o's
     * parent class. The JSON is merged as in the 43321202_a reader, plus an endcard value used as
     * the download link.
     */
    private static JSONObject GetAdInfo_GDT_44601330(Object adinfo){
        Log.d(TAG,"广点通44601330版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Class temp1 = adinfo.getClass();
            if (temp1 == null)
                return null;
            Class temp2 = temp1.getSuperclass();
            if (temp2 == null)
                return null;

            // The lookup is given the parent of temp2, which is the grandparent of the ad's
            // runtime class, not temp2 itself.
            Object temp3 = ReflectionUtils.getPrivateField(adinfo, temp2.getSuperclass(), "a");
            if (temp3 == null)
                return null;

            Class temp4 = temp3.getClass();
            if (temp4 == null)
                return null;

            Object temp5 = ReflectionUtils.getPrivateField(temp3, temp4, "c");
            if (temp5 == null)
                return null;

            // o is looked up against c's parent class, while the 44411311 reader reads the same
            // field without naming a class.
            Object temp6 = ReflectionUtils.getPrivateField(temp5, temp5.getClass().getSuperclass(), "o");
            if (temp6 == null)
                return null;

            Class tempb = temp6.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            JSONObject temp7 = (JSONObject) ReflectionUtils.getPrivateField(temp6, tempb, "K");
            if (temp7 == null)
                return null;

            String adDescription = "";
            if(temp7.has("desc")){
                adDescription = temp7.getString("desc");
            }
            String appName = "";
            if(temp7.has("txt")){
                appName = temp7.getString("txt");
            }
            String productName = "";
            if(temp7.has("corporation_name")){
                productName = temp7.getString("corporation_name");
            }
            // link defaults to "" and is replaced by the endcard string when present. It is not
            // capped like the four text fields.
            String link = "";
            if(temp7.has("endcard")){
                link = temp7.getString("endcard");
            }
            // Stays null when there is neither a corporate_logo nor a non-empty img2. The output
            // then has no appicon key.
            String appIcon = null;
            if(temp7.has("corporate_logo")){
                appIcon = temp7.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp7.has("endcard_info")){
                endcard_info = temp7.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp7.has("ext")){
                ext_info = temp7.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            // The six-argument builder is used, so the endcard link becomes downloadurl.
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same walk and merge as the 44601330 reader, with the JSON in field N. It runs second in the
     * GDT chain.
     */
    private static JSONObject GetAdInfo_GDT_44411311_a(Object adinfo){
        Log.d(TAG,"广点通44411311_a版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Class temp1 = adinfo.getClass();
            if (temp1 == null)
                return null;
            Class temp2 = temp1.getSuperclass();
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(adinfo, temp2.getSuperclass(), "a");
            if (temp3 == null)
                return null;

            Class temp4 = temp3.getClass();
            if (temp4 == null)
                return null;

            Object temp5 = ReflectionUtils.getPrivateField(temp3, temp4, "c");
            if (temp5 == null)
                return null;

            Object temp6 = ReflectionUtils.getPrivateField(temp5, temp5.getClass().getSuperclass(), "o");
            if (temp6 == null)
                return null;

            Class tempb = temp6.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            // Only the final field name differs from the 44601330 reader. Whichever of the two
            // first finds a non-null JSONObject decides the record.
            JSONObject temp7 = (JSONObject) ReflectionUtils.getPrivateField(temp6, tempb, "N");
            if (temp7 == null)
                return null;

            String adDescription = "";
            if(temp7.has("desc")){
                adDescription = temp7.getString("desc");
            }
            String appName = "";
            if(temp7.has("txt")){
                appName = temp7.getString("txt");
            }
            String productName = "";
            if(temp7.has("corporation_name")){
                productName = temp7.getString("corporation_name");
            }
            String link = "";
            if(temp7.has("endcard")){
                link = temp7.getString("endcard");
            }
            String appIcon = null;
            if(temp7.has("corporate_logo")){
                appIcon = temp7.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp7.has("endcard_info")){
                endcard_info = temp7.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp7.has("ext")){
                ext_info = temp7.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }
                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the _a variant except that o is read without passing c's parent class and the JSON
     * field is M.
     */
    private static JSONObject GetAdInfo_GDT_44411311(Object adinfo){
        Log.d(TAG,"广点通44411311版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {

            Class temp1 = adinfo.getClass();
            if (temp1 == null)
                return null;
            Class temp2 = temp1.getSuperclass();
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(adinfo, temp2.getSuperclass(), "a");
            if (temp3 == null)
                return null;

            Class temp4 = temp3.getClass();
            if (temp4 == null)
                return null;

            Object temp5 = ReflectionUtils.getPrivateField(temp3, temp4, "c");
            if (temp5 == null)
                return null;

            // No class is named here, so the lookup rests on the two-argument form of
            // getPrivateField, unlike the _a and 44601330 readers.
            Object temp6 = ReflectionUtils.getPrivateField(temp5, "o");
            if (temp6 == null)
                return null;

            Class tempb = temp6.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            // M must be a JSONObject declared on the parent of o's runtime class, and a null value
            // ends the reader.
            JSONObject temp7 = (JSONObject) ReflectionUtils.getPrivateField(temp6, tempb, "M");
            if (temp7 == null)
                return null;

            String adDescription = "";
            if(temp7.has("desc")){
                adDescription = temp7.getString("desc");
            }
            String appName = "";
            if(temp7.has("txt")){
                appName = temp7.getString("txt");
            }
            String productName = "";
            if(temp7.has("corporation_name")){
                productName = temp7.getString("corporation_name");
            }
            String link = "";
            if(temp7.has("endcard")){
                link = temp7.getString("endcard");
            }
            String appIcon = null;
            if(temp7.has("corporate_logo")){
                appIcon = temp7.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp7.has("endcard_info")){
                endcard_info = temp7.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp7.has("ext")){
                ext_info = temp7.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes field b from a's own class, l from that object, and the JSON field L from l's parent
     * class. Merging and link handling match the 44601330 reader.
     */
    private static JSONObject GetAdInfo_GDT_44101280(Object adinfo){
        Log.d(TAG,"广点通44101280版本开始解析");
        if(adinfo == null){
            return null;
        }
        try
        {
            Class temp1 = adinfo.getClass();
            if (temp1 == null)
                return null;
            Class temp2 = temp1.getSuperclass();
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(adinfo, temp2.getSuperclass(), "a");
            if (temp3 == null)
                return null;

            Class temp4 = temp3.getClass();
            if (temp4 == null)
                return null;

            // This layout keeps the next object in b, where the newer layouts use c and the two
            // older ones below use a.
            Object temp5 = ReflectionUtils.getPrivateField(temp3, temp4, "b");
            if (temp5 == null)
                return null;

            Object temp6 = ReflectionUtils.getPrivateField(temp5, "l");
            if (temp6 == null)
                return null;

            Class tempb = temp6.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            JSONObject temp7 = (JSONObject) ReflectionUtils.getPrivateField(temp6, tempb, "L");
            if (temp7 == null)
                return null;

            String adDescription = "";
            if(temp7.has("desc")){
                adDescription = temp7.getString("desc");
            }
            String appName = "";
            if(temp7.has("txt")){
                appName = temp7.getString("txt");
            }
            String productName = "";
            if(temp7.has("corporation_name")){
                productName = temp7.getString("corporation_name");
            }
            String link = "";
            if(temp7.has("endcard")){
                link = temp7.getString("endcard");
            }
            String appIcon = null;
            if(temp7.has("corporate_logo")){
                appIcon = temp7.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp7.has("endcard_info")){
                endcard_info = temp7.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp7.has("ext")){
                ext_info = temp7.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    private static JSONObject GetAdInfo_GDT_43901260(Object adinfo){
        Log.d(TAG,"广点通43801250版本开始解析");
        if(adinfo == null){
            return null;
        }
        try
        {
            Class temp1 = adinfo.getClass();
            if (temp1 == null)
                return null;
            Class temp2 = temp1.getSuperclass();
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(adinfo, temp2.getSuperclass(), "a");
            if (temp3 == null)
                return null;

            Class temp4 = temp3.getClass();
            if (temp4 == null)
                return null;

            // The same name a is read twice, first against the grandparent class of the ad and
            // then against temp3's own class.
            Object temp5 = ReflectionUtils.getPrivateField(temp3, temp4, "a");
            if (temp5 == null)
                return null;

            Object temp6 = ReflectionUtils.getPrivateField(temp5, "l");
            if (temp6 == null)
                return null;

            Class tempb = temp6.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            JSONObject temp7 = (JSONObject) ReflectionUtils.getPrivateField(temp6, tempb, "I");
            if (temp7 == null)
                return null;

            String adDescription = "";
            if(temp7.has("desc")){
                adDescription = temp7.getString("desc");
            }
            String appName = "";
            if(temp7.has("txt")){
                appName = temp7.getString("txt");
            }
            String productName = "";
            if(temp7.has("corporation_name")){
                productName = temp7.getString("corporation_name");
            }
            String link = "";
            if(temp7.has("endcard")){
                link = temp7.getString("endcard");
            }
            String appIcon = null;
            if(temp7.has("corporate_logo")){
                appIcon = temp7.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp7.has("endcard_info")){
                endcard_info = temp7.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp7.has("ext")){
                ext_info = temp7.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes field a from a's own class, then k, then the JSON field H on k's parent class. It is
     * the last GDT reader that passes a link.
     */
    private static JSONObject GetAdInfo_GDT_43801250(Object adinfo){
        Log.d(TAG,"广点通43801250版本开始解析");
        if(adinfo == null){
            return null;
        }
        try
        {
            Class temp1 = adinfo.getClass();
            if (temp1 == null)
                return null;
            Class temp2 = temp1.getSuperclass();
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(adinfo, temp2.getSuperclass(), "a");
            if (temp3 == null)
                return null;

            Class temp4 = temp3.getClass();
            if (temp4 == null)
                return null;

            Object temp5 = ReflectionUtils.getPrivateField(temp3, temp4, "a");
            if (temp5 == null)
                return null;

            Object temp6 = ReflectionUtils.getPrivateField(temp5, "k");
            if (temp6 == null)
                return null;

            Class tempb = temp6.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            JSONObject temp7 = (JSONObject) ReflectionUtils.getPrivateField(temp6, tempb, "H");
            if (temp7 == null)
                return null;

            String adDescription = "";
            if(temp7.has("desc")){
                adDescription = temp7.getString("desc");
            }

            String appName = "";
            if(temp7.has("txt")){
                appName = temp7.getString("txt");
            }

            String productName = "";
            if(temp7.has("corporation_name")){
                productName = temp7.getString("corporation_name");
            }
            String link = "";
            if(temp7.has("endcard")){
                link = temp7.getString("endcard");
            }

            String appIcon = null;
            if(temp7.has("corporate_logo")){
                appIcon = temp7.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp7.has("endcard_info")){
                endcard_info = temp7.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp7.has("ext")){
                ext_info = temp7.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon, link);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a from the ad, m from the parent of a's class, and g from m. It then reads the JSON
     * field E from the class two levels above g's runtime type. No link is taken, so downloadurl
     * is empty.
     */
    private static JSONObject GetAdInfo_GDT_43511221(Object adinfo){
        Log.d(TAG,"广点通43511221版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "a");
            if (temp1 == null)
                return null;
            Class temp2 = temp1.getClass();
            if (temp2 == null)
                return null;

            // m is looked up against the parent of a's runtime class, so a layout where m sits on
            // a's own class fails here.
            Object temp3 = ReflectionUtils.getPrivateField(temp1, temp2.getSuperclass(), "m");
            if (temp3 == null)
                return null;

            Object temp4 = ReflectionUtils.getPrivateField(temp3, "g");
            if (temp4 == null)
                return null;

            Class tempb = temp4.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            JSONObject temp5 = (JSONObject) ReflectionUtils.getPrivateField(temp4, tempb, "E");
            if (temp5 == null)
                return null;

            String adDescription = "";
            if(temp5.has("desc")){
                adDescription = temp5.getString("desc");
            }
            String appName = "";
            if(temp5.has("txt")){
                appName = temp5.getString("txt");
            }
            String productName = "";
            if(temp5.has("corporation_name")){
                productName = temp5.getString("corporation_name");
            }

            String appIcon = null;
            if(temp5.has("corporate_logo")){
                appIcon = temp5.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp5.has("endcard_info")){
                endcard_info = temp5.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp5.has("ext")){
                ext_info = temp5.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks c, a and g and reads the JSON field E from g's parent class, one level up rather than
     * the two levels used by the 43511221 reader.
     */
    private static JSONObject GetAdInfo_GDT_43321202(Object adinfo){
        Log.d(TAG,"广点通43321202版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "c");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "a");
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(temp2, "g");
            if (temp3 == null)
                return null;

            Class tempb = temp3.getClass();
            if(tempb == null)
                return null;

            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;

            // A null E ends the reader. Otherwise the merge below always yields a record, even
            // when every key is missing.
            JSONObject temp4 = (JSONObject) ReflectionUtils.getPrivateField(temp3, tempb, "E");
            if (temp4 == null)
                return null;

            String adDescription = "";
            if(temp4.has("desc")){
                adDescription = temp4.getString("desc");
            }
            String appName = "";
            if(temp4.has("txt")){
                appName = temp4.getString("txt");
            }
            String productName = "";
            if(temp4.has("corporation_name")){
                productName = temp4.getString("corporation_name");
            }

            String appIcon = null;
            if(temp4.has("corporate_logo")){
                appIcon = temp4.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp4.has("endcard_info")){
                endcard_info = temp4.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp4.has("ext")){
                ext_info = temp4.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName + " companyname:" + productName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This layout keeps the ad JSON as text. Field h of c.a must be an array, and its first
     * element is parsed as a JSON string. corporation_name is not read, and the description and
     * app name start as null rather than "".
     */
    private static JSONObject GetAdInfo_GDT_42941164(Object adinfo){
        Log.d(TAG,"广点通42941164版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "c");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "a");
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(temp2, "h");
            if (temp3 == null)
                return null;

            // isArray accepts any array type. Array.get boxes elements of a primitive array, but
            // the String cast below then throws ClassCastException and the reader returns null.
            if(!temp3.getClass().isArray()){
                return null;
            }
            int arr_len = Array.getLength(temp3);
            // An empty array ends the reader. Only element 0 is ever used.
            if(arr_len < 1){
                return null;
            }
            Object temp4 = Array.get(temp3,0);
            // A null or empty first element is rejected before parsing. Any other non-String
            // element fails at the cast.
            if(temp4 == null || temp4.equals("")){
                return null;
            }
            String temp5 = (String)temp4;
            // Text that is not a JSON object throws JSONException here, which is caught below as a
            // failed parse.
            JSONObject temp6 = new JSONObject(temp5);

            // With no desc key and no override, adDescription stays null and the output has no
            // desc key. The same holds for txt and appname.
            String adDescription = null;
            if(temp6.has("desc")){
                adDescription = temp6.getString("desc");
            }
            String appName = null;
            if(temp6.has("txt")){
                appName = temp6.getString("txt");
            }

            String appIcon = null;
            if(temp6.has("corporate_logo")){
                appIcon = temp6.getString("corporate_logo");
            }
            JSONObject endcard_info = null;
            if(temp6.has("endcard_info")){
                endcard_info = temp6.getJSONObject("endcard_info");
            }
            if(endcard_info != null){
                String endcard_appName = null;
                if(endcard_info.has("appname")){
                    endcard_appName = endcard_info.getString("appname");
                }
                String endcard_desc = null;
                if(endcard_info.has("desc")){
                    endcard_desc = endcard_info.getString("desc");
                }
                String endcard_img = null;
                if(endcard_info.has("img2")){
                    endcard_img = endcard_info.getString("img2");
                }

                if(endcard_appName != null && !"".equals(endcard_appName)){
                    appName = endcard_appName;
                }
                if(endcard_desc != null && !"".equals(endcard_desc)){
                    adDescription = endcard_desc;
                }
                if(endcard_img != null && !"".equals(endcard_img)){
                    appIcon = endcard_img;
                }
            }

            JSONObject ext_info = null;
            if(temp6.has("ext")){
                ext_info = temp6.getJSONObject("ext");
            }
            String packageName = "";

            if(ext_info != null){
                String ext_appName = null;
                if(ext_info.has("appname")){
                    ext_appName = ext_info.getString("appname");
                }
                String ext_packageName = null;
                if(ext_info.has("packagename")){
                    ext_packageName = ext_info.getString("packagename");
                }

                String pkg_name = null;
                if(ext_info.has("pkg_name")){
                    pkg_name = ext_info.getString("pkg_name");
                }
                if(ext_appName != null && !"".equals(ext_appName)){
                    appName = ext_appName;
                }
                if(ext_packageName == null
                        || "".equals(ext_packageName)){
                    ext_packageName = "";
                }
                if("".equals(ext_packageName)
                        && pkg_name != null
                        && !"".equals(pkg_name)){
                    ext_packageName = pkg_name;
                }

                packageName = ext_packageName;
            }

            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks c, a and u. From the parent class of u's runtime type it reads q and the description
     * c, and then the package name a and app name h from q. It reads plain fields like the
     * 42511121 reader, with q and c in place of r and b.
     */
    private static JSONObject GetAdInfo_GDT_42701140(Object adinfo){
        Log.d(TAG,"广点通42701140版本开始解析");
        if(adinfo == null){
            return null;
        }
        try {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "c");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "a");
            if (temp2 == null)
                return null;

            Object temp3 = ReflectionUtils.getPrivateField(temp2, "u");
            if (temp3 == null)
                return null;

            Class tempb = temp3.getClass();
            if(tempb == null)
                return null;
            tempb = tempb.getSuperclass();
            if(tempb == null)
                return null;
            // Only q is required. A null description, package or name is passed on and dropped
            // from the record.
            Object temp4 = ReflectionUtils.getPrivateField(temp3, tempb, "q");
            if (temp4 == null)
                return null;

            String adDescription = (String)ReflectionUtils.getPrivateField(temp3, tempb, "c");
            String packageName = (String)ReflectionUtils.getPrivateField(temp4, "a");
            String appName = (String)ReflectionUtils.getPrivateField(temp4, "h");

            String appIcon = "";
            Log.d(TAG,"type = " + ADChannelDef.GDT + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName);
            return creatPkgInfo(ADChannelDef.GDT, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads field b, then adBaseInfo on it, and takes four plain string fields. When appName is
     * null or empty, productName is used instead. productName may itself be null, in which case
     * the output has no appname key.
     */
    private static JSONObject GetAdInfo_KS_330(Object adinfo){
        Log.d(TAG,"快手330版本开始解析");
        if(adinfo == null){
            return null;
        }

        try {
            // The three KS readers differ only in this first hop off the ad.
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "b");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "adBaseInfo");
            if (temp2 == null)
                return null;

            String adDescription = (String) ReflectionUtils.getPrivateField(temp2, "adDescription");
            String packageName = (String) ReflectionUtils.getPrivateField(temp2, "appPackageName");
            String appName = (String) ReflectionUtils.getPrivateField(temp2, "appName");
            // The icon URL is read as is, and a null value leaves appicon out of the record.
            String appIcon = (String) ReflectionUtils.getPrivateField(temp2, "appIconUrl");
            // Example: appName "" with productName "Demo" gives Demo. A non-empty appName means
            // productName is never read.
            if(appName == null || appName.equals("")){
                appName = (String) ReflectionUtils.getPrivateField(temp2, "productName");
            }

            Log.d(TAG,"type = " + ADChannelDef.KS + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName);
            return creatPkgInfo(ADChannelDef.KS, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts from mAdInfo on the ad. Everything after that matches the 330 reader.
     */
    private static JSONObject GetAdInfo_KS_336(Object adinfo){
        Log.d(TAG,"快手336版本开始解析");
        if(adinfo == null){
            return null;
        }

        try {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "mAdInfo");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "adBaseInfo");
            if (temp2 == null)
                return null;

            String adDescription = (String) ReflectionUtils.getPrivateField(temp2, "adDescription");
            String packageName = (String) ReflectionUtils.getPrivateField(temp2, "appPackageName");
            String appName = (String) ReflectionUtils.getPrivateField(temp2, "appName");
            String appIcon = (String) ReflectionUtils.getPrivateField(temp2, "appIconUrl");
            if(appName == null || appName.equals("")){
                appName = (String) ReflectionUtils.getPrivateField(temp2, "productName");
            }

            Log.d(TAG,"type = " + ADChannelDef.KS + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName);
            return creatPkgInfo(ADChannelDef.KS, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts from field c on the ad, then reads the same adBaseInfo fields as the 330 reader. It
     * is the first KS reader tried.
     */
    private static JSONObject GetAdInfo_KS_339(Object adinfo){
        Log.d(TAG,"快手336版本开始解析");
        if(adinfo == null){
            return null;
        }

        try {
            Object temp1 = ReflectionUtils.getPrivateField(adinfo, "c");
            if (temp1 == null)
                return null;

            Object temp2 = ReflectionUtils.getPrivateField(temp1, "adBaseInfo");
            if (temp2 == null)
                return null;

            String adDescription = (String) ReflectionUtils.getPrivateField(temp2, "adDescription");
            String packageName = (String) ReflectionUtils.getPrivateField(temp2, "appPackageName");
            String appName = (String) ReflectionUtils.getPrivateField(temp2, "appName");
            String appIcon = (String) ReflectionUtils.getPrivateField(temp2, "appIconUrl");
            if(appName == null || appName.equals("")){
                appName = (String) ReflectionUtils.getPrivateField(temp2, "productName");
            }

            Log.d(TAG,"type = " + ADChannelDef.KS + " desc = " + adDescription + " packagename:" + packageName + " appname:" + appName);
            return creatPkgInfo(ADChannelDef.KS, packageName, adDescription, appName, appIcon);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (ClassCastException e){
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Invokes getNetworkFirmId for the network id, then takes the wrapped network ad from the
     * inner a object: field a, or g for id 15 and b for id 28. Ids 6, 8, 15 and 28 go to the
     * MINTEGRAL, GDT, CSJ and KS chains. Id 29 gives an empty SIGMOB record, and any other id
     * returns null.
     */
    private static JSONObject GetAdInfo_TOPON_5771(Object adinfo){

        if(adinfo == null){
            return null;
        }

        int platformId;
        try {
            // The Object result is cast to int through Integer unboxing. A null result throws
            // NullPointerException and a non-Integer throws ClassCastException, and both are
            // caught as a failed read.
            platformId = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getNetworkFirmId");
            if (platformId == 6) {
                Object temp1 = ReflectionUtils.getPrivateField(adinfo, "a");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                // A null from the nested chain is returned as is, so GetAdInfo_TOPON goes on to
                // the next TOPON reader, which reads different field paths.
                return GetAdInfo_MINTEGRAL(temp1);
            } else if (platformId == 8) {
                Object temp1 = ReflectionUtils.getPrivateField(adinfo, "a");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                return GetAdInfo_GDT(temp1);
            } else if (platformId == 15) {
                Object temp1 = ReflectionUtils.getPrivateField(adinfo, "a");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "g");
                if (temp1 == null)
                    return null;
                // The CSJ chain then runs all twelve of its readers on this object before a miss
                // comes back here.
                return GetAdInfo_CSJ(temp1);
            } else if (platformId == 28) {
                Object temp1 = ReflectionUtils.getPrivateField(adinfo, "a");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if (temp1 == null)
                    return null;
                return GetAdInfo_KS(temp1);
            } else if(platformId == 29){
                // A record with only the platform set: all four text fields are empty, and so is
                // downloadurl.
                return creatPkgInfo(ADChannelDef.SIGMOB, "", "", "", "");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same dispatch as the 5771 reader, but the wrapped ad is reached through the mBaseAdapter
     * field: its a for ids 6 and 8, g for 15, and b for 28.
     */
    private static JSONObject GetAdInfo_TOPON_5764(Object adinfo){

        if(adinfo == null){
            return null;
        }

        int platformId;
        try {
            // invokePrivateMethod must declare NoSuchMethodException and InvocationTargetException
            // for the catches below to compile. An object without getNetworkFirmId therefore ends
            // in null rather than a crash.
            platformId = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getNetworkFirmId");
            if (platformId == 6) {
                Object temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                return GetAdInfo_MINTEGRAL(temp1);
            } else if (platformId == 8) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                return GetAdInfo_GDT(temp1);
            } else if (platformId == 15) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "g");
                if(temp1 == null)
                    return null;
                return GetAdInfo_CSJ(temp1);
            } else if (platformId == 28) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if(temp1 == null)
                    return null;
                return GetAdInfo_KS(temp1);
            } else if(platformId == 29){
                return creatPkgInfo(ADChannelDef.SIGMOB, "", "", "", "");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reached through mBaseAdapter like the 5764 reader, except that the GDT ad for id 8 sits in
     * field b instead of a.
     */
    private static JSONObject GetAdInfo_TOPON_5757(Object adinfo){

        if(adinfo == null){
            return null;
        }

        int platformId;
        try {
            platformId = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getNetworkFirmId");
            if (platformId == 6) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                return GetAdInfo_MINTEGRAL(temp1);
            } else if (platformId == 8) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if (temp1 == null)
                    return null;
                return GetAdInfo_GDT(temp1);
            } else if (platformId == 15) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "g");
                if(temp1 == null)
                    return null;
                return GetAdInfo_CSJ(temp1);
            } else if (platformId == 28) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if(temp1 == null)
                    return null;
                return GetAdInfo_KS(temp1);
            } else if(platformId == 29){
                return creatPkgInfo(ADChannelDef.SIGMOB, "", "", "", "");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like the 5757 reader, except that the CSJ ad for id 15 is read from field f instead of g.
     */
    private static JSONObject GetAdInfo_TOPON_5727(Object adinfo){

        if(adinfo == null){
            return null;
        }

        int platformId;
        try {
            platformId = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getNetworkFirmId");
            if (platformId == 6) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                return GetAdInfo_MINTEGRAL(temp1);
            } else if (platformId == 8) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if (temp1 == null)
                    return null;
                return GetAdInfo_GDT(temp1);
            } else if (platformId == 15) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "f");
                if(temp1 == null)
                    return null;
                return GetAdInfo_CSJ(temp1);
            } else if (platformId == 28) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if(temp1 == null)
                    return null;
                return GetAdInfo_KS(temp1);
            } else if(platformId == 29){
                return creatPkgInfo(ADChannelDef.SIGMOB, "", "", "", "");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For id 6 this reader does not look inside the ad at all and returns an empty MINTEGRAL
     * record. The GDT ad is back in field a, and the CSJ ad stays in f.
     */
    private static JSONObject GetAdInfo_TOPON_5711(Object adinfo){

        if(adinfo == null){
            return null;
        }

        int platformId;
        try {
            platformId = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getNetworkFirmId");
            // The empty record is non-null, so for id 6 it ends the TOPON chain whenever the
            // readers tried before it have all failed.
            if (platformId == 6) {
                return creatPkgInfo(ADChannelDef.MINTEGRAL, "", "", "", "");
            } else if (platformId == 8) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                return GetAdInfo_GDT(temp1);
            } else if (platformId == 15) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "f");
                if(temp1 == null)
                    return null;
                return GetAdInfo_CSJ(temp1);
            } else if (platformId == 28) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if(temp1 == null)
                    return null;
                return GetAdInfo_KS(temp1);
            } else if(platformId == 29){
                return creatPkgInfo(ADChannelDef.SIGMOB, "", "", "", "");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Last reader in the TOPON chain. It returns an empty MINTEGRAL record for id 6 and reads the
     * GDT ad from mBaseAdapter.a, the CSJ ad from mBaseAdapter.e and the KS ad from
     * mBaseAdapter.b.
     */
    private static JSONObject GetAdInfo_TOPON_571(Object adinfo){

        if(adinfo == null){
            return null;
        }

        int platformId;
        try {
            platformId = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getNetworkFirmId");
            if (platformId == 6) {
                return creatPkgInfo(ADChannelDef.MINTEGRAL, "", "", "", "");
            } else if (platformId == 8) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if (temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "a");
                if (temp1 == null)
                    return null;
                return GetAdInfo_GDT(temp1);
            } else if (platformId == 15) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "e");
                if(temp1 == null)
                    return null;
                return GetAdInfo_CSJ(temp1);
            } else if (platformId == 28) {
                Object temp1;
                temp1 = ReflectionUtils.getPrivateField(adinfo, "mBaseAdapter");
                if(temp1 == null)
                    return null;
                temp1 = ReflectionUtils.getPrivateField(temp1, "b");
                if(temp1 == null)
                    return null;
                return GetAdInfo_KS(temp1);
            } else if(platformId == 29){
                return creatPkgInfo(ADChannelDef.SIGMOB, "", "", "", "");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Public layout reader. It invokes getAdNetworkPlatformId, then for ids 1, 3 and 7 walks field
     * a and reads B from the class two levels above a's runtime type. It takes b from that object
     * and passes it to the CSJ, GDT or KS chain respectively. Any other id returns null.
     */
    public static JSONObject GetAdInfo_MOBRAIN_2411(Object adinfo){
        if(adinfo == null){
            return null;
        }
        int atlas;
        try {
            // Unboxed from the returned Object as in the TOPON readers. A null or non-Integer
            // result is caught and gives null.
            atlas = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getAdNetworkPlatformId");
            if(atlas == 1){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                // obj2 holds a Class in an Object variable, which is why each superclass step
                // needs an explicit cast.
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                // B is looked up on the grandparent of the inner object's class, so this path
                // depends on exactly two levels of inheritance.
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"B");
                if(obj == null){
                    return null;
                }
                // The result of this read is not null-checked. A null still works because every
                // CSJ reader returns null at its own null check, at the cost of running and
                // logging all twelve of them.
                obj = ReflectionUtils.getPrivateField(obj,"b");
                return GetAdInfo_CSJ(obj);
            }else if(atlas == 3){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"B");
                if(obj == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,"b");
                // A null here runs the whole GDT chain in the same way, with each reader stopping
                // at its null check.
                return GetAdInfo_GDT(obj);
            }else if(atlas == 7){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"B");
                if(obj == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,"b");
                return GetAdInfo_KS(obj);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same walk as the 2411 reader, but it reads field C two classes up. The final hop is a for id
     * 1 and b for ids 3 and 7.
     */
    public static JSONObject GetAdInfo_MOBRAIN_2500(Object adinfo){
        if(adinfo == null){
            return null;
        }
        int atlas;
        try {
            atlas = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getAdNetworkPlatformId");
            if(atlas == 1){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                // Only C distinguishes this reader from the 2411 one on the way in. The first
                // reader whose walk ends in a usable network object decides the record.
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"C");
                if(obj == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,"a");
                return GetAdInfo_CSJ(obj);
            }else if(atlas == 3){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"C");
                if(obj == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,"b");
                return GetAdInfo_GDT(obj);
            }else if(atlas == 7){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"C");
                if(obj == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,"b");
                return GetAdInfo_KS(obj);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads C two classes up like the 2500 reader, but takes field a as the final hop for all
     * three ids. It is the first reader tried by GetAdInfo_MOBRAIN.
     */
    public static JSONObject GetAdInfo_MOBRAIN_2600(Object adinfo){
        if(adinfo == null){
            return null;
        }
        int atlas;
        try {
            atlas = (int) ReflectionUtils.invokePrivateMethod(adinfo, "getAdNetworkPlatformId");
            if(atlas == 1){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"C");
                if(obj == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,"a");
                return GetAdInfo_CSJ(obj);
            }else if(atlas == 3){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"C");
                if(obj == null){
                    return null;
                }
                // For id 3 this reader differs from the 2500 reader only in reading a rather than
                // b from the C object.
                obj = ReflectionUtils.getPrivateField(obj,"a");
                return GetAdInfo_GDT(obj);
            }else if(atlas == 7){
                Object obj = ReflectionUtils.getPrivateField(adinfo, "a");
                if(obj == null){
                    return null;
                }
                Object obj2 = obj.getClass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj2 = ((Class)obj2).getSuperclass();
                if(obj2 == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,(Class)obj2,"C");
                if(obj == null){
                    return null;
                }
                obj = ReflectionUtils.getPrivateField(obj,"a");
                return GetAdInfo_KS(obj);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return null;
    }

    public static String GAMEID;
    public static String USERID;
    private static final String BaseUrl = "https://ad-log.example/MiniGameLog/log/adContentCensus.action";
    public static void Report(String channelType, String strMobrainId, JSONObject adinfo, boolean issuccess)
    {
    }
}
