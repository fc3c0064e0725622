package com.melsarix.social.home.card.item;

import com.melsarix.social.bean.card.BaseCard;

/**
 * Head of "my projects" on the home page; hasNews lights the dot for a newer notice.
 */
public class AppHomeTitleItemCard extends BaseCard {

    public String title = "我的筹款";
    public boolean hasNews;

    public AppHomeTitleItemCard(boolean hasNews) {
        cardType = TYPE_APP_HOME_TITLE_CARD;
        this.hasNews = hasNews;
    }
}
