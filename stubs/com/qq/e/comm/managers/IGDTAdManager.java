// Stand-in for the GDT (Tencent ad network) SDK: only the "open or install app" dialog. It shows a
// plain two-button dialog on the current activity and hands the pressed button to the listener.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public interface IGDTAdManager {
    // 0: no dialog shown
    int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener);
}
