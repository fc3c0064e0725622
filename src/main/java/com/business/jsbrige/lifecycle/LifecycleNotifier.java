/*
 * Sends the "onActivityPause" or "onActivityResume" handler call to the given JSBridge, with no
 * data and no callback, and does nothing when the bridge is null.
 */
package com.business.jsbrige.lifecycle;

import com.business.jsbrige.JSBridge;
import com.business.jsbrige.JSBridgeCallback;

import org.json.JSONObject;

public class LifecycleNotifier {

    public static void dispatchPause(JSBridge bridge) {
        if (bridge != null) {
            bridge.callHandler("onActivityPause", (JSONObject) null, (JSBridgeCallback) null);
        }
    }

    public static void dispatchResume(JSBridge bridge) {
        if (bridge != null) {
            bridge.callHandler("onActivityResume", (JSONObject) null, (JSBridgeCallback) null);
        }
    }
}
