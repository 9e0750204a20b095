/*
 * A deep-link express view that reuses the parent view's loading and rendering unchanged. Its
 * listener, a QMONativeExpressADListener by inheritance, is passed straight through.
 */
package com.dalrorex.adapter.qmo.ads.deeplink.view;

import android.app.Activity;

import com.dalrorex.adapter.qmo.ads.deeplink.interfaces.DeepLinkExpressADListener;
import com.dalrorex.adapter.qmo.ads.qm.view.QMOExpressAdapterView;

import org.json.JSONObject;

//深度链接模板广告：与自绘模板广告相同的推荐列表视图，extra暂不使用
public class DeepLinkExpressADView extends QMOExpressAdapterView {
    public DeepLinkExpressADView(Activity context, String codeid, DeepLinkExpressADListener listener) {
        super(context, codeid, listener);
    }

    public void loadAD(JSONObject extra) {
        loadAD();
    }
}
