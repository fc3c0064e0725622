package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.basic.ProjectAddressEditView;
import com.melsarix.social.project.love.verify.ProjectCreatePresenter;
import com.melsarix.social.project.love.verify.ProjectCreateView;
import com.melsarix.social.project.love.verify.ProjectEditView;

/**
 * Project edit screen backed by ProjectCreatePresenter.
 */
public class ProjectLoveEditFragment extends ProjectEditBaseFragment implements ProjectAddressEditView {

    ProjectCreateView presenter9;

    @Override
    protected ProjectEditView createEditPresenter() {
        // The same presenter also flows up through presenter8 and presenter2, so each base's
        // onDestroyView calls onDestroy on it too.
        return presenter9 = new ProjectCreatePresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter9) {
            presenter9.onDestroy();
        }
    }
}
