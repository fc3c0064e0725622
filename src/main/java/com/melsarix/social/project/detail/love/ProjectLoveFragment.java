/*
 * Shows the publicity feed and its comments inside the sale detail layout. The fragment owns a
 * ProjectPublicityPresenterImpl, routes adapter actions such as replies, deletes and photo clicks
 * to it, and receives feed and comment updates back through ProjectPublicityView. The state given
 * to updateEmptyState picks the empty-list text and gates loading: the feed is requested only for
 * state 512, both on lazyLoad and on load-more. The presenter is created in onCreate and released
 * in onDestroy.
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

public class ProjectLoveFragment extends ProjectDetailSaleFragment implements ProjectPublicityView {
    private ProjectDetailSaleTrendAdapter trendAdapter;
    /**
     * Last value passed to updateEmptyState; it starts at 0, so nothing loads until a state is
     * set.
     */
    private int state;
    private ProjectPublicityPresenter presenter;
    private EmptyWrapperAdapter emptyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, so setProjectUuid and the adapter callbacks must not run
        // before onCreate.
        presenter = new ProjectPublicityPresenterImpl(getContext(), this);
    }

    public void setProjectUuid(String projectUuid) {
        // This is the only place the fragment hands a project uuid to the presenter.
        presenter.refreshComments(projectUuid);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before onCreate, which is why presenter is checked for null; the
            // presenter registers for events each time the page becomes visible.
            if (presenter != null) {
                presenter.registerEventBus();
            }
        }
    }

    @Override
    protected void shareToWeChat() {
        super.shareToWeChat();
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        trendAdapter = new ProjectDetailSaleTrendAdapter(getContext());
        trendAdapter.setListener(new ProjectDetailSaleTrendAdapter.OnVideoPlayListener() {
            @Override
            public void onVideoPlay(VideoBean video) {
            }

            @Override
            public void replyToReply(String uuid, String bodyUuid, String replyUserName) {
                presenter.replyToReply(uuid, bodyUuid, replyUserName);
            }

            @Override
            public void replyToComment(String uuid, String replyUuid) {
                presenter.replyToComment(uuid, replyUuid);
            }

            @Override
            public void onPhotoViewClick(View view, List<CommonCoverBean> photos, int position) {
            }

            @Override
            public void onPhotoClick(RecyclerView parent, List<CommonCoverBean> photos, int position) {
                UriRouter.openPhotoGallery(getActivity(), photos, position);
            }

            @Override
            public void deleteReply(String uuid) {
                presenter.deleteReply(uuid);
            }
        });
        // The trend adapter is placed at slot 2 of the base list. The empty adapter is fetched
        // here, so updateEmptyState must not run before initViews.
        setAdapterAt(trendAdapter, 2);
        emptyAdapter = mQscSwapRecyclerView.getEmptyAdapter();
    }

    /**
     * 根据项目状态更新列表空数据描述
     *
     * @param state the project state
     */
    public void updateEmptyState(int state) {
        this.state = state;
        String message = getString(R.string.app_empty);
        // Example: state 8 shows the failed text and 8192 the in-progress text; any other state,
        // including 512, shows the generic empty text.
        if (state == 8) {
            message = getString(R.string.project_publish_publicity_failed_text);
        } else if (state == 8192) {
            message = getString(R.string.project_publish_publicity_progress_text);
        }
        emptyAdapter.setEmptyText(message);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadMoreIfNeeded();
    }

    @Override
    public void onDestroy() {
        // The presenter's work is released before the fragment itself is torn down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        loadMoreIfNeeded();
    }

    private void loadMoreIfNeeded() {
        // Only state 512 triggers a feed request; any other state leaves the list as it is.
        if (state != 512) return;
        presenter.loadPublicityList();
    }

    @Override
    protected void deleteComment(String uuid) {
        presenter.deleteComment(uuid);
    }

    @Override
    protected void replyComment(String content, String parentId, String originalId) {
        presenter.publishComment(content, parentId, originalId);
    }

    /**
     * 显示回执列表
     */
    @Override
    public void showPublicityList(List<TrendBean> trends) {
        // Replaces the whole list rather than appending, so each load result overwrites the trends
        // shown before.
        trendAdapter.clearTrends();
        trendAdapter.addTrends(trends);
    }

    @Override
    public void addComment(TrendCommentBean bean) {
        trendAdapter.addComment(bean);
    }

    @Override
    public void clearComments() {
        trendAdapter.removeComment();
    }

    @Override
    public void addComments(List<TrendCommentBean> list) {
        trendAdapter.setComments(list);
    }
}
