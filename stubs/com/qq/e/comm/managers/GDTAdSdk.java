// Stand-in for the GDT (Tencent ad network) SDK: only the "open or install app" dialog. It shows a
// plain two-button dialog on the current activity and hands the pressed button to the listener.
package com.qq.e.comm.managers;

import android.app.Activity;
import android.app.AlertDialog;

import app.activity.for_.SysManager;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public class GDTAdSdk {
    private static final IGDTAdManager manager = listener -> {
        Activity activity = SysManager.getInstance().activity;
        if (activity == null || activity.isFinishing()) return 0;
        new AlertDialog.Builder(activity).setMessage("安装或打开应用")
                .setPositiveButton("打开", (d, w) -> listener.onButtonClick(GDTAppDialogClickListener.OPEN))
                .setNegativeButton("取消", (d, w) -> listener.onButtonClick(GDTAppDialogClickListener.CANCEL))
                .show();
        return 1;
    };

    public static IGDTAdManager getGDTAdManger() {
        return manager;
    }
}
