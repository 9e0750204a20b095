package app.config2;

import app.config2.report.ReportSender;

import com.dalrorex.core.api.def.GlobalDefine;

/**
 * Holds one reporter. The static instance is never assigned in this class.
 */
public class SdkConfig {

    public static SdkConfig instance;

    public ReportSender reporter;

    static {
        // Reads the shared tag prefix when this class is initialised.
        String tagFront = GlobalDefine.TAG_FRONT;
    }
}
