/*
 * View that ProjectTagPresenter fills with the built tag card list or with an error message from
 * the tag service.
 */
package com.melsarix.social.interaction.tag;

import com.melsarix.social.bean.card.BaseSpanSizeCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface ProjectTagListView extends InteractionView {
    void showError(String msg);

    void showCards(List<BaseSpanSizeCard> cards);

}
