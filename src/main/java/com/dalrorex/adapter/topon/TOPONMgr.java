/*
 * Lazily created single manager that initialises ATSDK once, using the activity stored in
 * GlobalStruct and the given app id and key, with network debug logging off.
 */
package com.dalrorex.adapter.topon;

import com.anythink.core.api.ATSDK;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.def.GlobalStruct;
import com.dalrorex.core.api.utils.LogUtils;

public class TOPONMgr {
    private static String TAG = GlobalDefine.TAG_FRONT+"TOPONMgr";

    private static TOPONMgr _inst = null;
    public static TOPONMgr getInst() {
        if (_inst == null) {
            _inst = new TOPONMgr();
        }
        return _inst;
    }
    private static boolean inited = false;

    public void InitSDK(String appid, String appkey) {
        if(inited)
            return;

        if(appid == null) {
            LogUtils.e(TAG,"appid获取失败");
            return;
        }

        // GlobalStruct.activity must be set before InitSDK is called, since it is passed as the
        // SDK's context.
        ATSDK.init(GlobalStruct.activity,appid, appkey);
        ATSDK.setNetworkLogDebug(false);
        LogUtils.i(TAG,"初始化完成,版本号:"+ATSDK.getSDKVersionName());
        inited = true;
    }
}
