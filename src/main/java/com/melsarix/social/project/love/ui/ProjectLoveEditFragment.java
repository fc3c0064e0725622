package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.basic.ProjectAddressEditView;
import com.melsarix.social.project.love.verify.ProjectCreatePresenter;
import com.melsarix.social.project.love.verify.ProjectCreateView;
import com.melsarix.social.project.love.verify.ProjectEditView;

/**
 * Project edit screen backed by ProjectCreatePresenter.
 */
public class ProjectLoveEditFragment extends ProjectEditBaseFragment implements ProjectAddressEditView {

    ProjectCreateView projectCreatePresenter;

    @Override
    protected ProjectEditView createEditPresenter() {
        // The same presenter also flows up through editPresenter and cardPresenter, so each base's
        // onDestroyView calls onDestroy on it too.
        return projectCreatePresenter = new ProjectCreatePresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != projectCreatePresenter) {
            projectCreatePresenter.onDestroy();
        }
    }
}
