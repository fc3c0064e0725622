/*
 * Holds the integer id that ties a bridge call to its callback.
 */
package com.business.jsbrige.lifecycle;

/**
 * 回调对应的 id
 */
public class CallbackToken {
    public int callbackId;
    public CallbackToken(int callbackId){
        this.callbackId =  callbackId;
    }
}
