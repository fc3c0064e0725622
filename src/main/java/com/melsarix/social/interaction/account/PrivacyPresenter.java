/*
 * Loads and updates one privacy flag, whether the love list is displayed, through the main API
 * service, and reports to a PrivacyView. Both requests use the same chain. A response with a
 * non-empty error string becomes an ErrorCodeException, and every error is handed to
 * ErrorHandler2.networkError. Work runs on the io scheduler and results arrive on the Android main
 * thread. Each subscription is added to one CompositeSubscription held by the presenter.
 */
package com.melsarix.social.interaction.account;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.PrivacyPostBean;
import com.melsarix.social.bean.account.editor.PrivacySetBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 信任列表显示
 */

public class PrivacyPresenter extends BasePresenter implements AccountSettingPresenter {

    private PrivacyView view;
    /**
     * Holds the subscriptions made by loadSettings and toggleNotification; each call adds one
     * more.
     */
    private CompositeSubscription privacySubscriptions;

    public PrivacyPresenter(Context context, PrivacyView view) {
        super(context);
        this.view = view;
        privacySubscriptions = new CompositeSubscription();
    }


    @Override
    public void loadSettings() {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        // Unwraps the AppResponse: a non-empty error field is thrown as ErrorCodeException so it
        // reaches the error path, otherwise the data is passed on.
        privacySubscriptions.add(qschouApiService.getPrivacySettings().map(new Func1<AppResponse<PrivacySetBean>, PrivacySetBean>() {
            @Override
            public PrivacySetBean call(AppResponse<PrivacySetBean> appResponse) {
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }
                return appResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<PrivacySetBean>>() {
            @Override
            public Observable<PrivacySetBean> call(Throwable throwable) {
                // The observable returned by ErrorHandler2.networkError replaces the failed
                // stream, so whatever it emits decides whether onNext or onError runs below.
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PrivacySetBean>() {
            @Override
            public void onCompleted() {

            }

            // A failed load does nothing here, so the view's switch keeps whatever state it
            // already showed.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(PrivacySetBean privacySetBean) {
                // Only loveListDisplay from the returned settings is passed to the view.
                view.setLoveListDisplay(privacySetBean.loveListDisplay);
            }
        }));
    }

    @Override
    public void toggleNotification(final boolean display) {
        // The loading indicator shown here is hidden in both onNext and onError, but not in
        // onCompleted.
        view.showLoading();
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        // The request carries the requested value; the PrivacyPostBean returned in the response is
        // not read by onNext.
        privacySubscriptions.add(qschouApiService.updatePrivacySettings(new PrivacyPostBean(display)).map(new Func1<AppResponse<PrivacyPostBean>, PrivacyPostBean>() {
            @Override
            public PrivacyPostBean call(AppResponse<PrivacyPostBean> appResponse) {
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }

                return appResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends PrivacyPostBean>>() {
            @Override
            public Observable<? extends PrivacyPostBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PrivacyPostBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                // On failure the view is given the previous value back, together with the
                // failure message.
                view.setLoveListDisplay(!display);
                view.showMessage("更新失败");
            }

            @Override
            public void onNext(PrivacyPostBean privacyPostBean) {
                // On success the view keeps the value it already shows, since setLoveListDisplay
                // is not called here.
                view.hideLoading();

                view.showMessage("更新成功");
            }
        }));
    }
}
