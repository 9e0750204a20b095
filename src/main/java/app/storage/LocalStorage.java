/*
 * Stores string flags, such as the passed state of login checks, in the SharedPreferences of
 * SysManager's current activity; both methods do nothing until that activity is set.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.utils.LogUtils;

import app.activity.for_.SysManager;

public class LocalStorage {
    public static String TAG = GlobalDefine.TAG_FRONT + "LocalStorageMgr";

    public static LocalStorage instance = null;
    public static LocalStorage getInstance() {

        if (null == instance) {
            instance = new LocalStorage();
        }

        return instance;
    }

    /**
     * Returns a String or null; a missing activity and a missing key both give null, so callers
     * cannot tell them apart.
     */
    public Object getString(String key) {
        if (SysManager.getInstance().activity == null) {
            LogUtils.e(TAG, "getActivity未准备好");
            return  null;
        }

        // Activity.getPreferences keys the file by the activity's class, so values written under
        // one activity class are not seen under another.
        SharedPreferences preferences = SysManager.getInstance().activity.getPreferences(Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        if (SysManager.getInstance().activity == null) {
            LogUtils.e(TAG, "getActivity未准备好");
            return;
        }

        if (value != null) {

            SharedPreferences sharedPreferences = SysManager.getInstance().activity.getPreferences(Context.MODE_PRIVATE);
            // commit writes synchronously, so the value is stored before the method returns.
            sharedPreferences.edit().putString(key, value).commit();
        } else{
            LogUtils.e(TAG,"存储数据不能为NULL");

        }
    }


}
