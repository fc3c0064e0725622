/*
 * Four channel and device identifier strings, all null until they are assigned.
 */
package com.melsarix.social.bean;

public class ReportChannelBean extends BaseBean {

    public String channel_mt;
    public String idfa;
    public String imei;
    public String android_id;
}
