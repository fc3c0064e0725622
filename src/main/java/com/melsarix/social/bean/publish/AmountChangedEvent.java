package com.melsarix.social.bean.publish;

/**
 * Carries a newly chosen goal amount to the project editor.
 */
public class AmountChangedEvent {
    public String amount;

    public AmountChangedEvent(String amount) {
        this.amount = amount;
    }
}
