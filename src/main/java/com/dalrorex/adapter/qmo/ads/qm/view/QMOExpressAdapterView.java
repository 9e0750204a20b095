/*
 * Shows one suggested game as a clickable banner image and starts that game's download when it is
 * tapped. loadAD takes the suggestion list from DALROREX.APKLink, picks the next entry in
 * rotation, binds its banner image and reports the load. render does no layout work: it reports
 * this view with a fixed size and an exposure. Clicks are ignored while isDownloading is set, and
 * QMOExpressDownloadHandler clears that flag when the download ends.
 */
package com.dalrorex.adapter.qmo.ads.qm.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talretia.game.mpsdk.base.Ad;
import com.dalrorex.adapter.qmo.R;
import com.dalrorex.adapter.qmo.ads.qm.interfaces.QMONativeExpressADListener;
import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.utils.LogUtils;

import java.util.List;

public class QMOExpressAdapterView extends ConstraintLayout {
    private QMONativeExpressADListener listener;
    private String adid;
    private Context mContext;

    private ConstraintLayout clAd;
    private ImageView ivAd;

    //当前是否在进行下载操作
    boolean isDownloading = false;

    private Ad mGameData;

    /**
     * Index of the next suggestion to use; it advances on every load and wraps to zero, so
     * successive loads cycle through the list.
     */
    private int curIndex = 0;

    public QMOExpressAdapterView(Context context, String adid, QMONativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        this.adid = adid;
        this.mContext = context;
        initView(context);
    }

    public void loadAD() {
        List<Ad> data = DALROREX.APKLink.getSuggestList(true, 0, null);
        if (data == null) {
            listener.onNoAD();
            return;
        }
        if(data.size()<1){
            listener.onNoAD();
            return;
        }
        // Also covers a list that shrank: with 3 entries and curIndex 3, entry 0 is used and
        // curIndex becomes 1.
        if (curIndex >= data.size()) {
            curIndex = 0;
        }
        Ad ad = data.get(curIndex++);
        _setAdData(ad);
        listener.onADLoaded();
    }

    private static String TAG = "QMOExpressAdapterView";

    public void _setAdData(Ad data) {
        mGameData = data;
        String banner = mGameData.getBanner();
        // Glide loads the image asynchronously, so onADLoaded in loadAD fires without waiting for
        // the picture.
        Glide.with(mContext).load(banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAd);
        LogUtils.i(TAG, "_setAdData:: banner: " + banner);
    }

    public void render() {
        // Reports this view itself with a fixed 300 by 200 size, then an exposure, so each render
        // counts as one exposure.
        listener.onRenderSuccess(this, 300, 200);
        listener.onADExposure();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_qm_expressad, this, true);
        ivAd = (ImageView) findViewById(R.id.iv_ad);
        clAd = (ConstraintLayout) findViewById(R.id.cl_ad);
        clAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One download at a time; the handler clears the flag when it ends.
                if (isDownloading || mGameData == null) {
                    return;
                }
                isDownloading = true;
                listener.onADClicked();
                // The app id is captured now, so the download reports name this ad even if the
                // view later shows another one.
                DALROREX.APKLink.downLoadQMOLink(mContext, mGameData.getAdid(), 0,
                        new QMOExpressDownloadHandler(QMOExpressAdapterView.this, mGameData.getAppId()));
            }
        });
    }
}
