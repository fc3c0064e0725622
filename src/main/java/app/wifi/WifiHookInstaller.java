/*
 * Gives static entry points that install the context hook and the Wi-Fi info hook by passing the
 * context on.
 */
package app.wifi;

import android.content.Context;

public class WifiHookInstaller {

    public static void installSystemHook(Context context) {
        ContextHook.install(context);
    }

    public static void installWifiHook(Context context) {
        WifiInfoHook.install(context);
    }
}
