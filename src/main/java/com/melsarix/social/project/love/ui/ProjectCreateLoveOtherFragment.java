/*
 * Creation screen for the remaining project type. It builds a create-other presenter from the
 * context and this fragment, keeps it, and detaches it when the view is destroyed.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.presenter.CreateOtherPresenter;
import com.melsarix.social.project.love.presenter.CreateOtherPresenterImpl;
import com.melsarix.social.project.love.presenter.CreatePresenter;
import com.melsarix.social.project.love.view.CreateOtherView;

public class ProjectCreateLoveOtherFragment extends ProjectBaseCreateFragment implements CreateOtherView {
    CreateOtherPresenter presenter;

    @Override
    protected CreatePresenter newCreatePresenter() {
        // Called through the parent's presenter hook; the reference is kept here so onDestroyView
        // can detach it.
        presenter = new CreateOtherPresenterImpl(getContext(), this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the hook was never called.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
