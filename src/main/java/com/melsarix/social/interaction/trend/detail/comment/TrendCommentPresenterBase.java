/*
 * Connects a TrendCommentView screen with a TrendCommentService. Screen actions are forwarded to
 * the service, which reports back by calling this object through its own TrendCommentView
 * callbacks; those callbacks update the screen or show a toast. The trend uuid from setTrendUuid
 * is passed with the service calls that take it. The current user's uuid, read from Realm, decides
 * whether tapping a comment offers delete or reply.
 */
package com.melsarix.social.interaction.trend.detail.comment;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.util.Logger;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import java.util.List;

/**
 * Shared comment logic; comment service results come back through the service's
 * TrendCommentView methods.
 */
public abstract class TrendCommentPresenterBase extends BasePresenter implements TrendCommentPresenter, com.melsarix.social.service.trend.comment.TrendCommentView {

    private TrendCommentService commentModel;

    private TrendCommentView view;

    protected String trendUuid;

    /**
     * Stays null until loadCurrentUser finds a logged-in user, and is then cached for the
     * presenter's lifetime.
     */
    private String currentUserUuid;

    public TrendCommentPresenterBase(Context context, TrendCommentView view) {
        super(context);
        this.view = view;
        commentModel = new com.melsarix.social.service.trend.comment.TrendCommentPresenter(context, this);
    }

    @Override
    public void setTrendUuid(String uuid) {
        this.trendUuid = uuid;
    }

    @Override
    public void loadComments(String commentUuid) {
        view.showLoading();
        commentModel.updateLike(trendUuid, commentUuid);
    }

    @Override
    public void replyComment(String userUuid, String commentUuid, String replyCommentUuid) {
        // Logged-out users are sent to login before any dialog is chosen.
        if (needLogin()) {
            view.login();
            return;
        }
        // The current user's own comment can only be deleted, others can be replied to
        if (!TextUtils.isEmpty(currentUserUuid) && currentUserUuid.equals(userUuid)) {
            view.showDeleteDialog(replyCommentUuid);
        } else {
            view.showReplyDialog(commentUuid, replyCommentUuid);
        }
    }

    @Override
    public void loadCurrentUser() {
        // Returns early once a uuid is cached, so Realm is read again only while no user has been
        // found.
        if (!TextUtils.isEmpty(currentUserUuid)) return;
        if (needLogin()) {
            return;
        }

        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();

            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            // A missing account or user leaves currentUserUuid null, and the early return still
            // runs the finally block that closes the Realm.
            if (accountRealm == null) return;

            UserRealm user = accountRealm.getUser();
            if (user == null) return;

            currentUserUuid = user.getUuid();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Forwards teardown to the service, so its work ends with this presenter.
        commentModel.onDestroy();
    }

    @Override
    public void onCommentError(String error) {
        view.hideLoading();
        // Comment and like errors both hide loading and show the service's message as a toast.
        ToastUtil2.show(getContext(), error);

    }

    @Override
    public void onLikeError(String error) {
        view.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    @Override
    public void onLikeSuccess() {
        view.hideLoading();
        // After a successful like call the screen is switched to its empty state.
        view.showEmpty();
    }

    @Override
    public void onCommentsError(String error) {
        // Errors loading more comments are only logged, with no toast and no change to the loading
        // indicator.
        Logger.debug("onGetMoreCommentError :" + error);
    }

    @Override
    public void showComment(TrendCommentBean trendCommentBeans) {
        view.hideLoading();
        // A single comment returned by the service is appended to the screen, after loading is
        // hidden.
        view.appendComment(trendCommentBeans);
    }

    @Override
    public void showComments2(List<TrendCommentBean> trendCommentBeans) {
        view.showComments(trendCommentBeans);
    }

    @Override
    public void prepareReply(String commentUuid, String currentUserUuid) {
        // Same login check as replyComment, but the reply dialog is always shown without an
        // ownership check.
        if (needLogin()) {
            view.login();
            return;
        }

        view.showReplyDialog(commentUuid, currentUserUuid);

    }

    @Override
    public void postComment(String commentUuid, String comments, String currentUserUuid) {
        // Loading stays visible until the service reports back through showComment or
        // onCommentError.
        view.showLoading();
        commentModel.postComment(trendUuid, commentUuid, comments, currentUserUuid);


    }

    @Override
    public void deleteComment(String commentUuid) {
        commentModel.loadComments(trendUuid, commentUuid);
    }
}
