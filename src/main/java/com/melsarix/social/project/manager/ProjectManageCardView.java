/*
 * Contract for a view that can display one card or a list of cards.
 */
package com.melsarix.social.project.manager;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface ProjectManageCardView extends BaseView {
    void showCard(BaseCard card);

    void showCards(List<BaseCard> cards);
}
