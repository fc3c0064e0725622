/*
 * Receives the whole, ordered card list again each time the presenter changes it.
 */
package com.melsarix.social.interaction.project.support.pay;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface SupportSuccessCardView extends InteractionView {

    void showCards(List<BaseCard> cards);
}
