/*
 * View callbacks for the sold-user list: replace the shown cards, or end a running
 * pull-to-refresh.
 */
package com.melsarix.social.project.sold.view;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface SoldUserView extends InteractionView {
    void showCards(List<BaseCard> cards);

    void stopRefresh();
}
