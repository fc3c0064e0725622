/*
 * Amount row for order details: a title, the amount as text and the color int used for that
 * amount.
 */
package com.melsarix.social.bean.card;

/**
 * 订单详情的金额项
 */
public class OrderDetailPayCard extends BaseCard {
    public String       title;
    public String       num;
    public int          numColor;

    public OrderDetailPayCard() {
    }

    public OrderDetailPayCard(String title, String num, int numColor) {
        this.title=title;
        this.num=num;
        this.numColor=numColor;
    }
}
