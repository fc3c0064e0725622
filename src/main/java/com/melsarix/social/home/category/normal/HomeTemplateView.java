package com.melsarix.social.home.category.normal;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * The project list of one template, page by page.
 */
public interface HomeTemplateView extends BaseView {

    void setToolbarTitle(String title);

    /**
     * Replaces the list with the first page.
     */
    void setCards(List<BaseCard> items);

    /**
     * Adds a further page after the cards shown.
     */
    void appendCards(List<BaseCard> items);

    void onLoadFailed(String msg);

    void onRetry();
}
