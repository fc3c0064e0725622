/*
 * Immutable event carrying a payment result: an error code, its message and the project uuid it
 * belongs to.
 */
package com.melsarix.social.interaction.pay;

public class WxPayEvent {

    public final int errorCode;

    public final String errorStr;

    public final String projectUuid;

    public WxPayEvent(int errorCode, String errorStr, String projectUuid) {
        this.errorCode = errorCode;
        this.errorStr = errorStr;
        this.projectUuid = projectUuid;
    }

    @Override
    public String toString() {
        // Formats all three fields for logging, and quotes the two string fields.
        return "PayWxEvent{" +
                "errorCode=" + errorCode +
                ", errorStr='" + errorStr + '\'' +
                ", projectUuid='" + projectUuid + '\'' +
                '}';
    }
}
