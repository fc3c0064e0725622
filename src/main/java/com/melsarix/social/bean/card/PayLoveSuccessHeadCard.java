/*
 * Head of the payment success view, with the same three fields as PayLoveSuccessCard; the
 * one-argument constructor sets only loveMarks.
 */
package com.melsarix.social.bean.card;

public class PayLoveSuccessHeadCard extends BaseCard{
    public String loveMarks;
    public String couponAmount;
    /**
     * Declared here, so inside this class it hides the inherited uri.
     */
    public String uri;
    public PayLoveSuccessHeadCard() {
    }

    public PayLoveSuccessHeadCard(String loveMarks) {
        this.loveMarks=loveMarks;
    }

    public PayLoveSuccessHeadCard(String loveMarks, String couponAmount, String uri) {
        this.loveMarks=loveMarks;
        this.couponAmount=couponAmount;
        this.uri=uri;
    }
}
