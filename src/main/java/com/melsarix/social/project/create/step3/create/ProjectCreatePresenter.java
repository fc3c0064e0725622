/*
 * Runs the first form step of creating a project. It builds six form cards (two tips plus amount,
 * patient name, phone and disease), fills them from a saved draft and a local cache, checks them
 * through the adapter's check providers, and submits them. attach must run first, because it
 * creates the card list and the SubscriptionList that every request joins; detach drops the
 * context and view, cancels all requests and closes any open dialog. postLogin decides whether a
 * submit goes to the server or to login first, and pendingSubmit carries that submit through the
 * draft loader's callback. Successful submits also send clue, cue-pool and per-channel ad reports,
 * and their failures are only logged.
 */
package com.melsarix.social.project.create.step3.create;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.project.dialog.AlertDialogBuilder;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.melsarix.ad.BaiDuBean;
import com.melsarix.ad.HuaWeiAdBean;
import com.melsarix.ad.OPPOAdBean;
import com.melsarix.ad.RongYaoBean;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.bean.project.template.DraftInfoBean;
import com.melsarix.social.bean.version.NewVersionInfoPostBean;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.create.card.ProjectBottomTipS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectMoneyS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectNameS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectPhoneS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectSicknameS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectTopTipS3Card;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectCreateStep1Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.AppState;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.util.SubscriptionList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectCreatePresenter {
    /**
     * Set by attach and cleared by detach. Dialogs appear only when this is an Activity, and
     * checkDraftInfo finishes it only in that case.
     */
    private Context context;
    /**
     * Set by attach and cleared by detach. loadListener, the dialog buttons and the request
     * subscribers call it directly, so they rely on running between attach and detach.
     */
    private ProjectCreateView view;
    /**
     * Every request started here is added to this list so detach can cancel them together. It is
     * created in attach, so no request method may run before attach.
     */
    private SubscriptionList subscriptions;
    /**
     * Only one dialog is kept at a time. Each show method dismisses a dialog that is still visible
     * before it builds a replacement.
     */
    private AlertDialogBuilder dialog;
    /**
     * initCards fills this in display order: top tip, amount, name, phone, disease, bottom tip.
     * Validation walks it by index and pairs each index with the adapter's view type at the same
     * position.
     */
    protected List<BaseCard> cards;
    /**
     * Restored from the saved-state bundle in restoreState and may be null. When present, its
     * values seed the cards and choose the analytics events.
     */
    private ProjectDraftInfo draftInfo;
    /**
     * Read from shared prefs in attach, with an empty-string default. When both this and
     * cuePopupCode are non-empty, a successful validateBasicInfo opens the guide page.
     */
    private String cuePopupName;
    private String cuePopupCode;
    /**
     * Shared by the three required-field dialogs and the next-step dialog, and never reset here,
     * so at most one of them is shown in the presenter's lifetime. Once it is true, every show
     * method returns false, and so does hasInvalidInput.
     */
    private boolean dialogShown;
    /**
     * Restored from the bundle key "from_tab". Together with group B, it gates the cue-pool
     * submission in submitStep1Form.
     */
    private boolean fromTab = false;
    /**
     * True when the user is not logged in, because it is set as the negation of isLogined. While
     * true, fetchProjectDraft does nothing and submitStep1Form sends the user to login instead of
     * submitting.
     */
    private boolean postLogin = false;

    /**
     * Result of loadHasHistory. It stays false until that request delivers a value, and it is set
     * back to false if the request fails.
     */
    private boolean hasPrePublish = false;

    /**
     * Set when a submit is diverted to login. The next step-1 success in loadListener clears it
     * and calls submitStep1Form again.
     */
    private boolean pendingSubmit = false;

    /**
     * Callback passed to ProjectDraftLauncher.load by fetchProjectDraft. Reaching step 1 shows the
     * draft prompt, replays a pending submit and returns false. Any other step, including a null
     * one, schedules onSubmitFinished 500 ms later and returns true.
     */
    private ProjectDraftCallback loadListener = new ProjectDraftCallback() {
        @Override
        public boolean onSuccess(ProjectDraftLauncher.LaunchStep launchStep, ProjectDraftInfo projectDraftInfo) {
            if (launchStep != null && launchStep == ProjectDraftLauncher.LaunchStep.LAUNCH_STEP1) {
                if (projectDraftInfo != null) {
                    // The first argument tells the view whether the draft has an outline; the
                    // outline itself is passed along even when it is null.
                    view.showDraftPrompt(projectDraftInfo.outline != null, projectDraftInfo.outline);
                }

                if (pendingSubmit) {
                    // The flag is cleared before resubmitting, so submitStep1Form can set it again
                    // if the user is still logged out.
                    pendingSubmit = false;
                    submitStep1Form();
                }
                return false;
            } else {
                // The handler holds the view weakly, so if the view has been collected by the time
                // the 500 ms message arrives, nothing happens.
                new WeakHandler(view).sendEmptyMessageDelayed(1, 500);
                return true;
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // An absent or expired token selects the please-log-in toast. Any other failure is
            // shown as an unstable-network toast.
            QSCToken token = Passport.instance.get();
            if (token == null || token.isExpired()) {
                com.melsarix.social.util.ToastUtils.showCenteredShort("请登陆后进行重试");
            } else {
                com.melsarix.social.util.ToastUtils.showCenteredShort("当前网络不稳定，请稍后重试");
            }
        }
    };

    // 上报 oppo 广告消息
    private void uploadOppoAd() {
        // Runs only for a build whose channel matches this method's channel string. The prefs flag
        // defaults to "0", and only a successful onNext writes "1", so a failed report is tried
        // again on the next successful validateBasicInfo, and a report that succeeded is never
        // sent again.
        if ("oppo".equals(AppState.getChannel(Application.getApplication()))
                && "0".equals(SharedPrefsUtil.getShared("AD_OPPO", "0"))) {
            OPPOAdBean bean = new OPPOAdBean();
            // The OAID is read from the device identifier library at call time. The only caller
            // here is the onOaidLoaded callback in validateBasicInfo.
            bean.setOuId(DeviceIdentifier.getOAID((Context) Application.getApplication()));
            bean.setPkg("com.melsarix.social");
            bean.setTimestamp(System.currentTimeMillis());
            // Added to the shared list so detach can cancel the request if it is still pending.
            subscriptions.add(
                    ApiClient.getDefault().getMainService().reportOppoData(bean)
                            .map(new Func1<AppResponse<Object>, Object>() {
                                @Override
                                public Object call(AppResponse<Object> objectAppResponse) {
                                    // A response counts as success only when isSuccess is true and
                                    // error is empty. Otherwise the error text and code become an
                                    // ErrorCodeException, which reaches onError.
                                    if (objectAppResponse.isSuccess() && TextUtils.isEmpty(objectAppResponse.error)) {
                                        return objectAppResponse.data;
                                    } else {
                                        throw new ErrorCodeException(objectAppResponse.error, objectAppResponse.code);
                                    }
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Failures are only logged, which leaves the flag at "0" for a
                                    // later retry.
                                    e.printStackTrace();
                                    Logger.error("HomeTabDefaultFragment = oppo + " + e.toString());
                                }

                                @Override
                                public void onNext(Object s) {
                                    Logger.info("HomeTabDefaultFragment = oppo on next + " + s);
                                    // Writing "1" makes every later call skip this report.
                                    SharedPrefsUtil.putShared("AD_OPPO", "1");
                                }
                            })
            );
        }
    }

    // 上报 百度 广告消息
    private void uploadBaiduAd() {
        // Same one-shot pattern as uploadOppoAd, with its own prefs key; this request carries only
        // the OAID.
        if ("baidu".equals(AppState.getChannel(Application.getApplication()))
                && "0".equals(SharedPrefsUtil.getShared("AD_BAIDU", "0"))) {
            BaiDuBean bean = new BaiDuBean();
            bean.setOuid(DeviceIdentifier.getOAID((Context) Application.getApplication()));
            subscriptions.add(
                    ApiClient.getDefault().getMainService().reportBaiduData(bean)
                            .map(new Func1<AppResponse<Object>, Object>() {
                                @Override
                                public Object call(AppResponse<Object> objectAppResponse) {
                                    // Same success rule as the other reports: isSuccess must be
                                    // true and error must be empty.
                                    if (objectAppResponse.isSuccess() && TextUtils.isEmpty(objectAppResponse.error)) {
                                        return objectAppResponse.data;
                                    } else {
                                        throw new ErrorCodeException(objectAppResponse.error, objectAppResponse.code);
                                    }
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Logger.error("HomeTabDefaultFragment = baidu + " + e.toString());
                                }

                                @Override
                                public void onNext(Object s) {
                                    Logger.info("HomeTabDefaultFragment = baidu on next + " + s);
                                    // Marks this channel's report as done.
                                    SharedPrefsUtil.putShared("AD_BAIDU", "1");
                                }
                            })
            );
        }
    }

    /**
     * Delivers the delayed finish signal from loadListener. The weak reference lets a destroyed
     * view be garbage-collected before the message fires. It uses the no-argument Handler
     * constructor, so it runs on the looper of the thread that creates it.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<ProjectCreateView> viewRef;

        public WeakHandler(ProjectCreateView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null result means the view was already collected, and the message is dropped.
            ProjectCreateView view = viewRef.get();
            if (view != null) {
                view.onSubmitFinished();
            }
        }
    }

    /**
     * Called when a step-1 submit fails with the server's duplicate-submission message. If the
     * fetched draft already holds pre_publish data, the view opens the people-info step directly.
     * Otherwise this method starts ProjectPeopleInfoActivity itself, clears the local form cache
     * and finishes the current screen.
     */
    private void checkDraftInfo() {
        subscriptions.add(
                ApiClient.getDefault().getMainService().getPrePublishDraft()
                        .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                            @Override
                            public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> appResponse) {
                                if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                                    return appResponse.data;
                                }
                                // Unlike most mappers here, this one passes no error code to
                                // ErrorCodeException.
                                throw new ErrorCodeException(appResponse.error);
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
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Any failure here, network or server, shows the error with a null
                                // message.
                                view.showError(null);
                            }

                            @Override
                            public void onNext(ProjectDraftInfo draftInfoBean) {
                                if (draftInfoBean != null && draftInfoBean.pre_publish != null) {
                                    view.openPeopleInfo(null);
                                } else {
                                    Intent intent = new Intent(AppContext.getContext(), ProjectPeopleInfoActivity.class);
                                    // Needed because the start uses the application context, not
                                    // an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    AppContext.getContext().startActivity(intent);
                                    // Drops the cached form values once the flow has moved on to
                                    // the people-info screen.
                                    clearCreateCache();
                                    // Only an Activity context can be finished; any other context,
                                    // or null, is left as it is.
                                    if (context != null && context instanceof Activity) {
                                        Activity activity = (Activity) context;
                                        activity.finish();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Last check in hasInvalidInput, reached only when amount, name and phone are all filled. It
     * returns true, blocking the caller, on its first run and false afterwards. dialogShown is set
     * even when the context is not an Activity and no dialog appears.
     */
    private boolean showNextStepDialog() {
        if (!dialogShown) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("您的基本信息已填写完，是否要进行项目发起下一步");
                dialog.setMessageText(null);
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Submit5_Cancel","APP_Btn_Pop_WA_Submit5","FileClick");
                        dialogInterface.dismiss();
                    }
                });
                dialog.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Submit5_NextStep","APP_Btn_Pop_WA_Submit5","FileClick");
                        dialogInterface.dismiss();
                        // dialogShown is already true here, so any later hasInvalidInput call
                        // returns false instead of showing a dialog again.
                        view.onClickSubmit(null);
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
                // All four dialogs in this class use the same button color and tracking pattern.
                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                // The popup event is tracked only when the dialog was actually shown.
                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Submit5",null,"PopupTrack");
            }
            dialogShown = true;
            return true;
        }
        return false;
    }

    /**
     * Zips one response from the home-projects call with one from the drafts call into a single
     * flag stored in hasPrePublish. The flag is true when at least one response succeeded and at
     * least one list is non-empty. For example, a successful empty project list plus a failed
     * drafts response holding two items still gives true.
     */
    private void loadHasHistory() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(
                service.getAppHomeProjects().zipWith(
                        service.getPrePublishDrafts(),
                        new Func2<AppResponse<List<AppHomeProjectItemCard>>, AppResponse<List<DraftInfoBean>>, Boolean>() {
                            @Override
                            public Boolean call(AppResponse<List<AppHomeProjectItemCard>> listAppResponse, AppResponse<List<DraftInfoBean>> listAppResponse2) {
                                if ((listAppResponse.isSuccess() || listAppResponse2.isSuccess()) &&
                                        (listAppResponse.data.size() > 0 || listAppResponse2.data.size() > 0)) {
                                    return true;
                                }
                                return false;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                hasPrePublish = false;
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                hasPrePublish = aBoolean;
                            }
                        })
        );
    }

    // 上报 华为 广告消息
    private void uploadHuaweiAd() {
        // Same one-shot pattern as uploadOppoAd, with its own prefs key. The bean also carries a
        // fixed action type and the current time.
        if ("huawei".equals(AppState.getChannel(Application.getApplication()))
                && "0".equals(SharedPrefsUtil.getShared("AD_HUAWEI", "0"))) {
            HuaWeiAdBean bean = new HuaWeiAdBean();
            bean.setOuid(DeviceIdentifier.getOAID((Context) Application.getApplication()));
            bean.setActionType(5L);
            bean.setTimestamp(System.currentTimeMillis());
            subscriptions.add(
                    ApiClient.getDefault().getMainService().reportHuaweiData(bean)
                            .map(new Func1<AppResponse<Object>, Object>() {
                                @Override
                                public Object call(AppResponse<Object> objectAppResponse) {
                                    if (objectAppResponse.isSuccess() && TextUtils.isEmpty(objectAppResponse.error)) {
                                        return objectAppResponse.data;
                                    } else {
                                        throw new ErrorCodeException(objectAppResponse.error, objectAppResponse.code);
                                    }
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Logger.error("HomeTabDefaultFragment = huawei + " + e.toString());
                                }

                                @Override
                                public void onNext(Object s) {
                                    Logger.info("HomeTabDefaultFragment = huawei on next + " + s);
                                    // Marks this channel's report as done.
                                    SharedPrefsUtil.putShared("AD_HUAWEI", "1");
                                }
                            })
            );
        }
    }

    /**
     * Sends the first of two reports for this channel under its own one-shot flag, then always
     * calls uploadRongyaoAd2. That second method repeats the channel check and keeps a separate
     * flag, so either report can succeed without the other.
     */
    private void uploadRongyaoAd() {
        if ("rongyao".equals(AppState.getChannel(Application.getApplication()))
                && "0".equals(SharedPrefsUtil.getShared("AD_RONGYAO", "0"))) {
            RongYaoBean bean = new RongYaoBean();
            bean.setOuid(DeviceIdentifier.getOAID((Context) Application.getApplication()));
            bean.setTimestamp(System.currentTimeMillis());
            subscriptions.add(
                    ApiClient.getDefault().getMainService().reportRongyaoData(bean)
                            .map(new Func1<AppResponse<Object>, Object>() {
                                @Override
                                public Object call(AppResponse<Object> objectAppResponse) {
                                    // Same success rule as the other reports.
                                    if (objectAppResponse.isSuccess() && TextUtils.isEmpty(objectAppResponse.error)) {
                                        return objectAppResponse.data;
                                    } else {
                                        throw new ErrorCodeException(objectAppResponse.error, objectAppResponse.code);
                                    }
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Logger.error("HomeTabDefaultFragment = rongyao + " + e.toString());
                                }

                                @Override
                                public void onNext(Object s) {
                                    Logger.info("HomeTabDefaultFragment = rongyao on next + " + s);
                                    // Only the first report's flag is set here; the second report
                                    // keeps its own key.
                                    SharedPrefsUtil.putShared("AD_RONGYAO", "1");
                                }
                            })
            );
        }

        // Runs right after the first request is queued, whatever that request's outcome turns out
        // to be.
        uploadRongyaoAd2();
    }


    /**
     * Second report for the same channel. It differs from the first only in conversionType 2 and
     * in its prefs key.
     */
    private void uploadRongyaoAd2() {
        if ("rongyao".equals(AppState.getChannel(Application.getApplication()))
                && "0".equals(SharedPrefsUtil.getShared("AD_RONGYAO_2", "0"))) {
            RongYaoBean bean = new RongYaoBean();
            bean.setOuid(DeviceIdentifier.getOAID((Context) Application.getApplication()));
            bean.setTimestamp(System.currentTimeMillis());
            // This field is the only difference in the request body from uploadRongyaoAd's bean.
            bean.conversionType=2;
            subscriptions.add(
                    ApiClient.getDefault().getMainService().reportRongyaoData(bean)
                            .map(new Func1<AppResponse<Object>, Object>() {
                                @Override
                                public Object call(AppResponse<Object> objectAppResponse) {
                                    if (objectAppResponse.isSuccess() && TextUtils.isEmpty(objectAppResponse.error)) {
                                        return objectAppResponse.data;
                                    } else {
                                        throw new ErrorCodeException(objectAppResponse.error, objectAppResponse.code);
                                    }
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Logger.error("HomeTabDefaultFragment = rongyao + " + e.toString());
                                }

                                @Override
                                public void onNext(Object s) {
                                    Logger.info("HomeTabDefaultFragment = rongyao on next + " + s);
                                    // Marks the second report as done.
                                    SharedPrefsUtil.putShared("AD_RONGYAO_2", "1");
                                }
                            })
            );
        }
    }

    /**
     * Returns the not-logged-in flag, not whether the user is logged in.
     */
    public boolean getPostLogin() {
        return postLogin;
    }

    /**
     * Loads the server draft through a new ProjectDraftLauncher, and loadListener receives the
     * result. Nothing happens while the user is logged out.
     */
    public void fetchProjectDraft() {
        if (postLogin) {
            return;
        }
        ProjectDraftLauncher launcher = new ProjectDraftLauncher();
        launcher.attach(context);
        launcher.load(loadListener);
    }

    /**
     * Builds the six cards and shows them. Saved-draft values are applied first and the local
     * cache second, so a non-empty cached field replaces the draft's value: draft name "A" with
     * cached name "B" shows "B". Must follow attach, and restoreState if the draft should be used.
     * Calling it twice appends a second set of cards.
     */
    public void initCards() {
        PrePublish cache = ProjectCreateCacheHelper.loadCache();
        // The draft prompt is shown before the cards are built.
        if (draftInfo != null) {
            view.showDraftPrompt(draftInfo.outline != null, draftInfo.outline);
        }

        BaseCard card0 = new ProjectTopTipS3Card(false, true);
        // The fixed IDs 100000 to 100005 follow the card order.
        card0.cardId = 100000;
        cards.add(card0);

        ProjectMoneyS3Card card1 = new ProjectMoneyS3Card("", true);
        card1.cardId = 100001;
        // The four input cards share one analytics event ID; the tip cards have none.
        card1.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(card1);

        ProjectNameS3Card card2 = new ProjectNameS3Card("", true);
        card2.cardId = 100002;
        card2.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(card2);

        ProjectPhoneS3Card card3 = new ProjectPhoneS3Card("", true);
        card3.cardId = 100003;
        card3.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(card3);

        ProjectSicknameS3Card card4 = new ProjectSicknameS3Card("", true);
        card4.cardId = 100004;
        card4.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(card4);

        BaseCard card5 = new ProjectBottomTipS3Card(false, true);
        card5.cardId = 100005;
        cards.add(card5);

        if (draftInfo != null && draftInfo.pre_publish != null) {
            // Draft values are skipped entirely when pre_publish_status is "3".
            if (!TextUtils.equals("3", draftInfo.pre_publish.pre_publish_status)) {
                // Stored amounts are divided by 100 for display, and zero counts as empty. "50000"
                // shows as "500", and because integer division drops the remainder, "50050" also
                // shows "500". "0" leaves the card blank.
                if (!TextUtils.isEmpty(draftInfo.pre_publish.project_amount)
                        && MoneyUtils.stringToLong(draftInfo.pre_publish.project_amount) != 0) {
                    card1.content = MoneyUtils.stringToLong(draftInfo.pre_publish.project_amount)
                            / 100 + "";
                }
                if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_name)) {
                    card2.content = draftInfo.pre_publish.patient_name;
                }
                if (!TextUtils.isEmpty(draftInfo.pre_publish.publisher_phone)
                        && MoneyUtils.stringToLong(draftInfo.pre_publish.publisher_phone) != 0) {
                    card3.content = MoneyUtils.stringToLong(draftInfo.pre_publish.publisher_phone)
                            + "";
                }
                if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_disease)) {
                    card4.content = draftInfo.pre_publish.patient_disease;
                }
            }
        }
        // Cached values are applied second, so they win over the draft. The same divide-by-100 and
        // non-zero rules apply.
        if (!TextUtils.isEmpty(cache.project_amount)
                && MoneyUtils.stringToLong(cache.project_amount) != 0) {
            card1.content = MoneyUtils.stringToLong(cache.project_amount) / 100 + "";
        }
        if (!TextUtils.isEmpty(cache.patient_name)) {
            card2.content = cache.patient_name;
        }
        if (!TextUtils.isEmpty(cache.publisher_phone)
                && MoneyUtils.stringToLong(cache.publisher_phone) != 0) {
            card3.content = MoneyUtils.stringToLong(cache.publisher_phone) + "";
        }
        if (!TextUtils.isEmpty(cache.patient_disease)) {
            card4.content = cache.patient_disease;
            // Only the disease value is logged when it is restored.
            Logger.info("------>>>填写信息疾病：" + card4.content);
        }

        view.showCards(cards);
    }

    /**
     * 验证项目基本信息输入
     */
    public void validateBasicInfo() {
        // Checks the cards the same way submitStep1Form does. It then sends a different form,
        // NewVersionInfoPostBean, to submitStep1Clue. A success can open the guide page and starts
        // the per-channel ad reports.
        boolean allOk = true;
        int errorCardIndex = -1;
        ProjectFilter projectFilter = null;
        // Each card is checked by the adapter provider at the same position, and only providers
        // that implement CardCheckListener take part. A filter with visible false is a failure.
        // The first failing card gets the error mark and its index and message are kept; later
        // failing cards and passing cards get the ok mark. So at most one error mark shows per
        // pass, and a null filter leaves the card's mark unchanged.
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider itemViewProvider = view.getAdapter()
                        .getProviderByViewType(view.getAdapter().getItemViewType(i));
                if (itemViewProvider instanceof CardCheckListener) {
                    CardCheckListener checkListener = (CardCheckListener) itemViewProvider;
                    ProjectFilter filter = checkListener.onCheck(cards.get(i));
                    if (filter != null && filter.visible == false) {
                        if (allOk) {
                            checkListener.onErrorMark();
                            errorCardIndex = i;
                            projectFilter = filter;
                            allOk = false;
                        } else {
                            checkListener.onOkMark();
                        }
                    } else if (filter != null && filter.visible) {
                        checkListener.onOkMark();
                    }
                }
            }
        }
        if (allOk) {
            final ProjectCreateStep1Post step1Post = new ProjectCreateStep1Post();

            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (card != null && card instanceof ProjectMoneyS3Card) {
                        // The entered amount is multiplied by 100 before sending, so "500" becomes
                        // "50000".
                        step1Post.project_amount = MoneyUtils
                                .stringToLong(((ProjectMoneyS3Card) card).content) * 100 + "";
                    } else if (card != null && card instanceof ProjectNameS3Card) {
                        step1Post.patient_name = ((ProjectNameS3Card) card).content;
                    } else if (card != null && card instanceof ProjectPhoneS3Card) {
                        step1Post.publisher_phone = ((ProjectPhoneS3Card) card).content;
                    } else if (card != null && card instanceof ProjectSicknameS3Card) {
                        step1Post.patient_disease = ((ProjectSicknameS3Card) card).content;
                    }
                }
                // The channel is set only when there are cards to read.
                step1Post.channel = DeviceInfo.getInstance().getChannel();
            }

            /***************	新的接口表单  ***************/
            NewVersionInfoPostBean bean = new NewVersionInfoPostBean();
            // The scaled amount string is parsed back into an int for the new form.
            bean.amount = Integer.parseInt(step1Post.project_amount);
            bean.phone = step1Post.publisher_phone;
            bean.patientName = step1Post.patient_name;
            bean.disease = step1Post.patient_disease;

            /***************	表单提交  ***************/
            QschouApiService mainService = ApiClient.getDefault().getMainService();
            subscriptions.add(
                    mainService.submitStep1Clue(bean)
                            .map(new Func1<AppResponse<Object>, AppResponse<Object>>() {
                                @Override
                                public AppResponse<Object> call(AppResponse<Object> objectAppResponse) {
                                    // Only a non-empty error field fails the response here;
                                    // isSuccess is not checked.
                                    if (!TextUtils.isEmpty(objectAppResponse.error)) {
                                        throw new ErrorCodeException(objectAppResponse.error);
                                    }

                                    return objectAppResponse;
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse<Object>>>() {
                        @Override
                        public Observable<? extends AppResponse<Object>> call(Throwable throwable) {
                            // ErrorHandler2.networkError supplies the observable that replaces a
                            // failed stream.
                            return ErrorHandler2.networkError(throwable);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<AppResponse<Object>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    throwable.printStackTrace();
                                    // A server error shows its own message; any other failure
                                    // shows the error with a null message.
                                    if (throwable instanceof ErrorCodeException) {
                                        view.showError(throwable.getMessage());
                                    } else {
                                        view.showError(null);
                                    }
                                }

                                @Override
                                public void onNext(AppResponse<Object> appResponse) {
                                    // Both values come from shared prefs in attach. Only when both
                                    // are non-empty does a success open the guide page and end the
                                    // view's submitting state.
                                    if (!cuePopupName.isEmpty() && !cuePopupCode.isEmpty()) {
                                        PageRouter.openUriString(context, "https://m.app.example/fund/sem/appApplyGuide");
                                        view.onSubmitFinished();
                                    }
                                    // The ad reports start only from the OAID callback. The loaded
                                    // value is not passed in, so each report reads the OAID again.
                                    DeviceInfo.fetchOaid(Application.getApplication(), new DeviceInfo.OaidCallback() {
                                        @Override
                                        public void onOaidLoaded(String oaid) {
                                            uploadOppoAd();
                                            uploadHuaweiAd();
                                            uploadRongyaoAd();
                                            uploadBaiduAd();
                                        }
                                    });
                                }
                            })
            );
        } else {
            // Focus and message come from the first failing card recorded in the check loop.
            view.focusItem(errorCardIndex);
            view.showError(projectFilter.keyword);
        }
    }

    /**
     * Gate run before submitting. It returns true when the caller should stop, either because a
     * dialog was just shown or because it is the first pass through the next-step check. Cards are
     * checked in the order amount, name, phone, and the first empty one decides the result; the
     * disease card is not checked here.
     */
    public boolean hasInvalidInput() {
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card == null) {
                    continue;
                }
                if (card instanceof ProjectMoneyS3Card) {
                    String content = ((ProjectMoneyS3Card) card).content;
                    if (showMoneyRequiredDialog(content)) {
                        return true;
                    }
                } else if (card instanceof ProjectNameS3Card) {
                    String content = ((ProjectNameS3Card) card).content;
                    if (showNameRequiredDialog(content)) {
                        return true;
                    }
                } else if (card instanceof ProjectPhoneS3Card) {
                    String content = ((ProjectPhoneS3Card) card).content;
                    if (showPhoneRequiredDialog(content)) {
                        return true;
                    }
                }
            }
            // This reads the static abGroup field, while submitStep1Form uses
            // AbTestUtil.isGroupB().
            if(Application.abGroup.equals("B")){// B 组不弹出下一步提示
                return false;
            }
            if (showNextStepDialog()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the current card contents into the cache object and saves it. Name, phone and disease
     * are copied as they are, even when they are empty or null.
     */
    public void saveCardsToCache() {
        ProjectCreateCache cache = ProjectCreateCacheHelper.loadCache();
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card == null) {
                    continue;
                }
                if (card instanceof ProjectMoneyS3Card) {
                    String content = ((ProjectMoneyS3Card) card).content;
                    // Empty amount text keeps the amount already in the cache.
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // "500" is stored as "50000". Text that does not parse as an int
                            // throws, is caught here, and also leaves the old amount in place.
                            cache.project_amount = Integer.parseInt(content) * 100L + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (card instanceof ProjectNameS3Card) {
                    String content = ((ProjectNameS3Card) card).content;
                    cache.patient_name = content;
                } else if (card instanceof ProjectPhoneS3Card) {
                    String content = ((ProjectPhoneS3Card) card).content;
                    cache.publisher_phone = content;
                } else if (card instanceof ProjectSicknameS3Card) {
                    String content = ((ProjectSicknameS3Card) card).content;
                    cache.patient_disease = content;
                    Logger.info("----->>>保存疾病名称:" + content);
                }
            }
        }
        ProjectCreateCacheHelper.saveCache(cache);
    }

    /**
     * Main submit path. It checks the cards, builds the step-1 post and sends the clue report. In
     * group B it may also send the cue-pool post. It then either diverts to login or submits step
     * 1 of the project.
     */
    public void submitStep1Form() {
        boolean allOk = true;
        int errorCardIndex = -1;
        ProjectFilter projectFilter = null;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider itemViewProvider = view.getAdapter()
                        .getProviderByViewType(view.getAdapter().getItemViewType(i));
                if (itemViewProvider instanceof CardCheckListener) {
                    CardCheckListener checkListener = (CardCheckListener) itemViewProvider;
                    ProjectFilter filter = checkListener.onCheck(cards.get(i));
                    // Same first-error marking rule as in validateBasicInfo.
                    if (filter != null && filter.visible == false) {
                        if (allOk) {
                            checkListener.onErrorMark();
                            errorCardIndex = i;
                            projectFilter = filter;
                            allOk = false;
                        } else {
                            checkListener.onOkMark();
                        }
                    } else if (filter != null && filter.visible) {
                        checkListener.onOkMark();
                    }
                }
            }
        }
        if (allOk) {
            final ProjectCreateStep1Post step1Post = new ProjectCreateStep1Post();

            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (card != null && card instanceof ProjectMoneyS3Card) {
                        // Same multiply-by-100 scaling as validateBasicInfo: "500" is sent as
                        // "50000".
                        step1Post.project_amount = MoneyUtils
                                .stringToLong(((ProjectMoneyS3Card) card).content) * 100 + "";
                    } else if (card != null && card instanceof ProjectNameS3Card) {
                        step1Post.patient_name = ((ProjectNameS3Card) card).content;
                    } else if (card != null && card instanceof ProjectPhoneS3Card) {
                        step1Post.publisher_phone = ((ProjectPhoneS3Card) card).content;
                    } else if (card != null && card instanceof ProjectSicknameS3Card) {
                        step1Post.patient_disease = ((ProjectSicknameS3Card) card).content;
                    }
                }
                // The channel comes from DeviceInfo and feeds the clue report and the cue-pool
                // post below.
                step1Post.channel = DeviceInfo.getInstance().getChannel();
            }

            // The clue report goes out on every valid submit, before the login check, with an
            // empty third field and the auth device ID.
            uploadReportClues(new ReportCluesBean(step1Post.channel, step1Post.publisher_phone, "", ProjectHelper.AuthHeaders.getDeviceId()));

            // In group B, the cue pool is filled only for entries that came from the tab, and only
            // when the user is logged out or hasPrePublish found no earlier projects or drafts.
            if (AbTestUtil.isGroupB()) {
                if (fromTab && (postLogin || !hasPrePublish)) {
                    CuePoolPost cuePoolPost = new CuePoolPost(
                            step1Post.publisher_phone, step1Post.patient_disease,
                            step1Post.patient_name, step1Post.channel);
                    cuePoolPost.abversion = "module_b_initiatePage";
                    submitCuePoolPost(cuePoolPost);
                }
            }

            // A logged-out user is sent to login with the entered phone. pendingSubmit lets
            // loadListener run this method again after a later step-1 draft load.
            if (postLogin) {
                pendingSubmit = true;
                Passport.instance.toLogin(context, null, step1Post.publisher_phone);
                return;
            }

            // The view's loader runs here with no callback, so its result does not reach
            // loadListener.
            view.getLoader().load((ProjectDraftCallback) null);
            sendCreateStep1(step1Post, new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    if (throwable instanceof ErrorCodeException) {
                        // The server's duplicate-submission message is not shown; checkDraftInfo
                        // moves on to the existing draft instead.
                        if ("请勿重复提交".equals(throwable.getMessage())) {
                            checkDraftInfo();
                        } else {
                            view.showError(throwable.getMessage());
                        }
                    } else {
                        view.showError(null);
                    }
                }

                @Override
                public void onNext(String project) {
                    // The view receives the built post to carry into the people-info step.
                    view.openPeopleInfo(step1Post);

                    //添加发起自动补填1/2埋点上报
                    if (draftInfo != null) {
                        if ("1".equals(draftInfo.channelFlag)){
                            if("1".equals(draftInfo.notfirst)){
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_one_2");
                            }else{
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_one");
                            }
                        }else if ("2".equals(draftInfo.channelFlag)){
                        }
                    }
                }
            });
        } else {
            // Focus and message come from the first failing card.
            view.focusItem(errorCardIndex);
            view.showError(projectFilter.keyword);
        }
    }

    /**
     * Recomputes postLogin from Passport; true means not logged in.
     */
    public void refreshLoginState() {
        postLogin = !Passport.instance.isLogined();
    }

    /**
     * Shows a dialog when the phone is empty and no dialog has appeared before. It returns true
     * for an empty phone even when the context is not an Activity. In that case nothing is shown
     * and dialogShown stays false, so the check blocks again on the next call.
     */
    private boolean showPhoneRequiredDialog(String content) {
        if (!dialogShown && TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("您的手机还未填写");
                dialog.setMessageText("填写您的手机号方便工作人员联系您，帮你发起筹款项目");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Submit4_Cancel","APP_Btn_Pop_WA_Submit4","FileClick");
                        dialogInterface.dismiss();
                    }
                });
                dialog.setPositiveButton("立即填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Submit4_FillNow","APP_Btn_Pop_WA_Submit4","FileClick");
                        dialogInterface.dismiss();
                        // Focuses the first phone card in the list, if there is one.
                        int index = CollectionUtil.indexOfType(cards, ProjectPhoneS3Card.class);
                        if (index != -1) {
                            view.focusItem(index);
                        }
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Submit4",null,"PopupTrack");
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Must be the first call. It stores the context and view, creates a new card list and
     * SubscriptionList, and reads the cue popup values. Calling it again replaces the list and the
     * subscription container.
     */
    public void attach(Context context, ProjectCreateView view) {
        this.context = context;
        this.view = view;

        cards = new ArrayList<>();
        subscriptions = new SubscriptionList();

        this.cuePopupName = (String) SharedPrefsUtil.getShared("cue_popup_name", "");
        this.cuePopupCode = (String) SharedPrefsUtil.getShared("cue_popup_code", "");
    }

    /**
     * Unsubscribing stops callbacks from requests in the list. A request added to the same list
     * afterwards is unsubscribed at once, so a reused presenter needs attach again.
     */
    public void detach() {
        context = null;
        view = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void onResume() {

    }

    /**
     * Same rules as showPhoneRequiredDialog, applied to the patient name, but this dialog tracks
     * no analytics events.
     */
    private boolean showNameRequiredDialog(String content) {
        if (!dialogShown && TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("您还未填写患者姓名");
                dialog.setMessageText("治病钱不能等，只差一步即可发起筹款！");
                dialog.setNegativeButton("放弃筹款", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setPositiveButton("立即填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        int index = CollectionUtil.indexOfType(cards, ProjectNameS3Card.class);
                        if (index != -1) {
                            view.focusItem(index);
                        }
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads post_login_key and from_tab from the saved bundle; both fields keep their current
     * values when the bundle is null. For a logged-in user, it then starts the view's loader and
     * loadHasHistory. The draft is taken from the bundle afterwards and chooses the step-one
     * analytics event.
     */
    public void restoreState(Bundle savedInstanceState) {
        if(null != savedInstanceState){
            this.postLogin = savedInstanceState.getBoolean("post_login_key", false);
            this.fromTab = savedInstanceState.getBoolean("from_tab", false);
        }
        if (!postLogin) {
            view.getLoader().load((ProjectDraftCallback) null);
            loadHasHistory();
        }
        // ProjectDraftHelper is called even when the bundle is null, and its result decides
        // whether draftInfo is set.
        this.draftInfo = ProjectDraftHelper.getDraftFromBundle(savedInstanceState);

        if (this.draftInfo != null){
            //添加发起自动补填1/2埋点上报
            if ("1".equals(this.draftInfo.channelFlag)){
                if("1".equals(this.draftInfo.notfirst)){
                    StatisticsManager.getInstance().onEvent("android_recall_step_one");
                }else{
                    StatisticsManager.getInstance().onEvent("android_continuewrite_step_one");
                }
            }else if ("2".equals(this.draftInfo.channelFlag)){
            }
        }
    }

    /**
     * 问题线索池
     */
    private void submitCuePoolPost(CuePoolPost cuePoolPost) {
        // Fills the request from shared state before sending: the stored intention if it is a
        // String, and an empty registration ID.
        Object intention = SharedPrefsUtil.getShared("intention", null);
        if (intention instanceof String) {
            cuePoolPost.clue_purpose = (String) intention;
        }

        cuePoolPost.registration_id = "";

        // The push source is userId plus "_" plus channel when both are set, for example
        // "42_store". A userId with no channel gives just "42", and no userId leaves the field
        // untouched.
        if (!TextUtils.isEmpty(ProjectHelper.userId)) {
            cuePoolPost.purpose_push_source = ProjectHelper.userId;
            if (!TextUtils.isEmpty(ProjectHelper.channel)) {
                cuePoolPost.purpose_push_source += "_" + ProjectHelper.channel;
            }
        }

        QschouApiService main = ApiClient.getDefault().getMainService();
        subscriptions.add(
                main.registerActivity(cuePoolPost, "app")
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> response) {
                                // Same success rule as the other requests: isSuccess must be true
                                // and error must be empty.
                                if (response.isSuccess() && TextUtils.isEmpty(response.error)) {
                                    return response.data;
                                } else {
                                    throw new ErrorCodeException(response.error);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(String s) {
                                // Records the time of the last successful clue submission.
                                SharedPrefsUtil.putShared("last_submit_clue_time", System.currentTimeMillis());
                            }
                        })
        );

    }

    /**
     * Clears the whole prefs file named here, not single keys.
     */
    public void clearCreateCache() {
        SharedPrefsUtil.clearFile(AppContext.getContext(), "file_project_s3_create_cache");
    }

    /**
     * Before the request, it records the phone again and uploads the name, phone and disease
     * tagged create_fund through PersonalInfoCollector. The call then goes out with the auth
     * device ID and an empty third argument, and the result reaches the caller's subscriber on the
     * main thread.
     */
    private void sendCreateStep1(ProjectCreateStep1Post step1Post, Subscriber<String> subscriber) {
        String publisherPhone = step1Post.publisher_phone;
        PersonalInfoCollector.echoAgain(publisherPhone);
        List<CSReqSenseInfo> infoList = Arrays.asList(
            CSReqSenseInfo.from("name", "create_fund", step1Post.patient_name),
            CSReqSenseInfo.from("phone", "create_fund", publisherPhone),
            CSReqSenseInfo.from("disease", "create_fund", step1Post.patient_disease)
        );
        // The upload is started before the step-1 request, whatever that request's outcome turns
        // out to be.
        PersonalInfoCollector.uploadSenseInfoList(infoList);
        QschouApiService main = ApiClient.getDefault().getMainService();
        subscriptions.add(
                main.submitProjectStep1(step1Post, ProjectHelper.AuthHeaders.getDeviceId(), "")
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> StringAppResponse) {
                                // isSuccess must be true and error must be empty; otherwise the
                                // error text becomes an ErrorCodeException for the caller's
                                // onError.
                                if (StringAppResponse.isSuccess() && TextUtils
                                        .isEmpty(StringAppResponse.error)) {
                                    return StringAppResponse.data;
                                } else {
                                    throw new ErrorCodeException(StringAppResponse.error);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber)
        );
    }

    /**
     * Same rules as showPhoneRequiredDialog, applied to the amount card.
     */
    private boolean showMoneyRequiredDialog(String content) {
        if (!dialogShown && TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("筹款金额怎么写？");
                dialog.setMessageText("可以咨询医生或护士，后续治疗需要多少钱");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Submit3_Cancel","APP_Btn_Pop_WA_Submit3","FileClick");
                        dialogInterface.dismiss();
                    }
                });
                dialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Submit3_Continue","APP_Btn_Pop_WA_Submit3","FileClick");
                        dialogInterface.dismiss();
                        // Focuses the first amount card in the list, if there is one.
                        int index = CollectionUtil.indexOfType(cards, ProjectMoneyS3Card.class);
                        if (index != -1) {
                            view.focusItem(index);
                        }
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Submit3",null,"PopupTrack");
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    // 上报线索信息
    private void uploadReportClues(ReportCluesBean bean) {
        // Posts the clue bean. A success is logged only when the returned data is empty, and
        // errors are only printed.
        subscriptions.add(
                ApiClient.getDefault().getMainService().reportAdClue(bean)
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> stringAppResponse) {
                                if (stringAppResponse.isSuccess() && TextUtils.isEmpty(stringAppResponse.error)) {
                                    return stringAppResponse.data;
                                } else {
                                    throw new ErrorCodeException(stringAppResponse.error);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(String s) {
                                // Empty data is the only case logged as success.
                                if (TextUtils.isEmpty(s)) {
                                    Log.i("ReportCluesInfo==>>", "success");
                                }
                            }
                        })
        );
    }
}
