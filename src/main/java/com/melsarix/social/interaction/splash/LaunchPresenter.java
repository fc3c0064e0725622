/*
 * Runs startup network requests whose results are stored globally rather than handed to a view.
 * Each method builds an RxJava chain that runs on the io scheduler, delivers on the main thread
 * and is added to the inherited subscriptions. Responses go to shared preferences, the static app
 * config, the launcher icon or the A/B test config. In every method onError only prints the stack
 * trace, so a failed request leaves earlier stored values as they were. The methods are
 * independent and can be called in any order.
 */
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
import com.melsarix.social.util.AppConfigHelper;
import com.melsarix.social.util.AppConfigUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.LauncherIconUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.SharedPrefsUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchPresenter extends BasePresenter implements LaunchView {

    public LaunchPresenter(Context context) {
        super(context);
    }

    /**
     * A response with a non-empty error string becomes an ErrorCodeException in map.
     * ErrorHandler2.networkError then supplies the observable that replaces the failed stream.
     */
    public void loadPopupTitle() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getSubscribeConfig()
                .map(new Func1<AppResponse<LoadTitleBean>, AppResponse<LoadTitleBean>>() {
                    @Override
                    public AppResponse<LoadTitleBean> call(AppResponse<LoadTitleBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse<LoadTitleBean>>>() {
                    @Override
                    public Observable<? extends AppResponse<LoadTitleBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<LoadTitleBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(AppResponse<LoadTitleBean> response) {
                        SharedPrefsUtil.putShared("cue_popup_name", response.data.appName);
                        SharedPrefsUtil.putShared("cue_popup_code", response.data.qrCodeUrl);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * Same error handling as loadPopupTitle; only the isZyhl flag from the response is kept.
     */
    public void checkVersion(){
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.checkVersion()
                .map(new Func1<AppResponse<CheckVersionBean>, AppResponse<CheckVersionBean>>() {
                    @Override
                    public AppResponse<CheckVersionBean> call(AppResponse<CheckVersionBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse<CheckVersionBean>>>() {
                    @Override
                    public Observable<? extends AppResponse<CheckVersionBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<CheckVersionBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(AppResponse<CheckVersionBean> response) {
                        // Stores "B" under "check_version_new_or_old" when isZyhl is true and "A"
                        // otherwise, so a response with isZyhl=false stores "A".
                        SharedPrefsUtil.putShared("check_version_new_or_old", response.data.isZyhl ? "B" : "A");
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * Requests the app config with a null module argument; the stream carries only the bean once
     * map has checked the response.
     */
    public void loadAppConfig() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getAppConfigByModule(null)
                .map(new Func1<AppResponse<AppConfigBean>, AppConfigBean>() {
                    @Override
                    public AppConfigBean call(AppResponse<AppConfigBean> response) {
                        // Success here is judged by isSuccess() rather than by an empty error
                        // string, as the other methods in this class do.
                        if (!response.isSuccess()) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<AppConfigBean>>() {
                    @Override
                    public Observable<AppConfigBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppConfigBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(AppConfigBean bean) {
                        // The global config is replaced even with null, while the icon update
                        // below only runs for a non-null bean. The landing and the lead dialogs
                        // read it through AppConfigUtil.
                        AppConfigHelper.appConfig = AppConfigUtil.appConfig = bean;
                        if (bean != null) {
                            Logger.logDebug("---->>>launchIconInfo：" + bean.launchIconInfo);
                            LauncherIconUtil.setLauncherIcon(bean.launchIconInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    public void stop() {

    }

    /**
     * Fetches the A/B test config for the guideClueTabLogin tag, sending the device-id header.
     */
    public void loadUserInfo() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getAbTestVersion(ProjectHelper.TrackTags.guideClueTabLogin, ProjectHelper.AuthHeaders.getDeviceIdHeader())
                .map(new Func1<AppResponse<HomeModuleBean>, HomeModuleBean>() {
                    @Override
                    public HomeModuleBean call(AppResponse<HomeModuleBean> tAppResponse) {
                        // AbTestUtil.setConfig runs inside map, so it is called on the io
                        // scheduler before the main-thread subscriber sees the value. There is no
                        // onErrorResumeNext here, so a failed response or network error goes
                        // straight to onError.
                        if (tAppResponse.isSuccess()) {
                            AbTestUtil.setConfig(tAppResponse.data);
                            return tAppResponse.data;
                        }
                        throw new ErrorCodeException(tAppResponse.error);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeModuleBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(HomeModuleBean tAppResponse) {

                    }
                })
        );
    }
}
