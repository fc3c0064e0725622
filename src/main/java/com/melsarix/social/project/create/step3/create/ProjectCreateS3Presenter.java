/*
 * Drives the third step of project creation: it builds a fixed list of input cards for amount,
 * patient name, phone and disease, prefills them, validates them on submit and posts them to the
 * server. Before loadCards runs, attachView must have created the card list and the subscriptions
 * holder, and onCreate must have read the draft if prefilling from it is wanted. loadCards fills
 * cards from the server draft and then from the local cache, and saveCardsToCache writes edits
 * back. submit checks each card through its adapter provider, builds a ProjectCreateStep1Post and
 * sends it, and on a duplicate-submission error it falls back to checkDraftInfo. hasMissingFields
 * shows at most one prompt dialog for the whole life of the presenter.
 */
package com.melsarix.social.project.create.step3.create;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.solnedex.base.dialog.TextDialog;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.cache.RequestCallback;
import com.melsarix.social.project.callback.CardCheckCallback;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheStore;
import com.melsarix.social.project.create.step3.ProjectDraftUtils;
import com.melsarix.social.project.create.step3.create.card.ProjectBottomTipS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectMoneyS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectNameS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectPhoneS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectSicknameS3Card;
import com.melsarix.social.project.create.step3.create.card.ProjectTopTipS3Card;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.people.bean.ProjectCreateStep1Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.MoneyUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 创建项目步骤三
 */
public class ProjectCreateS3Presenter {

    /**
     * Cleared by detachView, so the code tests it for null or Activity before using it;
     * missing-field prompts need an Activity here to be shown.
     */
    private Context context;
    private ProjectCreateContract.ProjectCreateView view;

    // 卡片列表
    protected List<BaseCard> cards;
    /**
     * Draft read from the saved-state bundle in onCreate; it stays null when the bundle holds
     * none, and then loadCards skips prefilling and submit sends no statistics event.
     */
    private ProjectDraftInfo draftInfo;
    /**
     * The only dialog reference shared by all four prompt methods; each one dismisses a dialog
     * that is still showing before it builds a new one.
     */
    private TextDialog dialog;
    /**
     * Only ever set to true, so once any prompt has been shown, hasMissingFields shows no further
     * dialog for this presenter.
     */
    private boolean dialogShown;
    private Bundle bundle;

    /**
     * Holder for every network request this presenter starts; it is created in attachView, so
     * createProject, checkDraftInfo and reportClues fail if attachView has not run first.
     */
    private SubscriptionList subscriptions;

    /**
     * Must run before loadCards and submit, because both depend on the card list and the
     * subscriptions holder created here.
     */
    public void attachView(Context context, ProjectCreateContract.ProjectCreateView view) {
        this.context = context;
        this.view = view;

        cards = new ArrayList<>();
        subscriptions = new SubscriptionList();

        // Passes a null callback, so the status check runs only for its own side effects and
        // nothing here waits for its result; submit repeats the same call.
        view.getChecker().checkStatus((RequestCallback) null);
    }

    public void onResume() {

    }

    /**
     * Only records the draft and sends a statistics event; the cards are prefilled later by
     * loadCards, so this should run before loadCards for the draft values to appear.
     */
    public void onCreate(Bundle savedInstanceState) {
        bundle = savedInstanceState;
        draftInfo = ProjectDraftUtils.getDraftFromBundle(savedInstanceState);
        if (draftInfo == null) return;

        // With channelFlag "1", notfirst decides which event is sent: "1" sends the recall event,
        // and any other value sends the continue-writing event.
        if ("1".equals(draftInfo.channelFlag)) {
            if("1".equals(draftInfo.notfirst)) {
                StatisticsManager.getInstance().onEvent("android_recall_step_one");
            } else {
                StatisticsManager.getInstance().onEvent("android_continuewrite_step_one");
            }
        } else if("2".equals(draftInfo.channelFlag)) {
        }
    }

