/*
 * Acts on the version config by choosing, from its flags, which installed package names to send.
 * It joins those names with semicolons and passes the list with the config to PkgBlackListChecker
 * synchronously.
 */
package app.sdk.bridge;

import android.content.pm.PackageInfo;

import app.sdk.AppContext;
import app.core.SpManager;

import com.talretia.game.mpsdk.base.OnVerControllerListener;
import com.talretia.game.mpsdk.base.VerConfig;

/**
 * At registration: collects the installed package names, once a day or once per package as the
 * config says, and hands them to the blacklist check.
 */
public class VerControllerCallback implements OnVerControllerListener {
    public final EventReporter reporter;

    public VerControllerCallback(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void comlete(VerConfig config) {
        if (config == null) return;
        SpManager sp = SpManager.SpManagerHolder.INSTANCE.manager;
        // The daily flag wins: when both flags are "1", only the daily rule applies.
        boolean daily = "1".equals(config.getReportPkgOnceDaily());
        boolean onceUser = !daily && "1".equals(config.getReportPkgOnceUser());
        if (daily) {
            // If it is not due, nothing is sent; otherwise today is recorded before the scan.
            if (!sp.isAbnormalAppDue()) return;
            sp.putValue("MPSDKAbnormalAppONCEDAILY", "" + AppContext.getCurrentDay());
        }
        StringBuilder pkgs = new StringBuilder();
        for (PackageInfo info : AppContext.getContext().getPackageManager().getInstalledPackages(0)) {
            // In once-per-user mode each name is sent only once, e.g. with a stored and b new, the
            // list is "b;".
            if (onceUser && sp.hasAppPackage(info.packageName)) continue;
            if (onceUser) sp.addAppPackage(info.packageName);
            pkgs.append(info.packageName).append(";");
        }
        new PkgBlackListChecker(reporter, pkgs.toString()).comlete(config);
    }
}
