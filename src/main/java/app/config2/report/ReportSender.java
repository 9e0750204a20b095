package app.config2.report;

/** The reporter SdkConfig holds; nothing in the app sends through it. */
public class ReportSender {
}
