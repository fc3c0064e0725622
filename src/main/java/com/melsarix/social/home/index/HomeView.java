/*
 * Home screen callbacks on top of BaseView: stop refreshing, show the cards and show the empty
 * state.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void stopRefresh();

    void showCards(List<BaseCard> cards);

    void showEmptyState();

}
