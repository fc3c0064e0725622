/*
 * Declares what the fund-list screen exposes to the code driving it: edits and refreshes of the
 * card list, draft-state updates, delivery of loaded people info with a detail flag, and the move
 * to the next step.
 */
package com.melsarix.social.project.create.step3.fund;

import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.project.create.step3.people.bean.ProjectOutline;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

public interface ProjectFundListView extends BaseView {
    void removeCardAt(int position);

    void refreshCardList();

    void refreshDraftState();

    void addImageCard(ProjectUploadImageCard card);

    ProjectCardAdapter getCardAdapter();

    void onPeopleInfoLoaded(boolean isDetail, ProjectOutline data);

    void goNextStep();

    ResponseLoader getFundPresenter();
}
