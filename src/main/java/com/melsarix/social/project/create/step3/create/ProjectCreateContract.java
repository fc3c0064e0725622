/*
 * Declares the view side of the step-three create screen, which the presenter drives: replacing
 * the card list, focusing a card, showing errors, moving to the people-info step and obtaining the
 * shared status checker.
 */
package com.melsarix.social.project.create.step3.create;

import android.view.View;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.cache.ProjectStatusChecker;
import com.melsarix.social.project.create.step3.people.bean.ProjectCreateStep1Post;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface ProjectCreateContract {
    interface ProjectCreateView {
        void onClickSubmit(View view);

        CardAdapter getAdapter();

        void setCards(List<BaseCard> cards);

        void focusItem(int position);

        void showError(String error);

        void goToPeopleInfo(ProjectCreateStep1Post notFinish);

        ProjectStatusChecker getChecker();
    }
}
