/*
 * Display contract for a list of generic BaseCard items or an error message.
 */
package com.melsarix.social.project.love.payee.view;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface CardView2 {

    void showCards(List<BaseCard> cards);

    void showError(String message);
}
