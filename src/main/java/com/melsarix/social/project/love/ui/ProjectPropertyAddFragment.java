package com.melsarix.social.project.love.ui;

import com.melsarix.social.project.love.presenter.EditPresenter;
import com.melsarix.social.project.love.presenter.PropertyAddPresenter;
import com.melsarix.social.project.love.presenter.PropertyAddPresenterImpl;
import com.melsarix.social.project.love.view.PropertyAddView;

/**
 * Edit screen for adding supplementary credit details.
 */
public class ProjectPropertyAddFragment extends ProjectBaseFragment implements PropertyAddView {
    private PropertyAddPresenter presenter;

    @Override
    protected EditPresenter createPresenter() {
        presenter = new PropertyAddPresenterImpl(getContext(), this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class detaches the same presenter as well.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Set after super so this title replaces the one from the base.
        barTool.setTitle("增信补充");
    }
}
