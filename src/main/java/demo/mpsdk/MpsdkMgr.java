/*
 * Lazy singleton that initialises the DALROREX SDK and forwards event reports to it. It also holds
 * the login info and UMS config that other code, such as the sharing classes, sets and reads. Each
 * getter returns null until its matching setter has run.
 */
package demo.mpsdk;

import com.dalrorex.core.api.DALROREX;
import com.dalrorex.core.api.error.FailError;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.info.LoginInfo;

import demo.MainActivity;

import org.json.JSONObject;

public class MpsdkMgr
{
    private static final String TAG = "MpsdkMgr";

    private static MpsdkMgr _inst;
    public static MpsdkMgr getInst()
    {
        if(_inst == null)
        {
            _inst = new MpsdkMgr();
        }
        return _inst;
    }

    public void Init(SuccessHandler handler)
    {
        // The callback wraps the caller's handler and passes success and failure through
        // unchanged.
        DALROREX.init(MainActivity.Inst,
                new SuccessHandler() {
                    @Override
                    public void onSuccess() {
                        handler.onSuccess();
                    }

                    @Override
                    public void onFail(FailError err) {
                        handler.onFail(err);
                    }
                });

        //log调试
        DALROREX.setLogDebug(true);
    }

    private JSONObject _umsJson;
    public void setUMSConfig(JSONObject data)
    {
        _umsJson = data;
    }

    public JSONObject getUMSConfig()
    {
        return _umsJson;
    }

    private LoginInfo _loginInfo;

    public void setLoginInfo(LoginInfo info)
    {
        _loginInfo = info;
    }

    public LoginInfo getLoginInfo()
    {
        return _loginInfo;
    }

    /**
     * The overloads pass just a key, a key with a description, or a key with a status and duration
     * straight to DALROREX.
     */
    public void reportEvent(String key)
    {
        DALROREX.reportEvent(key);
    }

    public void reportEvent(String key, String desc)
    {
        DALROREX.reportEvent(key,desc);
    }

    public void reportEvent(String key, String status, String duration)
    {
        DALROREX.reportEvent(key,status,duration);
    }
}
