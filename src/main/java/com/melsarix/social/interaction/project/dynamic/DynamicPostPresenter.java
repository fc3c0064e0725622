/*
 * Posts a dynamic (text, images and an optional small video) to a project and reports progress to
 * a DynamicPostResultView. handleIntent must run first: it stores the project uuid and template
 * that publish and checkVideo send, and reads the optional task extras. bindViews stores the video
 * and image preview views and the small-video flag that showPreview and showUploadImage rely on.
 * publish fills the reused dynamicBean, posts it on the io scheduler and, on the main thread,
 * either finishes at once or first sends the task callback through submitTask; both routes end in
 * onPublishSuccess. checkVideo stores its outcome in checkPassed and checkError instead of
 * reporting to the view.
 */
package com.melsarix.social.interaction.project.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.TaskCallbackPost;
import com.melsarix.social.bean.VideoPostBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectDynamicBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class DynamicPostPresenter extends BasePresenter implements DynamicPostView {

    private DynamicPostResultView view;
    /**
     * Reused across publish calls: images are rebuilt on every call, but smallVideo keeps its last
     * non-null value.
     */
    private ProjectDynamicBean dynamicBean;
    private String uuid;
    /**
     * Holds only the publish requests; onDestroy unsubscribes this list.
     */
    private SubscriptionList postSubscriptions;
    private View videoView;
    private View imageView;
    private String template;
    private boolean isTask;
    /**
     * Starts true and only bindViews changes it, and only to false, so a screen without the remote
     * flag never shows the video preview.
     */
    private boolean smallVideoEnabled = true;
    private int taskType;
    private String timeType;

    private VideoCheckService videoCheckService;
    /**
     * Written on the main thread by checkVideo's subscriber; checkError is only written on error,
     * and a later successful check does not clear it.
     */
    protected boolean checkPassed;
    protected String checkError;

    public DynamicPostPresenter(Context context, DynamicPostResultView view) {
        super(context);
        this.view = view;
        dynamicBean = new ProjectDynamicBean();
        postSubscriptions = new SubscriptionList();
        videoCheckService = new VideoCheckServiceImpl(context);
        loadCurrentUser();
    }

    /**
     * type and time_type are read only when is_task is non-empty; otherwise isTask, taskType and
     * timeType keep their current values.
     */
    private void parseTaskExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String taskStr = bundle.getString("is_task");
            if (!TextUtils.isEmpty(taskStr)) {
                try {
                    // Boolean.parseBoolean yields true only for "true" in any letter case, so "1"
                    // or "yes" give false.
                    isTask = Boolean.parseBoolean(taskStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    isTask = false;
                }
                String taskTypeStr = bundle.getString("type");
                if (!TextUtils.isEmpty(taskTypeStr)) {
                    try {
                        // A non-numeric type such as "abc" throws NumberFormatException, and
                        // taskType falls back to 0.
                        taskType = Integer.parseInt(taskTypeStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        taskType = 0;
                    }
                }
                timeType = bundle.getString("time_type");
            }
        }
    }


    /**
     * Opens the current Realm and goes from the account to its user; the finally block closes the
     * Realm whenever it was opened, including on the early returns and on an ApiException.
     */
    private void loadCurrentUser() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return;
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return;
            }
            UserBean user = new UserBean(userRealm);
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Shared finish path for plain posts and for both outcomes of submitTask.
     */
    private void onPublishSuccess() {
        // 1. 发布成功更新界面。发布按钮，提示消息
        view.setPublishEnabled(true);
        view.hideLoading();
        view.showMessage(context.getString(R.string.public_success));
        // 2. 通知发布完成
        view.finishPublish();
        // 3. 关闭当前的界面
        view.onComplete();
    }

    @Override
    public void checkVideo() {
        final String checkErr = context.getString(R.string.video_check_un_use_tip);
        // Sends the template and uuid that handleIntent stored; VideoCheckServiceImpl delivers on
        // the main thread, so the fields below are written there.
        videoCheckService.checkVideo(template, uuid,
                new Subscriber<Boolean>() {

            @Override
            public void onError(Throwable throwable) {
                // An error counts as a failed check, and the throwable's message is kept in
                // checkError.
                checkPassed = false;
                checkError = throwable.getMessage();
            }

            @Override
            public void onNext(Boolean o) {
                checkPassed = o;
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void showPreview() {
        // When bindViews cleared the flag, the request for a video preview shows the image view
        // instead.
        if (!smallVideoEnabled) {
            showUploadImage();
            return;
        }
        // Both views come from bindViews and are null until it runs.
        videoView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);

    }

    @Override
    public void showUploadImage() {
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Only publish requests live in this list; submitTask adds to the inherited subscriptions
        // list, which this method does not touch.
        if (postSubscriptions != null && !postSubscriptions.isUnsubscribed()) {
            postSubscriptions.unsubscribe();
        }
    }

    /**
     * Sends the task callback for the project uuid with the taskType and timeType parsed from the
     * intent; publish calls it after a successful post when isTask is true.
     */
    public void submitTask() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.callbackProjectTask(uuid, new TaskCallbackPost(1, taskType, timeType))
                .map(new Func1<AppResponse<Object>, Object>() {
                    @Override
                    public Object call(AppResponse<Object> response) {
                        // A non-empty error field becomes an ErrorCodeException, and the next step
                        // hands it to ErrorHandler2.networkError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object postUuid) {
                        onPublishSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // 任务回调失败也按发布成功处理
                        onPublishSuccess();
                    }
        }));
    }

    @Override
    public void handleIntent(Intent intent) {
        // 1. 检查是否有项目的uuid，没有Uuid返回
        uuid = intent.getStringExtra("uuid");
        // Without a project uuid the screen closes at once, and the template and task fields stay
        // unset.
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
            return;
        }
        // getExtras is non-null here because the uuid extra was found in it.
        template = intent.getExtras().getString("template");
        if (TextUtils.isEmpty(template)) {
            template = "love";
        }
        parseTaskExtras(intent);
    }

    @Override
    public void publish(String content, ArrayList<ImageBean> images, VideoPostBean videoPostBean) {
        // images must not be null, since the loop below iterates it. Example: a second publish
        // with two images replaces the earlier list with exactly those two CommonCoverBeans.
        if (dynamicBean.images == null) {
            dynamicBean.images = new ArrayList<>();
        }
        if (dynamicBean.images.size() > 0) {
            dynamicBean.images.clear();
        }
        for (ImageBean imageBean: images) {
            dynamicBean.images.add(new CommonCoverBean(imageBean));
        }
        dynamicBean.content = content;
        // A null video leaves in place any smallVideo set by an earlier publish call.
        if (videoPostBean != null) {
            dynamicBean.smallVideo = videoPostBean;
        }
        dynamicBean.content = content;
        // 显示菊花
        view.showLoading();
        // Publishing stays disabled until the request ends; onPublishSuccess and onError both turn
        // it back on.
        view.setPublishEnabled(false);
        // 开始发布动态
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        postSubscriptions.add(apiService.postProjectTopic(template, uuid, dynamicBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String postUuid) {

                        // Task posts leave the finish to submitTask, which calls onPublishSuccess
                        // whether its callback succeeds or fails.
                        if (isTask) {
                            submitTask();
                        } else {
                            onPublishSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the screen stays open with publishing re-enabled, so the same
                        // content can be sent again.
                        view.setPublishEnabled(true);
                        view.hideLoading();
                        view.showMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void bindViews(View video, UploadImageView image) {
        videoView = video;
        imageView = image;
        // The remote flag defaults to false when it is absent, which turns the video preview off.
        if (!DeadlineReminder.getInstance(context)
                .getBooleanOrDefault("smallVideo", false)) {
            smallVideoEnabled = false;
        }
    }
}
