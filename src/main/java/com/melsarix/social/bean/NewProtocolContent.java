/*
 * Holds a single reg_protocol string and nothing else.
 */
package com.melsarix.social.bean;

/**
 * 注册页面填写时候的内容协议内容
 */

public class NewProtocolContent extends BaseBean {
    public String reg_protocol; //注册协议
}
