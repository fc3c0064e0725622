/*
 * Holds shareto, success and source as strings. The three-argument constructor takes them in that
 * exact order, so callers must match it.
 */
package com.melsarix.social.bean;

public class ShareCountBean extends BaseBean {

    /**
     * success : 0
     * source : 0
     * shareto : android
     */
    public String shareto;
    public String success;
    public String source;

    public ShareCountBean() {
    }

    public ShareCountBean(String shareto, String success, String source) {
        this.shareto = shareto;
        this.success = success;
        this.source = source;
    }
}
