/*
 * Reads and changes whether the user's love list is displayed, through AppApiService, and pushes
 * the flag to PrivacySettingsView. Each request turns a response with non-empty error text into an
 * ErrorCodeException. Every Throwable is then passed to ErrorHandler2.networkError before the
 * handlers run. A load only sets the flag when it succeeds, while an update also reports its
 * outcome with a message.
 */
package com.melsarix.social.interaction.account.edit;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.PrivacyPostBean;
import com.melsarix.social.bean.account.editor.PrivacySetBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PrivacySettingsPresenter extends BaseInteraction implements PrivacySettingsActions {

    private PrivacySettingsView view;
    private CompositeSubscription subscriptions;

    public PrivacySettingsPresenter(Context context, PrivacySettingsView view) {
        super(context);
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * A failed load reaches an empty handler, so the view keeps whatever it showed and no message
     * appears.
     */
    @Override
    public void loadPrivacySettings() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getPrivacyInfo()
                .map(new rx.functions.Func1<AppResponse<PrivacySetBean>, PrivacySetBean>() {
                    @Override
                    public PrivacySetBean call(AppResponse<PrivacySetBean> privacySetBeanAppResponse) {
                        // Null or empty error text means success. Any other text aborts with an
                        // ErrorCodeException.
                        if (!TextUtils.isEmpty(privacySetBeanAppResponse.error)) {
                            throw new ErrorCodeException(privacySetBeanAppResponse.error);
                        }
                        return privacySetBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<PrivacySetBean>>() {
                    @Override
                    public Observable<PrivacySetBean> call(Throwable error) {
                        return ErrorHandler2.networkError(error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrivacySetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PrivacySetBean privacySetBean) {
                        // Passes the server's loveListDisplay flag straight to the view, with no
                        // local copy kept.
                        view.showLoveListDisplay(privacySetBean.loveListDisplay);
                    }
                }));
    }

    /**
     * Calls showEmptyState, then posts the requested value. The parameter is final so the failure
     * handler can still use it after this method returns.
     */
    @Override
    public void updateLoveListDisplay(final boolean loveListDisplay) {
        view.showEmptyState();
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.updateLoveListPrivacy(new PrivacyPostBean(loveListDisplay))
                .map(new rx.functions.Func1<AppResponse<PrivacyPostBean>, PrivacyPostBean>() {
                    @Override
                    public PrivacyPostBean call(AppResponse<PrivacyPostBean> privacyPostBeanAppResponse) {
                        if (!TextUtils.isEmpty(privacyPostBeanAppResponse.error)) {
                            throw new ErrorCodeException(privacyPostBeanAppResponse.error);
                        }
                        return privacyPostBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<? extends PrivacyPostBean>>() {
                    @Override
                    public Observable<? extends PrivacyPostBean> call(Throwable error) {
                        return ErrorHandler2.networkError(error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrivacyPostBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is given back the previous value, for example true
                        // after a request to hide the list, followed by an "update failed" message.
                        view.showNetworkError();
                        view.showLoveListDisplay(!loveListDisplay);
                        view.showMessage("更新失败");
                    }

                    @Override
                    public void onNext(PrivacyPostBean privacyPostBean) {
                        // Success shows only "update succeeded". The flag on screen is not set
                        // again, and the returned bean is unused.
                        view.showNetworkError();
                        view.showMessage("更新成功");
                    }
                }));
    }
}
