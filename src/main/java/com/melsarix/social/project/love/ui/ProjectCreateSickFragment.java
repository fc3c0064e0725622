/*
 * Creation screen for the sick project type. Through the parent's hook, it builds a create-sick
 * presenter from the host activity and this fragment. It detaches that presenter once the view is
 * destroyed.
 */
package com.melsarix.social.project.love.ui;

import android.os.Bundle;

import com.melsarix.social.project.love.presenter.CreatePresenter;
import com.melsarix.social.project.love.presenter.CreateSickPresenter;
import com.melsarix.social.project.love.presenter.CreateSickPresenterImpl;
import com.melsarix.social.project.love.view.CreateSickView;

public class ProjectCreateSickFragment extends ProjectBaseCreateFragment implements CreateSickView {
    private CreateSickPresenter presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected CreatePresenter newCreatePresenter() {
        // Uses mActivity rather than getContext, so mActivity must be set before the parent asks
        // for the presenter.
        presenter = new CreateSickPresenterImpl(mActivity, this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if the hook never ran.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
