package com.lantanor.template.sdk.protocol.data;

/**
 * Response header passed along while templates are built.
 */
public class ProtocolHeader {
    public int code; //响应码
    public String message; //提示信息
    public long timestamp; //时间戳
    public int flags; //标志位
}
