/*
 * Drives a comment-message timeline by forwarding view requests to three collaborators and
 * relaying their callbacks to a TrendCommentListView. commentLoader loads trends and the unread
 * count, commentPoster posts and removes comments, and likeHelper loads comments; each is built
 * with this object as its listener. handleIntent must run first so that userUuid is known when
 * deciding whether a tapped comment is the user's own. showError reads the cached red-point count,
 * and showTrends uses it together with the unread bean to prepend a header row on refresh.
 */
package com.melsarix.social.interaction.trend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend.TrendCommentsPresenter;
import com.melsarix.social.service.trend.TrendCommentsPresenterImpl;
import com.melsarix.social.service.trend.TrendCommentsView;
import com.melsarix.social.service.trend.TrendPresenter;
import com.melsarix.social.service.trend.TrendPresenterImpl;
import com.melsarix.social.service.trend.TrendView;
import com.melsarix.social.service.trend.comment.TrendCommentListener;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentServiceImpl;
import com.melsarix.social.ui.adapter.comment.CommentMessageContextAdapter;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import io.realm.Realm;

import java.util.List;

public class CommentMessagePresenter extends BaseInteraction implements CommentMessageView,
        TrendView, TrendCommentsView, TrendCommentListener {

    private TrendCommentListView view;
    private TrendCommentService commentPoster;
    private TrendCommentsPresenter likeHelper;
    private TrendPresenter commentLoader;
    private String userUuid;
    /**
     * Cached red-point count read in showError. While it is positive it triggers the unread
     * lookup, allows the header row in showTrends and makes showAdapter drop row 0.
     */
    private int commentRedPoint;
    /**
     * Null until showUnreadNumber stores a bean; its number is overwritten with commentRedPoint.
     */
    private UnreadNumberBean unreadMessage;
    private Context context;

    public CommentMessagePresenter(Context context, TrendCommentListView view) {
        super(context);
        this.context = context;
        this.view = view;
        this.commentPoster = new TrendCommentServiceImpl(context, this);
        this.likeHelper = new TrendCommentsPresenterImpl(context, this);
        this.commentLoader = new TrendPresenterImpl(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The intent's contents are not read; this only refreshes userUuid from the stored
        // account.
        loadUserUuid();
    }

    @Override
    public void showTrends(String tag, List<TrendBean> trends) {
        view.stopRefresh();
        view.hideLoading();
        for (int i = 0; i < trends.size(); i++) {
            TrendBean trendBean = trends.get(i);
            boolean showMoreComment = false;
            // Trends with at least ten comments get the more-comments flag: twelve comments gives
            // true, nine gives false.
            if (trendBean.comments.size() >= 10) {
                showMoreComment = true;
            }
            trendBean.showMoreComment = showMoreComment;
        }
        // The unread bean goes in at index 0 only on a refresh, with a positive red point and a
        // bean already stored by showUnreadNumber; a loadMore page never gets it.
        if (commentRedPoint > 0 && unreadMessage != null
                && "refresh".equals(tag)) {
            trends.add(0, unreadMessage);
        }
        view.showTrends(trends, tag);
    }

    @Override
    public void showTrendsError(String tag, Throwable trendError) {
        view.stopRefresh();
        view.showMessageRes(ErrorHandler2.getErrorCode(trendError));
        DebugLog.logDebug("onLoadTrendFailed: " + trendError);
    }

    /**
     * userUuid keeps its previous value when there is no account or user, and the Realm is closed
     * in finally even when a ServiceException is caught.
     */
    private void loadUserUuid() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm != null) {
                UserRealm user = accountRealm.getUser();
                if (user != null) {
                    userUuid = user.getUuid();
                }
            }
        } catch (ServiceException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void showTrendDetail(String uuid, String userUuid, String trendUuid) {
        if (needLogin()) {
            view.showProgress();
            return;
        }
        // An empty commentId is passed on to the view.
        view.showCommentDetail(uuid, userUuid, trendUuid, "");
    }

    @Override
    public void showReplyResult(String uuid, String message) {
        view.showEmptyState();
        // The outcome returns through the listener callbacks this object registered with
        // commentPoster.
        commentPoster.removeComment(uuid, message);
    }

    @Override
    public void showLikeResult(String uuid, String message) {
        // likeHelper was built with this object as its callback; showComments forwards loaded
        // comments to view.onCommentsLoaded.
        likeHelper.loadComments(uuid, message);
    }

    @Override
    public void onCommentPosted(TrendCommentBean TrendCommentBean) {
        view.showNetworkError();
        view.onCommentPosted(TrendCommentBean);
    }

    @Override
    public void onPostFailed(String message) {
        view.showNetworkError();
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void onCommentsLoaded(List<TrendCommentBean> commentBeens) {

    }

    @Override
    public void onActionDone() {
        view.showNetworkError();
        view.showEmpty();
    }

    @Override
    public void onActionFailed(String errorMessage) {
        view.showNetworkError();
        ToastUtil.show(getContext(), errorMessage);
    }

    @Override
    public void onLoadFailed(String message) {

    }

    @Override
    public void showCommentDetail(String userUuid, String senderUuid, String trendUuid, String commentId) {
        view.showEmptyState();
        // Posting is delegated to commentPoster, which reports back through this object's
        // TrendCommentListener methods.
        commentPoster.postComment(userUuid, senderUuid, trendUuid, commentId);
    }

    @Override
    public void showTrendDetail(String uuid, String senderUuid, String entity, String commentId, String nickName) {
        if (needLogin()) {
            view.showProgress();
            return;
        }
        // Own comments are handled differently from replies to other users
        if (!TextUtils.isEmpty(this.userUuid) && this.userUuid.equals(senderUuid)) {
            // Taken only when userUuid is loaded and equals senderUuid. Before handleIntent has
            // run, userUuid is empty and every tap takes the else branch, with entity as the type
            // argument.
            view.showReplyResult(uuid, commentId);
        } else {
            view.showCommentDetail(uuid, entity, commentId, nickName);
        }
    }

    @Override
    public void showError(String tag) {
        // When needLogin is true nothing is loaded and the view is left untouched.
        if (needLogin()) {
            return;
        }
        // Read fresh on every load from CacheCleaner's comment_red_point key, defaulting to 0.
        commentRedPoint = DeadlineReminder.getInstance(context).getIntOrDefault("comment_red_point", 0);
        if (commentRedPoint > 0) {
            // The unread count is requested separately from the trends, so showTrends can prepend
            // it only if showUnreadNumber has already stored it.
            commentLoader.loadUnreadNumber();
        }
        view.hideKeyboard();
        commentLoader.loadTrends(tag);
    }

    @Override
    public void showAdapter(CommentMessageContextAdapter adapter) {
        if (commentRedPoint > 0) {
            // Drops the first adapter row, the position where showTrends inserts the unread header
            // on refresh.
            adapter.removeTrend(0);
        }
    }

    @Override
    public void release() {
        commentPoster.release();
        commentLoader.release();
    }

    @Override
    public void showUnreadNumber(UnreadNumberBean unreadNumber) {
        if (unreadNumber == null) {
            return;
        }
        // The server's number is replaced by the cached red-point count; for example, a cached 3
        // sets number to 3 whatever the server sent.
        unreadNumber.number = commentRedPoint;
        unreadMessage = unreadNumber;
    }

    @Override
    public void showUnreadError(String tag) {

    }

    @Override
    public void showComments(List<TrendCommentBean> comments) {
        view.onCommentsLoaded(comments);
    }

    @Override
    public void showCommentsError(String message) {

    }
}
