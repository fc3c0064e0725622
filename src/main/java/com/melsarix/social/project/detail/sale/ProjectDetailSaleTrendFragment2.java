/*
 * Shows a creator's trends and comments in the parent fragment's swipe recycler view, and hands
 * all loading and comment actions to a CreatorPresenter. The presenter is created in onCreate and
 * fetches comments at once for the "uuid" argument. It calls back through the CreatorDataView
 * methods, which pass the data straight to the trend adapter. Trends load through loadCreator on
 * lazy load, on load-more and on refreshTrends, and the presenter is released in onDestroy.
 */
package com.melsarix.social.project.detail.sale;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.project.creator.CreatorDataView;
import com.melsarix.social.interaction.project.creator.CreatorPresenter;
import com.melsarix.social.interaction.project.creator.CreatorView;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class ProjectDetailSaleTrendFragment2 extends ProjectDetailSaleFragment implements CreatorDataView {

    private ProjectDetailSaleTrendAdapter trendAdapter;

    /**
     * Stores the user uuid under the "uuid" key that onCreate reads back; a fragment created
     * without these arguments skips the first comment refresh.
     */
    public static ProjectDetailSaleTrendFragment2 newInstance(String userUuid) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", userUuid);
        ProjectDetailSaleTrendFragment2 trendFragment = new ProjectDetailSaleTrendFragment2();
        trendFragment.setArguments(bundle);
        return trendFragment;
    }

    private CreatorView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Most methods below use the presenter without a null check, so they rely on onCreate
        // having run first.
        presenter = new CreatorPresenter(getContext(), this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String uuid = arguments.getString("uuid");
            presenter.refreshComments(uuid);
        }
    }

    /**
     * Lets a host refresh comments for another uuid after creation; it goes through the same
     * presenter call as onCreate.
     */
    public void loadProject(String uuid) {
        presenter.refreshComments(uuid);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onCreate, while the presenter is still null, so the
        // guard skips registration then; each later switch to visible calls registerEventBus
        // again.
        if (isVisibleToUser && this.presenter != null) {
            this.presenter.registerEventBus();
        }
    }

    @Override
    protected void initLoadMore() {
        super.initLoadMore();
        // Load-more is switched off on the list once the parent's load-more setup has run.
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initListeners() {
        trendAdapter = new ProjectDetailSaleTrendAdapter(getContext());
        trendAdapter.setVideoPlayListener(new ProjectDetailSaleTrendAdapter.OnVideoPlayListener() {
            @Override
            public void playVideo(VideoBean bean) {
                if (getActivity() != null) {
                    // Opens the player through a routed URI that carries the clip URL, a
                    // from_video_record flag of false, and the creator avatar and nickname held by
                    // the presenter.
                    UriRouter.openUri(getActivity(), Router.RouterUris.playVideoUri.buildUpon()
                            .appendQueryParameter("video_path", bean.mVideoUrl)
                            .appendQueryParameter("from_video_record", "false")
                            .appendQueryParameter("video_user_avatar", presenter.getAvatar())
                            .appendQueryParameter("video_user_desc", presenter.getNickname())
                            .build());
                }
            }

            @Override
            public void onReplyComment(String commentId, String content, String replyUserUUId) {
                presenter.replyToReply(commentId, content, replyUserUUId);
            }

            @Override
            public void onCommentTrend(String comment, String commentUserUUId) {
                presenter.replyToComment(comment, commentUserUUId);
            }

            // Only this RecyclerView overload opens the gallery; the View overload below does
            // nothing.
            @Override
            public void showImage(RecyclerView recyclerView, List<CommonCoverBean> photos, int photoIndex) {
                UriRouter.openPhotoGallery(getActivity(), photos, photoIndex);
            }

            @Override
            public void onLoadMoreComments(String commentUUId) {
                presenter.deleteReply(commentUUId);
            }

            @Override
            public void showImage(View view, List<CommonCoverBean> photos, int photoIndex) {

            }
        });
        setAdapter(trendAdapter);
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadTrends();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown so that it stops before the
        // view goes away.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        loadTrends();
    }

    /**
     * lazyLoad, onLoadMore and refreshTrends all meet here, so which page comes back is up to the
     * presenter.
     */
    private void loadTrends() {
        presenter.loadCreator();
    }

    @Override
    protected void onDeleteComment(String uuid) {
        presenter.deleteComment(uuid);
    }

    @Override
    protected void onReplyComment(String comment, String hostId, String userId) {
        presenter.publishComment(comment, hostId, userId);
    }

    @Override
    public void showCreatorTrends(List<TrendBean> trends) {
        // Whatever list arrives replaces the adapter's trends: the old ones are cleared before the
        // new ones are added.
        trendAdapter.clear();
        trendAdapter.appendItems(trends);
    }

    @Override
    public void showComment(TrendCommentBean commentBean) {
        trendAdapter.addComment(commentBean);
    }

    @Override
    public void showEmpty() {
        trendAdapter.removeSelectedComment();
    }

    @Override
    public void showCommentList(List<TrendCommentBean> comments) {
        trendAdapter.replaceComments(comments);
    }

    @Override
    public void showReply(String parentId, String userName) {
        showReplyDialog(parentId, userName);
    }

    /**
     * The tapped comment is the user's own, so it is offered for deletion instead of a reply.
     */
    @Override
    public void showSelfReply(String commentId) {
        showDeleteDialog(commentId);
    }

    public void refreshTrends() {
        loadTrends();
    }
}
