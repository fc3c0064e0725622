package com.melsarix.social.project.love.ui;

import com.melsarix.social.R;
import com.melsarix.social.project.love.presenter.VerifyLoveOtherPayeePresenter;
import com.melsarix.social.project.love.presenter.VerifyLoveOtherPayeePresenterImpl;
import com.melsarix.social.project.love.presenter.VerifyPresenter;
import com.melsarix.social.project.love.view.VerifyLoveOtherPayeeView;

/**
 * Verification screen for a payee in the "other" relief type.
 */
public class ProjectVerifyLoveOtherPayeeFragment extends ProjectBaseVerifyFragment implements VerifyLoveOtherPayeeView {
    VerifyLoveOtherPayeePresenter presenter;

    @Override
    protected VerifyPresenter createPresenter() {
        // Built on getActivity(), which is null if the fragment is not attached.
        presenter = new VerifyLoveOtherPayeePresenterImpl(getActivity(), this);
        return presenter;
    }

    @Override
    protected void initTipView() {
        super.initTipView();
        // Set after super so this image replaces the base tip image.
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
