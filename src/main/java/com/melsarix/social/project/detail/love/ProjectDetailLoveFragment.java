/*
 * Shows the publicity fund entries of a love-fund project as a list of trend cards with comments,
 * built on the sale detail fragment. onCreate creates the presenter, initListeners builds the
 * trend adapter and takes the empty-state adapter from the swap list, and lazyLoad or onLoadMore
 * ask the presenter for entries, which come back through showTrends. Comment actions in the
 * adapter go to the presenter, and its results come back through appendComment and showComments.
 * setPublicityState must run after initListeners, since it writes to emptyAdapter.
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

/**
 * 爱心筹的项目详情页
 */
public class ProjectDetailLoveFragment extends ProjectDetailSaleFragment implements
        ProjectDetailLoveListView {

    private ProjectDetailSaleTrendAdapter trendAdapter;
    private ProjectDetailLovePresenter2 presenter;
    /**
     * Last value given to setPublicityState; it stays zero until then, so loadLoveData fetches
     * nothing before a state is set.
     */
    private int publicityState;
    /**
     * Empty-state adapter of the swap list, taken in initListeners; setPublicityState writes its
     * text.
     */
    private EmptyWrapperAdapter emptyAdapter;

    /**
     * 开始加载爱心筹数据
     */
    private void loadLoveData() {
        // 仅在该公示状态下加载公示流水
        if (publicityState == 512) {
            presenter.loadPublicityTrends();
        }
    }

    @Override
    protected void lazyLoad() {
        // The base lazy load runs first, then the publicity load, which fetches only when the
        // state allows it.
        super.lazyLoad();
        loadLoveData();
    }

    @Override
    protected void initContent() {

    }

    /**
     * 设置公示状态
     *
     * @param publicityState 公示状态
     */
    public void setPublicityState(int publicityState) {
        this.publicityState = publicityState;
        // Falls back to the generic empty text and only 8192 and 8 get their own messages, e.g. 8
        // shows the failed text, while 512 keeps the generic text and is instead the state in
        // which entries are loaded.
        String emptyText = getString(R.string.app_empty);
        switch (publicityState) {
            case 8192:
                emptyText = getString(R.string.project_publish_publicity_progress_text);
                break;
            case 8:
                emptyText = getString(R.string.project_publish_publicity_failed_text);
                break;
        }
        emptyAdapter.setEmptyText(emptyText);
    }

    @Override
    protected void initListeners() {
        // Both the trend adapter and emptyAdapter are set in this method; setPublicityState and
        // showTrends rely on them existing.
        trendAdapter = new ProjectDetailSaleTrendAdapter(getContext());
        trendAdapter.setVideoPlayListener(new ProjectDetailSaleTrendAdapter.OnVideoPlayListener() {
            @Override
            public void playVideo(VideoBean bean) {

            }

            @Override
            public void onReplyComment(String uuid, String userUuid, String userDescription) {
                presenter.replyComment(uuid, userUuid, userDescription);
            }

            @Override
            public void onLoadMoreComments(String uuid) {
                presenter.deleteComment(uuid);
            }

            @Override
            public void onCommentTrend(String uuid, String userDescription) {
                presenter.prepareReply(uuid, userDescription);
            }

            @Override
            public void showImage(RecyclerView recyclerView, List<CommonCoverBean> photos, int photoIndex) {
                // Image taps from the list open the photo gallery at the tapped index; taps from a
                // plain view do nothing.
                UriRouter.openPhotoGallery(getActivity(), photos, photoIndex);
            }

            @Override
            public void showImage(View view, List<CommonCoverBean> photos, int photoIndex) {

            }
        });
        setAdapter(trendAdapter, 2);
        emptyAdapter = mQscSwapRecyclerView.getEmptyAdapter();
    }

    @Override
    protected void initLoadMore() {
        super.initLoadMore();
        // Load-more is switched off after the base setup, so the list does not page; onLoadMore
        // would only reload the whole list.
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, so it is null before onCreate; setUserVisibleHint checks
        // for that.
        presenter = new ProjectDetailLovePresenterImpl2(getContext(), this);
    }

    @Override
    public void onDestroy() {
        // Pending requests are unsubscribed before the base teardown so no result reaches the
        // destroyed fragment.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        loadLoveData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreate, hence the null check; each time the
        // page becomes visible the current user is reloaded.
        if (isVisibleToUser && presenter != null) {
            presenter.loadCurrentUser();
        }
    }

    @Override
    protected void onDeleteComment(String id) {
        // The presenter takes the comment away through loadComments (TrendCommentPresenterBase).
        presenter.loadComments(id);
    }

    public void searchTrend(String trendUuid) {
        // Without a trend uuid, loadPublicityTrends shows a message and fetches nothing.
        presenter.setTrendUuid(trendUuid);
    }

    @Override
    protected void onReplyComment(String parentUuid, String content, String uuid) {
        presenter.postComment(parentUuid, content, uuid);
    }

    @Override
    public void showTrends(List<TrendBean> trends) {
        // Clearing first makes each load replace the list instead of adding to it, so reloads do
        // not duplicate entries.
        trendAdapter.clear();
        trendAdapter.appendItems(trends);
    }

    @Override
    public void showEmpty() {
        // 清除选中的评论信息
        trendAdapter.removeSelectedComment();
    }

    @Override
    public void appendComment(TrendCommentBean comment) {
        trendAdapter.addComment(comment);
    }

    @Override
    public void showComments(List<TrendCommentBean> comments) {
        trendAdapter.replaceComments(comments);
    }

}
