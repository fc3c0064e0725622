/*
 * Runs the comment requests of a trend and reports each outcome to the TrendCommentListener given
 * to the constructor. Each public method gets the AppApiService from ApiManager and builds a chain
 * that turns a non-empty error field into an ErrorCodeException. The chain passes every Throwable
 * to ErrorHandler2.networkError and ends in a Subscriber whose overrides call one listener
 * method per outcome. All chains are handed to the shared commentSubscriptions object, and
 * release() is the only place that calls its unsubscribe(). Posts, loads and deletes each have
 * their own failure callback.
 */
package com.melsarix.social.service.trend.comment;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.bean.trend.TrendCommentPostBean;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class TrendCommentServiceImpl extends BaseComponent implements TrendCommentService {
    /**
     * Set once in the constructor and called from every Subscriber below without a null check, so
     * it must not be null.
     */
    private TrendCommentListener listener;
    /**
     * Every chain built by the three public methods is passed to its add(...); release() tests
     * isUnsubscribed() and calls unsubscribe() on this same object.
     */
    private SubscriptionList commentSubscriptions;

    public TrendCommentServiceImpl(Context context, TrendCommentListener listener) {
        super(context);
        this.listener = listener;

        commentSubscriptions = new SubscriptionList();
    }

    @Override
    public void updateLike(String trendId, String commentId) {
        final AppApiService service = ApiManager.getInstance().getApiService();
        commentSubscriptions.add(service.deleteComment(trendId, commentId)
                .map(new Func1<AppResponse, AppResponse>() {
                    @Override
                    public AppResponse call(AppResponse appResponse) {
                        // TextUtils.isEmpty is true for null and for an empty string, so only a
                        // server error with text counts as a failure; otherwise the response is
                        // passed on untouched.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AppResponse>>() {
                    @Override
                    public Observable<AppResponse> call(Throwable throwable) {
                        // Network errors and server errors alike go through
                        // ErrorHandler2.networkError, so the text the listener finally receives
                        // depends on that helper.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse>() {
                    @Override
                    public void onNext(AppResponse o) {
                        deliverResult(o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text is passed on; getMessage() may be null for a
                        // Throwable created without a message.
                        listener.onActionFailed(e.getMessage());
                    }

                    // No field of the response is read: a delete without an error is reported by
                    // onActionDone alone.
                    private void deliverResult(AppResponse response) {
                        listener.onActionDone();
                    }
                })
        );
    }

    @Override
    public void postComment(String trendId, String userId, String parentCommentId, String content) {
        long parentId;
        // The parent id must parse as a decimal long before any request is made: "42" becomes 42L,
        // while null, an empty string or "4a" throws NumberFormatException, reports "参数错误" through
        // onPostFailed and returns with nothing added to commentSubscriptions.
        try {
            parentId = Long.parseLong(parentCommentId);
        } catch (NumberFormatException e) {
            listener.onPostFailed("参数错误");
            return;
        }
        final AppApiService service = ApiManager.getInstance().getApiService();
        // The bean receives the parsed numeric parent id, not the original string.
        TrendCommentPostBean bean = new TrendCommentPostBean(trendId, userId, parentId, content);
        commentSubscriptions.add(service.addComment(bean)
                .map(new Func1<AppResponse<TrendCommentBean>, TrendCommentBean>() {
                    @Override
                    public TrendCommentBean call(AppResponse<TrendCommentBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }

                        // data is returned without a null check, unlike the error field above.
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<TrendCommentBean>>() {
                    @Override
                    public Observable<TrendCommentBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrendCommentBean>() {
                    @Override
                    public void onNext(TrendCommentBean o) {
                        deliverComment(o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures share onPostFailed with the parse failure above, so the
                        // two can only be told apart by their message.
                        listener.onPostFailed(e.getMessage());
                    }

                    private void deliverComment(TrendCommentBean comment) {
                        listener.onCommentPosted(comment);
                    }
                })
        );
    }

    @Override
    public void loadComments(String trendId, String lastCommentId) {
        final AppApiService service = ApiManager.getInstance().getApiService();
        // lastCommentId is forwarded unchanged as the second argument of listComments; it is
        // neither parsed nor checked here.
        commentSubscriptions.add(service.listComments(trendId, lastCommentId)
                .map(new Func1<AppResponse<List<TrendCommentBean>>, List<TrendCommentBean>>() {
                    @Override
                    public List<TrendCommentBean> call(AppResponse<List<TrendCommentBean>> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }

                        // An empty list is not treated as a failure; only a non-empty error field
                        // is.
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<List<TrendCommentBean>>>() {
                    @Override
                    public Observable<List<TrendCommentBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TrendCommentBean>>() {
                    @Override
                    public void onNext(List<TrendCommentBean> o) {
                        deliverComments(o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onLoadFailed(e.getMessage());
                    }

                    private void deliverComments(List<TrendCommentBean> beans) {
                        listener.onCommentsLoaded(beans);
                    }
                })
        );
    }

    @Override
    public void release() {
        // Both tests guard the unsubscribe() call; the field is never reset, so later calls on this
        // object still hand new chains to the same commentSubscriptions.
        if (commentSubscriptions != null && !commentSubscriptions.isUnsubscribed()) {
            commentSubscriptions.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        release();
    }
}
