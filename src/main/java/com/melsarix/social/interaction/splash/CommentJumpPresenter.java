/*
 * Opens a trend from a launching intent and then points the user at one comment in it.
 * handleIntent checks the uri and the extras, requires login, caches the signed-in user's uuid
 * from Realm and starts likeService.likeTrend. The trend that comes back through the
 * TrendDetailView callback showTrendDetail is shown, and the comment named by the intent gets a
 * reply dialog. Replies and likes go to commentService, and the outcome comes back through the
 * TrendCommentView callbacks, which hide the loading state. The presenter passes itself as the
 * callback to both services, so every result arrives on one of its own methods.
 */
package com.melsarix.social.interaction.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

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
import com.melsarix.social.service.trend.TrendDetailView;
import com.melsarix.social.service.trend.TrendLikePresenter;
import com.melsarix.social.service.trend.TrendLikePresenterImpl;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import java.util.List;

public class CommentJumpPresenter extends BasePresenter implements TrendDetailView,
        TrendCommentView, CommentJumpView {
    private TrendLikePresenter likeService;
    private CommentDetailView view;
    /**
     * Set by handleIntent and read later by showTrendDetail to find the target comment; it stays
     * null if handleIntent returned early.
     */
    private String commentId;
    /**
     * Uuid of the signed-in user, or null when Realm has no account or user; reply routing
     * compares comment senders against it.
     */
    private String currentUserUuid;
    private TrendCommentService commentService;

    /**
     * Both services get this presenter as their callback, so their results come back to the
     * overrides below rather than to the view directly.
     */
    public CommentJumpPresenter(Context context, CommentDetailView view) {
        super(context);
        this.view = view;
        commentService = new TrendCommentPresenter(context, this);
        likeService = new TrendLikePresenterImpl(context, this);
    }

    /**
     * Reads the account from the current Realm and leaves currentUserUuid unchanged when there is
     * no account or user. The finally block closes the Realm instance even when an ApiException is
     * thrown.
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
    public void onCommentsError(String error) {

    }

    @Override
    public void showComments2(List<TrendCommentBean> comments) {

    }

    /**
     * Ends the loading state started by likeComment or replyComment and shows the error text as a
     * toast.
     */
    @Override
    public void onLikeError(String error) {
        view.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    /**
     * Every missing input ends the screen through onComplete. For example, a uri with uuid=p1 and
     * a commentid extra but no ctx parameter stops at the ctx check. Note that commentId comes
     * from an intent extra, while uuid and ctx come from the uri's query.
     */
    @Override
    public void handleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            view.onComplete();
            return;
        }

        String projectId = data.getQueryParameter("uuid");
        if (TextUtils.isEmpty(projectId)) {
            view.onComplete();
            return;
        }
        commentId = intent.getStringExtra("commentid");
        if (TextUtils.isEmpty(commentId)) {
            view.onComplete();
            return;
        }
        String ctx = data.getQueryParameter("ctx");
        if (TextUtils.isEmpty(ctx)) {
            view.onComplete();
            return;
        }
        // Login is checked only after all inputs are present, so a bad link ends the screen the
        // same way whether or not the user is signed in.
        if (needLogin()) {
            view.onComplete();
            return;
        }
        // The user uuid has to be cached before the request starts, because showTrendDetail
        // compares comment senders against it when the trend arrives.
        loadCurrentUser();
        view.showAnimation();
        likeService.likeTrend(projectId, ctx);
    }

    /**
     * Maps the failure to an error code for the view; the raw throwable is only logged.
     */
    @Override
    public void showError(Throwable throwable) {
        view.netError(ErrorHandler2.getErrorCode(throwable));
        Logger.logError("onLoadTrendFailed: " + throwable);
    }

    /**
     * A reply to the trend itself opens the dialog with an empty nickname.
     */
    @Override
    public void replyToUser(String projectId, String entity, String commentId) {
        if (needLogin()) {
            view.login();
            return;
        }
        view.showReplyDialog(projectId, entity, commentId, "");
    }

    /**
     * If currentUserUuid is empty, no comment counts as the user's own, so the reply dialog always
     * opens. The dialog is opened with the entity fixed to "comment", whatever entity is passed
     * in.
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
            view.showReplyDialog(projectId, "comment", commentId, nickname);
        }
    }

    /**
     * Shows loading; it is cleared by showComment on success or onCommentError on failure.
     */
    @Override
    public void replyComment(String projectId, String entity, String commentId, String comment) {
        view.showLoading();
        commentService.postComment(projectId, entity, commentId, comment);
    }

    @Override
    public void showComment(TrendCommentBean comment) {
        view.hideLoading();
        view.showComment(comment);
    }

    @Override
    public void onCommentError(String error) {
        view.hideLoading();
        ToastUtil2.show(getContext(), error);
    }

    /**
     * Shows loading before commentService.updateLike; onLikeSuccess or onLikeError clears it.
     */
    @Override
    public void likeComment(String commentId, String status) {
        view.showLoading();
        commentService.updateLike(commentId, status);
    }

    @Override
    public void onLikeSuccess() {
        view.hideLoading();
        view.showLikeSuccess();
    }

    /**
     * Example: with commentId "c2" and comments [c1, c2], the loop stops at c2. If c2 was sent by
     * another user, the reply dialog opens with that sender's nickname. Because senders equal to
     * currentUserUuid are filtered here, replyToCommentUser always takes its reply-dialog branch
     * from this path.
     */
    @Override
    public void showTrendDetail(TrendBean trendDetailInfo) {
        view.hideAnimation();
        view.showTrendDetail(trendDetailInfo);
        if (!TextUtils.isEmpty(commentId)) {
            // Only the first comment with the given id is considered; replying to one's own comment is skipped
            for (TrendCommentBean comment : trendDetailInfo.comments) {
                if (commentId.equals(comment.commentId)) {
                    if (comment.sender != null && !TextUtils.isEmpty(comment.sender.uuid)
                            && !comment.sender.uuid.equals(currentUserUuid)) {
                        replyToCommentUser(trendDetailInfo.project.uuid, comment.sender.uuid,
                                trendDetailInfo.entity, commentId, comment.sender.nickname);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Disposes both services this presenter created in its constructor.
     */
    @Override
    public void onDestroy() {
        commentService.onDestroy();
        likeService.onDestroy();
    }
}
