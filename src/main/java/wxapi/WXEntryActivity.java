package wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.PackageConfig;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    public static final String TYPE_LOGIN = "TYPE_LOGIN";
    public static final String TYPE_SHARE = "TYPE_SHARE";
    public static final String TYPE_IMAGE = "TYPE_IMAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //接收到分享以及登录的intent传递handleIntent方法
        api = WXAPIFactory.createWXAPI(this, PackageConfig.wxAppId, false);
        // Delivers the result carried by the launching intent to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);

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
        int code = resp.errCode;
        // Only ERR_OK is handled, so cancel and deny fall through. The cast is valid only because
        // this is a login response.
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                //获取code
                String code1 = ((SendAuth.Resp) resp).code;
                break;
        }
    }

    private void _shareResp()
    {
    }

    private void getUserInfo(String credential,String appid){
    }
}
