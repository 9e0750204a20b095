package demo.sys;

import android.content.pm.PackageInfo;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import demo.MainActivity;
import demo.view.ViewMgr;

public class SysMgr {
    private static final String TAG = "SysMgr";
    private static SysMgr _inst;
    private final GameEngineSetting _setting = new GameEngineSetting();

    public static synchronized SysMgr getInst() {
        if (_inst == null) {
            _inst = new SysMgr();
        }
        return _inst;
    }

    /** Runs a JS statement in the game engine, on the engine's thread; any thread may call it. */
    public void runJS(final String js) {
        MainActivity.Inst.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public GameEngineSetting getGameEngineSetting() {
        return _setting;
    }

    /** The start values the game gets back on clientready: package name and version. */
    public String getGameReadyParam() {
        JSONObject obj = new JSONObject();
        try {
            PackageInfo pi = MainActivity.Inst.getPackageManager().getPackageInfo(MainActivity.Inst.getPackageName(), 0);
            obj.put("packageName", pi.packageName);
            obj.put("versionCode", pi.versionCode);
            obj.put("versionName", pi.versionName);
        } catch (Exception e) {
            Log.e(TAG, "getGameReadyParam", e);
        }
        return obj.toString();
    }

    public class GameEngineSetting {
        /** The game is up: the splash shown since the start goes away. */
        public void setGameEngineReady() {
            MainActivity.Inst.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ViewMgr.mSplashDialog != null) ViewMgr.mSplashDialog.dismiss();
                }
            });
        }
    }
}
