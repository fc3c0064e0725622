/*
 * Interaction view that receives a list of BaseCard items to display.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface ProjectCardsView extends InteractionView {

    void showCards(List<BaseCard> cardList);
}
