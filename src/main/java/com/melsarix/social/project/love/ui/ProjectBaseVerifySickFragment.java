/*
 * Base for sick-project verification screens. It gets its presenter from the subclass hook and
 * keeps it so it can be detached when the view goes away. After the parent initializes the
 * toolbar, it sets a fixed verification title.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.app.AppCompatActivity;

import com.melsarix.social.project.love.presenter.EditPresenter;
import com.melsarix.social.project.love.presenter.VerifySickPresenter;
import com.melsarix.social.project.love.view.VerifySickView;

public abstract class ProjectBaseVerifySickFragment extends ProjectBaseFragment implements VerifySickView {
    VerifySickPresenter presenter;

    @Override
    protected EditPresenter createEditPresenter() {
        presenter = newVerifySickPresenter();
        return presenter;
    }

    protected abstract VerifySickPresenter newVerifySickPresenter();

    @Override
    protected void initTitle() {
        super.initTitle();
        // The title is set only when the host is an AppCompatActivity; instanceof is already false
        // for null.
        if (mActivity != null && mActivity instanceof AppCompatActivity) {
            barTool.setTitle("项目验证");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached after the parent's teardown, and skipped if the hook never ran.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
