/*
 * Payee verification screen. A VerifyPayeePresenter, built with the host activity, is returned to
 * ProjectBaseVerifyFragment and also kept here so it can be detached when the view is destroyed.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.R;
import com.melsarix.social.project.love.alert.ProjectLoadingView;
import com.melsarix.social.project.love.presenter.ProjectBankView;
import com.melsarix.social.project.love.presenter.ProjectVerifyPageView;
import com.melsarix.social.project.love.presenter.VerifyPayeePresenter;

public class ProjectOtherVerifyFragment extends ProjectBaseVerifyFragment implements ProjectLoadingView {
    ProjectVerifyPageView presenter;

    @Override
    protected ProjectBankView createVerifyPresenter() {
        return presenter = new VerifyPayeePresenter(getActivity(), this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Called after super.initRecyclerView so the base setup runs first; this screen then sets
        // its own tip image as the background.
        ivVerifyTip.setBackgroundResource(R.mipmap.ic_project_verify_love_other_content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
