/*
 * Hint line for order details holding the text and a color int, set together or left at their
 * defaults.
 */
package com.melsarix.social.bean.card;

public class OrderDetailHintCard extends BaseCard {
    public String       des;
    public int color;

    public OrderDetailHintCard(String des, int color) {
        this.des = des;
        this.color=color;
    }
    public OrderDetailHintCard() {
    }

}
