/*
 * Abstract presenter that links a project comment screen to the shared trend comment service,
 * which reports back through this class's TrendCommentListener callbacks. refreshComments only
 * stores projectId, and posting, removing and loading all send that stored id, so it must be
 * called first. registerEventBus does no event-bus work here: it caches the logged-in user's uuid
 * from Realm. replyToReply compares against that uuid to choose between a self-reply and a reply
 * prompt. release frees only the comment service.
 */
package com.melsarix.social.interaction.project.comment.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend.comment.TrendCommentListener;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentServiceImpl;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import io.realm.Realm;

import java.util.List;

public abstract class ProjectCommentPresenter extends BaseInteraction implements ProjectCommentView, TrendCommentListener {

    private TrendCommentServiceImpl commentService;
    private ProjectCommentDetailView commentView;

    /**
     * Set only by refreshComments, and null until then. It is sent unchanged to every service
     * call.
     */
    protected String projectId;
    /**
     * Filled by registerEventBus. Once it is non-empty, later calls do not read Realm again.
     */
    private String userUuid;

    public ProjectCommentPresenter(Context context, ProjectCommentDetailView view) {
        super(context);
        this.commentView = view;
        this.commentService = new TrendCommentServiceImpl(context, this);
    }

    @Override
    public void refreshComments(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void registerEventBus() {
        // Skips the lookup when a uuid is already cached or when a login is needed.
        if (!TextUtils.isEmpty(userUuid)) {
            return;
        }
        if (needLogin()) {
            return;
        }
        // The Realm is closed in finally on every path. If the account or user is missing, or a
        // ApiException occurs, userUuid keeps its previous value.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account != null) {
                UserRealm user = account.getUser();
                if (user != null) {
                    userUuid = user.getUuid();
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void replyToReply(String commentId, String authorName, String userId) {
        if (needLogin()) {
            commentView.showProgress();
            return;
        }
        // The empty check stops a match when no uuid is cached. For example, with cached "u1" and
        // commentId "u1" the view gets showSelfReply(userId); any other commentId gets
        // showReply(authorName, userId).
        if (!TextUtils.isEmpty(userUuid) && userUuid.equals(commentId)) {
            commentView.showSelfReply(userId);
        } else {
            commentView.showReply(authorName, userId);
        }
    }

    @Override
    public void replyToComment(String commentId, String text) {
        if (needLogin()) {
            commentView.showProgress();
            return;
        }
        commentView.showReply(commentId, text);
    }

    @Override
    public void publishComment(String projectId, String text, String userId) {
        commentView.showEmptyState();
        // The stored this.projectId goes first, then the parameter also named projectId, then text
        // and userId.
        commentService.postComment(this.projectId, projectId, text, userId);
    }

    @Override
    public void deleteComment(String commentId) {
        commentView.showEmptyState();
        // Removal sends the stored project id together with commentId.
        commentService.updateLike(this.projectId, commentId);
    }

    @Override
    public void onCommentPosted(TrendCommentBean comment) {
        commentView.showNetworkError();
        commentView.showComment(comment);
    }

    @Override
    public void deleteReply(String parentId) {
        // Loads comments for the stored project id and parentId. The results return through
        // onCommentsLoaded or onLoadFailed.
        commentService.loadComments(this.projectId, parentId);
    }

    @Override
    public void onPostFailed(String error) {
        commentView.showNetworkError();
        ToastUtil.showToast(getContext(), error);
    }

    @Override
    public void onActionDone() {
        commentView.showNetworkError();
        // After a successful action the view is switched to its empty state.
        commentView.showEmpty();

    }

    @Override
    public void onActionFailed(String error) {
        commentView.showNetworkError();
        ToastUtil.showToast(getContext(), error);
    }

    @Override
    public void onCommentsLoaded(List<TrendCommentBean> comments) {
        commentView.showCommentList(comments);
    }

    /**
     * Failures are only logged, and the view is not changed.
     */
    @Override
    public void onLoadFailed(String error) {
        // 评论为空/错误
        DebugLog.logDebug("onGetMoreCommentError :" + error);
    }

    @Override
    public void release() {
        commentService.release();
    }

}
