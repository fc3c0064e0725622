/*
 * Screen contract for tag editing: receives the built card list, which may be null, or an error
 * text.
 */
package com.melsarix.social.interaction.tag2;

import com.melsarix.social.bean.card.BaseSpanSizeCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface TagEditView extends BaseView {

    void showTagCards(List<BaseSpanSizeCard> cards);

    void showError(String error);
}
