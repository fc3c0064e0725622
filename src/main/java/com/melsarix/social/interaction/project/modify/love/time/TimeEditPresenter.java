/*
 * Changes a love project's fundraising duration. handleIntent stores the project uuid. submitDays
 * parses the day count into a ModifyLoveTimeBean and sends it with modifyLoveTime, and the view
 * stays disabled until a callback enables it again. cancel instead reloads the project through
 * LoveProjectPresenter, which reports back through the LoveProjectCallback methods showLoveProject
 * and showError. release frees both the service and the pending request.
 */
package com.melsarix.social.interaction.project.modify.love.time;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.bean.publish.love.ModifyLoveTimeBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.loveproject.LoveProjectPresenter;
import com.melsarix.social.service.loveproject.LoveProjectCallback;
import com.melsarix.social.service.loveproject.LoveProjectView;
import com.melsarix.social.util.ErrorHandler2;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 修改爱心筹的筹款时间
 */
public class TimeEditPresenter extends BaseInteraction implements TimeEditView, LoveProjectCallback {

    private SubscriptionList subscriptions;
    private TimeEditPageView view;

    private ModifyLoveTimeBean timeBean;
    private String uuid;

    private LoveProjectView service;
    public TimeEditPresenter(Context context, TimeEditPageView view) {
        super(context);
        this.view = view;
        // This object is the service's callback, so loadLoveProject results arrive in
        // showLoveProject or showError.
        this.service = new LoveProjectPresenter(context, this);
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void handleIntent(Intent intent) {
        uuid = intent.getExtras().getString("uuid");
        // Without a uuid, neither submitDays nor cancel has a project to act on, so the screen
        // finishes.
        if (TextUtils.isEmpty(uuid)) {
            view.finishView();
        }
    }

    @Override
    public void cancel() {
        view.hideKeyboard();
        // Cancel reloads the project using the stored uuid, and showLoveProject redraws the view
        // with the answer.
        service.loadLoveProject(uuid);
    }

    @Override
    public void submitDays(String day) {
        view.showEmptyState();
        // The bean is created once on the first submit and reused, so only raiseDays changes
        // between submits.
        if (timeBean == null) {
            timeBean = new ModifyLoveTimeBean();
        }
        // day must be a decimal integer string such as "30"; otherwise Integer.valueOf throws
        // NumberFormatException before the request is sent.
        timeBean.raiseDays = Integer.valueOf(day);
        requestModify(timeBean, uuid);
    }

    private void requestModify(ModifyLoveTimeBean timeBean, String uuid) {
        view.showEmptyState();
        // Disabling the view here and enabling it again in both callbacks keeps it disabled while
        // the request runs.
        view.setEnabled(false);

        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service.modifyLoveTime(timeBean, uuid)
                .map(new Func1<AppResponse<ProjectTemplateBean>, ProjectTemplateBean>() {
                    @Override
                    public ProjectTemplateBean call(AppResponse<ProjectTemplateBean> response) {
                        // An empty error field yields data; any other value becomes an
                        // ErrorCodeException.
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectTemplateBean>>() {
                    @Override
                    public Observable<ProjectTemplateBean> call(Throwable throwable) {
                        // Every failure goes to ErrorHandler2.networkError, whose result
                        // reaches the subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectTemplateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                        // On failure the view is enabled again and the throwable's message is
                        // shown, and the screen stays open.
                        view.showNetworkError();
                        view.setEnabled(true);
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectTemplateBean bean) {
                        // On success the view is enabled again, shows the fixed success text, then
                        // dismisses and finishes.
                        view.showNetworkError();
                        view.setEnabled(true);
                        view.showMessage("修改成功");
                        view.dismiss();
                        view.finishView();
                    }
                }));
    }

    @Override
    public void showLoveProject(LoveProjectBean projectBean) {
        // Loading is hidden before the project is drawn, and setLoading(false) follows the redraw.
        view.hideLoading();
        view.showProject(projectBean);
        view.setLoading(false);
    }

    @Override
    public void showError(Throwable error) {
        // Errors from loadLoveProject are reduced to a status code by ErrorHandler2 and shown as a
        // message resource.
        view.showMessageRes(ErrorHandler2.getErrorCode(error));
    }

    @Override
    public void release() {
        // The project service is freed first, then the modify request.
        service.onDestroy();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
