/*
 * Defines the view side of the people-info step: the calls a presenter can make on
 * ProjectPeopleFragment to fill the card list, focus a card, show a message, move on to the
 * fund-info step or get the shared status checker.
 */
package com.melsarix.social.project.create.step3.people;

import android.view.View;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.cache.ProjectStatusChecker;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep2Post;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface ProjectPeopleContract {

    interface PeopleView {

        CardAdapter getAdapter();

        void setCards(List<BaseCard> cards);

        void focusItem(int position);

        void showMessage(String message);

        void navigateToFundInfo(ProjectCreateStep2Post post);

        void onClickSubmit(View view);

        ProjectStatusChecker getHelper();
    }
}
