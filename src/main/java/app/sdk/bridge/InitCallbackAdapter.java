/*
 * Keeps an OnInitListener under the Marker type; the holder argument is not stored.
 */
package app.sdk.bridge;

import app.core.Marker;
import com.talretia.game.mpsdk.base.OnInitListener;

public class InitCallbackAdapter implements Marker {
    public final OnInitListener listener;

    public InitCallbackAdapter(SingletonHolder holder, OnInitListener listener) {
        this.listener = listener;
    }
}
