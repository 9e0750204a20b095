/*
 * Compile-time constants: callers inline them, so a change needs a full rebuild.
 */
package config;

public class PackageConfig {
    public static final String TOPON_APP_ID = "a_topon_app";
    public static final String TOPON_APP_KEY = "k_topon_app";
    public static final String wxAppId = "wx_sgqxx2_app";
}
