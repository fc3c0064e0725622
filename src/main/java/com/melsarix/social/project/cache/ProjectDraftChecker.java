/*
 * Fetches the user's project draft from the server and opens the screen that matches how far the
 * draft has progressed. A caller binds a context, sets channel and notFirst, and then calls
 * checkDraft. checkDraft shows a loading dialog, arms a 5000 ms timeout on DraftTimeoutHandler and
 * starts requestDraft. When the draft or an error arrives, the listener checks the same 5000 ms
 * window. A late result only triggers the handler's message 2. A timely one cancels the timeout,
 * dismisses the dialog, and then either navigates and reports onSuccess or reports onError.
 * Context and callback are held weakly, and delivery is skipped when either lookup yields null.
 */
package com.melsarix.social.project.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.create.step3.ProjectDraftUtils;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.DialogHelper;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.ReferenceUtils;

import java.lang.ref.WeakReference;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectDraftChecker {

    private int mode;
    private String channel;
    private String notFirst;

    /**
     * Weak so that a pending request does not keep the screen or its callback alive; both are
     * looked up again when the result arrives.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<RequestCallback> callbackRef;

    /**
     * Created in bind. requestDraft passes its request chain to it, and release and the timeout
     * handler call unsubscribe on it when isUnsubscribed() is false.
     */
    private SubscriptionList subscription;

    /**
     * Set in checkDraft and read by isTimedOut from the response listener; volatile makes the
     * write visible if the listener runs on another thread.
     */
    private volatile long startTime;

    private DraftTimeoutHandler handler;

    public ProjectDraftChecker() {

    }

    /**
     * Must run before checkDraft, which reads contextRef and needs subscription for requestDraft.
     */
    public void bind(Context context) {
        this.contextRef = new WeakReference<>(context);
        subscription = new SubscriptionList();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Copied into the draft as channelFlag when a timely result arrives, and passed as the channel
     * extra to the review status screen.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Copied into the draft as notfirst before the draft is serialized into the next screen's
     * intent.
     */
    public void setNotFirst(String notFirst) {
        this.notFirst = notFirst;
    }

    public void checkDraft(RequestCallback callback) {
        this.callbackRef = new WeakReference<>(callback);

        startTime = System.currentTimeMillis();

        Context context = contextRef.get();

        if (context != null) {
            DialogHelper.getLoadingDialog(context);
            // The handler is created only by the first call that finds a live context; every call
            // with a live context replaces any pending message 1 with a new delayed one.
            if (handler == null) {
                handler = new DraftTimeoutHandler(this);
            }
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);
        }

        requestDraft();
    }

    /**
     * Uses the same 5000 ms limit as the delayed message 1. Example: a result 5200 ms after
     * checkDraft gives 5200 > 5000, so it is treated as late; at 3000 ms it is timely.
     */
    private boolean isTimedOut() {
        return (System.currentTimeMillis() - startTime) > 5000;
    }

    private void requestDraft() {
        if (subscription.isUnsubscribed()) {
            subscription = new SubscriptionList();
        }
        subscription.add(ApiManager.getInstance().getApiService()
                .getProjectDraftInfo()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> info) {
                        // A response counts only when isSuccess() is true and error is empty.
                        // Otherwise the error text is thrown as ErrorCodeException, so it reaches
                        // the Throwable handler below instead of handleDraft.
                        if (info.isSuccess() && TextUtils.isEmpty(info.error)) {
                            return info.data;
                        }
                        throw new ErrorCodeException(info.error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

                        // A late failure is not reported to the callback; message 2 only clears
                        // the dialog and shows the network toast. A timely failure removes message
                        // 1 first so the timeout toast does not follow the error.
                        if (isTimedOut()) {
                            handler.sendEmptyMessage(2);
                        } else {
                            handler.removeMessages(1);
                            DialogHelper.dismissLoadingDialog();

                            Context context = ReferenceUtils.getAliveReference(contextRef);
                            RequestCallback callback = ReferenceUtils.getAliveReference(callbackRef);

                            if (context != null && callback != null) {
                                callback.onError(e);
                            }
                        }

                    }

                    @Override
                    public void onNext(Object draftInfo) {
                        handleDraft((ProjectDraftInfo) draftInfo);
                    }

                    // Receives the draft from the mapper above. A late draft is dropped in favour
                    // of message 2; a timely one cancels message 1, dismisses the dialog,
                    // navigates and then calls onSuccess.
                    public void handleDraft(ProjectDraftInfo info) {
                        if (isTimedOut()) {
                            handler.sendEmptyMessage(2);
                        } else {
                            handler.removeMessages(1);
                            DialogHelper.dismissLoadingDialog();

                            Context context = ReferenceUtils.getAliveReference(contextRef);
                            RequestCallback callback = ReferenceUtils.getAliveReference(callbackRef);

                            if (context != null && callback != null) {
                                // A null draft becomes an empty one, so the channel fields can
                                // still be set and the branch below still picks a screen.
                                if (info == null) {
                                    info = new ProjectDraftInfo();
                                }
                                info.channelFlag = channel;
                                info.notfirst = notFirst;
                                // 根据草稿状态跳转到对应页面
                                if (info.pre_publish == null) {
                                    navigateToCreate(context, info);
                                } else {
                                    // Status "1" opens the people info step and "2" the fund info
                                    // step. "3" is decided by the review fields below, and any
                                    // other value, like a missing pre_publish, falls back to the
                                    // create screen.
                                    if ("1".equals(info.pre_publish.pre_publish_status)) {
                                        navigateToPeopleInfo(context, info);
                                    } else if ("2".equals(info.pre_publish.pre_publish_status)) {
                                        navigateToFundInfo(context, info);
                                    } else if ("3".equals(info.pre_publish.pre_publish_status)) {
                                        // With status "3", the create screen opens whenever the
                                        // review or project part is missing, the uuid is empty, or
                                        // the project state is "512" or "8"; only past these
                                        // checks is the uuid used. Example: uuid "abc", state "2"
                                        // and review status "4" open the review status screen for
                                        // "abc".
                                        if (info.pre_review == null
                                                || info.pre_publish_project == null
                                                || TextUtils.isEmpty(info.pre_publish_project.uuid)
                                                || TextUtils.equals(info.pre_publish_project.state, "512")
                                                || TextUtils.equals(info.pre_publish_project.state, "8")) {
                                            navigateToCreate(context, info);
                                        } else if ("1".equals(info.pre_review.pre_review_status)) {
                                            openPublishSuccess(context, info.pre_publish_project.uuid);
                                        } else if ("2".equals(info.pre_review.pre_review_status)) {
                                            navigateToCreate(context, info);
                                        } else if ("3".equals(info.pre_review.pre_review_status)) {
                                            navigateToCreate(context, info);
                                        } else if ("4".equals(info.pre_review.pre_review_status)) {
                                            openReviewStatus(context, info.pre_publish_project.uuid);
                                        } else if ("5".equals(info.pre_review.pre_review_status)) {
                                            openReviewStatus(context, info.pre_publish_project.uuid);
                                        } else {
                                            navigateToCreate(context, info);
                                        }
                                    } else {
                                        navigateToCreate(context, info);
                                    }
                                }
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Forces pre_publish.assist to "0" before serializing, so the create screen always receives
     * that value whatever the server sent.
     */
    private void navigateToCreate(Context context, ProjectDraftInfo draftInfo) {
        Intent intent = new Intent(context, ProjectCreateActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the same
        // check repeats in each navigate method.
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (draftInfo != null) {
            if (draftInfo.pre_publish != null) {
                draftInfo.pre_publish.assist = "0";
            }
            ProjectDraftUtils.putDraftToIntent(intent, draftInfo);
        }
        context.startActivity(intent);
    }

    private void navigateToPeopleInfo(Context context, ProjectDraftInfo draftInfo) {
        Intent intent = new Intent(context, ProjectPeopleInfoActivity.class);
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (draftInfo != null) {
            ProjectDraftUtils.putDraftToIntent(intent, draftInfo);
        }
        context.startActivity(intent);
    }

    private void navigateToFundInfo(Context context, ProjectDraftInfo draftInfo) {
        Intent intent = new Intent(context, ProjectFundInfoActivity.class);
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (draftInfo != null) {
            ProjectDraftUtils.putDraftToIntent(intent, draftInfo);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a web page rather than an activity. The page address, with the project uuid appended,
     * is put into the url query parameter of the router's jump URI. The flag is
     * FLAG_ACTIVITY_NEW_TASK for non-Activity contexts and -1 otherwise.
     */
    private void openPublishSuccess(Context context, String projuuid) {
        Uri uri = Router.RouterUris.jumpUri.buildUpon()
                .appendQueryParameter("url", "https://m2.crowdfund.example/v8/project/publish/create/success.html?projuuid=" + projuuid)
                .build();

        UriRouter.openUri(context, uri, Intent.ACTION_VIEW, context != null && !(context instanceof Activity) ? Intent.FLAG_ACTIVITY_NEW_TASK : -1);
    }

    private void openReviewStatus(Context context, String uuid) {
        Intent intent = new Intent(context, ProjectReviewStatusActivity.class);
        if (context != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("uuid", uuid);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    /**
     * Clears both weak references and calls unsubscribe on subscription when isUnsubscribed() is
     * false; call it when the host is torn down.
     */
    public void release() {
        contextRef = null;
        callbackRef = null;

        if (handler != null) {
            handler.removeMessages(1);
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * first calls checkDraft with a live context.
     */
    private class DraftTimeoutHandler extends Handler {

        private WeakReference<ProjectDraftChecker> checkerRef;

        public DraftTimeoutHandler(ProjectDraftChecker checker) {
            super();
            this.checkerRef = new WeakReference<>(checker);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 fires 5000 ms after the latest checkDraft unless a timely result
                // removed it. It dismisses the dialog, calls unsubscribe on the checker's
                // subscription when isUnsubscribed() is false, and shows the unstable network
                // toast.
                case 1:
                    DialogHelper.dismissLoadingDialog();
                    ProjectDraftChecker checker = checkerRef.get();
                    if (checker != null) {
                        if (checker.subscription != null && !checker.subscription.isUnsubscribed()) {
                            checker.subscription.unsubscribe();
                        }
                    }
                    ToastUtil.showShort("当前网络不稳定，请设置网络后重试");
                    break;
                // Message 2 comes from a late result or error. It removes any pending message 1 so
                // the toast appears once, then dismisses the dialog.
                case 2:
                    removeMessages(1);
                    DialogHelper.dismissLoadingDialog();
                    ToastUtil.showShort("当前网络不稳定，请设置网络后重试");
                    break;
            }
        }
    }
}
