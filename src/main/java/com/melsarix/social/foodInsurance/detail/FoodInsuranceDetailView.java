package com.melsarix.social.foodInsurance.detail;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * View callbacks of the food-safety liability insurance detail screen.
 */
public interface FoodInsuranceDetailView extends BaseView {

    void showCards(List<BaseCard> cards);

    void showJoinButton();

    void hideJoinButton();
}
