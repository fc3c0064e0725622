package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * One page of the home ad banner: title, description, cover image and the link it opens.
 */
public class AppHomeAdItemCard extends BaseCard {

    public String title;
    public String content;
    public String cover_image_url;
    public String cover_link_url;

    public AppHomeAdItemCard() {
        cardType = TYPE_APP_HOME_AD_CARD;
    }

    public AppHomeAdItemCard(String title, String content, String coverLinkUrl) {
        this();
        this.title = title;
        this.content = content;
        this.cover_link_url = coverLinkUrl;
    }
}
