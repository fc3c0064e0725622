package com.melsarix.social.bean.card;

/**
 * Order detail row with a title that opens one image (url, with its thumb) when tapped.
 */
public class OrderDetailAidedCard extends BaseCard {
    public String title;
    public String url;
    public String thumbUrl;

    public OrderDetailAidedCard() {
    }
}
