// Stand-in for the SensorsData analytics SDK (not served on Maven Central): start-up options; nothing reads them.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        return this;
    }
}
