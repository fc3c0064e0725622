/*
 * A verification screen backed by a ProjectVerifyPayeePresenter, which it hands to the base class
 * and keeps so it can destroy it with the view. It also puts its own image behind the verify tip.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.R;
import com.melsarix.social.project.love.basic.ProjectTextView;
import com.melsarix.social.project.love.verify.ProjectCardCallback;
import com.melsarix.social.project.love.verify.ProjectVerifyContract;
import com.melsarix.social.project.love.verify.ProjectVerifyPayeePresenter;

public class LoveOtherVerifyFragment extends ProjectBaseVerifyFragment implements ProjectTextView {
    ProjectVerifyContract verifyPresenter;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Runs after super.initRecyclerView, so the base recycler setup is done before the tip
        // background is set.
        ivVerifyTip.setBackgroundResource(R.mipmap.ic_project_verify_love_other_content);
    }

    @Override
    protected ProjectCardCallback createVerifyPresenter() {
        verifyPresenter = new ProjectVerifyPayeePresenter(getActivity(), this);
        return verifyPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null only if createVerifyPresenter was never called before the view was
        // torn down.
        if (verifyPresenter != null) {
            verifyPresenter.onDestroy();
        }
    }
}
