/*
 * View callbacks that the list presenter drives: stop the refresh spinner, append a card, clear
 * all cards and turn load-more on or off.
 */
package com.melsarix.social.broadcast.list;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

public interface LoveBroadcastedListView extends BaseView {
    void stopRefreshing();

    void addCard(BaseCard card);

    void clear();

    void setLoadMoreEnabled(boolean enabled);
}
