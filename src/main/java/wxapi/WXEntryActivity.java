package wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.PackageConfig;

/**
 * WeChat answers this activity (as <applicationId>.wxapi.WXEntryActivity, the manifest's alias). It
 * is the SDK's entry activity, whose onCreate hands the answer to onResp: a login answer goes on to
 * the SDK's WX login platform, a share answer stays here.
 */
public class WXEntryActivity extends com.talretia.game.mpsdk.thirdsdk.adapters.wx.WXEntryActivity implements IWXAPIEventHandler{

    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    public static final String TYPE_LOGIN = "TYPE_LOGIN";
    public static final String TYPE_SHARE = "TYPE_SHARE";
    public static final String TYPE_IMAGE = "TYPE_IMAGE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //接收到分享以及登录的intent传递handleIntent方法: the SDK's onCreate delivers the result
        // carried by the launching intent to onReq or onResp on this activity.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Matches the transaction tag set when the request was sent. A null tag throws here, and
        // unknown tags are ignored.
        if(baseResp.transaction.equals(TYPE_LOGIN))
        {
            _loginResp(baseResp);
        }
        else if(baseResp.transaction.equals(TYPE_SHARE))
        {
            // 分享
            _shareResp();
        }
        else if(baseResp.transaction.equals(TYPE_IMAGE))
        {
            _shareResp();
        }


        // Finishes after every response, matched or not, so this activity never stays on screen.
        finish();
    }

    private void _loginResp(BaseResp resp)
    {
        // The SDK passes the code (ERR_OK), a cancel, a denial or an error to the WX login platform.
        super.onResp(resp);
    }

    private void _shareResp()
    {
    }

    private void getUserInfo(String credential,String appid){
    }
}
