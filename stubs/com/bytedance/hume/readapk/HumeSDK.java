// Stand-in for ByteDance's Hume channel reader (reads a channel id written into the APK; not served
// by Maven Central). This build carries no channel, so the SDK config's own gameId is used.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }

    public static String getVersion() {
        return "";
    }
}
