package com.melsarix.ad;

/**
 * Conversion report for the Baidu channel: the device's OAID.
 */
public class BaiDuBean {
    private String ouid;

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }
}
