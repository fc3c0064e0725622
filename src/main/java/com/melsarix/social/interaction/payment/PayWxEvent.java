/*
 * Immutable payment result event holding an error code, an error text and the project uuid it
 * concerns. toString renders all three fields, quoting both strings.
 */
package com.melsarix.social.interaction.payment;

public class PayWxEvent {
    public final int errorCode;
    public final String errorStr;
    public final String projectUuid;

    public PayWxEvent(int errorCode, String errorStr, String projectUuid) {
        this.errorCode = errorCode;
        this.errorStr = errorStr;
        this.projectUuid = projectUuid;
    }

    @Override
    public String toString() {
        return "PayWxEvent{" +
                "errorCode=" + errorCode +
                ", errorStr='" + errorStr + '\'' +
                ", projectUuid='" + projectUuid + '\'' +
                '}';
    }
}
