package com.melsarix.ad;

/**
 * Conversion report for the Honor store channel: the device's OAID and when.
 */
public class RongYaoBean {
    private String ouid;
    private long timestamp;
    /** 2 marks the second conversion report of the same device. */
    public int conversionType;

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
