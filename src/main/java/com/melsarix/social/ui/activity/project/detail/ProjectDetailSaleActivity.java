/*
 * Shows the detail screen of a goods-type crowdfunding project on top of ProjectDetailActivity. It
 * plugs its own adapter into the base list and registers its own presenter with the base class
 * through the initViews and initPresenter hooks. The presenter fills info, covers, rewards,
 * trends, shipping and comments through the view methods, which pass them to the adapter. The
 * adapter is marked active only while the activity sits between onResume and onPause.
 */
package com.melsarix.social.ui.activity.project.detail;

import android.net.Uri;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.ProjectShipBean;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;
import com.melsarix.social.bean.project.comment.ProjectCommentListBean;
import com.melsarix.social.bean.project.detail.ProjectInfoBean;
import com.melsarix.social.bean.project.trend.ProjectTrendBean;
import com.melsarix.social.interaction.project.detail.sale.ProjectDetailSalePresenter;
import com.melsarix.social.interaction.project.detail.sale.ProjectDetailSalePresenterImpl;
import com.melsarix.social.interaction.project.detail.sale.ProjectDetailSaleView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailSaleAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * 商品类众筹项目详情页面
 */
public class ProjectDetailSaleActivity extends ProjectDetailActivity implements ProjectDetailSaleView {
    /**
     * Created in initPresenter and registered with the base class through setPresenter.
     */
    ProjectDetailSalePresenter presenter;
    private ProjectDetailSaleAdapter adapter;

    @Override
    protected void initViews() {
        // The listener is set before the adapter is attached to the base class's list.
        adapter = new ProjectDetailSaleAdapter(this);
        adapter.setListener(new ProjectDetailSaleAdapterListener(this));
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        presenter = new ProjectDetailSalePresenterImpl(this, this);
        setPresenter(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marked active after the base resume has run.
        adapter.setActive(true);
    }

    @Override
    protected void onPause() {
        // Marked inactive before the base pause runs, mirroring onResume.
        adapter.setActive(false);
        super.onPause();
    }

    /**
     * 加载评论
     *
     * @param comments 评论
     * @param refresh  刷新/加载更多
     */
    @Override
    public void showComments(List<ProjectCommentListBean> comments, String refresh) {
        // The refresh mode must not be null; "refresh" clears the comments before adding, and any
        // other value appends.
        if (refresh.equals("refresh")) {
            adapter.clearComments();
        }
        adapter.addComments(comments);
    }

    /**
     * 展示新添加的评论
     *
     * @param comment 新添加的评论
     */
    @Override
    public void showComment(ProjectCommentBean comment) {
        adapter.addComment(comment);
    }

    @Override
    public void showError(String error) {
        // The error text is not shown; the adapter only enters its load-error state.
        adapter.onLoadError();
    }

    /**
     * 展示项目信息
     *
     * @param info 项目信息
     */
    @Override
    public void showInfo(ProjectInfoBean info) {
        adapter.setInfo(info);
    }

    @Override
    public void showCovers(List<CommonCoverBean> covers) {
        adapter.setCovers(covers);
    }

    @Override
    public void showRewards(List<ProjectRewardBean> rewards) {
        // Rewards are replaced as a whole, like trends below.
        adapter.clearRewards();
        adapter.addRewards(rewards);
    }

    /**
     * 展示进展信息
     *
     * @param trends 进展信息列表
     */
    @Override
    public void showTrends(List<ProjectTrendBean> trends) {
        adapter.clearTrends();
        adapter.addTrends(trends);
    }

    /**
     * 展示送货信息
     *
     * @param ship 送货信息
     */
    @Override
    public void showShip(ProjectShipBean ship) {
        adapter.setShip(ship);
    }

    @Override
    public void openEditor(String uuid, String template) {
        // The editor screen is picked by template; the project is updated, not published anew.
        Uri uri = ApiUrls.Route.PROJECT_EDIT.buildUpon().appendQueryParameter("template", template)
                .appendQueryParameter("status", "update")
                .appendQueryParameter("uuid", uuid).build();
        // Starting from the PROJECT_EDIT route, it appends template, then status=update, then
        // uuid, and the router opens the screen that matches the resulting uri.
        UriRouter.openUri(this, uri);
    }
}
