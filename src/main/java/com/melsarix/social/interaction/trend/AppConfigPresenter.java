/*
 * Fetches app-wide settings and an A/B-test variant from the API and stores them in static
 * holders. Each method builds a request on AppApiService, turns a failed AppResponse into an
 * ErrorCodeException, and passes the resulting subscription to the inherited subscriptions object.
 * loadAppConfig stores the config bean in AppConfigHelper and enables launcher icons from it.
 * loadIntentionVersion sets GuideActivity.variant and caches it. The two calls share no state and
 * can run in either order.
 */
package com.melsarix.social.interaction.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.AppConfigBean;
import com.melsarix.social.bean.AppVersionBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.guide.GuideActivity;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.AppConfigHelper;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.LauncherIconManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppConfigPresenter extends BaseInteraction implements AppConfigView {
    public AppConfigPresenter(Context context) {
        super(context);
    }

    /**
     * Requests the config with a null module argument. A successful response's data reaches
     * applyConfig, while an ErrorCodeException or network error is routed through
     * ErrorHandler2.networkError before it reaches the error callback.
     */
    public void loadAppConfig() {
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service.getAppConfigByModule(null)
                .map(new Func1<AppResponse<AppConfigBean>, AppConfigBean>() {
                    @Override
                    public AppConfigBean call(AppResponse<AppConfigBean> response) {
                        // A response that reports failure becomes an exception carrying
                        // response.error, so server-side errors and transport errors take the same
                        // error path and never reach applyConfig.
                        if (response.isSuccess()) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<AppConfigBean>>() {
                    @Override
                    public Observable<AppConfigBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<AppConfigBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AppConfigBean bean) {
                        applyConfig(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    private void applyConfig(AppConfigBean bean) {
                        // The assignment happens before the null check, so a null bean also clears
                        // AppConfigHelper.appConfig; only the icon update is skipped.
                        AppConfigHelper.appConfig = bean;
                        if (bean == null) {
                            return;
                        }
                        DebugLog.logInfo("---->>>launchIconInfo：" + bean.launchIconInfo);
                        LauncherIconManager.setLauncherIcon(bean.launchIconInfo);
                    }
                }));
    }

    public void loadIntentionVersion() {
        AppApiService service = ApiManager.getInstance().getApiService();
        // The A/B version is looked up by the user-purpose clue key and the device's secure
        // Android id; unlike loadAppConfig, no ErrorHandler2 conversion step is chained here.
        subscriptions.add(service.getAbTestVersion(ProjectHelpers.ClueKeys.userPurposeKey, ProjectHelpers.ClientInfo.getSecureAndroidId())
                .map(new Func1<AppResponse<AppVersionBean>, AppVersionBean>() {
                    @Override
                    public AppVersionBean call(AppResponse<AppVersionBean> response) {
                        if (response.isSuccess()) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<AppVersionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AppVersionBean bean) {
                        applyVersion(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    private void applyVersion(AppVersionBean bean) {
                        // Only a non-empty version overwrites the variant; a null bean or blank
                        // version leaves GuideActivity.variant and the cached value as they were.
                        if (bean != null && !TextUtils.isEmpty(bean.version)) {
                            GuideActivity.variant = bean.version;
                            // The same variant string is persisted through SharedPrefsUtil under
                            // intention_ab_version.
                            SharedPrefsUtil.putShared("intention_ab_version", GuideActivity.variant);
                        }
                    }
                }));
    }
}
