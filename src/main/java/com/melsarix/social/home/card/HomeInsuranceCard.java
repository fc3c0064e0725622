/*
 * Insurance card that wraps each HomeCommonItemCard from a HomeBean in a HomeInsuranceItemCard.
 * Equality and hashing compare the wrapped list on top of BaseCard's check.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.HomeBean;
import com.melsarix.social.home.card.item.HomeCommonItemCard;
import com.melsarix.social.home.card.item.HomeInsuranceItemCard;

import java.util.ArrayList;
import java.util.List;

// 圈保卡片
public class HomeInsuranceCard extends BaseCard {

    public List<BaseCard> cards;

    public HomeInsuranceCard() {
        cardType = TYPE_HOME_INSURANCE_CARD;
        cards = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps subclass instances from ever comparing equal.
        if (o == null || HomeInsuranceCard.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        HomeInsuranceCard that = (HomeInsuranceCard) o;

        return cards != null ? cards.equals(that.cards) : that.cards == null;

    }

    @Override
    public int hashCode() {
        return cards != null ? cards.hashCode() : 0;
    }

    /**
     * A null list in the bean leaves cards empty. Three items give three wrapped cards in the same
     * order.
     */
    public HomeInsuranceCard(HomeBean homeBean) {
        this();
        if (homeBean.list != null) {
            for (HomeCommonItemCard product : homeBean.list) {
                HomeInsuranceItemCard card = new HomeInsuranceItemCard(product);
                cards.add(card);
            }
        }
    }
}
