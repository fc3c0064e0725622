/*
 * Shows a project's trends in a list and relays what the user does on them to a
 * TrendUserPresenter, which answers through the TrendUserView methods to update the adapter. The
 * uuid given to newInstance travels in the arguments and is handed to the presenter in onCreate,
 * which is also where the presenter is created. Lazy loading, reload and onLoadMore all fetch
 * through refreshTrends. Clicks inside the list arrive at the listener set up in initListeners,
 * which forwards comment actions to the presenter and opens the video player or photo gallery. The
 * presenter is released in onDestroy.
 */
package com.melsarix.social.project.detail.sale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.social.bean.common.CommonCoverBean;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.trend.user.TrendUserPresenter;
import com.melsarix.social.interaction.trend.user.TrendUserPresenterImpl;
import com.melsarix.social.interaction.trend.user.TrendUserView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class ProjectDetailSaleTrendFragment extends ProjectDetailSaleFragment implements TrendUserView {

    /**
     * Created in initListeners; the presenter's callbacks below write into it, so they rely on
     * initListeners having run first.
     */
    private ProjectDetailSaleTrendAdapter trendAdapter;
    /**
     * Null until onCreate, so every method that calls it without a check needs onCreate to have
     * run.
     */
    private TrendUserPresenter presenter;

    /**
     * Single path used by lazyLoad, reload and onLoadMore to ask the presenter for trends.
     */
    private void refreshTrends() {
        presenter.loadMoreTrends();
    }

    public static ProjectDetailSaleTrendFragment newInstance(String uuid) {
        ProjectDetailSaleTrendFragment fragment = new ProjectDetailSaleTrendFragment();
        Bundle bundle = new Bundle();
        // The key "uuid" must match the one read back in onCreate.
        bundle.putString("uuid", uuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Trends are fetched only when the base class triggers lazy loading, not when the fragment
        // is created.
        refreshTrends();
    }

    @Override
    protected void initContent() {
    }

    protected void onDataEmpty() {

    }

    @Override
    protected void initListeners() {
        trendAdapter = new ProjectDetailSaleTrendAdapter(getContext());
        trendAdapter.setVideoPlayListener(new ProjectDetailSaleTrendAdapter.OnVideoPlayListener() {
            @Override
            public void playVideo(VideoBean videoBean) {
                // The click can arrive after the fragment has left its activity; without an
                // activity there is nothing to open the player from.
                if (getActivity() != null) {
                    // The player gets the clicked video's URL plus the avatar and nickname the
                    // presenter currently holds.
                    PageRouter.openUri(getActivity(), ApiUrls.VIDEO_PLAYER.buildUpon()
                            .appendQueryParameter("video_path", videoBean.mVideoUrl)
                            .appendQueryParameter("from_video_record", "false")
                            .appendQueryParameter("video_user_avatar", presenter.getAvatar())
                            .appendQueryParameter("video_user_desc", presenter.getNickname())
                            .build());
                }
            }

            @Override
            public void onLoadMoreComments(String commentUuid) {
                presenter.deleteComment(commentUuid);
            }

            @Override
            public void onReplyComment(String commentUuid, String atTo, String messageContent) {
                presenter.replyComment(commentUuid, atTo, messageContent);
            }

            @Override
            public void onCommentTrend(String uuid, String trendUuid) {
                presenter.prepareReply(uuid, trendUuid);
            }

            @Override
            public void showImage(RecyclerView recyclerView, List<CommonCoverBean> photos, int photoIndex) {
                // Opens the gallery at the tapped photo's index within the full photo list.
                UriRouter.openPhotoGallery(getActivity(), photos, photoIndex);
            }

            @Override
            public void showImage(View view, List<CommonCoverBean> photos, int photoIndex) {

            }
        });
        // Registers the adapter with the base fragment's list.
        setAdapter(trendAdapter);
    }

    @Override
    protected void initLoadMore() {
        super.initLoadMore();
        // Runs after the base setup so the swipe list ends up with load-more turned off.
        mQscSwapRecyclerView.setLoadMoreEnabled(false);
    }

    public void reload() {
        refreshTrends();
    }

    @Override
    protected void onDeleteComment(String uuid) {
        // The presenter takes the comment away through loadComments (TrendCommentPresenterBase).
        presenter.loadComments(uuid);
    }

    /**
     * Points the presenter at another uuid; it does not fetch, so call reload afterwards to show
     * that project's trends.
     */
    public void setProjectUuid(String uuid) {
        presenter.setTrendUuid(uuid);
    }

    @Override
    protected void onReplyComment(String commentUuid, String atTo, String messageContent) {
        // Reply submitted from the base fragment's input is posted through the presenter.
        presenter.postComment(commentUuid, atTo, messageContent);
    }

    @Override
    public void showTrends(List<TrendBean> beans) {
        // Clearing first makes each result replace the list instead of adding to it.
        trendAdapter.clear();
        trendAdapter.appendItems(beans);
    }

    @Override
    public void appendComment(TrendCommentBean bean) {
        trendAdapter.addComment(bean);
    }

    @Override
    public void showComments(List<TrendCommentBean> beans) {
        trendAdapter.replaceComments(beans);
    }

    @Override
    public void showEmpty() {
        trendAdapter.removeSelectedComment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before the uuid is read so setTrendUuid has a target.
        presenter = new TrendUserPresenterImpl(getContext(), this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String uuid = bundle.getString("uuid");
            presenter.setTrendUuid(uuid);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        refreshTrends();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreate has created the presenter, hence the null check;
        // each time the page becomes visible the current user is reloaded.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.loadCurrentUser();
            }
        }
    }
}
