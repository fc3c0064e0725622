/*
 * Screen callbacks the video presenter needs: add cards, reach the shared CardAdapter, and report
 * a finished favorite removal or addition.
 */
package com.melsarix.social.ui.activity.video;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.ui.adapter.CardAdapter;

public interface VideoDetailView extends InteractionView {
    void addCard(BaseCard card);

    CardAdapter shareToWeChat();

    void onConfirm3();

    void onAddFavoriteDone();
}
