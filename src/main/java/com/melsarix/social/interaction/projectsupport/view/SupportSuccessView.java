/*
 * View contract that receives the whole card list SupportSuccessPresenterImpl builds for the
 * result screen.
 */
package com.melsarix.social.interaction.projectsupport.view;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface SupportSuccessView extends BaseView {

    void showCards(List<BaseCard> mCards);
}
