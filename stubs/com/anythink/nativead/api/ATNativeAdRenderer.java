// Stand-in for the TopOn (AnyThink) ad SDK: no ads are fetched. A load answers loaded for a
// placement that the app's UMS config lists under the channel "topon", else failed; a show answers
// start, end and close (reward for reward videos). Callbacks arrive on the main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkFirmId);
    void renderAdView(View view, T ad);
}
