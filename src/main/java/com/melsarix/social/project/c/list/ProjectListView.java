/*
 * Callbacks that deliver either a list of cards or an error message.
 */
package com.melsarix.social.project.c.list;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface ProjectListView {

    void showError(String error);

    void showCards(List<BaseCard> cardList);
}
