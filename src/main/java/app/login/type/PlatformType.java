/*
 * Login platforms, each carrying a short string label, used here in log messages.
 */
package app.login.type;

public enum PlatformType {
    WX("wx"), QMO("qmo"), ALIPAY("alipay");

    public final String label;

    PlatformType(String label) {

        this.label = label;
    }
}
