// Stand-in for the Android OAID library (not served on Maven Central): the cached device identifiers. The OAID
// stays empty unless the app stores one in the cached field, as its DeviceInfo does.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public final class DeviceIdentifier {
    private static volatile String oaid;

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return oaid == null ? "" : oaid;
    }
}
