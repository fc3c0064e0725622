/*
 * Fetches the pre-publish project draft from the server and opens the creation or review screen
 * that matches its status. Callers first attach a context, may set channel, notFirst and a state
 * listener, and then call load. load shows a loading dialog, arms a 5000 ms timeout on
 * LaunchTimeoutHandler and starts the request on an IO thread, with results delivered on the main
 * thread. onNext turns the draft's publish and review status codes into a LaunchStep and lets the
 * ProjectDraftCallback veto the launch; dispatchLaunch then notifies the LaunchStateListener and
 * starts the matching activity or web page. Context, callback and listener are held weakly, and
 * detach drops them and cancels the request.
 */
package com.melsarix.social.project.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ReferenceUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectDraftLauncher {

    /**
     * Public static flag that each launch method sets to true just before starting its screen; it
     * starts out true and nothing in this class clears it.
     */
    public static boolean sLaunchPending = true;
    /**
     * Context, callback and listener are held through weak references so a pending request does
     * not keep a finished screen alive; each use reads the referent first and skips the work when
     * it is gone.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<ProjectDraftCallback> callbackRef;
    private WeakReference<LaunchStateListener> listenerRef;
    /**
     * Holds the draft request's subscription. It is created by attach, and once detach or the
     * timeout has unsubscribed it, it immediately unsubscribes anything added later, so attach
     * must run again before a new load can deliver results.
     */
    private SubscriptionList subscriptions;
    /**
     * Written by load on the calling thread and read in the result callbacks on the main thread,
     * hence volatile.
     */
    private volatile long lastRequestTime;
    private LaunchTimeoutHandler timeoutHandler;
    /**
     * Copied onto the draft's notfirst field when a result arrives, so it has to be set before
     * then.
     */
    private String notFirst;

    /**
     * The channel is stamped onto the draft as channelFlag in onNext and passed as the channel
     * extra to the review-status screen.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    private String channel;

    /**
     * True when more than 5000 ms have passed since the last load; for example, a load at 0 ms and
     * a response at 5200 ms gives 5200 > 5000, so that result is treated as late and discarded.
     */
    private boolean isRequestTimedOut() {
        return System.currentTimeMillis() - lastRequestTime > 5000;
    }

    public void setNotFirst(String notFirst){
        this.notFirst = notFirst;
    }

    /**
     * Requests the draft, maps the response to its payload and routes it to onNext or onError; the
     * subscription goes into subscriptions so that detach and the timeout can cancel it.
     */
    private void fetchDraftInfo() {
        subscriptions.add(ApiClient.getDefault().getMainService().getPrePublishDraft().map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
            @Override
            public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> response) {
                // A failed response or any non-empty error text becomes an ErrorCodeException,
                // which RxJava delivers to onError instead of onNext.
                if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                }
                return response.data;
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable exception) {
                        exception.printStackTrace();
                        // A failure that arrives after the 5000 ms window is ignored, apart from
                        // posting message 2 to the handler.
                        if (isRequestTimedOut()) {
                            timeoutHandler.sendEmptyMessage(2);
                            return;
                        }
                        // Cancelling message 1 stops the timeout from firing after the result has
                        // already been handled.
                        timeoutHandler.removeMessages(1);
                        DialogUtil.dismissLoadingDialog();
                        Context context = ReferenceUtils.getAliveReference(contextRef);
                        ProjectDraftCallback callback = ReferenceUtils.getAliveReference(callbackRef);
                        // The error reaches the callback only while both the context and the
                        // callback are still alive.
                        if (context != null && callback != null) {
                            callback.onError(exception);
                        }
                    }

                    @Override
                    public void onNext(ProjectDraftInfo projectDraftInfo) {
                        // Same lateness rule as in onError: a draft that arrives too late is
                        // dropped and launches nothing.
                        if (isRequestTimedOut()) {
                            timeoutHandler.sendEmptyMessage(2);
                            return;
                        }
                        timeoutHandler.removeMessages(1);
                        DialogUtil.dismissLoadingDialog();
                        // intercept starts as true, so the launch still goes ahead when no
                        // callback is alive; a live callback decides through its return value.
                        boolean intercept = true;
                        LaunchStep step = null;
                        Context context = ReferenceUtils.getAliveReference(contextRef);
                        // If the context is gone, step stays null and the draft is left unstamped,
                        // which makes dispatchLaunch do nothing.
                        if (context != null) {
                            // A null payload is replaced with an empty draft so the channel and
                            // notFirst values can still be attached and passed on.
                            if (projectDraftInfo == null) {
                                projectDraftInfo = new ProjectDraftInfo();
                            }
                            projectDraftInfo.channelFlag = channel;
                            projectDraftInfo.notfirst = notFirst;
                            // Pick the screen to resume from the draft's publish and review status
                            if (projectDraftInfo.pre_publish == null) {
                                step = LaunchStep.LAUNCH_STEP1;
                            } else {
                                // Status "1" resumes at the people-info step and "2" at the
                                // fund-info step; "3" consults the review record, and any other
                                // value, including null, starts a new project.
                                if ("1".equals(projectDraftInfo.pre_publish.pre_publish_status)) {
                                    step = LaunchStep.LAUNCH_STEP2;
                                } else if ("2".equals(projectDraftInfo.pre_publish.pre_publish_status)) {
                                    step = LaunchStep.LAUNCH_STEP3;
                                } else if ("3".equals(projectDraftInfo.pre_publish.pre_publish_status)) {
                                    // A review outcome is used only when a review record exists
                                    // and the project has a non-empty uuid and a state other than
                                    // "512" or "8"; otherwise the result is LAUNCH_STEP1. For
                                    // example, review status "4" with project state "1" gives
                                    // LAUNCH_REJECT, while the same draft with state "8" gives
                                    // LAUNCH_STEP1.
                                    if (projectDraftInfo.pre_review != null) {
                                        if (projectDraftInfo.pre_publish_project != null
                                                && !TextUtils.isEmpty(projectDraftInfo.pre_publish_project.uuid)
                                                && !TextUtils.equals(projectDraftInfo.pre_publish_project.state, "512")
                                                && !TextUtils.equals(projectDraftInfo.pre_publish_project.state, "8")) {
                                            // Review status "1" leads to the under-review page,
                                            // "4" and "5" to the rejection screen, and every other
                                            // value restarts creation.
                                            if ("1".equals(projectDraftInfo.pre_review.pre_review_status)) {
                                                step = LaunchStep.AUDIT_STATUS;
                                            } else if ("2".equals(projectDraftInfo.pre_review.pre_review_status)) {
                                                step = LaunchStep.LAUNCH_STEP1;
                                            } else if ("3".equals(projectDraftInfo.pre_review.pre_review_status)) {
                                                step = LaunchStep.LAUNCH_STEP1;
                                            } else if ("4".equals(projectDraftInfo.pre_review.pre_review_status)) {
                                                step = LaunchStep.LAUNCH_REJECT;
                                            } else if ("5".equals(projectDraftInfo.pre_review.pre_review_status)) {
                                                step = LaunchStep.LAUNCH_REJECT;
                                            } else {
                                                step = LaunchStep.LAUNCH_STEP1;
                                            }
                                        } else {
                                            step = LaunchStep.LAUNCH_STEP1;
                                        }
                                    } else {
                                        step = LaunchStep.LAUNCH_STEP1;
                                    }
                                } else {
                                    step = LaunchStep.LAUNCH_STEP1;
                                }
                            }
                        }
                        ProjectDraftCallback callback = ReferenceUtils.getAliveReference(callbackRef);
                        if (callback != null) {
                            // The callback sees the chosen step, which may be null, and its answer
                            // decides whether dispatchLaunch runs outside group "B".
                            intercept = callback.onSuccess(step, projectDraftInfo);
                        }

                        // In group "B" the computed step and the callback's answer are ignored: a
                        // live context always gets the create-project screen with the draft.
                        if(Application.abTestGroup.equals("B")) {
                            if (context != null) {
                                launchCreateProject(context, projectDraftInfo);
                            }
                        } else {
                            if (intercept) {
                                dispatchLaunch(step, projectDraftInfo);
                            }
                        }
                    }
                }));
    }

    /**
     * Handler bound to the Looper of the thread that first calls load; it holds the launcher
     * weakly so that a queued timeout does not keep the launcher alive.
     */
    private class LaunchTimeoutHandler extends Handler {

        private WeakReference<ProjectDraftLauncher> ownerRef;

        public LaunchTimeoutHandler(ProjectDraftLauncher owner) {
            super();
            ownerRef = new WeakReference<>(owner);
        }

        // what 1: the request did not finish in time; what 2: a result arrived after the timeout
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On timeout the request is cancelled, so its result never reaches onNext or
                // onError.
                case 1:
                    DialogUtil.dismissLoadingDialog();
                    ProjectDraftLauncher launcher = ownerRef.get();
                    if (launcher != null && launcher.subscriptions != null
                            && !launcher.subscriptions.isUnsubscribed()) {
                        launcher.subscriptions.unsubscribe();
                    }
                    ToastUtils.showCenteredShort("当前网络不稳定，请设置网络后重试");
                    break;
                case 2:
                    // A late result also drops any timeout still queued, then closes the dialog
                    // and shows the same network toast as a timeout.
                    removeMessages(1);
                    DialogUtil.dismissLoadingDialog();
                    ToastUtils.showCenteredShort("当前网络不稳定，请设置网络后重试");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Must run before load: it sets the context used by load and the launch methods, and it
     * creates the fresh subscription list that fetchDraftInfo adds to.
     */
    public void attach(Context context) {
        this.contextRef = new WeakReference<>(context);
        subscriptions = new SubscriptionList();
    }

    /**
     * Each call stores a new callback and restarts the 5000 ms clock; the dialog and timeout are
     * set up only while the context is alive, but the request is sent either way.
     */
    public void load(ProjectDraftCallback callback) {
        callbackRef = new WeakReference<>(callback);
        lastRequestTime = System.currentTimeMillis();
        Context context = contextRef.get();
        if (context != null) {
            DialogUtil.showDefaultLoadingDialog(context);
            // The handler is created only on the first load; every load schedules its own 5000 ms
            // timeout and counts its late results from lastRequestTime.
            if (timeoutHandler == null) {
                timeoutHandler = new LaunchTimeoutHandler(this);
            }
            // Removing any queued timeout first gives a repeated load its full 5000 ms instead of
            // letting an earlier timeout cut it short.
            timeoutHandler.removeMessages(1);
            timeoutHandler.sendEmptyMessageDelayed(1, 5000);
        }
        fetchDraftInfo();
    }

    /**
     * Drops the context and callback and cancels the request; the listener reference and the
     * timeout handler are kept.
     */
    public void detach() {
        this.contextRef = null;
        this.callbackRef = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    public void setStateListener(LaunchStateListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Each launch method calls this before starting its screen; nothing happens if no listener was
     * set or it has been collected.
     */
    private void notifyState(LaunchState state) {
        LaunchStateListener listener = ReferenceUtils.getAliveReference(listenerRef);
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Does nothing when the draft or step is null. For AUDIT_STATUS and LAUNCH_REJECT it reads
     * pre_publish_project.uuid, and onNext chooses those steps only after checking that the
     * project exists and has a non-empty uuid.
     */
    private void dispatchLaunch(LaunchStep step, ProjectDraftInfo draftInfo) {
        if (draftInfo != null && step != null) {
            Context context = ReferenceUtils.getAliveReference(contextRef);
            switch (step) {
                case LAUNCH_STEP1:
                    launchCreateProject(context, draftInfo);
                    break;
                case LAUNCH_STEP2:
                    launchPeopleInfo(context, draftInfo);
                    break;
                case LAUNCH_STEP3:
                    launchFundInfo(context, draftInfo);
                    break;
                case AUDIT_STATUS:
                    openPublishSuccess(context, draftInfo.pre_publish_project.uuid);
                    break;
                case LAUNCH_REJECT:
                    launchReviewStatus(context, draftInfo.pre_publish_project.uuid);
                    break;
                default:
                    break;
            }
        }
    }

    private void launchReviewStatus(Context context, String uuid) {
        notifyState(LaunchState.REJECT);
        Intent intent = new Intent(context, ProjectReviewStatusActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because Android
        // requires a new task for activities started from such a context.
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The review-status screen receives the project uuid and the channel set through
        // setChannel.
        intent.putExtra("uuid", uuid);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    private void openPublishSuccess(Context context, String uuid) {
        notifyState(LaunchState.UNDER_REVIEW);
        // Builds the success page address with the project uuid as projuuid, then wraps it as the
        // url parameter of ApiUrls.WEB_PAGE so PageRouter can open it.
        String url = Uri
                .parse("https://m2.crowdfund.example/v8/project/publish/create/success.html")
                .buildUpon()
                .appendQueryParameter("projuuid", uuid)
                .appendQueryParameter("app_version", "6.0.9")
                .build()
                .toString();

        // The flags argument uses the same non-Activity test as the intent-based launches and is
        // -1 for an Activity context.
        PageRouter.openUriWithActionAndFlags(
                context,
                ApiUrls.WEB_PAGE.buildUpon()
                        .appendQueryParameter("url", url).build(),
                "android.intent.action.VIEW",
                context != null && !(context instanceof Activity) ? 268435456 : -1
        );
    }

    /**
     * Serves both LAUNCH_STEP1 and every result in group "B". It resets pre_publish.assist to "0"
     * before ProjectDraftHelper packs the draft into the intent.
     */
    private void launchCreateProject(Context context, ProjectDraftInfo info) {
        notifyState(LaunchState.NEW_PROJECT);
        Intent intent = new Intent(context, ProjectCreateActivity.class);
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (info != null) {
            if (info.pre_publish != null) {
                info.pre_publish.assist = "0";
            }
            ProjectDraftHelper.putDraftIntoIntent(intent, info);
        }
        sLaunchPending = true;
        context.startActivity(intent);
    }

    /**
     * Resumes a draft at the people-info step and reports the DRAFT state; launchFundInfo does the
     * same for the fund-info step.
     */
    private void launchPeopleInfo(Context context, ProjectDraftInfo info) {
        notifyState(LaunchState.DRAFT);
        Intent intent = new Intent(context, ProjectPeopleInfoActivity.class);
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (info != null) {
            ProjectDraftHelper.putDraftIntoIntent(intent, info);
        }
        sLaunchPending = true;
        context.startActivity(intent);
    }

    private void launchFundInfo(Context context, ProjectDraftInfo info) {
        notifyState(LaunchState.DRAFT);
        Intent intent = new Intent(context, ProjectFundInfoActivity.class);
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (info != null) {
            ProjectDraftHelper.putDraftIntoIntent(intent, info);
        }
        sLaunchPending = true;
        context.startActivity(intent);
    }

    public void onStepChanged(int step) {

    }

    /**
     * States reported to the LaunchStateListener: NEW_PROJECT for the create screen, DRAFT for the
     * people and fund steps, UNDER_REVIEW for the success page and REJECT for the review-status
     * screen.
     */
    public enum LaunchState {
        DRAFT,
        NEW_PROJECT,
        FIRST_CREATION,
        UNDER_REVIEW,
        REJECT;
    }

    /**
     * Screens that onNext can choose; dispatchLaunch maps each one to a launch method.
     */
    public enum LaunchStep {
        LAUNCH_STEP1,
        LAUNCH_STEP2,
        LAUNCH_STEP3,
        AUDIT_STATUS,
        LAUNCH_REJECT;
    }

    /**
     * Receives the LaunchState just before a screen is started.
     */
    public interface LaunchStateListener {
        void onStateChanged(LaunchState state);
    }

}
