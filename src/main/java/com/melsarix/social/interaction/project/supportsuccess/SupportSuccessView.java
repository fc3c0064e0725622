/*
 * Callbacks that SupportSuccessPresenterImpl drives on the main thread: the one-item doing list,
 * the optional ad button from the intent, and the ad picture cards.
 */
package com.melsarix.social.interaction.project.supportsuccess;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.util.prompt.DoingBean;

import java.util.List;

public interface SupportSuccessView extends InteractionView {

    void showDoingList(List<DoingBean> doingBeen);

    void showAdButton(String url, String buttonText);

    void showAdCards(List<BaseCard> cards);
}
