/*
 * Connects a trend comment screen to a trend service and a comment service, forwarding user
 * actions and turning their listener callbacks back into view calls. The constructor gives itself
 * to both services as listener, so results come back through the trend TrendView and
 * TrendCommentListener methods below. Several actions check needLogin first, and the reply choice
 * compares against the current user's uuid read from Realm. registerEventBus must run before login
 * events arrive; release undoes that registration and releases both services.
 */
package com.melsarix.social.interaction.trend.comment;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.passport.LoginEvent;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend3.TrendService;
import com.melsarix.social.service.trend3.TrendServiceImpl;
import com.melsarix.social.service.trend.comment.TrendCommentListener;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentServiceImpl;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrendCommentPresenter extends BaseInteraction implements TrendCommentView, com.melsarix.social.service.trend3.TrendView, TrendCommentListener {

    private TrendService trendService;
    private TrendCommentService commentService;
    private TrendCommentDetailView view;

    /**
     * Receives, through its a method, the subscription created by each loadMoreComments call.
     */
    private SubscriptionList commentSubscriptions = new SubscriptionList();

    public TrendCommentPresenter(Context context, TrendCommentDetailView mTrendCommentView) {
        super(context);
        this.view = mTrendCommentView;
        this.commentService = new TrendCommentServiceImpl(context, this);
        this.trendService = new TrendServiceImpl(context, this);
    }

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void refreshComments(String type) {
        // When a login is required the request stops here and the view is left untouched.
        if (needLogin()) {
            return;
        }
        // Editing is switched off before the load, and loadTrends answers through onTrendsLoaded
        // or onError.
        view.setEditable(false);
        trendService.loadTrends(type);
    }

    @Override
    public void onTrendsLoaded(String error, List<TrendBean> trends) {
        // The same error string goes to showMessage2 and, with the list, to showTrendList, so the
        // screen decides how to present a failed or empty load.
        view.hideLoading();
        view.showMessage2(error);
        view.showTrendList(trends, error);
    }

    @Override
    public void onLoadError(String error, int code) {
        // The numeric code goes to showMessageRes and the text goes to showMessage2, so both are
        // shown.
        view.showMessageRes(code);
        view.showMessage2(error);
    }

    @Override
    public void publishReply(String commentId, String commentUuid, String userUuid, String result) {
        // When a login is required the view shows progress and no reply prompt is opened.
        if (needLogin()) {
            view.showProgress();
            return;
        }
        String currentUserId = getCurrentUserUuid();
        // If commentUuid matches the current user's uuid, the view replies to the comment;
        // otherwise it replies to a reply. For example, with current uuid "u1" and commentUuid
        // "u1", the call is replyToComment(commentId, result). When no account is stored the uuid
        // is "", so any non-empty commentUuid takes the reply-to-reply path.
        if (currentUserId.equals(commentUuid)) {
            view.replyToComment(commentId, result);
        } else {
            view.replyToReply(commentId, userUuid, result);
        }
    }

    /**
     * Opens the current Realm and reads the account's user uuid. The finally block closes the
     * Realm on every path, including the early return. Returns "" when there is no account, no
     * user, or an ApiException.
     */
    private String getCurrentUserUuid() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account != null) {
                UserRealm user = account.getUser();
                if (user != null) {
                    return user.getUuid();
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return "";
    }

    @Override
    public void replyToReply(String id, String commentId, String commentUuid) {
        // A required login shows progress instead of forwarding the reply to the view.
        if (needLogin()) {
            view.showProgress();
            return;
        }
        view.replyToReply(id, commentId, commentUuid);
    }

    @Override
    public void replyToComment(String id, String commentUuid) {
        // Shows the empty state, then hands both ids to the comment service's updateLike, which
        // deletes the comment. Its answer arrives through this presenter's TrendCommentListener callbacks.
        view.showEmptyState();
        commentService.updateLike(id, commentUuid);
    }

    @Override
    public void publishComment(String trendId, String uuid, String comment, String commentSource) {
        // Shows the empty state before posting. The service's reply arrives through the listener
        // callbacks below.
        view.showEmptyState();
        commentService.postComment(trendId, uuid, comment, commentSource);
    }

    @Override
    public void onCommentPosted(TrendCommentBean comment) {
        //提交成功
        view.showNetworkError();
        // showNetworkError is called first on every post and action outcome here; then the new
        // comment is passed to the view.
        view.showComment(comment);
    }

    @Override
    public void onPostFailed(String error) {
        view.showNetworkError();
        ToastUtil.showToast(getContext(), error);
        //提交失败
    }

    @Override
    public void onActionDone() {
        // On success, showLoading follows showNetworkError.
        view.showNetworkError();
        view.showLoading();
    }

    @Override
    public void onActionFailed(String error) {
        view.showNetworkError();
        ToastUtil.showToast(getContext(), error);
    }

    @Override
    public void deleteComment(String id, String trendId) {
        // Forwards both ids to the comment service's loadComments. The listener callbacks receive
        // the result.
        commentService.loadComments(id, trendId);
    }

    @Override
    public void loadMoreComments(String id, int state) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // Sends setFeedBlock with 0 when state is 1 and with 1 for any other state: state 1 sends
        // 0, while state 0 or 2 sends 1. The request runs on the io scheduler and results arrive
        // on the Android main thread, so the view calls below touch the UI thread.
        commentSubscriptions.add(apiService.setFeedBlock(id, state == 1 ? 0 : 1).map(new Func1<AppResponse<String>, Integer>() {
                    @Override
                    public Integer call(AppResponse<String> response) {
                        // A non-empty error string is thrown as ErrorCodeException so it leaves
                        // the onNext path. Otherwise the response code is emitted.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.code;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Throwable throwable) {
                        // Every throwable, including the ErrorCodeException above, is passed to
                        // ErrorHandler2.networkError, and the Observable it returns replaces
                        // the stream.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure that reaches the subscriber shows the empty state.
                        view.showEmpty();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The emitted response code is shown as the comment count.
                        view.showCommentCount(integer);
                    }

                }));
    }

    @Override
    public void onCommentsLoaded(List<TrendCommentBean> comments) {
        view.showCommentList(comments);
    }

    /**
     * Load failures are only logged, and the view is not updated.
     */
    @Override
    public void onLoadFailed(String error) {
        // 评论为空/错误
        DebugLog.logDebug("onGetMoreCommentError: " + error);
    }

    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
        commentSubscriptions.unsubscribe();
        commentSubscriptions = new SubscriptionList();
        commentService.onDestroy();
        trendService.onDestroy();
    }

    /**
     * Once registered, EventBus delivers LoginEvent here on the main thread. If the user is now
     * logged in, the comments are refreshed with type "refresh".
     */
    public void onEventMainThread(LoginEvent event) {
        if (Passport.instance.isLogined()) {
            refreshComments("refresh");
        }

    }

}
