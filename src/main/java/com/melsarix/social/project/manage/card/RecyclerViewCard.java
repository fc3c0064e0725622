/*
 * Card that groups other cards into one list for type-based management. Both constructors start
 * with an empty list, and one also sets cardId.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc.用来表示卡包(进行类型的分类管理)
 */

public class RecyclerViewCard extends BaseCard {
    /**
     * Never null after construction, so callers can add to it directly.
     */
    public List<BaseCard> list;

    public RecyclerViewCard(int cardId) {
        this.cardId = cardId;
        list = new ArrayList<>();
    }

    public RecyclerViewCard() {
        list = new ArrayList<>();
    }

}
