/*
 * Wraps one private SharedPreferences file as a store shared by the whole process, reached through
 * the enum holder's single instance. It holds state counters, lists and a serialized account. The
 * constructor calls init, which opens the file and keeps both the preferences and one shared
 * editor in public fields; most other methods depend on those fields. Typed writes and reads go
 * through putValue and getValue, which choose the SharedPreferences method from the runtime type
 * of the value or the default. Package names and clicked ad ids are stored as strings joined by
 * '|', and ad infos as a JSON object keyed by task id.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.sdk.AppContext;

import com.talretia.game.mpsdk.base.Account;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SpManager {

    public SharedPreferences sp;
    public SharedPreferences.Editor edtior;

    public enum SpManagerHolder {
        INSTANCE;

        /**
         * Built when the enum constant initializes, so AppContext.getContext() must already return
         * a context the first time INSTANCE is touched.
         */
        public SpManager manager = new SpManager();
    }

    public SpManager() {
        init(null);
    }

    public void init(String spName) {
        // Whatever spName holds, the fixed name here is opened, so every SpManager reads and
        // writes the same file.
        sp = AppContext.getContext().getSharedPreferences("yumo_mpsdknative_default_name", Context.MODE_PRIVATE);
        edtior = sp.edit();
        Log.i("SPManager", "spmanager is init over.");
    }

    public void putNextDayRetentionState(int state) {
        putValue("MPSDKNextDayRetentionState", state);
    }

    public boolean isRetentionMarked() {
        // A missing key reads as the default 0. Example: only MPSDKThirdDayRetentionState set to
        // 400 is enough to return true.
        return (int) getValue("MPSDKTransformActiveState", 0) == 400 || (int) getValue("MPSDKNextDayRetentionState", 0) == 400 || (int) getValue("MPSDKThirdDayRetentionState", 0) == 400 || (int) getValue("MPSDKSeventhDayRetentionState", 0) == 400;
    }

    public void removeAdTask(String taskid) {
        String keyName = "MPADTASK" + taskid;
        if (edtior != null) {
            edtior.remove(keyName);
            // commit writes synchronously, unlike putValue, which ends with apply.
            edtior.commit();
        }
    }

    public boolean hasAppPackage(String pkgname){
        if (pkgname==null || pkgname.isEmpty()) return false;
        String appPkgsStr = getAppPackages();
        if (appPkgsStr==null || appPkgsStr.isEmpty()) return false;
        // The pattern [|] matches a literal pipe. A bare "|" would be a regex alternation of two
        // empty strings and would split between every character. Equality is exact, so "com.a"
        // does not match a stored "com.ab".
        String[] pkgarr = appPkgsStr.split("[|]");
        for (String item:pkgarr){
            if (pkgname.equals(item)) return true;
        }

        return false;
    }

    public String getAppPackages(){
        // getValue returns null only when sp is null or the read throws; both cases yield "".
        Object obj = getValue("MPSDKAPPPACKAGES","");
        if (obj != null)
            return obj.toString();

        return "";
    }

    public void addAppPackage(String pkgname){
        if (pkgname==null || pkgname.isEmpty()) return;
        try {
            String appPkgsStr = getAppPackages();
            // Example: stored "a" and pkgname "b" store "a|b". Duplicates are not checked, so
            // adding "a" again gives "a|b|a".
            if (appPkgsStr!=null && !appPkgsStr.isEmpty())
                appPkgsStr += "|"+pkgname;
            else
                appPkgsStr = pkgname;

            putValue("MPSDKAPPPACKAGES",appPkgsStr);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public Map<String, Map<String, String>> getAdInfos(){
        try {
            Object mpsdkAdinfostr = getValue("MPSDKADINFOS", "");
            if (mpsdkAdinfostr != null && !mpsdkAdinfostr.toString().isEmpty()) {
                Map<String, Map<String, String>> adInfos = new HashMap<String, Map<String, String>>();
                Map adInfosMap = AppContext.jsonToMap(mpsdkAdinfostr.toString(), null);
                Set<String> taskids = adInfosMap.keySet();
                Map<String, String> oneMap;
                for (String taskid : taskids) {
                    // Unchecked cast: a value that is not a Map throws here and ends in the catch,
                    // but a map with non-string values passes unnoticed.
                    oneMap = (Map<String, String>) adInfosMap.get(taskid);
                    adInfos.put(taskid, oneMap);
                }
                Log.i("SPManager", "getAdInfo--mpsdkAdinfostr adInfosMap size==" + adInfos.size());
                return adInfos;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Null covers a missing or empty stored string as well as any parse failure, so callers
        // get null rather than an empty map.
        return null;
    }

    public void removeAdInfo(String taskid){
        if(taskid==null||taskid.isEmpty()) return;
        try {
            Map<String, Map<String, String>> adinfos = getAdInfos();
            if (adinfos==null || adinfos.isEmpty()) return;

            if (adinfos.containsKey(taskid))
                adinfos.remove(taskid);

            // The remaining map is serialized and written back even when taskid was not present.
            String mpsdkadinfojsonstr = AppContext.mapToJson(adinfos);
            Log.i("SPManager", "delAdInfo--"+mpsdkadinfojsonstr);
            putValue("MPSDKADINFOS",mpsdkadinfojsonstr);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void putTransformActiveState(int state) {
        Log.i("SPManager", "putTransformActiveState state=" + state);
        putValue("MPSDKTransformActiveState", state);
    }

    public void putThirdDayRetentionState(int state){
        putValue("MPSDKThirdDayRetentionState", state);
    }

    public void putSeventhDayRetentionState(int state) {
        putValue("MPSDKSeventhDayRetentionState", state);
    }

    public boolean putValue(String key, Object obj) {
        if (edtior == null) return false;

        boolean flag = false;
        try {
            if (obj instanceof String) {
                edtior.putString(key, (String) obj);
                flag = true;
            } else if (obj instanceof Integer) {
                edtior.putInt(key, (Integer) obj);
                flag = true;
            } else if (obj instanceof Boolean) {
                edtior.putBoolean(key, (Boolean) obj);
                flag = true;
            } else if (obj instanceof Float) {
                edtior.putFloat(key, (Float) obj);
                flag = true;
            } else if (obj instanceof Long) {
                edtior.putLong(key, (Long) obj);
                flag = true;
            } else {
                // Any other type is stored as its toString. A null obj throws here, and the catch
                // turns that into false.
                String str = obj.toString();
                edtior.putString(key, str);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }

        // apply runs even after a failed put, and it commits every change still pending on the
        // shared editor.
        edtior.apply();

        return flag;
    }

    /**
     * The default's type decides which getter runs and therefore the type returned. A default of
     * any other type, or null, returns null. A stored value whose type differs from the default's
     * makes the getter throw, and that also returns null.
     */
    public Object getValue(String key, Object obj) {
        if (sp == null) return null;

        Object ret = null;
        try {
            if (obj instanceof String) {
                ret = sp.getString(key, (String) obj);
            } else if (obj instanceof Integer) {
                ret = sp.getInt(key, (Integer) obj);
            } else if (obj instanceof Boolean) {
                ret = sp.getBoolean(key, (Boolean) obj);
            } else if (obj instanceof Float) {
                ret = sp.getFloat(key, (Float) obj);
            } else if (obj instanceof Long) {
                ret = sp.getLong(key, (Long) obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public boolean isAbnormalAppDue(){
        try {
            // Due when the stored day differs from AppContext.getCurrentDay() compared as strings.
            // Example: stored "12" and current day 13 give true. Any exception gives false.
            return !("" + AppContext.getCurrentDay()).equals(getValue("MPSDKAbnormalAppONCEDAILY","").toString());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stores the account as getUserAccount reads it: Base64 of its Java serialization.
     */
    public void putUserAccount(Account account) {
        try {
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            java.io.ObjectOutputStream oos = new java.io.ObjectOutputStream(baos);
            oos.writeObject(account);
            oos.close();
            // Writes through a new editor from sp rather than the shared edtior field, so only sp
            // has to be set.
            sp.edit().putString("user_account", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Account getUserAccount() {
        String prefString = "user_account";
        Object user = null;
        // The empty default means a missing key skips decoding and the method returns null.
        String accString = sp.getString(prefString, "");
        if (!accString.equals("")) {
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;
            try {
                // 读取字符串，用到了Base64的解码方法
                byte[] mobileBytes = Base64.decode(accString.getBytes(),
                        Base64.DEFAULT);
                bais = new ByteArrayInputStream(mobileBytes);
                ois = new ObjectInputStream(bais);
                // Any stream or class error leaves user null, so a corrupt or incompatible stored
                // value reads as no account.
                user = ois.readObject();

            } catch (StreamCorruptedException e) {
                // 解析失败时返回 null
            } catch (IOException e) {

            } catch (ClassNotFoundException e) {

            } finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        // A stored object of another class would throw ClassCastException here; null passes
        // through the cast.
        return (Account) user;
    }

    /**
     * Returns true only when the id is newly recorded. Example: with "3|7" stored, adid 7 returns
     * false, and adid 9 stores "3|7|9" and returns true.
     */
    public boolean addAdClickRecord(int adid){
        boolean success = false;
        String adclicktexts = (String)getValue("MPSDKAdClickRecord","");
        if (adclicktexts==null || adclicktexts.isEmpty()){
            putValue("MPSDKAdClickRecord",""+adid);
            return true;
        }

        boolean adcontained = false;
        String[] adarr = adclicktexts.split("[|]");
        for (String item:adarr) {
            if (item.equals(""+adid)){
                adcontained = true;
                break;
            }
        }
        if (!adcontained){
            putValue("MPSDKAdClickRecord",adclicktexts+"|"+adid);
            success = true;
        }
        return success;
    }

    public int getGpsState(String pkgname){
        if (TextUtils.isEmpty(pkgname)) return 0;
        // Reads the int stored under "GPS_" plus the package name, and 0 when that key is absent.
        return (int) getValue("GPS_"+pkgname,0);
    }
}
