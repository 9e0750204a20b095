// Stand-in for the GDT (Tencent ad network) SDK: only the "open or install app" dialog. It shows a
// plain two-button dialog on the current activity and hands the pressed button to the listener.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    int OPEN = 1;
    int CANCEL = 0;

    void onButtonClick(int buttonType);
}
