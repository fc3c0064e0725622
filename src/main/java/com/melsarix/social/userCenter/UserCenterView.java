/*
 * View callbacks a user-center presenter drives: showing built cards and signalling loading
 * finished.
 */
package com.melsarix.social.userCenter;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface UserCenterView extends BaseView {
    void onDataLoaded();

    void showCards(List<BaseCard> cardList);
}
