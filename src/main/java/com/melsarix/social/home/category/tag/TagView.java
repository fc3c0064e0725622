package com.melsarix.social.home.category.tag;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * A template's tag page: one tab per category card.
 */
public interface TagView extends BaseView {

    void refresh();

    /**
     * The category cards of the template, one per tab.
     */
    void onCardsLoaded(List<BaseCard> cardList);

    void selectTab(int index);
}
