/*
 * Declares the operations a people-step screen exposes: showing errors and the current step,
 * filling saved step-two data, toggling an outline panel, rendering cards through its CardAdapter,
 * giving access to its ResponseLoader, and handling the submit click.
 */
package com.melsarix.social.project.create.step3.people;

import android.view.View;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep2Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectOutline;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface ProjectPeopleView {
    void showErrorMessage(String message);

    void setCurrentStep(int step);

    void fillStep2Data(ProjectCreateStep2Post projectCreateStep2Post);

    void showOutline(boolean visible, ProjectOutline projectOutline);

    CardAdapter getAdapter();

    void showCards(List<BaseCard> list);

    ResponseLoader getPresenter();

    void onClickSubmit(View v);
}
