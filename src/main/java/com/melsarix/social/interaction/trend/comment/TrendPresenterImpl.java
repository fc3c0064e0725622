/*
 * Presenter for the trend feed and its comments, sitting between a TrendView and two services. It
 * passes itself to TrendCommentPresenter and TrendServiceImpl as their callback, so their results
 * come back through the on- and show- methods here, which forward them to the view and end
 * loading. praiseComment is the only request made directly, and trendSubscriptions tracks it.
 * onCreate registers with EventBus so that a login event reloads the trends; onDestroy
 * unregisters, cancels trendSubscriptions and destroys both services.
 */
package com.melsarix.social.interaction.trend.comment;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.passport.InterceptedUrlEvent;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend3.TrendService;
import com.melsarix.social.service.trend3.TrendServiceImpl;
import com.melsarix.social.service.trend.comment.TrendCommentPresenter;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentView;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.List;

import rx.schedulers.Schedulers;

public class TrendPresenterImpl extends BasePresenter
        implements TrendPresenter,
        TrendCommentView, com.melsarix.social.service.trend3.TrendView {

    /**
     * The screen this presenter reports to; it is distinct from the trend3 TrendView that this
     * class implements.
     */
    private TrendView view;
    private TrendCommentService commentService;
    private TrendService trendService;
    /**
     * Holds only praiseComment requests and is cancelled in onDestroy.
     */
    private SubscriptionList trendSubscriptions;

    public TrendPresenterImpl(Context context, TrendView view) {
        super(context);
        this.view = view;
        commentService = new TrendCommentPresenter(context, this);
        trendService = new TrendServiceImpl(context, this);
        trendSubscriptions = new SubscriptionList();
    }

    @Override
    public void onLikeError(String msg) {
        view.hideLoading();
        ToastUtil2.show(getContext(), msg);
    }

    /**
     * Returns the logged-in user's uuid from Realm, or "" when there is no account, no user or an
     * ApiException is thrown; the Realm is closed whenever it was opened.
     */
    private String currentUserUuid() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return "";
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return "";
            }
            return userRealm.getUuid();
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
    public void onLoadError(String msg, int code) {
        view.netError(code);
        view.showMessage2(msg);
    }

    @Override
    public void onLikeSuccess() {
        view.hideLoading();
        view.onRefreshDone();
    }

    @Override
    public void refreshComments(String uuid, String commentUuid) {
        // Loading stays visible until one of the callbacks here hides it.
        view.showLoading();
        commentService.updateLike(uuid, commentUuid);
    }

    @Override
    public void replyComment(String uuid, String commentUuid, String content) {
        // A logged-out user is sent to login instead of the dialog, whereas loadTrends returns
        // without prompting.
        if (needLogin()) {
            view.login();
            return;
        }
        view.showReportDialog(uuid, commentUuid, content);
    }

    @Override
    public void onCommentsError(String msg) {
        Logger.log("onGetMoreCommentError: " + msg);
    }

    @Override
    public void showComments2(List<TrendCommentBean> beans) {
        view.showComments(beans);
    }

    @Override
    public void onCommentError(String msg) {
        view.hideLoading();
        ToastUtil2.show(getContext(), msg);
    }

    @Override
    public void loadTrends(String cursor) {
        // Nothing loads without login; onEventMainThread reloads with "refresh" once the login
        // event arrives.
        if (needLogin()) {
            return;
        }
        view.showAnimation(false);
        trendService.loadTrends(cursor);
    }

    @Override
    public void onTrendsLoaded(String cursor, List<TrendBean> data) {
        view.hideAnimation();
        // The same cursor string is shown as a message and is also passed on with the page data.
        view.showMessage2(cursor);
        view.showTrends(data, cursor);
    }

    @Override
    public void onCreate() {
        // Required for onEventMainThread to receive InterceptedUrlEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels only trendSubscriptions itself; the requests of the two services are left to
        // their own onDestroy.
        trendSubscriptions.unsubscribe();
        commentService.onDestroy();
        trendService.onDestroy();
    }

    /**
     * greenrobot EventBus finds this handler by its name and calls it on the main thread; the
     * reload runs only if Passport reports a login.
     */
    public void onEventMainThread(InterceptedUrlEvent event) {
        if (Passport.instance.isLogined()) {
            // 登录成功，执行要执行的操作
            loadTrends("refresh");
        }
    }

    @Override
    public void handleComment(String commentUuid, String toUserUuid, String uuid, String content) {
        if (needLogin()) {
            view.login();
            return;
        }
        // Example: with no account currentUserUuid gives "", which differs from any non-empty
        // toUserUuid, so the report dialog opens.
        String curUserUuid = currentUserUuid();
        if (curUserUuid.equals(toUserUuid)) {
            view.showDeleteDialog(commentUuid, content);
        } else {
            view.showReportDialog(commentUuid, uuid, content);
        }
    }

    @Override
    public void addComment(String uuid, String parentUuid, String content, String toUserUuid) {
        // showComment and onCommentError both hide this loading.
        view.showLoading();
        commentService.postComment(uuid, parentUuid, content, toUserUuid);
    }

    @Override
    public void showComment(TrendCommentBean bean) {
        view.hideLoading();
        view.showNewComment(bean);
    }

    @Override
    public void deleteTrend(String trendUuid, String commentUuid) {
        // Passes both uuids straight to commentService.loadComments.
        commentService.loadComments(trendUuid, commentUuid);
    }

    @Override
    public void praiseComment(String uuid, int praiseState) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // Sends the opposite of the current state: praiseState 1 sends 0, and any other value,
        // such as 0 or 2, sends 1.
        trendSubscriptions.add(service.setFeedBlock(uuid, (praiseState == 1) ? 0 : 1)
                .map(new Func1<AppResponse<String>, Integer>() {
                    @Override
                    public Integer call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // Emits the response code rather than its data, and showPraiseCount
                        // receives that code.
                        return response.code;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Throwable throwable) {
                        // Errors go to ErrorHandler2.networkError, whose observable replaces the
                        // stream; any error it emits ends in resetPraiseState.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Integer code) {
                        view.showPraiseCount(code);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.resetPraiseState();
                    }
                }));
    }
}
