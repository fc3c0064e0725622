/*
 * Drives a list of trends made of comment messages, with an optional unread-count item put at its
 * top. loadComments reads the stored red-point count, asks commentService for the unread number
 * when it is above zero, and then loads the trend list. The unread item arrives in
 * showUnreadNumber, and showTrendList inserts it on a refresh. Reply posting and likes go to
 * likeService, deleteComment goes to replyService, and each service reports back to this
 * presenter, which passes the result on to the TrendListView. handleIntent must run first to cache
 * the signed-in user's uuid, which reply routing uses.
 */
package com.melsarix.social.interaction.splash;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend.comment.TrendCommentPresenter;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentView;
import com.melsarix.social.service.trend.TrendCommentPresenterImpl;
import com.melsarix.social.service.trend.TrendListPresenter;
import com.melsarix.social.service.trend.TrendPresenter;
import com.melsarix.social.service.trend.TrendView;
import com.melsarix.social.ui.adapter.comment.CommentMessageContextAdapter;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import java.util.List;

public class MessageCommentPresenter extends BasePresenter implements TrendView,
        TrendCommentView, MessageCommentView, com.melsarix.social.service.trend.TrendCommentView {
    /**
     * Despite its name, this service handles both posting replies and updating likes.
     */
    private TrendCommentService likeService;
    private com.melsarix.social.service.trend.TrendCommentPresenter replyService;
    private TrendPresenter commentService;
    private TrendListView view;
    private String currentUserUuid;
    /**
     * Red-point count read from DeadlineReminder under "comment_red_point" on each loadComments;
     * it decides whether the unread item is requested, inserted and later removed.
     */
    private int unreadCount;
    /**
     * Last unread item from showUnreadNumber; it stays null until that callback delivers a
     * non-null bean.
     */
    private UnreadNumberBean unreadBean;

    /**
     * Kept for the DeadlineReminder lookup in loadComments.
     */
    private Context context5;

    public MessageCommentPresenter(Context context, TrendListView view) {
        super(context);
        this.context5 = context;
        this.view = view;
        likeService = new TrendCommentPresenter(context, this);
        replyService = new TrendCommentPresenterImpl(context, this);
        commentService = new TrendListPresenter(context, this);
    }

    /**
     * Same Realm lookup as in CommentJumpPresenter: the Realm is closed in finally, and
     * currentUserUuid is left unchanged when there is no account or user.
     */
    private void loadCurrentUser() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            UserRealm user;
            if (account != null && (user = account.getUser()) != null) {
                currentUserUuid = user.getUuid();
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
    public void onLikeError(String error) {
        view.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    /**
     * Only caches the current user's uuid; the intent itself is not read.
     */
    @Override
    public void handleIntent(Intent intent) {
        loadCurrentUser();
    }

    @Override
    public void onCommentsError(String error) {

    }

    @Override
    public void showComments2(List<TrendCommentBean> comments) {

    }

    /**
     * A trend is marked showMoreComment when it has 10 or more comments, so 10 gives true and 9
     * gives false. The unread item goes at index 0 only on a "refresh" with a positive count and a
     * bean already stored, and it is whatever showUnreadNumber last delivered.
     */
    @Override
    public void showTrendList(String action, List<TrendBean> list) {
        view.hideRefresh();
        view.hideAnimation();
        for (int i = 0; i < list.size(); i++) {
            TrendBean trend = list.get(i);
            trend.showMoreComment = trend.comments.size() >= 10;
        }
        //未读消息
        if (unreadCount > 0) {
            if (unreadBean != null) {
                if ("refresh".equals(action)) {
                    list.add(0, unreadBean);
                }
            }
        }
        view.showTrends(list, action);
    }

    @Override
    public void showTrendListError(String action, Throwable throwable) {
        view.hideRefresh();
        view.netError(ErrorHandler2.getErrorCode(throwable));
        Logger.logError("onLoadTrendFailed: " + throwable);
    }

    /**
     * Returns silently when login is needed; unlike the reply methods, it does not call
     * view.login(). Example: a stored count of 3 starts loadUnreadNumber and then loadTrendList; a
     * count of 0 skips the unread request.
     */
    @Override
    public void loadComments(String action) {
        if (needLogin()) return;

        unreadCount = DeadlineReminder.getInstance(context5).getIntOrDefault("comment_red_point", 0);
        if (unreadCount > 0) {
            commentService.loadUnreadNumber();
        }

        view.showAnimation();
        commentService.loadTrendList(action);
    }

    @Override
    public void replyToUser(String projectId, String entity, String commentId) {
        if (needLogin()) {
            view.login();
            return;
        }
        view.showReplyDialog(projectId, entity, commentId, "");
    }

    /**
     * Unlike CommentJumpPresenter, the caller's entity is passed to the dialog unchanged.
     */
    @Override
    public void replyToCommentUser(String projectId, String user, String entity, String commentId, String nickname) {
        if (needLogin()) {
            view.login();
            return;
        }
        if (!TextUtils.isEmpty(currentUserUuid) && currentUserUuid.equals(user)) {
            view.showOwnComment(projectId, commentId);
        } else {
            view.showReplyDialog(projectId, entity, commentId, nickname);
        }
    }

    @Override
    public void replyComment(String projectId, String entity, String commentId, String comment) {
        view.showLoading();
        likeService.postComment(projectId, entity, commentId, comment);
    }

    @Override
    public void showComment(TrendCommentBean comment) {
        view.hideLoading();
        view.showComment(comment);
    }

    @Override
    public void showComments(List<TrendCommentBean> comments) {
        view.showComments(comments);
    }

    /**
     * The server bean is kept, but its number is overwritten with the locally stored red-point
     * count; a null bean leaves any earlier one in place.
     */
    @Override
    public void showUnreadNumber(UnreadNumberBean bean) {
        if (bean == null) {
            return;
        }
        bean.number = unreadCount;
        unreadBean = bean;
    }

    @Override
    public void showUnreadError(String error) {

    }

    @Override
    public void showCommentError(String error) {

    }

    /**
     * Removes position 0, where showTrendList puts the unread item, only while the stored count is
     * positive.
     */
    @Override
    public void removeTopComment(CommentMessageContextAdapter adapter) {

        if (unreadCount > 0) {
            adapter.remove(0);
        }

    }

    /**
     * Passes both ids to replyService.loadTrendComments; the result comes back through the
     * TrendCommentView callbacks.
     */
    @Override
    public void deleteComment(String voteUuid, String commentUuid) {
        replyService.loadTrendComments(voteUuid, commentUuid);
    }

    @Override
    public void onCommentError(String error) {
        view.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    /**
     * Loading is cleared by onLikeSuccess or onLikeError.
     */
    @Override
    public void likeComment(String commentId, String status) {
        view.showLoading();
        likeService.updateLike(commentId, status);
    }

    @Override
    public void onLikeSuccess() {
        view.hideLoading();
        view.showLikeSuccess();
    }

    /**
     * Disposes likeService and commentService.
     */
    @Override
    public void onDestroy() {
        likeService.onDestroy();
        commentService.onDestroy();
    }
}
