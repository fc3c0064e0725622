/*
 * View side of the timeline screen: besides the base view calls, it receives the complete card
 * list to display.
 */
package com.melsarix.social.ui.activity.project.verify.love;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface ProjectLoveVerifyTimelineView extends BaseView {

    void showCards(List<BaseCard> cardList);

}
