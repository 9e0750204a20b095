/*
 * Reads the SIM state through the context held by AppContext, so setContext must run first;
 * absent, locked or unknown states all count as no card.
 */
package app.mp.sdk.internal.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.sdk.AppContext;

/**
 * Whether the device holds a ready SIM card.
 */
public class SimCardStatus {
    public static boolean hasSimCard() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
