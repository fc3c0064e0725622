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
import com.melsarix.social.util.CacheStore;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHelper;
import com.melsarix.social.util.LauncherIconManager;

import rx.Observable;
import rx.android.b.AndroidSchedulers;
import rx.b.e_2;
import rx.schedulers.Schedulers;

public class AppConfigPresenter extends BaseInteraction implements AppConfigView {
    public AppConfigPresenter(Context context) {
        super(context);
    }

    /**
     * Requests the config with a null module argument. A successful response's data reaches
     * applyConfig, while an ErrorCodeException or network error is routed through
     * ErrorHelper.toErrorObservable before it reaches the error callback.
     */
    public void loadAppConfig() {
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.a(service.getAppConfigByModule(null)
                .c(new e_2<AppResponse<AppConfigBean>, AppConfigBean>() {
                    @Override
                    public AppConfigBean a(AppResponse<AppConfigBean> response) {
                        // A response that reports failure becomes an exception carrying
                        // response.error, so server-side errors and transport errors take the same
                        // error path and never reach applyConfig.
                        if (response.isSuccess()) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                }).d(new e_2<Throwable, Observable<AppConfigBean>>() {
                    @Override
                    public Observable<AppConfigBean> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                }).b(Schedulers.io()).c(Schedulers.io()).a(AndroidSchedulers.a()).b(new rx.Subscriber<AppConfigBean>() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a_(AppConfigBean bean) {
                        applyConfig(bean);
                    }

                    @Override
                    public void a(Throwable e) {
                        com.google.a.a.a.a.a.a_2.a(e);
                    }

                    private void applyConfig(AppConfigBean bean) {
                        // The assignment happens before the null check, so a null bean also clears
                        // AppConfigHelper.appConfig; only the icon update is skipped.
                        AppConfigHelper.appConfig = bean;
                        if (bean == null) {
                            return;
                        }
                        DebugLog.logInfo("---->>>launchIconInfo：" + bean.launchIconInfo);
                        LauncherIconManager.enableIcons(bean.launchIconInfo);
                    }
                }));
    }

    public void loadIntentionVersion() {
        AppApiService service = ApiManager.getInstance().getApiService();
        // The A/B version is looked up by the user-purpose clue key and the device's secure
        // Android id; unlike loadAppConfig, no ErrorHelper conversion step is chained here.
        subscriptions.a(service.getAbTestVersion(ProjectHelpers.ClueKeys.userPurposeKey, ProjectHelpers.ClientInfo.getSecureAndroidId())
                .c(new e_2<AppResponse<AppVersionBean>, AppVersionBean>() {
                    @Override
                    public AppVersionBean a(AppResponse<AppVersionBean> response) {
                        if (response.isSuccess()) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                }).b(Schedulers.io()).c(Schedulers.io()).a(AndroidSchedulers.a()).b(new rx.Subscriber<AppVersionBean>() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a_(AppVersionBean bean) {
                        applyVersion(bean);
                    }

                    @Override
                    public void a(Throwable e) {
                        com.google.a.a.a.a.a.a_2.a(e);
                    }

                    private void applyVersion(AppVersionBean bean) {
                        // Only a non-empty version overwrites the variant; a null bean or blank
                        // version leaves GuideActivity.variant and the cached value as they were.
                        if (bean != null && !TextUtils.isEmpty(bean.version)) {
                            GuideActivity.variant = bean.version;
                            // The same variant string is persisted in CacheStore under
                            // intention_ab_version.
                            CacheStore.put("intention_ab_version", GuideActivity.variant);
                        }
                    }
                }));
    }
}
