/*
 * Opens a single trend from a launch intent and goes straight to replying to the comment the
 * intent names. handleIntent validates the uri and extras, stores commentId, loads userUuid and
 * asks commentLoader for the trend. showTrendDetail then finds that comment and, if someone else
 * wrote it, opens the reply flow. Posting and removing comments go through commentPoster, whose
 * callbacks land back here and update the TrendDetailView.
 */
package com.melsarix.social.interaction.trend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend.comment.TrendCommentListener;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentServiceImpl;
import com.melsarix.social.service.trend.TrendDetailListener;
import com.melsarix.social.service.trend.TrendDetailPresenter;
import com.melsarix.social.service.trend.TrendDetailPresenterImpl;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import io.realm.Realm;

import java.util.List;

public class ReplyPresenter extends BaseInteraction implements ReplyView,
        TrendDetailListener, TrendCommentListener {

    private TrendDetailView view;
    private TrendCommentService commentPoster;
    private TrendDetailPresenter commentLoader;
    /**
     * Set from the commentid extra in handleIntent and used once the trend arrives to find the
     * comment to reply to.
     */
    private String commentId;
    private String userUuid;

    public ReplyPresenter(Context context, TrendDetailView view) {
        super(context);
        this.view = view;
        commentPoster = new TrendCommentServiceImpl(context, this);
        commentLoader = new TrendDetailPresenterImpl(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Each required piece is checked in turn: the data uri, its uuid and ctx query parameters,
        // the commentid extra, and a logged-in state. If any is missing, the view closes before a
        // request is made.
        Uri uri = intent.getData();
        if (uri == null) {
            view.finishView();
            return;
        }
        String uuid = uri.getQueryParameter("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.finishView();
            return;
        }
        commentId = intent.getStringExtra("commentid");
        if (TextUtils.isEmpty(commentId)) {
            view.finishView();
            return;
        }
        String type = uri.getQueryParameter("ctx");
        if (TextUtils.isEmpty(type)) {
            view.finishView();
            return;
        }
        if (needLogin()) {
            view.finishView();
            return;
        }
        loadUserUuid();
        view.hideKeyboard();
        // ctx is passed as the type of trend detail to load; the result comes back to this
        // object's TrendDetailListener methods.
        commentLoader.loadTrendDetail(uuid, type);
    }

    @Override
    public void showTrendDetail(TrendBean trendBean) {
        view.hideLoading();
        view.showTrend(trendBean);
        // Only the first comment whose commentId matches is considered; the loop returns right
        // after it whether or not a reply is opened.
        if (!TextUtils.isEmpty(commentId)) {
            List<TrendCommentBean> comments = trendBean.comments;
            TrendCommentBean bean;
            for (TrendCommentBean comment : comments) {
                bean = comment;
                if (commentId.equals(bean.commentId)) {
                    // Comments with no sender, a blank sender uuid, or the current user as sender
                    // open nothing. For example, comment c7 written by another user opens the
                    // reply flow with that user's nickname.
                    if (bean.sender != null && !TextUtils.isEmpty(bean.sender.uuid) &&
                            !bean.sender.uuid.equals(userUuid)) {
                        // Own comments are filtered out here, so showCommentDetail takes its else
                        // branch for these calls unless needLogin intervenes.
                        showCommentDetail(trendBean.project.uuid, bean.sender.uuid,
                                trendBean.entity, commentId, bean.sender.nickname);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void showTrendDetailError(Throwable trendDetailError) {
        view.showMessageRes(ErrorHandler2.getErrorCode(trendDetailError));
        DebugLog.logDebug("onLoadTrendFailed: " + trendDetailError);
    }

    /**
     * userUuid is left unchanged when there is no account or user, and the Realm is closed in
     * finally even after a ServiceException.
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
    public void showCommentDetail(String uuid, String senderUuid, String entity, String commentId, String nickName) {
        if (needLogin()) {
            view.showProgress();
            return;
        }
        // Own comments are handled differently from replies to other users
        if (!TextUtils.isEmpty(this.userUuid) && this.userUuid.equals(senderUuid)) {
            view.showReplyResult(uuid, commentId);
        } else {
            // The type argument is always the literal comment here, and nickName fills the fourth
            // slot.
            view.showCommentDetail(uuid, "comment", commentId, nickName);
        }
    }

    @Override
    public void showTrendDetail(String uuid, String userUuid, String trendUuid) {
        if (needLogin()) {
            view.showProgress();
            return;
        }
        // An empty string is passed as the fourth argument.
        view.showCommentDetail(uuid, userUuid, trendUuid, "");
    }

    @Override
    public void showCommentDetail(String userUuid, String senderUuid, String trendUuid, String commentId) {
        view.showEmptyState();
        // Posting is delegated to commentPoster, which reports back through this object's
        // TrendCommentListener methods.
        commentPoster.postComment(userUuid, senderUuid, trendUuid, commentId);
    }

    @Override
    public void showReplyResult(String uuid, String message) {
        view.showEmptyState();
        // Removal also goes through commentPoster; view.showEmptyState is called first, just as
        // before a post.
        commentPoster.removeComment(uuid, message);
    }

    @Override
    public void onCommentPosted(TrendCommentBean TrendCommentBean) {
        view.showNetworkError();
        // The posted bean is handed to view.showCommentBean right after view.showNetworkError.
        view.showCommentBean(TrendCommentBean);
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
        view.onCommentActionDone();
    }

    @Override
    public void onActionFailed(String errorMessage) {
        view.showNetworkError();
        ToastUtil.show(getContext(), errorMessage);
    }

    @Override
    public void release() {
        commentPoster.release();
        commentLoader.release();
    }

    @Override
    public void onLoadFailed(String message) {

    }
}
