/*
 * Callback run when the version config finishes. It applies the received config to the
 * UmsConfigManager and marks it ready, posts the screenshot-flag step to the main thread, and
 * calls the optional success handler. It then delivers the config to every request that was queued
 * while loading.
 */
package app.config.do_;

import com.talretia.game.mpsdk.base.OnVerControllerListener;
import com.talretia.game.mpsdk.base.VerConfig;
import com.dalrorex.core.api.handler.SuccessHandler;
import com.dalrorex.core.api.handler.UMSConfigLoadHandler;
import com.dalrorex.core.api.utils.LogUtils;

import java.util.Iterator;
import java.util.List;

public class ConfigCompleteListener implements OnVerControllerListener {
    public final UmsConfigManager manager;
    public final SuccessHandler successHandler;

    public ConfigCompleteListener(UmsConfigManager owner, SuccessHandler successHandler) {
        this.manager = owner;
        this.successHandler = successHandler;
    }

    @Override
    public void comlete(VerConfig verConfig) {
        // On a null config ready stays false, but the steps below still run with the manager's
        // existing config object.
        if(verConfig==null) {
            LogUtils.e(UmsConfigManager.TAG, "analysisConfig->配置为null");
        } else {
            manager.config.Init(verConfig);
            manager.ready = true;
        }
        LogUtils.i(UmsConfigManager.TAG, "exeUmsConfig->执行后台全局配置");
        manager.handler.post(new ScreenShotFlagRunnable(manager));

        if(successHandler!=null)
            successHandler.onSuccess();

        List<UMSConfigLoadHandler> list= manager.callbacks;
        if(list!=null&&list.size()>0) {
            manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<UMSConfigLoadHandler> iterator = manager.callbacks.iterator();
                    // Runs on the main-thread handler; remove drains the list, so each queued
                    // handler receives the config once.
                    while (iterator.hasNext()) {
                        iterator.next().onSuccess(manager.config);
                        iterator.remove();
                    }
                }
            });
        }
    }
}
