package com.melsarix.ad;

/**
 * Install report for the OPPO store channel: the device's OAID, the app package and when.
 */
public class OPPOAdBean {
    private String ouId;
    private String pkg;
    private long timestamp;

    public void setOuId(String ouId) {
        this.ouId = ouId;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
