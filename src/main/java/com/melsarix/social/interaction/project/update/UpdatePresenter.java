/*
 * Publishes a progress update for a project. handleIntent stores the project uuid from the intent
 * extras, and publish copies the text and image URLs into one reused ProjectPublicityBean before
 * posting it through the API service. The response is unwrapped so that a non-empty error field
 * becomes an ErrorCodeException, and any failure is turned into an error stream by ErrorHelper.
 * The subscriber then either re-enables submit and shows the message, or reports success and
 * closes the screen. The request is added to subscription, which release ends when the presenter
 * is torn down.
 */
package com.melsarix.social.interaction.project.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.project.ProjectPublicityBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHelper;

import java.util.ArrayList;

import rx.c.e.j;
import rx.f_2;
import rx.l;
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
     * Collects the publish request; release calls f_ on it unless b() returns true.
     */
    private j subscription;

    public UpdatePresenter(Context context, UpdateStateView view) {
        super(context);
        this.view = view;
        this.publicity = new ProjectPublicityBean();
        this.subscription = new j();
    }

    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getExtras().getString("uuid");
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
    public void publish(String content, ArrayList<UploadImageBean> images) {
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
        for (UploadImageBean image : images) {
            publicity.images.add(image.imageUrl);
        }
        publicity.content = content;
        // Shows the loading state and disables submit, blocking a second submit while this request
        // is pending.
        view.showEmptyState();
        view.setSubmitEnabled(false);
        final AppApiService apiService = ApiManager.getInstance().getApiService();
        subscription.a(apiService.postFundsPublicity(projectUuid, publicity)
                .c(new rx.b.e_2<AppResponse<String>, String>() {
                    @Override
                    public String a(AppResponse<String> appResponse) {
                        // A response carrying an error string is turned into an
                        // ErrorCodeException, so it reaches the failure callback instead of the
                        // success one.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                }).d(new rx.b.e_2<Throwable, f_2<String>>() {
                    @Override
                    public f_2<String> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                }).b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.a())
                .b(new l<String>() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a(Throwable throwable) {
                        // On failure, submit is re-enabled so the user can try again, and the
                        // throwable's message is shown.
                        view.setSubmitEnabled(true);
                        view.showNetworkError();
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void a_(String uuid) {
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
        if (subscription != null && !subscription.b()) {
            subscription.f_();
        }
    }
}
