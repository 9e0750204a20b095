/*
 * Compares a version config's package black list with the package text given at construction, and
 * sends one pair of reports when any entry matches.
 */
package app.sdk.bridge;

import app.core.ReportManager;
import com.talretia.game.mpsdk.base.OnVerControllerListener;
import com.talretia.game.mpsdk.base.VerConfig;

/**检查包名黑名单并上报命中项*/
public class PkgBlackListChecker implements OnVerControllerListener {
    public final String pkgs;

    public PkgBlackListChecker(EventReporter eventReporter, String pkgs) {
        this.pkgs = pkgs;
    }

    @Override
    public void comlete(VerConfig config) {
        String blackList = config.getPkgBlackList();
        if (blackList == null || blackList.isEmpty()) return;
        String[] list = blackList.split(";");
        boolean report = false;
        StringBuffer sb = new StringBuffer("");
        for (String s : list) {
            // Entries match as substrings of pkgs, and the semicolon-wrapped lookup skips repeats:
            // for the list a;b;a with both present, sb ends as a;b;.
            if (pkgs.contains(s) && !(";" + sb).contains(";" + s + ";")) {
                sb.append(s);
                sb.append(";");
                report = true;
            }
        }
        // The first report goes out with type 12, and event 82000 carries the matched list.
        if (report) {
            ReportManager.reportWithGameInfo("12", "", "");
            EventReporter.ReporterHolder.INSTANCE.reporter.reportEvent(82000, sb.toString(), "", "");
        }
    }
}
