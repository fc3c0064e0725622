/*
 * Publishes a progress update for a project. handleIntent stores the project uuid from the intent
 * extras, and publish copies the text and image URLs into one reused ProjectPublicityBean before
 * posting it through the API service. The response is unwrapped so that a non-empty error field
 * becomes an ErrorCodeException, and any failure is turned into an error stream by ErrorHandler2.
 * The subscriber then either re-enables submit and shows the message, or reports success and
 * closes the screen. The request is added to subscription, which release ends when the presenter
 * is torn down.
 */
package com.melsarix.social.interaction.project.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.project.ProjectPublicityBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;

import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UpdatePresenter extends BaseInteraction implements UpdateView {

    private UpdateStateView view;
    private String projectUuid;
    private String template;
    /**
     * Reused across publish calls; its image list is emptied and refilled each time, so a retry
     * never carries over old URLs.
     */
    private ProjectPublicityBean publicity;
    /**
     * Collects the publish request; release calls unsubscribe() on it unless isUnsubscribed()
     * returns true.
     */
    private SubscriptionList subscription;

    public UpdatePresenter(Context context, UpdateStateView view) {
        super(context);
        this.view = view;
        this.publicity = new ProjectPublicityBean();
        this.subscription = new SubscriptionList();
    }

    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getExtras() == null ? null : intent.getExtras().getString("uuid");
        // Without a project uuid there is nothing to post to, so the screen closes before the
        // template is read.
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
            return;
        }
        template = intent.getExtras().getString("template");
        if (TextUtils.isEmpty(template)) {
            template = "love";
        }
    }

    @Override
    public void publish(String content, ArrayList<ImageBean> images) {
        // Empty text is rejected with a message before any state changes.
        if (TextUtils.isEmpty(content)) {
            view.showMessage("内容不能为空");
            return;
        }
        if (publicity.images == null) {
            publicity.images = new ArrayList<>();
        }
        if (publicity.images.size() > 0) {
            publicity.images.clear();
        }
        for (ImageBean image : images) {
            publicity.images.add(image.imageUrl);
        }
        publicity.content = content;
        // Shows the loading state and disables submit, blocking a second submit while this request
        // is pending.
        view.showEmptyState();
        view.setSubmitEnabled(false);
        final AppApiService apiService = ApiManager.getInstance().getApiService();
        subscription.add(apiService.postFundsPublicity(projectUuid, publicity)
                .map(new rx.functions.Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        // A response carrying an error string is turned into an
                        // ErrorCodeException, so it reaches the failure callback instead of the
                        // success one.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                }).onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure, submit is re-enabled so the user can try again, and the
                        // throwable's message is shown.
                        view.setSubmitEnabled(true);
                        view.showNetworkError();
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(String uuid) {
                        view.setSubmitEnabled(true);
                        view.showNetworkError();
                        view.showMessage("发布成功");
                        view.showSuccess();
                        view.finishView();
                    }
                }));
    }

    @Override
    public void release() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
