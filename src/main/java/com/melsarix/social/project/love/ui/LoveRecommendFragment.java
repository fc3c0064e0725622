/*
 * A card-list screen whose toolbar title refers to home-page recommendations. Its list is driven
 * by a ProjectApplyPresenter, and a pay click redraws every card in the adapter rather than a
 * single item.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;

import com.melsarix.social.project.love.basic.ProjectPayView;
import com.melsarix.social.project.love.verify.ProjectApplyPresenter;
import com.melsarix.social.project.love.verify.ProjectCardListView2;

public class LoveRecommendFragment extends ProjectCardBaseFragment implements ProjectPayView {

    @Override
    protected ProjectCardListView2 createCardPresenter() {
        return new ProjectApplyPresenter(getContext(), this);
    }

    @Override
    public void onPayClicked() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("首页推荐");
    }
}
