/*
 * Card-list screen whose toolbar is titled for home recommendations, backed by a
 * ProjectHospitalApplyPresenter. It has no onDestroyView of its own, so ProjectCardFragment, which
 * holds the same presenter, detaches it.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;

import com.melsarix.social.project.love.alert.ProjectRetryView;
import com.melsarix.social.project.love.presenter.ProjectHospitalApplyPresenter;
import com.melsarix.social.project.love.presenter.ProjectHospitalApplyView;
import com.melsarix.social.project.love.presenter.ProjectView;

public class ProjectHomeFragment extends ProjectCardFragment implements ProjectRetryView {

    ProjectHospitalApplyView presenter;

    @Override
    protected ProjectView createCardPresenter() {
        return presenter = new ProjectHospitalApplyPresenter(getContext(), this);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("首页推荐");
    }

    @Override
    public void showFailure() {
        // On failure the whole list is redrawn from the adapter's current data.
        adapter.notifyDataSetChanged();
    }
}
