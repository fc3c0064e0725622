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
import com.melsarix.social.util.RouterUtils;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import j.f_2;

import rx.android.b.a_2;
import rx.schedulers.Schedulers;

/**
 * 提交presenter
 */
public class ProjectPublishPresenter extends BasePresenter implements ProjectPublishView {

    private ProjectRefreshView view;
    protected PublishExplainBean publishExplain;
    /**
     * Guards against duplicate submissions; set before the request and cleared on both success and
     * error.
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
                .c(new j.o.n<AppResponse<PublishExplainBean>, PublishExplainBean>() {
                    @Override
                    public PublishExplainBean b(AppResponse<PublishExplainBean> explainBeanAppResponse) {
                        // A non-empty error field becomes an exception so the error branch handles
                        // it instead of the data path.
                        if (!TextUtils.isEmpty(explainBeanAppResponse.error)) {
                            throw new ErrorCodeException(explainBeanAppResponse.error);
                        }
                        return explainBeanAppResponse.data;
                    }
                })
                .d(new j.o.n<Throwable, f_2<? extends PublishExplainBean>>() {
                    @Override
                    public f_2<? extends PublishExplainBean> b(Throwable throwable) {
                        // Network failures are mapped by ErrorHandler2 into the stream instead of
                        // being delivered raw.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.b())
                .a(new j.l<PublishExplainBean>() {

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(PublishExplainBean publishExplainBean) {
                        publishExplain = publishExplainBean;
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }


    @Override
    public void publishProject(ProjectWeLoveBean protocolBean) {
        if (submitting) {
            Logger.log("v3.0项目----发布------重复提交");
            return;
        }
        submitting = true;
        ApiClient.getDefault().getMainService()
                .createProject(protocolBean, ProjectHelper.AuthHeaders.getDeviceId(), "")
                .c(new j.o.n<AppResponse<ProjectWeLoveBean>, ProjectWeLoveBean>() {
                    @Override
                    public ProjectWeLoveBean b(AppResponse<ProjectWeLoveBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .d(new j.o.n<Throwable, f_2<? extends ProjectWeLoveBean>>() {
                    @Override
                    public f_2<? extends ProjectWeLoveBean> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.b())
                .a(new j.l<ProjectWeLoveBean>() {

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(ProjectWeLoveBean protocolBean) {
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
                        // Opens the new project's detail page, tagged type=create, using the uuid
                        // returned by the server.
                        Uri uri = Router.ApiUrls.PROJECT_DETAIL.buildUpon().appendPath(protocolBean.uuid).appendQueryParameter("type", "create").build();
                        RouterUtils.openUri(context, uri);
                        view.setResult(Activity.RESULT_OK, null);
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        ToastUtils.showCenteredShort(throwable.getMessage());
                        // Cleared last so the user can submit again after the error is shown.
                        submitting = false;
                    }

                });

    }

}
