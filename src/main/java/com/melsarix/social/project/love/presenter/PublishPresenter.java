/*
 * Loads the publish-explanation content and submits a new ProjectWeLoveBean to the publish API,
 * then reports the outcome to the ProjectRefreshView. Both calls follow the same pipeline: the
 * AppResponse is unwrapped to its data when error is empty and turned into an ErrorCodeException
 * otherwise. Any failure is then handed to ErrorHandler2.networkError. The work runs on the io
 * scheduler and delivers callbacks on the main thread. refresh only caches its result in
 * explainBean and ignores errors. showBean is guarded by the submitting flag; on success it closes
 * the loading state, notifies listeners, opens the new project's page and finishes the screen with
 * RESULT_OK.
 */
package com.melsarix.social.project.love.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.support.ProjectRefreshEvent;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.alert.ProjectRefreshView;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 项目发布
 */
public class PublishPresenter extends BaseInteraction implements ProjectWeLoveView {

    /**
     * Receives the loading, confirm, result and finish calls made during submission; refresh never
     * touches it.
     */
    private ProjectRefreshView view;

    public PublishPresenter(Context context, ProjectRefreshView view) {
        super(context);
        this.view = view;
    }

    /**
     * 刷新发起协议点击进入的页面(PublishExplainBean)
     */
    @Override
    public void refresh() {
        // TextUtils.isEmpty is true for both null and "", so a response with no error text yields
        // its data and anything else is thrown so it travels the error path.
        Observable<PublishExplainBean> observable =  ApiManager.getInstance().getApiService().getPublishExplain()
                .map(new Func1<AppResponse<PublishExplainBean>, PublishExplainBean>() {
                    @Override
                    public PublishExplainBean call(AppResponse<PublishExplainBean> publishExplainBeanAppResponse) {
                        if (TextUtils.isEmpty(publishExplainBeanAppResponse.error)) {
                            return publishExplainBeanAppResponse.data;
                        } else {
                            throw new ErrorCodeException(publishExplainBeanAppResponse.error);
                        }
                    }
                });

        // Every failure, including the ErrorCodeException thrown in map above, is replaced by
        // whatever stream ErrorHandler2.networkError returns.
        Observable<PublishExplainBean> tmp = observable.onErrorResumeNext(new Func1<Throwable, Observable<? extends PublishExplainBean>>() {
            @Override
            public Observable<? extends PublishExplainBean> call(Throwable e) {
                return ErrorHandler2.networkError(e);
            }
        });

        // The Subscriber is raw, so onNext receives Object and must cast to PublishExplainBean.
        tmp.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            // Errors are dropped, so explainBean keeps its previous value, which is null until the
            // first successful refresh.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                saveExplain((PublishExplainBean) o);
            }

            private void saveExplain(PublishExplainBean bean) {
                // Runs on the main thread because of observeOn, so main-thread readers of
                // explainBean see the latest fetched value.
                PublishPresenter.this.explainBean = bean;
            }
        });
    }

    /**
     * Set before a publish request starts and cleared in both onError and onSubmitted; while it is
     * true, further showBean calls return at once, so a double tap sends only one request.
     */
    boolean submitting = false;
    @Override
    public void showBean(ProjectWeLoveBean bean) {

        if (submitting) {
            DebugLog.logInfo("v3.0项目----发布------重复提交");
            return ;
        }
        // Must be set before subscribing so that a second call made while the request is in flight
        // stops at the check above.
        submitting = true;
        // Sends the bean together with the Android ID from ProjectHelpers.ClientInfo and an empty
        // third argument.
        Observable<ProjectWeLoveBean> observable = ApiManager.getInstance().getApiService().
                createWeLoveProject(bean, ProjectHelpers.ClientInfo.getSystemAndroidId(), "")
                .map(new Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> projectWeLoveBeanAppResponse) {
                        if (TextUtils.isEmpty(projectWeLoveBeanAppResponse.error)) {
                            return projectWeLoveBeanAppResponse.data;
                        } else {
                            throw new ErrorCodeException(projectWeLoveBeanAppResponse.error);
                        }
                    }
                });
        Observable<ProjectWeLoveBean> tmp = observable.onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectWeLoveBean>>() {
            @Override
            public Observable<? extends ProjectWeLoveBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        });

        tmp.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ToastUtil.showShort(e.getMessage());
                // Clearing the flag on failure lets the user submit again.
                submitting = false;
            }

            @Override
            public void onNext(Object o) {
                onSubmitted((ProjectWeLoveBean) o);
            }

            private void onSubmitted(ProjectWeLoveBean bean) {
                // Order matters: the flag is cleared and the loading state hidden before
                // navigation, and the result is set before finishView so the calling screen
                // receives RESULT_OK.
                submitting = false;
                DebugLog.logInfo("v3.0项目----发布------提交返回");
                view.hideLoading();
                view.onConfirm3();
                //发送刷新后台类
                if (EventBus.getDefault().hasSubscriberForEvent(ProjectRefreshEvent.class)) {
                    EventBus.getDefault().post(new ProjectRefreshEvent());
                }

                // Builds the project page address: for uuid "abc" this is projectLoveUri with path
                // segment "abc" appended and the query "type=create".
                Uri uri = Router.RouterUris.projectLoveUri.buildUpon()
                        .appendPath(bean.uuid)
                        .appendQueryParameter("type", "create")
                        .build();
                UriRouter.openUri(context, uri);


                view.setResult(Activity.RESULT_OK,null);
                view.finishView();
            }
        });
    }

    /**
     * Written only by refresh's onNext; stays null if the fetch has not finished or has failed.
     */
    protected PublishExplainBean explainBean;
}
