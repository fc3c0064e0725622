/*
 * Handles comment requests for a trend screen and reports back through TrendCommentView.
 * postComment, updateLike and loadComments each build an API call and turn a response with a
 * non-empty error field into an ErrorCodeException. Each lets ErrorHandler2.networkError supply
 * the stream that replaces any error, runs the call on the io scheduler, and delivers the outcome
 * to the view on the main thread. Every subscription goes into one shared SubscriptionList, which
 * onDestroy tears down.
 */
package com.melsarix.social.service.trend.comment;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.bean.trend.TrendCommentPostBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.internal.util.SubscriptionList;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrendCommentPresenter extends BaseService implements TrendCommentService {
    /**
     * All three request types share this list. Once it has been unsubscribed, RxJava's
     * SubscriptionList unsubscribes anything added later straight away, so a request made after
     * onDestroy is cancelled as soon as it is added.
     */
    private SubscriptionList commentSubscriptions;
    private TrendCommentView view;

    public TrendCommentPresenter(Context context, TrendCommentView view) {
        super(context);
        this.view = view;
        commentSubscriptions = new SubscriptionList();
    }


    @Override
    public void postComment(String anchorId, String content, String parentId, String parentNickName) {
        // parentId must be a decimal long: "42" becomes 42, while null, "" or "abc" throw
        // NumberFormatException, which reports the argument error to the view and sends nothing.
        long parentIdNum = 0;
        try {
            parentIdNum = Long.parseLong(parentId);
        } catch (NumberFormatException e) {
            view.onCommentError("参数错误");
            return;
        }

        QschouApiService api = ApiClient.getDefault().getMainService();
        TrendCommentPostBean postBean = new TrendCommentPostBean(anchorId, content, parentIdNum, parentNickName);
        commentSubscriptions.add(api.addTrendComment(postBean).map(new Func1<AppResponse<TrendCommentBean>, TrendCommentBean>() {

            @Override
            public TrendCommentBean call(AppResponse<TrendCommentBean> appResponse) {
                // A non-empty error string turns the response into a stream error, so a server
                // error reaches onError the same way a network failure does. When error is empty,
                // data is passed on as it is, even if it is null.
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }
                return appResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<TrendCommentBean>>() {
            @Override
            public Observable<TrendCommentBean> call(Throwable throwable) {
                // The Observable returned here replaces the failed stream, so what it emits or
                // fails with decides what the subscriber sees.
                return ErrorHandler2.networkError(throwable);
            }
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrendCommentBean>() {

                    // The view gets e.getMessage(), which is null for exceptions built without a
                    // message.
                    @Override
                    public void onError(Throwable e) {
                        view.onCommentError(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(TrendCommentBean appResponse) {
                        view.showComment(appResponse);
                    }
                }));
    }

    /**
     * The whole AppResponse is passed through when its error string is empty, so onNext ignores
     * the body and only calls onLikeSuccess; an error goes to onLikeError.
     */
    @Override
    public void updateLike(String anchorId, String commentId) {
        QschouApiService api = ApiClient.getDefault().getMainService();
        commentSubscriptions.add(api.deleteComment(anchorId, commentId).map(new Func1<AppResponse, AppResponse>() {
            @Override
            public AppResponse call(AppResponse appResponse) {
                return  checkResponse(appResponse);
            }
            // Throwing inside map makes RxJava emit onError instead of onNext, and that error then
            // passes through onErrorResumeNext.
            private AppResponse checkResponse(AppResponse appResponse) {
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }
                return appResponse;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AppResponse>>() {
            @Override
            public Observable<AppResponse> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        view.onLikeError(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AppResponse appResponse) {
                        view.onLikeSuccess();
                    }
                }));
    }

    /**
     * Every request added to commentSubscriptions is stopped here, so no view callback runs after
     * destroy.
     */
    @Override
    public void onDestroy() {
        // The isUnsubscribed check makes a second onDestroy call skip the teardown.
        if (commentSubscriptions != null && !commentSubscriptions.isUnsubscribed()) {
            commentSubscriptions.unsubscribe();
        }
    }

    /**
     * lastId is passed to getTrendCommentList as given. On success the data list goes to
     * showComments2, and on any error the message goes to onCommentsError.
     */
    @Override
    public void loadComments(String anchorId, String lastId) {
        QschouApiService api = ApiClient.getDefault().getMainService();
        commentSubscriptions.add(api.getTrendCommentList(anchorId, lastId).map(new Func1<AppResponse<List<TrendCommentBean>>, List<TrendCommentBean>>() {
            @Override
            public List<TrendCommentBean> call(AppResponse<List<TrendCommentBean>> listAppResponse) {
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                }
                return listAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<List<TrendCommentBean>>>() {
            @Override
            public Observable<List<TrendCommentBean>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TrendCommentBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        view.onCommentsError(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<TrendCommentBean> result) {
                        view.showComments2(result);
                    }
                }));
    }
}
