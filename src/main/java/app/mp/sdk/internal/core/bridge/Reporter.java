package app.mp.sdk.internal.core.bridge;

import app.sdk.bridge.EventReporter;

/**
 * MpsdkApi's name for the SDK's one EventReporter.
 */
public class Reporter extends EventReporter {
    public enum ReporterHolder {
        INSTANCE;

        public Reporter reporter = new Reporter();
    }
}
