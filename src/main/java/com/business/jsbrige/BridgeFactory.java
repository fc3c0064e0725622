package com.business.jsbrige;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the table of native handlers that pages may call by name through the bridge. The app's
 * pages call none yet, so every WebView gets its own empty table; a call to a name that is not in
 * it is answered with an error.
 */
public class BridgeFactory {

    public static Map<String, JSBridge.Handler> create() {
        return new HashMap<>();
    }
}
