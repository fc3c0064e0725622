package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;

import com.melsarix.social.project.love.presenter.EditPresenter;
import com.melsarix.social.project.love.presenter.IndexRecommendPresenter;
import com.melsarix.social.project.love.presenter.IndexRecommendPresenterImpl;
import com.melsarix.social.project.love.view.IndexRecommendView;

/**
 * Edit screen for the home-page recommendation, using the shared card list.
 */
public class ProjectIndexRecommendFragment extends ProjectBaseFragment implements IndexRecommendView {
    IndexRecommendPresenter presenter;
    @Override
    protected EditPresenter createPresenter() {
        presenter = new IndexRecommendPresenterImpl(getContext(),this);
        return presenter;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // Title set on the toolbar directly instead of through barTool.
        toolbar.setTitle("首页推荐");
    }
}
