package com.melsarix.social.interaction.splash;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.AppConfigBean;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.bean.version.CheckVersionBean;
import com.melsarix.social.bean.version.LoadTitleBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.AppConfigHolder;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.LaunchIconUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.SharedPrefsUtil;

import j.f_2;
import j.l;
import j.o.n;

import rx.android.b.a_2;
import rx.schedulers.Schedulers;

/**
 * Fires independent launch-time requests; each result is written to shared prefs or global holders
 * rather than to a view.
 */
public class LaunchPresenter extends BasePresenter implements LaunchView {

    public LaunchPresenter(Context context) {
        super(context);
    }

    /**
     * Any failure is only printed, so the two popup prefs keep whatever values they held before.
     */
    public void loadPopupTitle() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // A non-empty error field is turned into an exception here so it takes the same error path
        // as network failures.
        subscriptions.a(service.getLoadTitle()
                .c(new n<AppResponse<LoadTitleBean>, AppResponse<LoadTitleBean>>() {
                    @Override
                    public AppResponse<LoadTitleBean> b(AppResponse<LoadTitleBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                }).d(new n<Throwable, f_2<? extends AppResponse<LoadTitleBean>>>() {
                    @Override
                    public f_2<? extends AppResponse<LoadTitleBean>> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.b())
                .a(new l<AppResponse<LoadTitleBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void a(AppResponse<LoadTitleBean> response) {
                        // Assumes data is non-null whenever error is empty; a null data would
                        // throw inside onNext.
                        SharedPrefsUtil.putShared("cue_popup_name", response.data.appName);
                        SharedPrefsUtil.putShared("cue_popup_code", response.data.qrCodeUrl);
                    }

                    @Override
                    public void a() {

                    }
                })
        );
    }

    /**
     * Stores "B" when the server flags isZyhl and "A" otherwise; readers of this pref must expect
     * exactly these two letters.
     */
    public void checkVersion(){
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.a(service.checkVersion()
                .c(new n<AppResponse<CheckVersionBean>, AppResponse<CheckVersionBean>>() {
                    @Override
                    public AppResponse<CheckVersionBean> b(AppResponse<CheckVersionBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                }).d(new n<Throwable, f_2<? extends AppResponse<CheckVersionBean>>>() {
                    @Override
                    public f_2<? extends AppResponse<CheckVersionBean>> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.b())
                .a(new l<AppResponse<CheckVersionBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void a(AppResponse<CheckVersionBean> response) {
                        // On failure the key is not written, so a previous launch's value, or
                        // none, stays in effect.
                        SharedPrefsUtil.putShared("check_version_new_or_old", response.data.isZyhl ? "B" : "A");
                    }

                    @Override
                    public void a() {

                    }
                })
        );
    }

    /**
     * Unlike the other calls, this one checks isSuccess() rather than the error field and unwraps
     * data before subscribing.
     */
    public void loadAppConfig() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.a(service.getAppConfig(null)
                .c(new n<AppResponse<AppConfigBean>, AppConfigBean>() {
                    @Override
                    public AppConfigBean b(AppResponse<AppConfigBean> response) {
                        if (!response.isSuccess()) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).d(new n<Throwable, f_2<AppConfigBean>>() {
                    @Override
                    public f_2<AppConfigBean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io()).c(Schedulers.io()).a(a_2.b())
                .a(new l<AppConfigBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void a(AppConfigBean bean) {
                        // The global config is replaced even with null, while the icon update
                        // below only runs for a non-null bean.
                        AppConfigHolder.config = bean;
                        if (bean != null) {
                            Logger.d("---->>>launchIconInfo：" + bean.launchIconInfo);
                            LaunchIconUtil.update(bean.launchIconInfo);
                        }
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    public void stop() {

    }

    /**
     * The HomeModuleBean result is consumed for its side effect only: the A/B config is set inside
     * the map step, still on the io thread.
     */
    public void loadUserInfo() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // There is no network error fallback here, so any failure goes straight to onError and the
        // A/B config is left untouched.
        subscriptions.a(service.getHomeModule(ProjectHelper.TrackTags.guideClueTabLogin, ProjectHelper.AuthHeaders.getDeviceIdHeader())
                .c(new n<AppResponse<HomeModuleBean>, HomeModuleBean>() {
                    @Override
                    public HomeModuleBean b(AppResponse<HomeModuleBean> tAppResponse) {
                        if (tAppResponse.isSuccess()) {
                            AbTestUtil.setConfig(tAppResponse.data);
                            return tAppResponse.data;
                        }
                        throw new ErrorCodeException(tAppResponse.error);
                    }
                }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.b()).a(new l<HomeModuleBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(HomeModuleBean tAppResponse) {

                    }
                })
        );
    }
}
