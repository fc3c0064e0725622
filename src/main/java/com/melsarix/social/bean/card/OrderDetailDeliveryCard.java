package com.melsarix.social.bean.card;

/**
 * Delivery address of an order: recipient, phone and address.
 */
public class OrderDetailDeliveryCard extends BaseCard {
    public String recipient;
    public String phone;
    public String address;

    public OrderDetailDeliveryCard() {
    }
}
