package com.melsarix.ad;

/**
 * Conversion report for the Honor store channel: the device's OAID and when.
 */
public class RongYaoBean {
    private String ouid;
    private long timestamp;

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
