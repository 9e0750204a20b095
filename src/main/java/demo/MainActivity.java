/*
 * Start-up activity for the game engine. It stores itself as the shared instance, shows a splash
 * over the engine view and initializes the SDK. The ad channels, sharing and the update check
 * start only after that init succeeds. Permission results also go to the SDK.
 */
package demo;

import android.os.Bundle;
import android.util.Log;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.SuccessHandler;

import org.cocos2dx.lib.Cocos2dxActivity;

import demo.adchannel.AdChannelMgr;
import demo.forceupdate.UpdateMgr;
import demo.mob.ShareSDKMgr;
import demo.mpsdk.MpsdkMgr;
import demo.view.ViewMgr;

public class MainActivity extends Cocos2dxActivity {
    private static final String TAG = "MainActivity";
    public static MainActivity Inst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so that code run from here on, such as the update check, can reach the
        // activity through Inst.
        Inst = this;
        ViewMgr.getInst().preInit();
        super.onCreate(savedInstanceState);
        ViewMgr.getInst().Init(mFrameLayout);
        ViewMgr.mSplashDialog.show();
        MpsdkMgr.getInst().Init(new SuccessHandler() {
            @Override
            public void onSuccess() {
                AdChannelMgr.getInst().Init();
                ShareSDKMgr.getInst().Init();
                UpdateMgr.check();
            }

            @Override
            public void onFail(FailError err) {
                // On failure none of the dependent managers start.
                Log.e(TAG, "SDK init failed: " + err);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DALROREX.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
