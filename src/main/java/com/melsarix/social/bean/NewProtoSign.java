/*
 * Wraps one protocol_sign string, which the no-arg constructor leaves null.
 */
package com.melsarix.social.bean;

/**
 * 提交协议sign
 */

public class NewProtoSign extends BaseBean {

    public NewProtoSign (){}

    public NewProtoSign (String str){
        protocol_sign = str;
    }

    /**
     * 协议标识（通过该字段来区分各协议）
     */
    public String protocol_sign;
}
