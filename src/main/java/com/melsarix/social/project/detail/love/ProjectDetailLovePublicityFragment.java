/*
 * Shows a love project's publicity trends in the inherited swap recycler view and passes every
 * user action to a PublicityPresenter, which calls back through the PublicityView methods below.
 * The presenter is created in onCreate, refreshed each time the fragment becomes visible, and
 * released in onDestroy. An integer status set by the host does two things: it picks the
 * empty-list message, and it decides whether data changes and retries reload the trends. Only
 * status 512 triggers a reload.
 */
package com.melsarix.social.project.detail.love;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleFragment;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleTrendAdapter;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class ProjectDetailLovePublicityFragment extends ProjectDetailSaleFragment implements PublicityView {
    private ProjectDetailSaleTrendAdapter trendAdapter;
    private EmptyWrapperAdapter emptyAdapter;
    private PublicityPresenter presenter;
    /**
     * Defaults to 0, so until setEmptyStatus is called, refreshPublicity never loads trends.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PublicityPresenterImpl(getContext(), this);
    }

    public void loadDetail(String projectCode) {
        presenter.loadDetail(projectCode);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreate, while presenter is still null, so the
        // refresh waits for a later visibility change.
        if (isVisibleToUser && presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void disableLoadMore() {
        super.disableLoadMore();
        // Also turns load-more off on the swap recycler view itself, on top of whatever the base
        // class disables.
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initAdapter() {
        trendAdapter = new ProjectDetailSaleTrendAdapter(getContext());
        trendAdapter.setTrendActionListener(new ProjectDetailSaleTrendAdapter.TrendActionListener() {
            // Video clicks and plain image clicks are ignored, and only onImagePreview opens the
            // photo gallery at the tapped index.
            @Override
            public void onVideoClick(VideoBean video) {
            }

            @Override
            public void onCommentSubmit(String trendId, String parentCommentId, String content) {
                presenter.commentTrend(trendId, parentCommentId, content);
            }

            @Override
            public void onReplySubmit(String trendId, String content) {
                presenter.replyComment(trendId, content);
            }

            @Override
            public void onImageClick(View view, List<CommonCoverBean> pictures, int index) {
            }

            @Override
            public void onImagePreview(RecyclerView view, List<CommonCoverBean> images, int index) {
                UriRouter.openPhotoGallery(getActivity(), images, index);
            }

            @Override
            public void onTrendDelete(String trendId) {
                presenter.deleteTrend(trendId);
            }
        });
        setupAdapter(trendAdapter, 2);
        // setEmptyStatus writes into this adapter, so it must not be called before initAdapter has
        // run, or it fails on a null emptyAdapter.
        emptyAdapter = mQscSwapRecyclerView.getEmptyAdapter();
    }

    public void setEmptyStatus(int status) {
        this.status = status;
        String emptyText = getString(R.string.app_empty);
        // For example, status 8 gives the failed text and 8192 gives the in-progress text. Any
        // other value, 512 included, keeps the generic empty text.
        switch (status) {
            case 8:
                emptyText = getString(R.string.project_publish_publicity_failed_text);
                break;
            case 8192:
                emptyText = getString(R.string.project_publish_publicity_progress_text);
                break;
            default:
                break;
        }
        emptyAdapter.setEmptyText(emptyText);
    }

    @Override
    protected void onRefreshEmpty() {
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        refreshPublicity();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base teardown, so it stops calling back into this
        // view.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        refreshPublicity();
    }

    private void refreshPublicity() {
        if (status == 512) {
            presenter.loadTrends();
        }
    }

    @Override
    protected void onCommentAction(String content) {
        presenter.handleComment(content);
    }

    @Override
    protected void onSubmitComment(String trendId, String parentCommentId, String content) {
        presenter.submitComment(trendId, parentCommentId, content);
    }

    @Override
    public void showTrends(List<TrendBean> trends) {
        // Replaces the list: existing trends are cleared before the new ones are added.
        trendAdapter.clearTrends();
        trendAdapter.addTrends(trends);
    }

    @Override
    public void addComment(TrendCommentBean comment) {
        trendAdapter.addComment(comment);
    }

    @Override
    public void clearComments() {
        trendAdapter.clearComments();
    }

    @Override
    public void showComments(List<TrendCommentBean> comments) {
        // Appends without clearing, so the presenter calls clearComments first when it wants to
        // replace the comments.
        trendAdapter.addComments(comments);
    }
}
