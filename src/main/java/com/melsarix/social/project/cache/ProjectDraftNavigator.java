/*
 * Fetches the user's saved project draft and opens the creation screen that matches its
 * pre-publish status. A 5-second timeout message closes the loading dialog and shows a network
 * warning. start() must be called first, because it builds the TimeoutHandler and subscription
 * container that fetchDraft uses. The result and the timeout race through the handler. A result
 * within 5 seconds removes the pending timeout and navigates; a later one becomes
 * MSG_TID_NETWORK_NOT_WELL. The public open and create methods act only while the weakly held
 * context is an Activity that is not finishing.
 */
package com.melsarix.social.project.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DialogHelper;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectDraftNavigator {
    private static final int MSG_TID_DRAFT_GET = 1;//获取草稿接口超时消息
    private static final int MSG_TID_NETWORK_NOT_WELL = 2;//网络不稳定

    private WeakReference<Context> contextRef;
    private SubscriptionList subscriptions;
    private TimeoutHandler timeoutHandler;

    /**
     * Set when the fetch starts and read by isTimedOut in the response handlers. It is volatile so
     * those reads see the latest start time.
     */
    private volatile long startTime;
    /**
     * Routing code derived from the draft. 1 and 2 select the people-info and fund-info steps; 3
     * and 4 select the create screen.
     */
    private int step;
    private ProjectDraftInfo draftInfo;

    public ProjectDraftNavigator(Context context) {
        bindContext(context);
    }

    private void bindContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void start() {
        initResources();
        fetchDraft();
    }

    private void initResources() {
        if (timeoutHandler == null) {
            // The implicit Handler() super call binds to the calling thread's Looper, so start()
            // must run on a thread that has one, normally the main thread.
            timeoutHandler = new TimeoutHandler(this);
        }
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new SubscriptionList();
        }
    }

    public void onCreateSuccess(String projectUuid) {
        openSuccessPage(projectUuid);
    }

    public void openReviewStatus(String uuid) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectReviewStatusActivity.class);
            intent.putExtra("uuid", uuid);
            context.startActivity(intent);
        }
    }

    public void openTrustPage(String uuid) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            UriRouter.openWebPage(context, "https://m2.app.example/v8/project/publish/projectTrust/index.html?projuuid=" + uuid);
        }
    }

    public void createNewProject() {
        openCreateActivity();
    }

    public void openLovePage(String uuid) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // Builds the project manager route with the path segments love and uuid appended.
            // appendPath encodes each segment.
            UriRouter.openUri(context, Router.RouterUris.projectManagerUri.buildUpon()
                    .appendPath("love")
                    .appendPath(uuid)
                    .build());
        }
    }

    private void fetchDraft() {
        Context context = contextRef.get();
        // If the context is already gone, no dialog or timeout is scheduled and startTime keeps
        // its old value (0 on a first run). isTimedOut then returns true, and any result is
        // reported as a network problem.
        if (context != null) {
            DialogHelper.getLoadingDialog(context);
            startTime = System.currentTimeMillis();
            timeoutHandler.sendEmptyMessageDelayed(MSG_TID_DRAFT_GET, 5 * 1000);//超时5s
        }
        subscriptions.add(ApiManager.getInstance().getApiService()
                .getProjectDraftInfo()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> response) {
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleDraft((ProjectDraftInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        // Uses the same 5 s cut-off as the timeout message. A late error is
                        // reported as an unstable network. An earlier one removes the pending
                        // timeout, closes the dialog and shows a generic error toast.
                        if (isTimedOut()) {
                            timeoutHandler.sendEmptyMessage(MSG_TID_NETWORK_NOT_WELL);
                        } else {
                            timeoutHandler.removeMessages(MSG_TID_DRAFT_GET);
                            DialogHelper.dismissLoadingDialog();
                            ToastUtil.showShort("数据请求错误");
                        }
                    }

                    public void handleDraft(ProjectDraftInfo data) {
                        // Example: the fetch starts at t=0. A result at 4200 ms gives 4200 > 5000
                        // false, so the timeout is removed and navigation follows. A result at
                        // 5300 ms is discarded and MSG_TID_NETWORK_NOT_WELL is sent instead.
                        if (isTimedOut()) {
                            timeoutHandler.sendEmptyMessage(MSG_TID_NETWORK_NOT_WELL);
                        } else {
                            timeoutHandler.removeMessages(MSG_TID_DRAFT_GET);
                            DialogHelper.dismissLoadingDialog();
                            draftInfo = data;
                            // The status must be derived before navigating, because
                            // navigateByStatus reads the step that updateDraftStatus sets.
                            updateDraftStatus(draftInfo);
                            navigateByStatus(step);
                        }
                    }
                })
        );
    }

    private boolean isTimedOut() {
        // The comparison is strictly greater than 5000 ms, so a result at exactly 5000 still
        // counts as on time.
        return System.currentTimeMillis() - startTime > 5 * 1000;
    }

    private void updateDraftStatus(ProjectDraftInfo info) {
        if (info != null && info.pre_publish != null) {
            String preStatus = info.pre_publish.pre_publish_status;
            if (!TextUtils.isEmpty(preStatus)) {
                // "1" gives 1 and "2" gives 2. Any other non-empty status, such as "5", gives 3.
                // An empty status, a missing pre_publish block or a null draft gives 4.
                if (preStatus.equals("1")) {
                    step = 1;
                } else if (preStatus.equals("2")) {
                    step = 2;
                } else {
                    step = 3;
                }
            } else {
                step = 4;
            }
        } else {
            step = 4;
        }
    }

    private void navigateByStatus(int status) {
        switch (status) {
            case 0://数据异常
                ToastUtil.showShort("数据异常");
                break;
            case 1:
                openStep2(draftInfo);
                break;
            case 2:
                openStep3(draftInfo);
                break;
            case 3:
            // Steps 3 and 4 both fall through to the create screen, which receives no draft
            // extras.
            case 4:
                openCreateActivity();
                break;
        }
    }

    private void openSuccessPage(String projuuid) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            UriRouter.openWebPage(context, "https://m2.app.example/v8/project/publish/create/success.html?projuuid=" + projuuid);
        }
    }

    private void openCreateActivity() {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectCreateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openStep2(ProjectDraftInfo draftInfo) {
        DebugLog.logInfo("------>>>goToNewStep2");
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectPeopleInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null draft still opens the screen, only without draft extras.
            if (draftInfo != null) {
                ProjectDraftUtils.putDraftToIntent(intent, draftInfo);
            }
            context.startActivity(intent);
        }
    }

    private void openStep3(ProjectDraftInfo draftInfo) {
        DebugLog.logInfo("------>>>goToNewStep3");
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectFundInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (draftInfo != null) {
                ProjectDraftUtils.putDraftToIntent(intent, draftInfo);
            }
            context.startActivity(intent);
        }
    }

    private class TimeoutHandler extends Handler {
        private WeakReference<ProjectDraftNavigator> presenterRef;

        public TimeoutHandler(ProjectDraftNavigator presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TID_DRAFT_GET://草稿获取超时消息
                    // Runs when no result arrived within 5 s. Any result that comes later sees
                    // isTimedOut as true and only sends MSG_TID_NETWORK_NOT_WELL.
                    DialogHelper.dismissLoadingDialog();
                    ProjectDraftNavigator presenter = presenterRef.get();
                    if (presenter != null && presenter.subscriptions != null && !presenter.subscriptions.isUnsubscribed()) {
                        presenter.subscriptions.unsubscribe();
                    }
                    ToastUtil.showShort("当前网络不稳定，请设置网络后重试");
                    break;
                case MSG_TID_NETWORK_NOT_WELL://超时过滤消息
                    // Removes a timeout message that is still queued. A late result that arrives
                    // before the timeout is handled then does not produce a second warning.
                    removeMessages(MSG_TID_DRAFT_GET);
                    DialogHelper.dismissLoadingDialog();
                    ToastUtil.showShort("当前网络不稳定，请设置网络后重试");
                    break;
            }
        }
    }
}
