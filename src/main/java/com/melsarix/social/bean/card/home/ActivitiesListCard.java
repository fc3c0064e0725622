/*
 * Wraps a list of already built cards as one card. The constructor stores the caller's list
 * itself, so later changes to that list show through the card.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class ActivitiesListCard extends BaseCard {
    public List<BaseCard> activitiesList;

    public ActivitiesListCard(){
    }

    public ActivitiesListCard(List<BaseCard> list){
        this.activitiesList = list;
    }
}
