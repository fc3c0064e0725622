/*
 * Card-list screen for supplementary credit information, backed by a ProjectSupplementPresenter
 * that it stores so onDestroyView can detach it.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.alert.ProjectEmptyView;
import com.melsarix.social.project.love.presenter.ProjectSupplementPresenter;
import com.melsarix.social.project.love.presenter.ProjectSupplementView;
import com.melsarix.social.project.love.presenter.ProjectView;

public class ProjectSupplementFragment extends ProjectCardFragment implements ProjectEmptyView {
    private ProjectSupplementView presenter;

    @Override
    protected ProjectView createCardPresenter() {
        return presenter = new ProjectSupplementPresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // This runs after super.initToolbar, so this title replaces any title the base set.
        barTool.setTitle("增信补充");
    }
}
