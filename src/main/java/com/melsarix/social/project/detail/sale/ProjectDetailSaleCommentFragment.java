/*
 * Shows a sale project's trends and their comments by sending list loads and comment actions to a
 * TrendListPresenter and pushing the results into a ProjectDetailSaleCommentAdapter. The presenter
 * is created in onCreate and released in onDestroy. The adapter is created in initListeners, whose
 * listener calls the presenter when a click happens, so both must exist before the user can act.
 * Every load goes through requestTrends with an action type of "refresh" or "loadMore", which the
 * presenter returns in showTrends.
 */
package com.melsarix.social.project.detail.sale;

import android.os.Bundle;

import com.melsarix.social.bean.project.ProjectRateBean;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.trend.detail.comment.list.TrendListPresenter;
import com.melsarix.social.interaction.trend.detail.comment.list.TrendListPresenterImpl;
import com.melsarix.social.interaction.trend.detail.comment.list.TrendListView;
import com.melsarix.social.trade.appraise.bean.ProjectAppraiseBean;

import java.util.List;

public class ProjectDetailSaleCommentFragment
        extends ProjectDetailSaleFragment implements TrendListView {

    /**
     * Created in initListeners; every view callback below writes into it, so those callbacks need
     * initListeners to have run.
     */
    private ProjectDetailSaleCommentAdapter commentAdapter;
    /**
     * Created in onCreate and released in onDestroy; setUserVisibleHint checks it for null because
     * that callback may arrive while it is still unset.
     */
    private TrendListPresenter presenter;

    /**
     * Single path for list loads; the action type string comes back in showTrends, where "refresh"
     * clears the list first.
     */
    private void requestTrends(String actionType) {
        presenter.loadTrends(actionType);
    }

    protected void onPullRefresh() {
        requestTrends("refresh");
    }

    @Override
    protected void initListeners() {
        commentAdapter = new ProjectDetailSaleCommentAdapter(getContext());
        commentAdapter.setActionListener(new ProjectDetailSaleCommentAdapter.SaleCommentListener() {
            @Override
            public void onReplyComment(String parentSenderUuid, String parentSenderNickName, String commentId) {
                presenter.replyComment(parentSenderUuid, parentSenderNickName, commentId);
            }

            @Override
            public void onLoadMoreComments(String commentId) {
                presenter.deleteComment(commentId);
            }

            @Override
            public void onMoreCommentClick() {
                presenter.openTrendDetail();
            }

            @Override
            public void onCommentTrend(String commentId, String commentType) {
                presenter.prepareReply(commentId, commentType);
            }
        });
        setAdapter(commentAdapter);
    }

    public void refresh() {
        requestTrends("refresh");
    }

    @Override
    protected void initContent() {
    }

    /**
     * Only records the trend id on the presenter; unlike loadByKey it starts no request.
     */
    protected void onCommentsLoaded(String trendId) {
        presenter.setTrendUuid(trendId);
    }

    public void loadByKey(String key) {
        presenter.setTrendUuid(key);
        requestTrends("refresh");
    }

    @Override
    public void showEmpty() {
        commentAdapter.removeSelectedComment();
    }

    @Override
    public void showTrends(List<TrendBean> trends, String actionType) {
        // Only a refresh clears the adapter first; a loadMore result is passed to appendTrends on
        // top of what the adapter already holds.
        if (actionType.equals("refresh")) {
            commentAdapter.clearTrends();
        }

        commentAdapter.appendTrends(trends);
    }

    @Override
    protected void onReplyComment(String commentContent, String replyToUserNickName, String replyToCommentUuid) {
        presenter.postComment(commentContent, replyToUserNickName, replyToCommentUuid);
    }

    @Override
    protected void onDeleteComment(String commentId) {
        // The presenter takes the comment away through loadComments (TrendCommentPresenterBase).
        presenter.loadComments(commentId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because it needs the fragment's context and this fragment as its view.
        presenter = new TrendListPresenterImpl(getContext(), this);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the fragment down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        requestTrends("loadMore");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the current user is reloaded through the presenter.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.loadCurrentUser();
            }
        }
    }

    @Override
    public void appendComment(TrendCommentBean commentBean) {
        commentAdapter.addComment(commentBean);
    }

    @Override
    public void showComments(List<TrendCommentBean> comments) {
        commentAdapter.replaceComments(comments);
    }

    public void showRate(ProjectRateBean rate) {
        commentAdapter.setRate(rate);
    }

    public void showAppraise(ProjectAppraiseBean appraise) {
        commentAdapter.setAppraise(appraise);
    }

    /**
     * A comment was added to the project, so the list is loaded again to include it.
     */
    public void showComment(ProjectCommentBean comment) {
        refresh();
    }
}
