package com.business.jsbrige;

import org.json.JSONObject;

/**
 * Receives the page's answer to a call made with JSBridge.callHandler; data is null when the page
 * answered without a payload.
 */
public interface JSBridgeCallback {
    void onCallback(JSONObject data);
}
