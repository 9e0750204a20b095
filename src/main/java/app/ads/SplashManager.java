package app.ads;

import android.view.ViewGroup;

import app.activity.for_.SysManager;
import app.config.do_.UmsConfigManager;

import com.dalrorex.core.api.ad.adapterbase.BaseAdapterSplashAd;
import com.dalrorex.core.api.ad.enums.SplashState;
import com.dalrorex.core.api.bean.UMSAdInfoBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.enums.AdPlatformType;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.utils.LogUtils;
import com.talretia.game.mpsdk.utils.ReflectionUtils;

public class SplashManager {

    public static String TAG = GlobalDefine.TAG_FRONT + "SplashPlayMgr";

    public static SplashManager instance;

    public long lastShowTime;
    public long lastPlayTime;
    /** When the last login/auth was asked for (DALROREX.Account). */
    public long accountRequestTime;

    //回到前台时不再展示开屏的间隔(毫秒)：距上次开屏或距登录/授权请求
    public static final long RESUME_INTERVAL = 60000;

    //配置到达(initSplash)之前为LaunchShow，之后回到前台时可再展示
    public SplashState state;

    public SplashManager() {
        state = SplashState.LaunchShow;
        lastShowTime = 0;
        lastPlayTime = 0;
    }

    /**
     * The shared instance is made on the first call and reused afterwards.
     */
    public static SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }

        return instance;
    }

    /**
     * Shows the splash ad the UMS config names in the splash container, with a new adapter of its
     * channel (only TOPON has one). Nothing without a configured splash or a container.
     */
    public void showSplash() {
        UMSAdInfoBean bean = UmsConfigManager.getInstance().config.getSplashAds();
        ViewGroup container = AdConfig.getInstance().splashViewGroup;
        if (bean == null || container == null) {
            LogUtils.i(TAG, "showSplash->未配置开屏或无容器");
            return;
        }
        BaseAdapterSplashAd ad = AdPlatformType.TOPON.value.equals(bean.getChannel())
                ? (BaseAdapterSplashAd) ReflectionUtils.newObj("com.dalrorex.adapter.topon.ads.TOPONAdapterSplashAd") : null;
        if (ad == null) {
            LogUtils.i(TAG, "showSplash->该渠道无开屏adapter:" + bean);
            return;
        }
        ad.Init(SysManager.getInstance().activity, bean.getCode());
        ad.setParentViewGroup(container);
        lastShowTime = System.currentTimeMillis();
        ad.show(new AdParamInfo());
    }

    /** Called once the UMS config is loaded (ConfigInitCallback): the launch splash. */
    public void initSplash() {
        showSplash();
        state = SplashState.ResumeShow;
    }

    /**
     * Called on each resume once the UMS config is loaded (ActivityLifecycleTracker): shows the
     * splash again unless one was shown lately or the app comes back from a login/auth page.
     */
    public void showSplashIfNeeded() {
        long now = System.currentTimeMillis();
        if (state == SplashState.ResumeShow && now - lastShowTime >= RESUME_INTERVAL
                && now - accountRequestTime >= RESUME_INTERVAL) {
            showSplash();
        }
    }

}
