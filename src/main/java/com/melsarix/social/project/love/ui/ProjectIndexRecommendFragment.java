/*
 * Recommendation screen built on the shared card list. It supplies an apply presenter to the
 * parent, sets a fixed toolbar title, and rebinds the whole list when pay is clicked.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;

import com.melsarix.social.project.love.basic.ProjectPayView;
import com.melsarix.social.project.love.verify.ProjectApplyPresenter;
import com.melsarix.social.project.love.verify.ProjectCardListView2;

public class ProjectIndexRecommendFragment extends ProjectBaseFragment implements ProjectPayView {
    ProjectCardListView2 presenter;
    @Override
    protected ProjectCardListView2 createEditPresenter() {
        // Stored here and also returned to the parent, which keeps its own reference to the same
        // object.
        presenter = new ProjectApplyPresenter(getContext(),this);
        return presenter;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("首页推荐");
    }

    @Override
    public void onPayClicked() {
        // Rebinds every card instead of a single item, so any card's changed state is redrawn.
        adapter.notifyDataSetChanged();
    }
}
