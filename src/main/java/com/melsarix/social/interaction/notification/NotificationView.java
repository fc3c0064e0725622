/*
 * View callbacks for the notification list: the refresh indicator, cards to show, the read-state
 * result for one row and hiding the loading state.
 */
package com.melsarix.social.interaction.notification;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface NotificationView extends BaseView {

    void setRefreshing(boolean refresh);

    void showCards(List<BaseCard> cards, boolean refresh);

    void updateReadState(int position, boolean success);

    void hideLoadingState();
}
