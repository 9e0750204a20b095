/*
 * Holds one static shared instance, which carries a report sender.
 */
package app.config2;

import app.config2.report.ReportSender;

public class SdkConfig {

    public static SdkConfig instance;

    public ReportSender reporter;
}
