/*
 * Returns a device id that later calls can find again. It takes the id cached in AppContext if
 * there is one, else the id stored in SpManager under MPSDKCUUID, else a new random UUID without
 * dashes. The chosen id is written to SpManager. An id not taken from AppContext is also saved
 * through AppContext.saveCuid, unless a failure interrupts first.
 */
package app.core;

import android.text.TextUtils;

import java.util.UUID;

import app.sdk.AppContext;

public class DeviceIdProvider {
    public static DeviceIdProvider instance = new DeviceIdProvider();

    public static String getCuid() {
        String cachedCuid = "";

        try {
            cachedCuid = AppContext.getCachedCuid();
            if(!TextUtils.isEmpty(cachedCuid)) {
                MpLog.info("common", "crrent cuid1 = " + cachedCuid);
                SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPSDKCUUID", cachedCuid);
                return cachedCuid;
            }

            cachedCuid = SpManager.SpManagerHolder.INSTANCE.manager.getValue("MPSDKCUUID", "").toString();
            if(TextUtils.isEmpty(cachedCuid)) {
                // UUID text is 36 characters; dropping its four dashes leaves 32 hex digits.
                cachedCuid = UUID.randomUUID().toString().replace("-", "");
                SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPSDKCUUID", cachedCuid);
            }

            AppContext.saveCuid(cachedCuid);
        } catch(Exception e) {
            // Any Exception or Error from either store is swallowed here, and the empty check
            // below then supplies a fresh id.
            ;
        } catch(Error error) {
            ;
        }

        // Fall back to a freshly generated id if none could be obtained
        if(TextUtils.isEmpty(cachedCuid)) {
            cachedCuid = UUID.randomUUID().toString().replace("-", "");
            SpManager.SpManagerHolder.INSTANCE.manager.putValue("MPSDKCUUID", cachedCuid);
        }

        MpLog.info("common", "crrent cuid2 = " + cachedCuid);
        return cachedCuid;
    }
}
