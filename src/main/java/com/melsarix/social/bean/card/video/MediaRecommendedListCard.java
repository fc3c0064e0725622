/*
 * Holds a title and a list of recommended media cards, stored as given or null when built without
 * arguments.
 */
package com.melsarix.social.bean.card.video;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class MediaRecommendedListCard extends BaseCard {

    public String title;
    public List<BaseCard> mediaList;

    public MediaRecommendedListCard() {

    }

    public MediaRecommendedListCard(List<BaseCard> mediaCards) {
        this.mediaList = mediaCards;
    }
}
