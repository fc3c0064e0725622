/*
 * Screen side of the publish list: it receives loaded cards with their url and shows a tip
 * message.
 */
package com.melsarix.social.interaction.project.list2;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface PublishListView extends InteractionView {
    void showCards(List<BaseCard> cards, String url);

    void showTip(String message);
}
