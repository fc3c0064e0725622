/*
 * Order status card with a status code, its description and a template; status is a boxed Integer,
 * so it can be null.
 */
package com.melsarix.social.bean.card;

public class OrderDetailStatusCard extends BaseCard {
    public Integer status;
    public String statusDes;
    public String template;

    public OrderDetailStatusCard(Integer status, String statusDes, String template) {
        this.status = status;
        this.statusDes = statusDes;
        this.template = template;
    }
    public OrderDetailStatusCard() {
    }
}
