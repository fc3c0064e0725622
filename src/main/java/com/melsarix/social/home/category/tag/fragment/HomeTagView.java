package com.melsarix.social.home.category.tag.fragment;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * The project list of one category of a template.
 */
public interface HomeTagView extends BaseView {

    void refresh();

    /**
     * Replaces the list with the first page.
     */
    void showCards(List<BaseCard> cardList);

    /**
     * Adds a further page after the cards shown.
     */
    void appendCards(List<BaseCard> cardList);

    void onLoadError(String error);
}
