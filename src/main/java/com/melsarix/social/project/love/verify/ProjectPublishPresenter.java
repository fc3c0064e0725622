/*
 * Sends a filled project to the server and loads the publish explanation. Both use Rx chains that
 * make the request on the io scheduler and deliver on the main thread. Each response is unwrapped:
 * a non-empty error field is thrown as an ErrorCodeException, and any failure is handed to
 * ErrorHandler2.networkError. A submitting flag stops a second publish while one is pending. On
 * success the presenter refreshes the view, may post a ProjectPublishedEvent, opens the new
 * project's page and finishes with RESULT_OK.
 */
package com.melsarix.social.project.love.verify;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.bean.support.ProjectPublishedEvent;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.basic.ProjectRefreshView;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提交presenter
 */
public class ProjectPublishPresenter extends BasePresenter implements ProjectPublishView {

    private ProjectRefreshView view;
    /**
     * Null until loadPublishExplain delivers a result, which onNext stores on the main thread.
     */
    protected PublishExplainBean publishExplain;
    /**
     * Set before a publish request and cleared in both onNext and onError, so any publish call in
     * between is dropped with a log line.
     */
    boolean submitting = false;

    public ProjectPublishPresenter(Context context, ProjectRefreshView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadPublishExplain() {
        ApiClient.getDefault().getMainService()
                .getPublishExplain()
                .map(new rx.functions.Func1<AppResponse<PublishExplainBean>, PublishExplainBean>() {
                    @Override
                    public PublishExplainBean call(AppResponse<PublishExplainBean> explainBeanAppResponse) {
                        // An exception thrown inside map becomes an Rx error, which
                        // onErrorResumeNext below then receives.
                        if (!TextUtils.isEmpty(explainBeanAppResponse.error)) {
                            throw new ErrorCodeException(explainBeanAppResponse.error);
                        }
                        return explainBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<? extends PublishExplainBean>>() {
                    @Override
                    public Observable<? extends PublishExplainBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<PublishExplainBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PublishExplainBean publishExplainBean) {
                        publishExplain = publishExplainBean;
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }


    @Override
    public void publishProject(ProjectWeLoveBean protocolBean) {
        // A repeated call while a request is pending returns here without contacting the server.
        if (submitting) {
            Logger.log("v3.0项目----发布------重复提交");
            return;
        }
        submitting = true;
        // The device id comes from ProjectHelper.AuthHeaders, and the third argument is always an
        // empty string.
        ApiClient.getDefault().getMainService()
                .submitLoveProject(protocolBean, ProjectHelper.AuthHeaders.getDeviceId(), "")
                .map(new rx.functions.Func1<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean call(AppResponse<ProjectWeLoveBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<? extends ProjectWeLoveBean>>() {
                    @Override
                    public Observable<? extends ProjectWeLoveBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ProjectWeLoveBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ProjectWeLoveBean protocolBean) {
                        submitting = false;
                        Logger.log("v3.0项目----发布------提交返回");
                        view.hideLoading();
                        view.onRefresh();

                        /**
                         * 提交成功后通知订阅者
                         */
                        if (EventBus.getDefault().hasSubscriberForEvent(ProjectPublishedEvent.class)) {
                            EventBus.getDefault().post(new ProjectPublishedEvent());
                        }
                        // The returned uuid becomes a path segment with type=create; for a uuid of
                        // "abc" the uri ends in /abc?type=create.
                        Uri uri = Router.RouterUris.projectLoveUri.buildUpon().appendPath(protocolBean.uuid).appendQueryParameter("type", "create").build();
                        PageRouter.openUri(context, uri);
                        // The result is set before onComplete, so it is already in place if
                        // onComplete finishes the screen.
                        view.setResult(Activity.RESULT_OK, null);
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Resetting the flag lets the user try publishing again after a failure.
                        view.hideLoading();
                        ToastUtils.showCenteredShort(throwable.getMessage());
                        submitting = false;
                    }

                });

    }

}
