package app.ads;

import com.dalrorex.core.api.ad.enums.SplashState;
import com.dalrorex.core.api.def.GlobalDefine;

public class SplashManager {

    public static String TAG = GlobalDefine.TAG_FRONT + "SplashPlayMgr";

    public static SplashManager instance;

    public long lastShowTime;
    public long lastPlayTime;

    public SplashManager() {
        SplashState state = SplashState.ResumeShow;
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
     * Native method, so its library must be loaded before the first call.
     */
    public native void do__2();

}