    /**
     * Clears context and view, then calls unsubscribe on the subscriptions holder, but only when
     * isUnsubscribed() returns false.
     */
    public void detachView() {
        context = null;
        view = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Closes a prompt still on screen so it does not outlive the screen that owns context.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Cards are added in a fixed order: top tip, amount, name, phone, disease, bottom tip.
     * hasMissingFields and the prompt focus actions find cards by this list, and submit pairs list
     * index i with adapter position i. Each call appends another six cards, so it should run once
     * per attachView.
     */
    public void loadCards() {
        //读取缓存信息
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();

        //创建卡片
        ProjectTopTipS3Card card1 = new ProjectTopTipS3Card(false, true);
        card1.cardId = 100000;
        cards.add(card1);

        // Content starts empty and is filled below only from non-empty, non-zero sources, so an
        // empty card means neither the draft nor the cache held a value.
        ProjectMoneyS3Card moneyCard = new ProjectMoneyS3Card("",true);
        moneyCard.cardId = 100001 ;
        moneyCard.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(moneyCard);

        ProjectNameS3Card nameS3Card = new ProjectNameS3Card("",true);
        nameS3Card.cardId = 100002;
        nameS3Card.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(nameS3Card);

        ProjectPhoneS3Card phoneS3Card = new ProjectPhoneS3Card("",true);
        phoneS3Card.cardId = 100003;
        phoneS3Card.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(phoneS3Card);

        ProjectSicknameS3Card sicknameS3Card = new ProjectSicknameS3Card("",true);
        sicknameS3Card.cardId = 100004;
        sicknameS3Card.event_id = "APP_WA_ProjectInfo_Submit";
        cards.add(sicknameS3Card);

        ProjectBottomTipS3Card card = new ProjectBottomTipS3Card(false, true);
        card.cardId = 100005;
        cards.add(card);

        //如果有草稿信息，先填入草稿信息
        if (draftInfo != null && draftInfo.pre_publish != null && !TextUtils.equals("3", draftInfo.pre_publish.pre_publish_status)) {
            // Draft values are used only when the draft has pre_publish data and
            // pre_publish_status is not "3"; an amount that is empty or parses to 0 is skipped.
            if(!TextUtils.isEmpty(draftInfo.pre_publish.project_amount) && MoneyUtils.stringToLong(draftInfo.pre_publish.project_amount) != 0){
                // The stored amount is 100 times the displayed value, and integer division drops
                // any remainder: "150050" is shown as "1500".
                moneyCard.content = MoneyUtils.stringToLong(draftInfo.pre_publish.project_amount) / 100 + "";
            }
            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_name)) {
                nameS3Card.content = draftInfo.pre_publish.patient_name;
            }
            if (!TextUtils.isEmpty(draftInfo.pre_publish.publisher_phone) && MoneyUtils.stringToLong(draftInfo.pre_publish.publisher_phone) != 0) {
                // Round-tripping through parseLong drops leading zeros, so "0123" shows as "123",
                // and a value that parses to 0 leaves the card empty.
                phoneS3Card.content = MoneyUtils.stringToLong(draftInfo.pre_publish.publisher_phone) + "";
            }
            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_disease)) {
                sicknameS3Card.content = draftInfo.pre_publish.patient_disease;
            }
        }

        //缓存中已填写的信息覆盖草稿信息
        if(!TextUtils.isEmpty(cache.project_amount) && MoneyUtils.stringToLong(cache.project_amount) != 0){
            // The cache is applied after the draft, so any non-empty cached field replaces the
            // draft value; empty cached fields leave the draft value as it was. The same
            // divide-by-100 rule applies: "200000" shows as "2000".
            moneyCard.content = MoneyUtils.stringToLong(cache.project_amount) / 100 + "";
        }
        if (!TextUtils.isEmpty(cache.patient_name)) {
            nameS3Card.content = cache.patient_name;
        }
        if (!TextUtils.isEmpty(cache.publisher_phone) && MoneyUtils.stringToLong(cache.publisher_phone) != 0) {
            phoneS3Card.content = MoneyUtils.stringToLong(cache.publisher_phone) + "";
        }
        if (!TextUtils.isEmpty(cache.patient_disease)) {
            sicknameS3Card.content = cache.patient_disease;
        }

        // The view receives the same list object the presenter keeps, so edits made through the
        // cards are read back by saveCardsToCache and submit without a copy.
        view.setCards(cards);
    }

    /**
     * Loads the current cache and overwrites it with card contents. Name, phone and disease are
     * copied even when empty, so clearing a field clears it in the cache, but an empty or
     * unparseable amount leaves the cached amount unchanged.
     */
    public void saveCardsToCache() {
        //保存当前填写草稿
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card == null) {
                    continue;
                }
                if (card instanceof ProjectMoneyS3Card) {
                    String temp = ((ProjectMoneyS3Card) card).content;
                    if(!TextUtils.isEmpty(temp)){
                        try {
                            // Stores 100 times the typed value, matching the division in
                            // loadCards: "2000" becomes "200000". Text that Integer.parseInt
                            // rejects jumps to the catch block, and the cached amount keeps its
                            // old value.
                            long money = Integer.parseInt(temp) * 100L;
                            cache.project_amount = money + "";
                        } catch (Exception e) {
                            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        }
                    }
                }
                else if (card instanceof ProjectNameS3Card) {
                    cache.patient_name = ((ProjectNameS3Card) card).content;
                }
                else if (card instanceof ProjectPhoneS3Card) {
                    cache.publisher_phone = ((ProjectPhoneS3Card) card).content;
                }
                else if (card instanceof ProjectSicknameS3Card) {
                    cache.patient_disease = ((ProjectSicknameS3Card) card).content;
                }
            }
        }
        // The cache is saved even when the list is empty or null, in which case it is rewritten as
        // it was loaded.
        ProjectCreateCacheStore.saveCache(cache);
    }

    /**
     * Sends the post together with the device's Android ID. The response is turned into its data
     * string, the request is scheduled on Schedulers.io(), and it is added to subscriptions;
     * results and errors go to the given subscriber.
     */
    private void createProject(final ProjectCreateStep1Post post, Subscriber<String> subscriber) {
        subscriptions.add(ApiManager.getInstance().getApiService().submitCreateStep1(post, ProjectHelpers.ClientInfo.getSystemAndroidId(), "")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> createResponse) {
                        // A response that is not a success or that carries any error text is
                        // turned into an ErrorCodeException with that text. This is how submit
                        // receives the server message it compares against the duplicate-submission
                        // text.
                        if (!createResponse.isSuccess() || !TextUtils.isEmpty(createResponse.error)) {
                            throw new ErrorCodeException(createResponse.error);
                        }
                        return createResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Runs only after the server has rejected a submission as already submitted. It fetches the
     * server draft to decide whether to continue in the current flow or to restart at the
     * people-info screen.
     */
    private void checkDraftInfo() {
        subscriptions.add(ApiManager.getInstance().getApiService().getProjectDraftInfo()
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
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onNext(ProjectDraftInfo draftInfo) {
                        // A draft with pre_publish data means the first step is already on the
                        // server, so the view goes on without a post object.
                        if (draftInfo != null && draftInfo.pre_publish != null) {//已提交过
                            view.goToPeopleInfo(null);
                        } else {
                            Intent intent = new Intent(AppContextHolder.getAppContext(), ProjectPeopleInfoActivity.class);
                            // The activity is started from the application context, not an
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContextHolder.getAppContext().startActivity(intent);

                            // The local step-three cache is cleared before this screen closes, so
                            // a later visit does not prefill the values that were rejected.
                            clearCache();

                            if (context != null && context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether from the network or from the ErrorCodeException
                        // thrown above, shows a generic error because null is passed.
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        view.showError(null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        // Clears the named cache file through the application context, so it works even after
        // detachView has cleared context.
        SharedPrefsUtil .clearFile(AppContextHolder.getAppContext(),
                "file_project_s3_create_cache");
    }

    /**
     * Validates first and returns early on the first bad card; only when every checked card passes
     * does it report clues and create the project. The two requests are sent one after the other,
     * and neither waits for the other.
     */
    public void submit() {
        // 1、检查
        view.getChecker().checkStatus((RequestCallback) null);
        ProjectCreateStep1Post post;
        boolean isOk = true;
        TemplateItemState wrong = null;
        int pos = -1;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                // Adapter position i is assumed to hold cards.get(i), so the provider found for
                // that view type is the one that checks that card.
                int itemType = view.getAdapter().getItemViewType(i);
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(itemType);

                if (provider instanceof CardCheckCallback) {
                    // 检查卡片是否填写正确，只标记第一个错误项
                    CardCheckCallback callback = (CardCheckCallback) provider;
                    TemplateItemState state = callback.onCheck(cards.get(i));
                    // Only the first failing card is marked as wrong and remembered; later failing
                    // cards are marked as OK, so a single error is highlighted at a time. For
                    // example, if cards 1 and 3 fail, card 1 gets the error mark, pos becomes 1,
                    // and card 3 gets the OK mark. A null state leaves the card's mark unchanged.
                    if (state != null && !state.selected) {
                        if (isOk) {
                            isOk = false;
                            wrong = state;
                            pos = i;
                            callback.onErrorMark();
                        } else {
                            callback.onOkMark();
                        }
                    } else if (state != null && state.selected) {
                        callback.onOkMark();
                    }
                }
            }
        }

        // 2、通过检测后上传
        if (isOk) {
            // When cards is empty or null, this post is still sent, but every field, including
            // channel, stays null.
            post = new ProjectCreateStep1Post();
            // 获取数据
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (card != null && card instanceof ProjectMoneyS3Card) {
                        // The amount is sent as 100 times the typed value, the same scale that
                        // saveCardsToCache uses: "1500" is sent as "150000".
                        post.project_amount = MoneyUtils.stringToLong(((ProjectMoneyS3Card) card).content) * 100 + "";
                    } else if (card != null && card instanceof ProjectNameS3Card) {
                        post.patient_name = ((ProjectNameS3Card) card).content;
                    } else if (card != null && card instanceof ProjectPhoneS3Card) {
                        post.publisher_phone = ((ProjectPhoneS3Card) card).content;
                    } else if (card != null && card instanceof ProjectSicknameS3Card) {
                        post.patient_disease = ((ProjectSicknameS3Card) card).content;
                    }
                }
                post.channel = AppConfig.getInstance().getChannel();
            }
        } else {//有错误，滚动
            // Scrolls to the first failing card and shows that card's template as the error; pos
            // and wrong are always set here, because isOk only becomes false together with them.
            view.focusItem(pos);
            view.showError(wrong.template);
            return;
        }

        // Clue reporting uses the channel and phone from the post just built, and it runs on every
        // submit that passes validation, whatever happens to createProject.
        ReportCluesBean reportCluesBean = new ReportCluesBean(post.channel,post.publisher_phone,"",ProjectHelpers.ClientInfo.getSystemAndroidId());
        reportClues(reportCluesBean);

        // Errors are sorted three ways: the exact duplicate-submission message triggers
        // checkDraftInfo, any other ErrorCodeException shows its message, and any other throwable
        // shows a generic error.
        createProject(post, new Subscriber<String>() {
            @Override
            public void onNext(String response) {
                onSuccess(response);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                if (e instanceof ErrorCodeException) {
                    if ("请勿重复提交".equals(e.getMessage())) {//已经提交过了
                        checkDraftInfo();
                    } else {//其他情况显示错误信息
                        view.showError(e.getMessage());
                    }
                } else {//未知错误
                    view.showError(null);
                }
            }

            public void onSuccess(String response) {
                // Navigation happens before the draft check, so the next screen opens even when
                // there is no draft and no statistics event is sent.
                view.goToPeopleInfo(post);

                if (draftInfo == null) {
                    return;
                }
                if("1".equals(draftInfo.channelFlag)) {
                    if("1".equals(draftInfo.notfirst)) {
                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_one_2");
                    } else {
                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_one");
                    }
                } else if("2".equals(draftInfo.channelFlag)) {
                }
            }
        });
    }

    /**
     * 检查有无未填写的项，有则弹出提示
     */
    public boolean hasMissingFields() {
        // Checks cards in list order and stops at the first empty amount, name or phone, so with
        // the order from loadCards the amount prompt comes first. The disease card is not checked.
        // Returns true whenever a prompt applies, and false when cards is empty or a prompt was
        // already shown earlier.
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null){
                    if (card instanceof ProjectMoneyS3Card) {
                        if(showAmountMissingDialog(((ProjectMoneyS3Card) card).content)){
                            return true;
                        }
                    } else if (card instanceof ProjectNameS3Card) {
                        if(showNameMissingDialog(((ProjectNameS3Card) card).content)){
                            return true;
                        }
                    } else if (card instanceof ProjectPhoneS3Card) {
                        if(showPhoneMissingDialog(((ProjectPhoneS3Card) card).content)){
                            return true;
                        }
                    }
                }
            }
            // Reached only when amount, name and phone all hold text; it offers a confirmation to
            // go on, once per presenter.
            if(showNextStepDialog()){
                return true;
            }
        }
        return false;
    }

    /**
     * Applies only while no prompt has been shown and the amount is empty. It returns true even
     * when context is not an Activity, but then no dialog appears and dialogShown stays false, so
     * the same check blocks again on the next call.
     */
    private boolean showAmountMissingDialog(String content){
            if(!dialogShown && TextUtils.isEmpty(content)) {
                if (context instanceof Activity) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = new TextDialog(context);
                    dialog.setTitleText("筹款金额怎么写？");
                    dialog.setMessageText("可以咨询医生或护士，后续治疗需要多少钱");
                    dialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Submit3_Cancel", "APP_Btn_Pop_WA_Submit3", "FileClick");
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    dialog.setConfirmButton("继续填写", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Submit3_Continue", "APP_Btn_Pop_WA_Submit3", "FileClick");
                            dialog.dismiss();
                            // Finds the amount card by its class instead of a stored index, so it
                            // still focuses the right item if the list order changes; -1 means no
                            // such card exists.
                            int pos = CollectionUtils.indexOfInstance(cards, ProjectMoneyS3Card.class);
                            if (pos != -1) {
                                view.focusItem(pos);
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmTextColor(Color.parseColor("#43AC43"));
                    dialog.show();
                    StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Submit3", null, "PopupTrack");
                    // Set only after the dialog is actually shown, so a missing Activity does not
                    // use up the single prompt.
                    dialogShown = true;
                }
                return true;
            }
        return false;
    }

    /**
     * Same rules as the amount prompt, applied to an empty patient name. It sends no statistics
     * events, and its cancel button only closes the dialog.
     */
    private boolean showNameMissingDialog(String content){
        if(!dialogShown && TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new TextDialog(context);
                dialog.setTitleText("您还未填写患者姓名");
                dialog.setMessageText("治病钱不能等，只差一步即可发起筹款！");
                dialog.setCancelButton("放弃筹款", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.setConfirmButton("立即填写", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int pos = CollectionUtils.indexOfInstance(cards, ProjectNameS3Card.class);
                        if (pos != -1) {
                            view.focusItem(pos);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rules as the amount prompt, applied to an empty phone, with its own popup and button
     * statistics events; confirming focuses the phone card.
     */
    private boolean showPhoneMissingDialog(String content){
        if(!dialogShown && TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new TextDialog(context);
                dialog.setTitleText("您的手机还未填写");
                dialog.setMessageText("填写您的手机号方便工作人员联系您，帮你发起筹款项目");
                dialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Submit4_Cancel", "APP_Btn_Pop_WA_Submit4", "FileClick");
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.setConfirmButton("立即填写", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Submit4_FillNow", "APP_Btn_Pop_WA_Submit4", "FileClick");
                        dialog.dismiss();
                        int pos = CollectionUtils.indexOfInstance(cards, ProjectPhoneS3Card.class);
                        if (pos != -1) {
                            view.focusItem(pos);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Submit4", null, "PopupTrack");
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the field prompts, this one sets dialogShown even when context is not an Activity, so
     * without an Activity it returns true once and then never applies again.
     */
    private boolean showNextStepDialog(){
        if(!dialogShown) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new TextDialog(context);
                dialog.setTitleText("您的基本信息已填写完，是否要进行项目发起下一步");
                dialog.setMessageText(null);
                dialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Submit5_Cancel", "APP_Btn_Pop_WA_Submit5", "FileClick");
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.setConfirmButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Submit5_NextStep", "APP_Btn_Pop_WA_Submit5", "FileClick");
                        dialog.dismiss();
                        // Confirming sends the view back through its submit click with a null
                        // argument, so the real submission path, including validation, runs from
                        // there.
                        view.onClickSubmit(null);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Submit5", null, "PopupTrack");
            }
            // Placed outside the Activity check, so this call uses up the single prompt even when
            // no dialog was shown.
            dialogShown = true;
            return true;
        }
        return false;
    }

    /**
     * Sends the clue report on its own, scheduled on Schedulers.io(), and kept in subscriptions;
     * its result never affects the create flow.
     */
    private void reportClues(ReportCluesBean reportCluesBean) {
        subscriptions.add(ApiManager.getInstance().getApiService().reportAdvertisingClue(reportCluesBean)
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> statusResponse) {
                                // The same success and error-text rule as createProject, so a
                                // failed report ends in the error callback below.
                                if (!statusResponse.isSuccess() || !TextUtils.isEmpty(statusResponse.error)) {
                                    throw new ErrorCodeException(statusResponse.error);
                                }
                                return statusResponse.data;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onNext(String notifySourceResponse) {
                                onSuccess(notifySourceResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only passed to the error handler; nothing is shown
                                // to the user and submission continues.
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }

                            public void onSuccess(String response) {
                                // The success line is logged only when the returned data is empty;
                                // non-empty data is ignored.
                                if(TextUtils.isEmpty(response)) {
                                    Log.i("ReportCluesInfo==>>", "success");
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        })
        );
    }

}
