/*
 * Groups media cards under a title; the list is kept by reference, and the empty constructor
 * leaves it null.
 */
package com.melsarix.social.bean.card.video;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class MediaCollectionListCard extends BaseCard {

    public String title;
    public List<BaseCard> mediaList;

    public MediaCollectionListCard() {

    }

    public MediaCollectionListCard(List<BaseCard> mediaCards) {
        this.mediaList = mediaCards;
    }
}
