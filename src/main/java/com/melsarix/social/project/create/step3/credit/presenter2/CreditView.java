/*
 * Defines the screen a credit presenter drives: a tip message, property data, the current step
 * number and a card list with its adapter.
 */
package com.melsarix.social.project.create.step3.credit.presenter2;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.step2.bean.PropertyStep2Post;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface CreditView {
    void showTip(String text);

    void showPropertyData(PropertyStep2Post propertyStep2Post);

    void showStep(int step);

    void showCards(List<BaseCard> cards);

    CardAdapter getAdapter();
}
