/*
 * View callbacks for the dream user page: replace the shown cards, or end a running
 * pull-to-refresh.
 */
package com.melsarix.social.project.dream.view;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface DreamUserView extends InteractionView {
    void showCards(List<BaseCard> cards);

    void stopRefresh();
}
