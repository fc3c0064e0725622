/*
 * Lists the callbacks the presenter uses to give the rescue-code screen its cards and to end
 * pull-to-refresh.
 */
package com.melsarix.social.ui.activity.helpcode;

import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;

import java.util.List;

interface RescueCodeView extends BaseView {
    void showCards(List<RescueCodeCard> cards);
    void stopRefreshing();
}
