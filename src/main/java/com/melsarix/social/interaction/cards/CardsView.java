/*
 * View side of the card screen: shows loaded cards with their sign, and shows error text.
 */
package com.melsarix.social.interaction.cards;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface CardsView extends BaseView {

    void showErrorMessage(String error);

    void showCards(List<BaseCard> cards, String sign);
}
