/*
 * Verification variant of the card screen. It sets the verification toolbar title and applies
 * SoftKeyboardResizer to the host activity. It keeps the presenter from createVerifyPresenter as
 * verifyPresenter while also handing it up as the card presenter.
 */
package com.melsarix.social.project.love.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melsarix.social.project.love.basic.ProjectEmptyView;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.project.love.verify.ProjectVerifyPresenterView;
import com.melsarix.social.util.SoftKeyboardResizer;

public abstract class ProjectVerifyBaseFragment extends ProjectCardBaseFragment implements ProjectEmptyView {

     ProjectVerifyPresenterView verifyPresenter;

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The title is set only when the context is an AppCompatActivity.
        if (context instanceof AppCompatActivity) {
            barTool.setTitle("项目验证");
        }
    }

    @Override
    protected ProjectCardListView2 createCardPresenter() {
        return verifyPresenter = createVerifyPresenter();
    }

    protected abstract ProjectVerifyPresenterView createVerifyPresenter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SoftKeyboardResizer.assist(getActivity());
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the card base tears down its presenter before this one.
        super.onDestroyView();
        if (null != verifyPresenter) {
            verifyPresenter.onDestroy();
        }
    }
}
