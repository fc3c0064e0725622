/*
 * Operations the create presenter is given on its screen: supply the loader and adapter, show
 * cards, errors and the draft prompt, move focus to an item, open the next page with the step-one
 * result, and report a finished submission. ProjectCreateFragment implements all of them.
 */
package com.melsarix.social.project.create.step3.create;

import android.view.View;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.people.bean.ProjectCreateStep1Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectOutline;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface ProjectCreateView {
    ResponseLoader getLoader();
    CardAdapter getAdapter();
    void onClickSubmit(View view);
    void showCards(List<BaseCard> cards);
    void openPeopleInfo(ProjectCreateStep1Post result);
    void showError(String message);
    void focusItem(int itemPosition);
    void showDraftPrompt(boolean isDrafting, ProjectOutline outline);
    void onSubmitFinished();
}
