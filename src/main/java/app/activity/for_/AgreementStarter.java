/*
 * Runnable that opens AgreementActivity from the SysManager's current activity and passes the
 * agreement type's value as the "type" extra; sysManager.activity must be set before run is
 * called.
 */
package app.activity.for_;

import android.content.Intent;

import com.dalrorex.core.api.enums.AgreementType;
import com.dalrorex.core.api.view.activity.AgreementActivity;

public class AgreementStarter implements Runnable{
    public final SysManager sysManager;
    public final AgreementType type;

    public AgreementStarter(SysManager owner,AgreementType type) {
        this.sysManager = owner;
        this.type = type;
    }

    @Override
    public void run() {
        sysManager.activity.startActivity(
                new Intent(
                        sysManager.activity,
                        AgreementActivity.class
                ).putExtra("type", type.value));
    }
}
