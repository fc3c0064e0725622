/*
 * Category navigation card that holds a HomeBean's items directly and stamps each one with cardId
 * 1. Equality and hashing use the category list on top of BaseCard's check.
 */
package com.melsarix.social.home.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.HomeBean;
import com.melsarix.social.home.card.item.HomeCommonItemCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类导航
 */
public class HomeNavigationCard extends BaseCard {
    public static final int HOME_CATEGORY_SPAN_SIZE = 1;
    public static final int HOME_CATEGORY_LINE_SIZE = 5;

    public List<BaseCard> categoryCards;

    public HomeNavigationCard() {
        cardType = TYPE_HOME_NAVIGATION_CARD;
        categoryCards = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects subclasses, and super.equals must also agree.
        if (o == null || HomeNavigationCard.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        HomeNavigationCard that = (HomeNavigationCard) o;

        return categoryCards != null ? categoryCards.equals(that.categoryCards) : that.categoryCards == null;

    }

    @Override
    public int hashCode() {
        // Uses only the category list, which is enough because equal cards have equal lists.
        return categoryCards != null ? categoryCards.hashCode() : 0;
    }

    /**
     * The items are the bean's own objects, so setting cardId here changes them inside the
     * HomeBean too. A null list leaves categoryCards empty.
     */
    public HomeNavigationCard(HomeBean homeBean) {
        this();
        if (homeBean.list != null) {
            for (HomeCommonItemCard product : homeBean.list) {
                product.cardId = 1;
                categoryCards.add(product);
            }
        }
    }
}
