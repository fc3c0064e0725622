/*
 * Screen contract for the About page: receives the built card list and the title and url of an
 * update prompt.
 */
package com.melsarix.social.interaction.setting;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface AboutView extends BaseView {

    void showCards(List<BaseCard> cards);

    void showUpdate(String title, String url);
}
