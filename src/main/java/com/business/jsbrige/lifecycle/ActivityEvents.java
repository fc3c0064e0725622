/*
 * Forwards activity resume and pause to the JS side by calling the named bridge events with no
 * payload and no callback; a null bridge is ignored.
 */
package com.business.jsbrige.lifecycle;

import com.business.jsbrige.JSBridge;

import org.json.JSONObject;

/**
 * Activity 事件的封装类
 *
 */
public class ActivityEvents {
    public static void notifyActivityResume(JSBridge jsBridge){
        if(jsBridge != null){
            jsBridge.callHandler("onActivityResume",(JSONObject)null,null);
        }

    }
    public static void notifyActivityPause(JSBridge jsBridge){
        if(jsBridge != null){
            jsBridge.callHandler("onActivityPause",(JSONObject)null,null);
        }
    }
}
