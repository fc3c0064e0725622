/*
 * Name-and-number card whose constructor always tags itself as TYPE_DELIVER_ITEM_INFO.
 */
package com.melsarix.social.bean.card;

public class DeliverInfoItemCard extends BaseCard {
    public String name;
    public String no;

    public DeliverInfoItemCard(String name, String no) {
        this.name = name;
        this.no = no;
        this.cardType = TYPE_DELIVER_ITEM_INFO;
    }
}
