/*
 * Singleton front end for sharing. Init creates and registers the WeChat IWXAPI, registers it
 * again whenever the app broadcasts a refresh, and wraps it in a ShareByMob; the share methods
 * then delegate to that object. Init must run before any share call, because _share stays null
 * until then.
 */
package demo.mob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.PackageConfig;

import demo.MainActivity;
import demo.mob.bean.ShareInfoBean;
import demo.mpsdk.MpsdkMgr;

public class ShareSDKMgr
{
    private static String TAG = "ShareSDKMgr";
    private static ShareSDKMgr _inst;
    private ShareByMob _share;
    private IWXAPI _api;

    /**
     * Created lazily on the first call and returned on every later call.
     */
    public static ShareSDKMgr getInst()
    {
        if(_inst == null)
        {
            _inst = new ShareSDKMgr();
        }
        return _inst;
    }

    public void Init()
    {
        _api = WXAPIFactory.createWXAPI(MainActivity.Inst, PackageConfig.wxAppId, true);
        _api.registerApp(PackageConfig.wxAppId);

        // Registers the app id again each time a matching broadcast arrives.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                _api.registerApp(PackageConfig.wxAppId);
            }
        };
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // Targeting 34, a receiver of another app's broadcast must be registered as exported (flag since 13).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MainActivity.Inst.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            MainActivity.Inst.registerReceiver(receiver, filter);
        }

        _share = new ShareByMob(_api);
    }

    public void onekeyShare(String title, String text, String imageUrl, String url){
        Log.d(TAG,"onekeyShare:功能暂未实现");
    }

    /**
     * Passes the logged-in account's openId, so MpsdkMgr must already hold login info; the WeChat
     * share methods below do the same.
     */
    public void shareWX(ShareInfoBean info)
    {
        _share.shareWX(info, MpsdkMgr.getInst().getLoginInfo().getAccount().getOpenId());
    }

    public void shareQQ(ShareInfoBean info)
    {
        _share.shareQQ(info);
    }

    public void shareQZone(ShareInfoBean info)
    {
        _share.shareQZone(info);
    }

    public void shareWXPYQ(ShareInfoBean info)
    {
        _share.shareWXPYQ(info, MpsdkMgr.getInst().getLoginInfo().getAccount().getOpenId());
    }

    public void shareWXWithQR(ShareInfoBean info){_share.shareWXWithQR(info, MpsdkMgr.getInst().getLoginInfo().getAccount().getOpenId());}
}
