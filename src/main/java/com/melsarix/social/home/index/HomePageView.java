/*
 * View side of the home page: it receives the built card list, an empty-result signal and a
 * request to stop the refresh indicator.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface HomePageView extends InteractionView {
    void showCards(List<BaseCard> data);

    void showEmptyState2();

    void stopRefreshing();
}
