/*
 * Renders a native ad as a single TextView that shows its title.
 */
package com.dalrorex.adapter.topon.ads.other;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

//自渲染：广告标题放在一个文本视图中
public class TOPONNativeRender implements ATNativeAdRenderer<CustomNativeAd> {
    private final Context mContext;

    public TOPONNativeRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // Built from the constructor's context; the context and network id passed in are ignored.
        // renderAdView casts to TextView, so it needs a view made here.
        return new TextView(mContext);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        ((TextView) view).setText(ad.getTitle());
    }
}
