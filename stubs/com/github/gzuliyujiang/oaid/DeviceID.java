// Stand-in for the Android OAID library (not served on Maven Central): this host has no vendor identifier service,
// so there is no OAID; a lookup reports that through the getter's error callback.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static String getOAID() {
        return "";
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
