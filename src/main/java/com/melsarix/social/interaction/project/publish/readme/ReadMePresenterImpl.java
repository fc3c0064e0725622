package com.melsarix.social.interaction.project.publish.readme;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.publish.PublishReadMeBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the publish notices (the server's "text" resource) and hands them to the view.
 */
public class ReadMePresenterImpl extends BaseInteraction {

    private ReadMeView view;

    public ReadMePresenterImpl(Context context, ReadMeView view) {
        super(context);
        this.view = view;
    }

    public void loadReadMe() {
        subscriptions.add(ApiClient.getDefault().getMainService()
                .getPublishReadMe()
                .map(new Func1<AppResponse<PublishReadMeBean>, PublishReadMeBean>() {
                    @Override
                    public PublishReadMeBean call(AppResponse<PublishReadMeBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<PublishReadMeBean>>() {
                    @Override
                    public Observable<PublishReadMeBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PublishReadMeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(PublishReadMeBean data) {
                        view.showReadMe(data);
                    }
                }));
    }
}
