/*
 * Disease-category creation screen. Its ProjectBasicCreatePresenter is kept in this class's own
 * ProjectDetailView field and detached in onDestroyView.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.alert.ProjectSubmitView;
import com.melsarix.social.project.love.presenter.ProjectBasicCreatePresenter;
import com.melsarix.social.project.love.presenter.ProjectCardPresenter;
import com.melsarix.social.project.love.presenter.ProjectDetailView;

public class ProjectDiseaseCategoryFragment extends ProjectCategoryFragment implements ProjectSubmitView {

    ProjectDetailView presenter;

    @Override
    protected ProjectCardPresenter newPresenter() {
        // Assigns and returns in one expression, so ProjectCategoryFragment receives this same
        // instance.
        return presenter = new ProjectBasicCreatePresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
