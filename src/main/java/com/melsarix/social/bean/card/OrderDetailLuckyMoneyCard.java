/*
 * Order detail block with an image, description, title and link, all set by its one constructor.
 */
package com.melsarix.social.bean.card;

public class OrderDetailLuckyMoneyCard extends BaseCard {
    public String image;
    public String description;
    public String title;

    public OrderDetailLuckyMoneyCard(String image, String description, String title, String uri) {
        this.image = image;
        this.description = description;
        this.title = title;
        this.uri = uri;
    }
}
