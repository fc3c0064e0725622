package com.melsarix.ad;

/**
 * Conversion report for the Huawei store channel: the device's OAID, the action and when.
 */
public class HuaWeiAdBean {
    private String ouid;
    private long actionType;
    private long timestamp;

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setActionType(long actionType) {
        this.actionType = actionType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
