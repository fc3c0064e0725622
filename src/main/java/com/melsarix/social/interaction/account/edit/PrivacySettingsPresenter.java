/*
 * Reads and changes whether the user's love list is displayed, through AppApiService, and pushes
 * the flag to PrivacySettingsView. Each request turns a response with non-empty error text into an
 * ErrorCodeException. Every Throwable is then passed to ErrorHelper.toErrorObservable before the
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
import com.melsarix.social.util.ErrorHelper;

import rx.f_2;
import rx.g.b_2;
import rx.l;
import rx.schedulers.Schedulers;

public class PrivacySettingsPresenter extends BaseInteraction implements PrivacySettingsActions {

    private PrivacySettingsView view;
    private b_2 subscriptions;

    public PrivacySettingsPresenter(Context context, PrivacySettingsView view) {
        super(context);
        this.view = view;
        this.subscriptions = new b_2();
    }

    /**
     * A failed load reaches an empty handler, so the view keeps whatever it showed and no message
     * appears.
     */
    @Override
    public void loadPrivacySettings() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.a(apiService.getPrivacyInfo()
                .c(new rx.b.e_2<AppResponse<PrivacySetBean>, PrivacySetBean>() {
                    @Override
                    public PrivacySetBean a(AppResponse<PrivacySetBean> privacySetBeanAppResponse) {
                        // Null or empty error text means success. Any other text aborts with an
                        // ErrorCodeException.
                        if (!TextUtils.isEmpty(privacySetBeanAppResponse.error)) {
                            throw new ErrorCodeException(privacySetBeanAppResponse.error);
                        }
                        return privacySetBeanAppResponse.data;
                    }
                })
                .d(new rx.b.e_2<Throwable, f_2<PrivacySetBean>>() {
                    @Override
                    public f_2<PrivacySetBean> a(Throwable error) {
                        return ErrorHelper.toErrorObservable(error);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.a())
                .b(new l<PrivacySetBean>() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a_(PrivacySetBean privacySetBean) {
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
        subscriptions.a(apiService.updatePrivacy(new PrivacyPostBean(loveListDisplay))
                .c(new rx.b.e_2<AppResponse<PrivacyPostBean>, PrivacyPostBean>() {
                    @Override
                    public PrivacyPostBean a(AppResponse<PrivacyPostBean> privacyPostBeanAppResponse) {
                        if (!TextUtils.isEmpty(privacyPostBeanAppResponse.error)) {
                            throw new ErrorCodeException(privacyPostBeanAppResponse.error);
                        }
                        return privacyPostBeanAppResponse.data;
                    }
                })
                .d(new rx.b.e_2<Throwable, f_2<? extends PrivacyPostBean>>() {
                    @Override
                    public f_2<? extends PrivacyPostBean> a(Throwable error) {
                        return ErrorHelper.toErrorObservable(error);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.a())
                .b(new l<PrivacyPostBean>() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        // On failure the view is given the same value that was requested, for
                        // example false after a request to hide the list, followed by an "update
                        // failed" message.
                        view.showNetworkError();
                        view.showLoveListDisplay(loveListDisplay);
                        view.showMessage("更新失败");
                    }

                    @Override
                    public void a_(PrivacyPostBean privacyPostBean) {
                        // Success shows only "update succeeded". The flag on screen is not set
                        // again, and the returned bean is unused.
                        view.showNetworkError();
                        view.showMessage("更新成功");
                    }
                }));
    }
}
