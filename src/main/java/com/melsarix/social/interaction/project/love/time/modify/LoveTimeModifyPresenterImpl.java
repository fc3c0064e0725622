/*
 * Drives a screen that shows one love project and submits a new day count for it. handleIntent
 * takes the project uuid from the intent extras. refresh asks the LoveProjectPresenter service to
 * load that project, and the service answers through the LoveProjectCallback methods
 * showLoveProject and showError. modifyDays sends the change through the main API service with
 * RxJava, running the request on an io thread and updating the view on the main thread. Every
 * request subscription goes into one SubscriptionList, which onDestroy unsubscribes along with the
 * service.
 */
package com.melsarix.social.interaction.project.love.time.modify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.bean.publish.love.ModifyLoveTimeBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.loveproject.LoveProjectCallback;
import com.melsarix.social.service.loveproject.LoveProjectPresenter;
import com.melsarix.social.service.loveproject.LoveProjectView;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoveTimeModifyPresenterImpl extends BasePresenter implements LoveTimeModifyPresenter,
        LoveProjectCallback {

    private LoveTimeModifyView view;
    private LoveProjectView loveService;
    /**
     * Holds every submit subscription so onDestroy can cancel requests still in flight; once
     * unsubscribed, RxJava's SubscriptionList unsubscribes anything added later at once.
     */
    private SubscriptionList subscriptions;
    /**
     * Created lazily on the first modifyDays and reused afterwards, so each submit sends the same
     * object with only raiseDays overwritten.
     */
    private ModifyLoveTimeBean modifyBean;
    private String uuid;

    public LoveTimeModifyPresenterImpl(Context context, LoveTimeModifyView view) {
        super(context);
        this.view = view;
        // Passing this as the callback routes the service's load results back to showLoveProject
        // and showError.
        this.loveService = new LoveProjectPresenter(context, this);
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void handleIntent(Intent intent) {
        this.uuid = intent.getExtras().getString("uuid");
        // Without a uuid there is nothing to load or modify, so the screen is completed.
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
        }
    }

    @Override
    public void refresh() {
        view.showAnimation();
        loveService.loadLoveProject(uuid);
    }


    @Override
    public void modifyDays(String days) {
        view.showLoading();
        if (modifyBean == null) {
            modifyBean = new ModifyLoveTimeBean();
        }
        // The text must parse as an int, for example "30" gives raiseDays 30; a non-numeric or
        // empty string makes Integer.valueOf throw NumberFormatException.
        modifyBean.raiseDays = Integer.valueOf(days);
        submitModify(modifyBean, uuid);
    }

    private void submitModify(ModifyLoveTimeBean modifyBean, String uuid) {
        view.showLoading();
        view.setSubmitEnabled(false);
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.modifyLoveTime(modifyBean, uuid)
                .map(new Func1<AppResponse<ProjectTemplateBean>, ProjectTemplateBean>() {
                    @Override
                    public ProjectTemplateBean call(AppResponse<ProjectTemplateBean> response) {
                        // A response with a non-empty error field is turned into an
                        // ErrorCodeException so it takes the same path as transport failures,
                        // which ErrorHandler2.networkError then replaces with its own observable.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectTemplateBean>>() {
                    @Override
                    public Observable<ProjectTemplateBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectTemplateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Submit is re-enabled on failure so the user can retry with another
                        // value.
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectTemplateBean projectTemplateBean) {
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                        view.showMessage("修改成功");
                        // The view learns of the success before onComplete is called.
                        view.onModifySuccess();
                        view.onComplete();
                    }
                }));
    }

    @Override
    public void showLoveProject(LoveProjectBean project) {
        view.hideAnimation();
        view.showProject(project);
        view.setLoadingEnabled(false);
    }

    @Override
    public void showError(Throwable error) {
        view.netError(ErrorHandler2.getErrorCode(error));
    }

    @Override
    public void onDestroy() {
        loveService.onDestroy();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }


}
