/*
 * Opens the project creation pages and a project's web pages, and resumes an unfinished draft.
 * loadDraft prepares a timeout handler and a subscription list. fetchDraft then shows a loading
 * dialog, requests the draft off the main thread and arms a 5-second timeout message. A reply in
 * time is mapped by computeStep to a step number, and routeToStep opens the matching activity with
 * the draft in the intent; a late reply or the timeout message shows a network toast instead.
 * Every page opener first checks that the weakly held context is a live, non-finishing Activity.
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
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectNavigator {

    /**
     * Held weakly so a navigator that outlives its screen does not keep the activity alive; each
     * opener must recheck it.
     */
    private WeakReference<Context> contextRef;

    private TimeoutHandler handler;
    /**
     * Written when the request starts and read in the result callbacks on the main thread to
     * decide whether the reply came too late.
     */
    private volatile long lastRequestTime;

    private SubscriptionList subscription;
    private ProjectDraftInfo draftInfo;

    /**
     * Set by computeStep and consumed by routeToStep; stays 0 until the first draft arrives.
     */
    private int step;

    public ProjectNavigator(Context context) {
        bindContext(context);
    }

    private boolean isTimedOut() {
        long current = System.currentTimeMillis();
        // More than 5000 ms since the request started counts as timed out. For a start at 10000, a
        // reply at 15000 is on time and one at 15001 is late.
        return (current - lastRequestTime) > 5000;
    }

    private void ensureInitialized() {
        // A no-argument Handler binds to the calling thread's Looper, so ensureInitialized has to
        // run on a thread that has one.
        if (handler == null) {
            handler = new TimeoutHandler(this);
        }
        // The timeout path unsubscribes the list, and an unsubscribed SubscriptionList
        // unsubscribes anything added to it later. A fresh list is therefore made for the next
        // request.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = new SubscriptionList();
        }
    }

    public void openLoveProject(String uuid) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            PageRouter.openUri(context, ApiUrls.Routes.PROJECT_BASE.buildUpon()
                    .appendPath("love")
                    .appendPath(uuid)
                    .build());
        }
    }

    public void openReviewStatus(String uuid) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectReviewStatusActivity.class);
            intent.putExtra("uuid", uuid);
            context.startActivity(intent);
        }
    }

    public void openPublishSuccess(String uuid) {
        openPublishSuccessPage(uuid);
    }

    private void bindContext(Context context) {
        contextRef = new WeakReference<>(context);
    }


    public void openCreate() {
        goToCreate();
    }

    private void goToStep2(ProjectDraftInfo draftInfo) {
        Logger.log("------>>>goToNewStep2");
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectPeopleInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (draftInfo != null) {
                ProjectDraftHelper.putDraftIntoIntent(intent, draftInfo);
            }
            ProjectDraftLauncher.sLaunchPending = true;
            context.startActivity(intent);
        }
    }

    /**
     * Public entry point for resuming a draft. ensureInitialized must run before fetchDraft,
     * because fetchDraft uses the handler and subscription list without null checks.
     */
    public void loadDraft() {
        ensureInitialized();
        fetchDraft();
    }

    private void openPublishSuccessPage(String uuid) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // The project uuid and a fixed app_version are added as query parameters before the
            // URL is opened through PageRouter.
            PageRouter.openUriString(context, Uri.parse("https://m2.platform.example/v8/project/publish/create/success.html")
                    .buildUpon()
                    .appendQueryParameter("projuuid", uuid)
                    .appendQueryParameter("app_version", "6.0.9")
                    .build()
                    .toString());
        }
    }

    /**
     * 根据草稿的预发布状态决定要跳转的步骤
     *
     * @param draftInfo
     */
    private void computeStep(ProjectDraftInfo draftInfo) {
        // Maps the pre-publish status to a step: "1" gives 1, "2" gives 2, any other non-empty
        // text gives 3. A missing draft, missing pre_publish or empty status gives 4.
        if (draftInfo != null && draftInfo.pre_publish != null) {
            String status = draftInfo.pre_publish.pre_publish_status;
            if (!TextUtils.isEmpty(status)) {
                if (status.equals("1")) {
                    step = 1;
                } else if (status.equals("2")) {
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

    public void openTrustPage(String uuid) {

        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {

            PageRouter.openUriString(context, Uri.parse("https://m2.platform.example/v8/project/publish/projectTrust/index.html")
                    .buildUpon()
                    .appendQueryParameter("projuuid", uuid)
                    .appendQueryParameter("app_version", "6.0.9")
                    .build()
                    .toString());
        }
    }


    private void fetchDraft() {
        Context context = contextRef.get();
        // Without a context no dialog or timeout is set up, but the request is still sent.
        if (context != null) {
            DialogUtil.showDefaultLoadingDialog(context);
            lastRequestTime = System.currentTimeMillis();
            // Message 1 triggers the timeout in TimeoutHandler unless a result removes it within
            // 5000 ms.
            handler.sendEmptyMessageDelayed(1, 5000);
        }
        subscription.add(ApiClient.getDefault().getMainService()
                .getPrePublishDraft()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> projectDraftInfoAppResponse) {
                        // A response counts as failed when isSuccess is false or an error string
                        // is present. Throwing here routes it to onError with that error.
                        if (!projectDraftInfoAppResponse.isSuccess() || !TextUtils.isEmpty(projectDraftInfoAppResponse.error)) {
                            throw new ErrorCodeException(projectDraftInfoAppResponse.error);
                        }
                        return projectDraftInfoAppResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // A late failure is reported through message 2, which also cancels the
                        // pending timeout, dismisses the dialog and shows the network toast.
                        if (isTimedOut()) {
                            handler.sendEmptyMessage(2);
                        } else {
                            handler.removeMessages(1);
                            DialogUtil.dismissLoadingDialog();
                            ToastUtils.showCenteredShort("数据请求错误");
                        }
                    }

                    @Override
                    public void onNext(ProjectDraftInfo projectDraftInfo) {
                        // Only a reply inside the window is acted on: the timeout is cancelled,
                        // the draft is stored, and its status picks the page. For example, status
                        // "2" gives step 2 and opens the fund page.
                        if (isTimedOut()) {
                            handler.sendEmptyMessage(2);
                        } else {
                            handler.removeMessages(1);
                            DialogUtil.dismissLoadingDialog();
                            draftInfo = projectDraftInfo;
                            computeStep(draftInfo);
                            routeToStep(step);
                        }
                    }
                }));
    }

    private void routeToStep(int step) {
        // Steps 3 and 4 restart at the first creation page with the draft, step 2 opens the fund
        // page and step 1 opens the people page.
        switch (step) {
            case 3:
            case 4:
                goToStep1(draftInfo);
                break;
            case 2:
                goToStep3(draftInfo);
                break;
            case 1:
                goToStep2(draftInfo);
                break;
            case 0:
                ToastUtils.showCenteredShort("数据异常");
                break;
        }
    }

    /**
     * Opens the first page without a draft, unlike goToStep1, which attaches one when present.
     */
    private void goToCreate() {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectCreateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ProjectDraftLauncher.sLaunchPending = true;
            context.startActivity(intent);
        }
    }

    private void goToStep1(ProjectDraftInfo draftInfo) {
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectCreateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (draftInfo != null) {
                ProjectDraftHelper.putDraftIntoIntent(intent, draftInfo);
            }
            ProjectDraftLauncher.sLaunchPending = true;
            context.startActivity(intent);
        }
    }

    private void goToStep3(ProjectDraftInfo draftInfo) {
        Logger.log("------>>>goToNewStep3");
        Context context = contextRef.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Intent intent = new Intent(context, ProjectFundInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (draftInfo != null) {
                ProjectDraftHelper.putDraftIntoIntent(intent, draftInfo);
            }
            ProjectDraftLauncher.sLaunchPending = true;
            context.startActivity(intent);
        }
    }


    /**
     * Treats message 1 as the request timing out and message 2 as a reply arriving late. Both
     * dismiss the loading dialog and show the same network toast.
     */
    private class TimeoutHandler extends Handler {

        private WeakReference<ProjectNavigator> navigatorRef;

        public TimeoutHandler(ProjectNavigator navigator) {
            navigatorRef = new WeakReference<>(navigator);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DialogUtil.dismissLoadingDialog();
                    ProjectNavigator navigator = navigatorRef.get();
                    // Unsubscribing drops the pending request, so its result callbacks are not
                    // delivered after the timeout toast.
                    if (navigator != null && navigator.subscription != null && !navigator.subscription.isUnsubscribed()) {
                        navigator.subscription.unsubscribe();
                    }
                    ToastUtils.showCenteredShort("当前网络不稳定，请设置网络后重试");
                    break;
                case 2:
                    // Removing message 1 stops the timeout branch from also running after this
                    // one.
                    removeMessages(1);
                    DialogUtil.dismissLoadingDialog();
                    ToastUtils.showCenteredShort("当前网络不稳定，请设置网络后重试");
                    break;
            }
        }
    }


}
