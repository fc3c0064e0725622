/*
 * Asks the server whether a project may attach a video. checkVideo builds a VideoCheckBean from
 * the type and uuid and sends it with the checkVideo API call. It turns the response into a
 * Boolean and passes that, or any failure, to the caller's observer. Each request chain is
 * collected in subscriptions.
 */
package com.melsarix.social.interaction.project.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 检查项目能否使用视频
 */
public class VideoCheckRequester extends BaseComponent implements VideoCheckApi {

    /**
     * Collects each chain that checkVideo starts.
     */
    private SubscriptionList subscriptions;

    public VideoCheckRequester(Context context) {
        super(context);
        this.subscriptions = new SubscriptionList();
    }


    @Override
    public void checkVideo(String type, String uuid, Subscriber<Boolean> observer) {
        VideoCheckBean bean = new VideoCheckBean(type, uuid);
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service.checkVideo(bean)
                .map(new Func1<AppResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(AppResponse<Boolean> booleanAppResponse) {
                        // A non-empty error field becomes an ErrorCodeException; otherwise data is
                        // the answer.
                        if (!TextUtils.isEmpty(booleanAppResponse.error)) {
                            throw new ErrorCodeException(booleanAppResponse.error);
                        } else {
                            return booleanAppResponse.data;
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        // Failures, including that exception, go to ErrorHandler2.networkError,
                        // and the observer's error path receives what it yields.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

}
