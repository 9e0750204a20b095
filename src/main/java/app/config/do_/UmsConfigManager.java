/*
 * Lazily created singleton holding the global UMS config, its ready flag and the handlers waiting
 * for it. requestConfig either answers at once or queues the handler until ConfigCompleteListener
 * fills the config and flushes the queue.
 */
package app.config.do_;

import android.os.Handler;
import android.os.Looper;

import com.dalrorex.core.api.bean.UMSConfigBean;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.handler.UMSConfigLoadHandler;

import java.util.ArrayList;
import java.util.List;

    //单例
public class UmsConfigManager {
    public static final String TAG = GlobalDefine.TAG_FRONT+"UMSConfigMgr";
    public static UmsConfigManager instance;
    public UmsConfigManager() {
    }
    public static UmsConfigManager getInstance() {
        if(instance==null) instance=new UmsConfigManager();
        return instance;
    }
    //全局handler
    public Handler handler;

    //配置加载完毕标志
    public boolean ready = false;

    //请求回调等待列表
    public List<UMSConfigLoadHandler> callbacks;

    //全局配置
    public UMSConfigBean config;

    {
        // Instance initializer: config starts as an empty bean, so requestConfig has an object to
        // return before loading ends.
        handler = new Handler(Looper.getMainLooper());
        callbacks = new ArrayList<>();
        config=new UMSConfigBean();
    }

    public UMSConfigBean requestConfig(UMSConfigLoadHandler handler){
        if(ready) {
            // The parameter handler shadows the field; this.handler is the main-thread Handler
            // used to post the callback.
            if(handler!=null)
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(config);
                    }
                });
            return config;
        }

        if(handler!=null)
            callbacks.add(handler);

        //配置正在加载中
        return config;
    }

}
