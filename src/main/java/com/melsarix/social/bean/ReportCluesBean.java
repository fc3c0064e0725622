/*
 * Holds channel_mt, phone, idfa and android_id. The four-argument constructor takes them in that
 * order, and the empty constructor leaves all four null.
 */
package com.melsarix.social.bean;

public class ReportCluesBean extends BaseBean {
    public ReportCluesBean(String channel_mt, String phone, String idfa, String android_id) {
        this.channel_mt = channel_mt;
        this.phone = phone;
        this.idfa = idfa;
        this.android_id = android_id;
    }

    public ReportCluesBean() {
    }

    public String channel_mt;
    public String phone;
    public String idfa;
    public String android_id;
}
