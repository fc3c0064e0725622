/*
 * Mutable status object created per fetch and passed to the parser and the callback.
 */
package com.lantanor.template.sdk.protocol.data;

/**
 * 结果对象
 */
public class ProtocolResult {

    public long timestamp;
    public int code;
    public String message;

    public int type;

}
