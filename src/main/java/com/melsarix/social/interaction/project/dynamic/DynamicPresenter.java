/*
 * Publishes an update for a project. The constructor reads the signed-in user from Realm.
 * handleIntent then stores the project uuid, template type and optional task fields, and it must
 * run before submitDynamic or checkVideo, which both send that uuid and template. submitDynamic
 * fills a ProjectDynamicBean with the text, images and optional video and posts it with
 * postProjectTopic. When the page was opened as a task, a successful post is followed by a
 * taskCallback request, and either outcome of that request ends in the same success screen.
 */
package com.melsarix.social.interaction.project.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.R;
import com.melsarix.social.bean.TaskCallbackPost;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.VideoPostBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectDynamicBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;

import java.util.ArrayList;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DynamicPresenter extends BaseInteraction implements DynamicView  {

    private SubscriptionList subscriptions;
    private PostingView view;
    /**
     * One bean per presenter, refilled in place on every submit.
     */
    private ProjectDynamicBean dynamicBean;

    /**
     * Loaded once in the constructor; it stays null when no account or user is stored.
     */
    private UserBean currentUser;

    private String projectUuid;
    private String templateType;
    /**
     * Set only by parseTaskExtras; it decides whether a successful post is followed by submitTask.
     */
    private boolean isTask;

    private int taskType;
    private String timeType;

    /**
     * Starts true and is switched off by bindViews when the smallVideo preference is false.
     */
    private boolean smallVideoEnabled = true;
    /**
     * Written asynchronously by the checkVideo callbacks, not when checkVideo returns.
     */
    protected boolean videoUsable = false;
    protected String tip;

    private VideoCheckApi videoCheckApi;
    private View imageView;
    private View videoView;

    public DynamicPresenter(Context context, PostingView view) {
        super(context);
        this.view = view;
        this.dynamicBean = new ProjectDynamicBean();
        this.subscriptions = new SubscriptionList();

        this.videoCheckApi = new VideoCheckRequester(context);
        // Runs during construction, so currentUser reflects the account stored at that moment.
        loadCurrentUser();
    }

    private void loadCurrentUser() {
        // Declared outside the try block so that finally can close the Realm whenever one was
        // obtained, even if reading the account throws.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account != null) {
                UserRealm user = account.getUser();
                if (user != null) {
                    currentUser = new UserBean(user);
                }
            }
        } catch (ApiException e) {
            // An ApiException leaves currentUser null; other runtime exceptions propagate after
            // finally has closed the Realm.
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }


    @Override
    public void handleIntent(Intent intent) {
        // An empty uuid finishes the screen and returns before the template or task fields are
        // read.
        projectUuid = intent.getExtras().getString("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.finishView();
            return;
        }

        templateType = intent.getExtras().getString("template");
        // A missing template defaults to "love", so an Intent carrying only a uuid posts to the
        // love template.
        if (TextUtils.isEmpty(templateType)) {
            templateType = "love";
        }

        parseTaskExtras(intent);
    }

    /**
     * 解析是否是任务相关的字段
     */
    private void parseTaskExtras(Intent intent) {
        // This method guards against null on its own, although handleIntent has already used the
        // extras by the time it calls it.
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Task fields are read only when is_task is present and non-empty; otherwise isTask,
            // taskType and timeType keep their defaults of false, 0 and null.
            String taskStr = bundle.getString("is_task");
            if (!TextUtils.isEmpty(taskStr)) {
                try {
                    // Case-insensitive: "TRUE" gives true, while "1" or "yes" give false.
                    isTask = Boolean.parseBoolean(taskStr);
                }catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    isTask = false;
                }


                // type must be a decimal integer string: "3" gives 3, while "x" is caught and
                // leaves taskType at 0.
                String taskTypeStr = bundle.getString("type");
                if (!TextUtils.isEmpty(taskTypeStr)) {
                    try {
                        taskType = Integer.parseInt(taskTypeStr);
                    }catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                        taskType = 0;
                    }
                }

                // Passed unchanged into TaskCallbackPost, and null when absent.
                timeType = bundle.getString("time_type");
            }
        }
    }


    @Override
    public void submitDynamic(String moneyEdit, ArrayList<UploadImageBean> coverBeen, VideoPostBean video) {
        // The same dynamicBean serves every submit, so its image list is created once and then
        // emptied before being refilled from coverBeen.
        if (dynamicBean.images == null) {
            dynamicBean.images = new ArrayList<>();
        }
        if (dynamicBean.images.size() > 0) {
            dynamicBean.images.clear();
        }
        // coverBeen must not be null; an empty list posts no images.
        for (UploadImageBean image : coverBeen) {
            dynamicBean.images.add(new CommonCoverBean(image.imageUrl));
        }
        dynamicBean.content = moneyEdit;
        // smallVideo is assigned only for a non-null video; otherwise the bean keeps its current
        // value.
        if (video != null) {
            dynamicBean.smallVideo = video;
        }
        dynamicBean.content = moneyEdit;

        // setLoading(false) puts the view into its loading state, and setLoading(true) in
        // finishSuccess or in the error callback brings it back out.
        view.showEmptyState();
        view.setLoading(false);

        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service.postProjectTopic(templateType, projectUuid, dynamicBean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> stringAppResponse) {
                        // An empty error field yields data; any other value becomes an
                        // ErrorCodeException.
                        if (TextUtils.isEmpty(stringAppResponse.error)) {
                            return stringAppResponse.data;
                        } else {
                            throw new ErrorCodeException(stringAppResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable throwable) {
                        // Every failure goes to ErrorHandler2.networkError, whose result
                        // reaches the subscriber below.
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
                    public void onError(Throwable throwable) {
                        // A failed post clears loading and shows the message, and the screen stays
                        // open.
                        view.setLoading(true);
                        view.showNetworkError();
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        // For task pages the success screen waits for the task callback; for other
                        // pages it appears right after the post.
                        if (isTask) {
                            submitTask();
                        } else {
                            finishSuccess();
                        }
                    }
                }));
    }

    /**
     * 任务回调
     */
    public void submitTask() {
        AppApiService withLogin = ApiManager.getInstance().getApiService();
        // This chain goes into the subscriptions inherited from BaseInteraction, rather than into
        // the subscriptions field of this class. The TaskCallbackPost is built from the constant 1 together with the
        // taskType and timeType read by parseTaskExtras.
        super.subscriptions.add(
                withLogin.taskCallback(projectUuid, new TaskCallbackPost(1, taskType, timeType))
                        .map(new Func1<AppResponse<Object>, Object>() {
                            @Override
                            public Object call(AppResponse<Object> objectAppResponse) {
                                if (TextUtils.isEmpty(objectAppResponse.error)) {
                                    return objectAppResponse.data;
                                } else {
                                    throw new ErrorCodeException(objectAppResponse.error);
                                }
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

                            // The post itself has already succeeded, so a failed task callback
                            // still ends in finishSuccess, just as a successful one does.
                            @Override
                            public void onError(Throwable throwable) {
                                finishSuccess();
                            }

                            @Override
                            public void onNext(Object object) {
                                finishSuccess();
                            }
                        })
        );
    }

    /**
     * Shared ending of a successful post: it clears loading, shows the public_success text, then
     * dismisses and finishes the screen.
     */
    private void finishSuccess() {
        view.setLoading(true);
        view.showNetworkError();
        view.showMessage(context.getString(R.string.public_success));
        view.dismiss();
        view.finishView();
    }

    @Override
    public void bindViews(View imageView, UploadImageView uploadView) {
        // Both views are stored for showImageView and showVideoView, which use them directly, so
        // bindViews must run before either.
        this.imageView = imageView;
        this.videoView = uploadView;

        // The smallVideo preference, default false, can only switch smallVideoEnabled off; once it
        // is false it stays false for this presenter.
        boolean isSmallVideoOn = DeadlineReminder.getInstance(context).getBooleanOrDefault("smallVideo", false);
        if (!isSmallVideoOn) {
            smallVideoEnabled = false;
        }
    }

    @Override
    public void checkVideo() {
        // The default tip is set before the request and is replaced by the error message only if
        // the check fails.
        tip = context.getString(R.string.video_check_un_use_tip);
        // The check runs asynchronously; videoUsable and tip change later in the callbacks, not
        // when this method returns.
        videoCheckApi.checkVideo(templateType, projectUuid, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed check marks video as unusable and keeps the failure's message as the
                // tip.
                videoUsable = false;
                tip = throwable.getMessage();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // videoUsable takes the Boolean answer from the check.
                videoUsable = aBoolean;
            }
        });
    }

    @Override
    public void showImageView() {
        // When bindViews has switched small video off, this shows the video input in place of the
        // image input.
        if (!smallVideoEnabled) {
            showVideoView();
        } else {
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideoView() {
//        TODO 仅负责切换图片添加条与视频添加条的状态，不处理其他逻辑
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void release() {
        // Acts on the chains that submitDynamic added to subscriptions.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
