/*
 * Groups several cards into a single card; the constructor keeps the caller's list itself rather
 * than a copy.
 */
package com.melsarix.social.bean.card.home;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public class MenuListCard extends BaseCard {
    public List<BaseCard> cardList;

    public MenuListCard(){
    }

    public MenuListCard(List<BaseCard> list){
        this.cardList = list;
    }
}
