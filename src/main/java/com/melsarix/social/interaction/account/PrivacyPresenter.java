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

import j.f_2;
import j.l;
import j.o.n;
import j.t.b_2;
import rx.android.b.a_2;
import rx.schedulers.Schedulers;

/**
 * 信任列表显示
 */

public class PrivacyPresenter extends BasePresenter implements AccountSettingPresenter {

    private PrivacyView view;
    private b_2 subscriptions6;

    public PrivacyPresenter(Context context, PrivacyView view) {
        super(context);
        this.view = view;
        subscriptions6 = new b_2();
    }


    /**
     * Fetches the privacy settings and passes loveListDisplay to the view. Failures are ignored,
     * so the switch keeps whatever state the view already shows.
     */
    @Override
    public void loadSettings() {
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        subscriptions6.a(qschouApiService.getPrivacySettings().c(new n<AppResponse<PrivacySetBean>, PrivacySetBean>() {
            @Override
            public PrivacySetBean b(AppResponse<PrivacySetBean> appResponse) {
                // A non-empty error field becomes an ErrorCodeException, so a reply that arrived
                // normally still counts as a failure.
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }
                return appResponse.data;
            }
        }).d(new n<Throwable, f_2<PrivacySetBean>>() {
            @Override
            public f_2<PrivacySetBean> b(Throwable throwable) {
                // Every failure, including the ErrorCodeException above, goes through
                // ErrorHandler2.networkError.
                return ErrorHandler2.networkError(throwable);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.b()).a(new l<PrivacySetBean>() {
            @Override
            public void a() {

            }

            // Nothing to undo here, because loadSettings never shows a loading indicator.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void a(PrivacySetBean privacySetBean) {
                view.setLoveListDisplay(privacySetBean.loveListDisplay);
            }
        }));
    }

    /**
     * display is the value the user just chose. It is final because the callbacks below read it.
     */
    @Override
    public void toggleNotification(final boolean display) {
        view.showLoading();
        QschouApiService qschouApiService = ApiClient.getDefault().getMainService();
        subscriptions6.a(qschouApiService.updatePrivacySettings(new PrivacyPostBean(display)).c(new n<AppResponse<PrivacyPostBean>, PrivacyPostBean>() {
            @Override
            public PrivacyPostBean b(AppResponse<PrivacyPostBean> appResponse) {
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }

                return appResponse.data;
            }
        }).d(new n<Throwable, f_2<? extends PrivacyPostBean>>() {
            @Override
            public f_2<? extends PrivacyPostBean> b(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.b()).a(new l<PrivacyPostBean>() {
            @Override
            public void a() {

            }

            @Override
            public void onError(Throwable throwable) {
                // hideLoading runs on both outcomes to balance the showLoading at the start.
                view.hideLoading();
                // On failure the view is given the requested value again, together with the
                // failure message.
                view.setLoveListDisplay(display);
                view.showMessage("更新失败");
            }

            @Override
            public void a(PrivacyPostBean privacyPostBean) {
                view.hideLoading();

                view.showMessage("更新成功");
            }
        }));
    }
}
