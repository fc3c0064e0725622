/*
 * Drives the third step of creating a fundraising project. It builds an ordered list of cards:
 * amount, title, description, three proof-image cards, life photos, agreement and contact rows. It
 * fills them from the draft or the local cache, checks them and submits the result. The host
 * passed in as presenter owns the card adapter, and buildPost reads the live card contents back
 * from the adapter's data, keeping only uploaded images. Once refreshCards registers with
 * EventBus, content changes restart a five-second countdown that uploads a pre-publish record and
 * refreshes the cache; amount events switch the large-amount proof on or off, and click events are
 * logged. setIntent must run before getCardList, because it loads draftInfo and sets isOneHelpOne,
 * and card building reads both.
 */
package com.melsarix.social.project.create.step3.fund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.passport.h5.H5Activity;
import com.melsarix.social.R;
import com.melsarix.social.bean.AgreementsBean;
import com.melsarix.social.bean.AgreementsPost;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.bean.support.ProjectPublishedEvent;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.fund.cache.FundItem;
import com.melsarix.social.project.create.step3.fund.cache.FundItemCache;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateCenterTextCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateCommitmentCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHugeMoneyDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadLifeImageCard;
import com.melsarix.social.project.create.step3.create.model.ProjectNameInfo;
import com.melsarix.social.project.create.step3.create.model.ProjectSettings;
import com.melsarix.social.project.create.step3.create.model.TipItem;
import com.melsarix.social.project.create.step3.people.bean.ImageAndThumb;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.PrePublishHelper;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.ErrorHandler2;

import app.project.dialog.AlertDialogBuilder;
import app.project.dialog.ProjectCreateDialog;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发起项目第三步（筹款信息）的 presenter
 */
public class FundStepPresenter extends BasePresenter implements ProjectFundView {
    /**
     * Host of this step: it provides the card adapter whose data holds the live cards, and it
     * takes the navigation, loading and completion calls.
     */
    private ProjectFundListView presenter;
    /**
     * The card fields are assigned by the newXxx factories each time a card is built. getCardList
     * works on locals that refer to the same objects.
     */
    private ProjectCreateMoneyCard moneyCard;
    private ProjectCreateTitleCard titleCard;
    private ProjectCreateHelpDescCard helpDescCard;

    private ProjectCreateUploadImageCard fundImageCard;
    private ProjectCreateUploadImageCard medicalCostImageCard;
    private ProjectCreateUploadImageCard medicalImageCard;
    private ProjectCreateUploadLifeImageCard lifeImageCard;
    private ProjectCreateCenterTextCard centerTextCard;
    private ProjectCreateCommitmentCard commitmentCard;

    /**
     * Last agreement response from loadAgreement; it stays null until the response arrives.
     */
    private AgreementsBean agreement;

    private AlertDialogBuilder dialog;             // 通用的对话框
    private ProjectCreateDialog uploadDialog;       // 患者医疗材料的对话框
    private ProjectCreateDialog largeAmountDialog;  // 大额筹款的对话框
    private ProjectCreateDialog cumulativeDialog;   // 该患者累计筹款达到50万花费证明的对话框

    /**
     * Guards against a second submission: submitPost sets it before the request and both of its
     * callbacks clear it.
     */
    boolean submitting = false;
    private List<BaseCard> cards; // 卡片数据
    /**
     * Draft taken from the intent in setIntent. getCardList and submitPost read its fields without
     * a null check, so setIntent has to come first.
     */
    private ProjectDraftInfo draftInfo;

    private CountdownHandler handler;               // 倒计时
    private int countdown = 5;                      // 倒计时：5秒上报数据

    /**
     * Set after a successful submit response; isFormValid returns it and nothing resets it.
     */
    private boolean submitted;
    private boolean dialogShown;                    //一个弹窗只弹一次
    public boolean isOneHelpOne; // 是否助力他人

    /**
     * Debounces uploads. Message 0 restarts a five-step countdown. Each message 1 either
     * decrements and re-posts itself one second later or, at zero, calls uploadData. It is created
     * lazily inside a main-thread EventBus callback, so the no-argument Handler constructor binds
     * it to the main looper.
     */
    class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Logger.log("------->>>收到 上报数据  指令");
                    countdown = 5; // 重置倒计时并马上执行
                    // Dropping any queued tick keeps a single countdown chain. Without it, two
                    // chains would both decrement the shared counter and the upload would fire
                    // sooner.
                    removeMessages(1);
                    this.sendEmptyMessage(1);
                } break;
                case 1: {
                    Logger.log("------->>>上报数据  倒计时指令：" + countdown);
                    // Trace after a restart: ticks at 0, 1, 2, 3 and 4 seconds take countdown from
                    // 5 down to 0, and the tick at 5 seconds finds 0 and uploads. An upload
                    // therefore follows about five seconds after the last change, and any new
                    // message 0 in between starts the count over.
                    if (countdown <= 0) {
                        countdown = 5;
                        removeMessages(1);
                        uploadData(); // 延时到了，并且没有新的任务进来，那么就执行上报
                    } else {
                        --countdown;
                        sendEmptyMessageDelayed(1, 1 * 1000L);
                    }
                }break;
                default:break;
            }
        }
    }

    /**
     * The card list starts empty. getCardList appends to it, and showProgress walks it by
     * position.
     */
    public FundStepPresenter(ProjectFundListView presenter, Context context) {
        super(context);
        this.presenter = presenter;
        cards = new ArrayList<>();
        this.presenter.getFundPresenter().load(null);
    }

    /**
     * 加载协议内容
     */
    private void loadAgreement() {
        // Requests the agreement documents for three fixed ids on the io scheduler and delivers
        // the result on the main thread. A response with a non-empty error is turned into an
        // ErrorCodeException, which the resume step replaces with whatever
        // ErrorHandler2.networkError returns.
        AgreementsPost post = new AgreementsPost();
        post.uuidList.add("a3aec1f48cb04d22b973c2e295904dab"); // 我承诺
        post.uuidList.add("f06f081680c44df38cd9d76817bc8528");
        post.uuidList.add("0c606516fd12439495c0168a59d2e368");
        QschouApiService service = ApiClient.getDefault().getMainService();
        rx.Observable<AgreementsBean> observable = service.getAgreements(post)
                .map(new Func1<AppResponse<AgreementsBean>, AgreementsBean>() {
                    @Override
                    public AgreementsBean call(AppResponse<AgreementsBean> r) {
                        if (!TextUtils.isEmpty(r.error)) {
                            throw new ErrorCodeException(r.error);
                        }
                        return r.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<AgreementsBean>>() {
                    @Override
                    public rx.Observable<AgreementsBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        subscriptions.add(observable.subscribe(new Subscriber<AgreementsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(AgreementsBean result) {
                // The response is kept in agreement. A null response changes nothing else, and
                // errors are only printed.
                agreement = result;
                if (agreement != null) {
                    // The promise document is stored under the same id that
                    // centerTextCard.agreementUUID carries. onDestroy removes this key again.
                    FundItemCache.getInstance().put("a3aec1f48cb04d22b973c2e295904dab", new FundItem("我承诺", agreement.s3IPromise.document));
                    // The agreement can arrive after the cards are built and shown, so the existing
                    // card's text is rebuilt here and the 我承诺 row (20310, which reads the cache at
                    // bind) and the commitment row are bound again.
                    if (commitmentCard != null) {
                        commitmentCard.content = buildAgreementSpan();
                        presenter.getCardAdapter().notifyItemChanged(presenter.getCardAdapter().getData().indexOf(centerTextCard));
                        presenter.getCardAdapter().notifyItemChanged(presenter.getCardAdapter().getData().indexOf(commitmentCard));
                    }
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (handler != null) {
            // Both message kinds are removed so that no pending tick can call uploadData after
            // destruction. Nulling handler makes the next TipItem build a fresh one.
            handler.removeMessages(1);
            handler.removeMessages(0);
            handler = null;
        }
        // Removes the agreement text stored by loadAgreement, so the shared cache no longer holds
        // it once this presenter is gone.
        FundItemCache.getInstance().remove("a3aec1f48cb04d22b973c2e295904dab");
    }

    /**
     * 根据草稿的 pre_publish.assist 决定后续处理：
     * "0" 上报本地缓存数据，"1" 将草稿数据写入本地缓存，"2" 助力他人并将草稿数据写入本地缓存
     */
    @Override
    public void setIntent(Intent intent) {

        // The draft is dereferenced straight away, so the intent is expected to yield one.
        // channelFlag "1" only records an analytics event, and notfirst chooses which one.
        draftInfo = ProjectDraftHelper.getDraftFromIntent(intent);
        if ("1".equals(draftInfo.channelFlag)) {
            if ("1".equals(draftInfo.notfirst)) { // 再次进入该流程
                StatisticsManager.getInstance().onEvent("android_recall_step_three");
            } else {
                StatisticsManager.getInstance().onEvent("android_continuewrite_step_three");
            }
        } else if ("2".equals(draftInfo.channelFlag)) {
        }
        final PrePublish previewData = draftInfo.pre_publish;
        // With no pre_publish or an empty assist, the method returns without touching isOneHelpOne
        // and without moving to the next step.
        if (previewData == null) {
            return;
        }
        String assist = previewData.assist;
        if (TextUtils.isEmpty(assist)) {
            return;
        }
        // Case "0" loads the cached values into a PrePublishHelper and sends it with
        // onlyShowChoose false, so the response does not rewrite the cache. The view then moves
        // on.
        if (assist.equals("0")) {
            isOneHelpOne = false;
            PrePublishHelper helper = new PrePublishHelper();
            helper.readPrePublish(ProjectCreateCacheHelper.loadCache());
            uploadPrePublish(helper, false);
            presenter.goNextStep();
        } else if (assist.equals("1")) {
            // Case "1" moves on first and then writes the draft into the local cache.
            isOneHelpOne = false;
            presenter.goNextStep();
            cachePrePublish(draftInfo.pre_publish);
        } else if (assist.equals("2")) {
            //助力他人
            isOneHelpOne = true;
            // Case "2" is the only branch that stays on this step: it asks the view to refresh its
            // card list and caches the draft. isOneHelpOne is set first because newTitleCard and
            // newHelpDescCard copy it when cards are built.
            presenter.refreshCardList();
            cachePrePublish(draftInfo.pre_publish);
        } else {
            // Any other non-empty value moves on like "1" but caches nothing.
            isOneHelpOne = false;
            presenter.goNextStep();
        }
    }

    /**
     * 将草稿的 pre_publish 数据写入本地缓存
     */
    private void cachePrePublish(PrePublish previewData) {
        if (previewData == null) {
            return;
        }
        // Loads the existing cache and overwrites it field by field. A cached value survives only
        // where a guard below skips the field.
        ProjectCreateCache cache = ProjectCreateCacheHelper.loadCache();
        // The Long round trip normalises the amount string, e.g. "007" becomes "7". An empty or
        // missing amount keeps the cached value; non-numeric text throws NumberFormatException here.
        if (!TextUtils.isEmpty(previewData.project_amount)) {
            cache.project_amount = String.valueOf(Long.valueOf(previewData.project_amount)); //筹款金额
        }
        // Title, detail and fund_description are copied without a guard, so a null in the draft
        // clears the cached value.
        cache.project_title = previewData.project_title;
        cache.project_detail = previewData.project_detail;
        List<ImageAndThumb> project_images = previewData.project_image;
        // An image list is replaced only when the draft has at least one entry, and null entries
        // are dropped. For example, [a, null, b] is cached as [a, b], while an empty list keeps
        // the previously cached images.
        if (project_images != null && project_images.size() > 0) {
            cache.project_image = new ArrayList<>();
            for (ImageAndThumb url : previewData.project_image) {
                if (url != null) {
                    cache.project_image.add(url);
                }
            }
        }
        //诊断证明
        List<ImageAndThumb> medical_certificate_image = previewData.medical_certificate_image;
        if (medical_certificate_image != null && medical_certificate_image.size() > 0) {
            cache.medical_certificate_image = new ArrayList<>();
            for (ImageAndThumb url : previewData.medical_certificate_image) {
                if (url != null) {
                    cache.medical_certificate_image.add(url);
                }
            }
        }
        //筹款说明
        cache.fund_description = previewData.fund_description;

        // The merged cache is persisted here; getPrePublish reads it back for assist "0".
        ProjectCreateCacheHelper.saveCache(cache);
    }


    /**
     * 根据草稿的 assist 取回显数据：
     * "0" 取本地缓存，"1" 先写入本地缓存再使用草稿数据，"2" 直接使用草稿数据，其他情况返回 null
     */
    private PrePublish getPrePublish() {
        // getCardList uses this to choose the echo source. Assist "1" writes the draft into the
        // cache on every call as a side effect. A null draftInfo, a null pre_publish, or an empty
        // or unknown assist all give null, which leaves the cards unfilled.
        String assist;
        PrePublish previewData = null;
        if (draftInfo != null) {
            previewData = draftInfo.pre_publish;
            if (previewData != null) {
                assist = previewData.assist;
                if (!TextUtils.isEmpty(assist)) {
                    if (assist.equals("0")) {
                        return ProjectCreateCacheHelper.loadCache();
                    } else if (assist.equals("1")) {
                        cachePrePublish(previewData);
                        return previewData;
                    } else if (assist.equals("2")) {
                        return previewData;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 重新获取草稿信息，更新医疗花费证明卡片是否必须上传
     */
    @Override
    public void clearCards() {
        // Fetches the server draft again and copies only its medicalCost into draftInfo. A
        // response that is not successful or carries an error fails the stream, and failures are
        // only printed.
        rx.Observable<ProjectDraftInfo>  observable = ApiClient.getDefault().getMainService()
                .getPrePublishDraft()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> r) {
                        if (r.isSuccess() && TextUtils.isEmpty(r.error)) {
                            return r.data;
                        } else {
                            throw new ErrorCodeException(r.error);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        subscriptions.add(observable
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ProjectDraftInfo result) {
                        // 再次设置 是否需要上传医疗花费证明
                        if (result != null && result.medicalCost != null && draftInfo != null) {
                            // Only the card with id 2049 takes its required flag from
                            // medicalCostMust, replacing the true set in getCardList, and its row
                            // is rebound. The loop stops at the first match.
                            draftInfo.medicalCost = result.medicalCost;
                            // Adapter lookups are wrapped so that a failure here only prints its
                            // stack trace instead of escaping the callback.
                            try {
                                List<ProjectCreateUploadImageCard> fundCards = CollectionUtil.filterByType(presenter.getCardAdapter().getData(), ProjectCreateUploadImageCard.class);
                                for (ProjectCreateUploadImageCard card : fundCards) {
                                    if (card.cardId == 2049) {
                                        card.needCheck = draftInfo.medicalCost.medicalCostMust;
                                        presenter.getCardAdapter().notifyItemChanged(presenter.getCardAdapter().getData().indexOf(card));
                                        break;
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }

    @Override
    public ProjectDraftInfo getDraftInfo() {
        return draftInfo;
    }

    /**
     * 构建第三步的卡片列表，并回显草稿数据
     *
     * @return 卡片列表
     */
    @Override
    public List<BaseCard> getCardList() {

        // 卡片：筹款金额
        ProjectCreateMoneyCard moneyCard = newMoneyCard();
        // These locals shadow the fields of the same names, and each newXxx factory also stores
        // its card in the matching field. Every card is appended to the cards field in display
        // order; a call adds to the existing list rather than replacing it.
        moneyCard.padding = ProjectBaseCard.newPadding(16, 16, 16, 16);
        moneyCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(moneyCard);

        // 卡片：标题
        ProjectCreateTitleCard titleCard = newTitleCard("快速生成");
        titleCard.padding = ProjectBaseCard.newPadding(16, 6, 16, 8);
        titleCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(titleCard);

        // 卡片：筹款说明
        ProjectCreateHelpDescCard helpDescCard = newHelpDescCard("快速生成");
        helpDescCard.title = "筹款说明";
        helpDescCard.popUpTipContent = "*筹款金额50万元及以上，请在\u201c筹款说明\u201c中说明个人经济，预期治疗费用、目前还差多少钱，以便客服核实情况。"; //筹款专属弹出提示
        helpDescCard.padding = ProjectBaseCard.newPadding(16, 8, 16, 8);
        helpDescCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(helpDescCard);

        // 卡片：上传患者医疗材料
        ProjectCreateUploadImageCard medicalCard = newMedicalImageCard(1, "参考示例");
        medicalCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        medicalCard.defaultStyle = false;
        medicalCard.title = "上传患者医疗材料";
        medicalCard.popUpTipContent = "*请上传一张患者接受治疗的医疗相关材料（诊断证明、病案首页、住院证明、检查报告等）";
        // Setting isCheck here overrides the false that newMedicalImageCard assigns. The same
        // override follows for the other two proof cards.
        medicalCard.isCheck = true;
        medicalCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(medicalCard);

        // 卡片：上传大额筹款证明
        ProjectCreateUploadImageCard fundImageCard = newFundImageCard(1, "参考示例");
        fundImageCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        fundImageCard.defaultStyle = false;
        fundImageCard.title = "大额筹款证明";
        fundImageCard.popUpTipContent = "*您的筹款求助金额达50万，需要您上传预期医疗花费证明";
        // Whether this card must hold images depends on needCheck. updateNeedCheck sets it from
        // the amount at the end of this method and again on later ProjectNameInfo events.
        fundImageCard.isCheck = true;
        fundImageCard.event_id = "APP_WA_ProjectInfo_Verify";
        cards.add(fundImageCard);

        // 卡片：医疗花费证明
        ProjectCreateUploadImageCard medicalCostImageCard = newMedicalCostImageCard(8, "参考示例");
        medicalCostImageCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        medicalCostImageCard.defaultStyle = false;
        medicalCostImageCard.title = "累计筹款达50万花费证明";
        medicalCostImageCard.popUpTipContent = "*该患者累计已筹(提现)金额达50万，需要您上传医疗花费清单";
        medicalCostImageCard.isCheck = true;
        // Starts as required. clearCards replaces needCheck with the server's medicalCostMust once
        // the draft is fetched again.
        medicalCostImageCard.needCheck = true;
        medicalCostImageCard.event_id = "APP_WA_ProjectInfo_Verify";
        cards.add(medicalCostImageCard);

        // 卡片：添加生活照
        ProjectCreateUploadLifeImageCard lifeImageCard = newLifeImageCard(8, null);
        lifeImageCard.padding = ProjectBaseCard.newPaddingVertical(16, 20);
        lifeImageCard.defaultStyle = false;
        lifeImageCard.title = "添加生活照";
        lifeImageCard.hint = "一次可上传8张图片";
        lifeImageCard.optionalHint = "(选填，没有图片也可发起筹款)";
        lifeImageCard.popUpTipContent = "根据对以往筹款成功案例，建议您上传患者乐观、阳光的生活照或医疗照片，图片越多，越容易获得广大爱心人士的帮助，筹款效果越好！";
        lifeImageCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(lifeImageCard);

        // 分割线
        ProjectLineCard lineCard = newLineCard();
        cards.add(lineCard);

        // 联系方式
        centerTextCard = newPhoneCard();
        // This row reuses the phone-card factory but then takes id 20310 instead of 2031, plus the
        // agreement id. It is kept in a field so that loadAgreement can find its position and
        // rebind it.
        centerTextCard.padding = ProjectBaseCard.newPaddingVertical(10, 2);
        centerTextCard.cardId = 20310;
        centerTextCard.agreementUUID = "a3aec1f48cb04d22b973c2e295904dab";
        cards.add(centerTextCard);

        // 我承诺
        commitmentCard = newCommitmentCard(buildAgreementSpan(), ProjectBaseCard.newPaddingVertical(12, 3));
        // Built with the agreement span as it stands now; loadAgreement rebuilds the content when
        // the documents arrive.
        cards.add(commitmentCard);

        // 联系方式
        ProjectCreateCenterTextCard phoneCard = newPhoneCard();
        // A second phone row, keeping the factory id 2031, closes the list.
        phoneCard.padding = ProjectBaseCard.newPaddingVertical(10, 2);
        cards.add(phoneCard);

        // Echo data is applied only after every card exists. With no source, the cards are
        // returned with just their defaults.
        final PrePublish previewData = getPrePublish();
        if (previewData == null) {
            return cards;
        }
        if (!TextUtils.isEmpty(previewData.project_amount)) {
            // Draft amounts are divided by 100 with integer division, the inverse of buildPost's
            // multiplication. "500000" is shown as "5000", and "12345" is shown as "123", dropping
            // the remainder.
            moneyCard.content = "" + MoneyUtils.stringToLong(previewData.project_amount) / 100L;
        }
        if (!TextUtils.isEmpty(previewData.project_title)) {
            titleCard.content = previewData.project_title;//筹款标题
        }
        if (!TextUtils.isEmpty(previewData.project_detail)) {
            helpDescCard.content = previewData.project_detail;//筹款说明
        }
        List<ImageAndThumb> medical_certificate_image = previewData.medical_certificate_image;
        // Only the first diagnosis image is echoed, matching the limit of one passed to
        // newMedicalImageCard. A null first entry adds no URL.
        if (medical_certificate_image != null && !medical_certificate_image.isEmpty()) { //诊断证明
            List<String> certificateImages = new ArrayList<>();
            ImageAndThumb imageAndThumb = previewData.medical_certificate_image.get(0);
            //只取第一张图片
            if (imageAndThumb != null) {
                certificateImages.add(imageAndThumb.image);
            }
            List<ProjectUploadImageUnitCard> cards = ProjectPhotoHelper.buildCardsFromUrls(certificateImages);
            medicalCard.insertImageCards(cards);
        }
        List<ImageAndThumb> fund_description_image = previewData.fund_description_image;
        // Indices 0 to 7 are read. A null among them is skipped but still uses up its index, so
        // nine entries with the first one null echo seven images.
        if (fund_description_image != null && !fund_description_image.isEmpty()) { //大额筹款证明，最多8张
            List<String> fundImages = new ArrayList<>();
            for (int i = 0; i < previewData.fund_description_image.size(); i++) {
                if (i < 8) {
                    ImageAndThumb imageAndThumb = previewData.fund_description_image.get(i);
                    if (imageAndThumb != null) {
                        fundImages.add(imageAndThumb.image);
                    }
                }
            }
            List<ProjectUploadImageUnitCard> cards = ProjectPhotoHelper.buildCardsFromUrls(fundImages);
            fundImageCard.insertImageCards(cards);
        }
        // Cost images are echoed only when the draft marks them as required.
        if (draftInfo.medicalCost != null && draftInfo.medicalCost.medicalCostMust && medicalCostImageCard != null) {
            List<ImageAndThumb> medical_cost_image = previewData.medical_cost_image;
            if (medical_cost_image != null && !medical_cost_image.isEmpty()) { // 医疗花费证明，最多8张
                List<String> costImages = new ArrayList<>();
                for (int i = 0; i < previewData.medical_cost_image.size(); i++) {
                    if (i < 8) {
                        ImageAndThumb imageAndThumb = previewData.medical_cost_image.get(i);
                        if (imageAndThumb != null) {
                            costImages.add(imageAndThumb.image);
                        }
                    }
                }
                List<ProjectUploadImageUnitCard> cards = ProjectPhotoHelper.buildCardsFromUrls(costImages);
                medicalCostImageCard.insertImageCards(cards);
            }
        }
        List<ImageAndThumb> project_image = previewData.project_image;
        if (project_image != null && !project_image.isEmpty()) {
            List<String> images = new ArrayList<>();
            // Every life photo is echoed here, with no count cap applied in this loop.
            for (ImageAndThumb imageBean : previewData.project_image) { //添加生活照
                images.add(imageBean.image);
            }
            List<ProjectUploadImageUnitCard> cards = ProjectPhotoHelper.buildCardsFromUrls(images);
            lifeImageCard.insertImageCards(cards);
        }
        // Runs last, against the echoed amount. For example, a draft amount of 50000000 becomes
        // content "500000", which turns needCheck on for the large-amount card from the start.
        this.updateNeedCheck(fundImageCard, moneyCard.content);
        return cards;
    }

    /**
     * 注册事件监听
     */
    @Override
    public void refreshCards() {
        // Starts EventBus delivery to the three onEventMainThread methods; showDraftPrompt is the
        // matching unregister.
        EventBus.getDefault().register(this);
    }

    /**
     * Re-evaluates the large-amount requirement from the event's name field: each card with id
     * 2048 gets needCheck through updateNeedCheck and is rebound. updateNeedCheck parses the text
     * as a long, so non-numeric text throws, and the catch below prints it.
     */
    public void onEventMainThread(ProjectNameInfo previewNameInfo) {
        if (previewNameInfo == null) {
            return;
        }
        try {
            List<ProjectCreateUploadImageCard> fundCards = CollectionUtil.filterByType(presenter.getCardAdapter().getData(), ProjectCreateUploadImageCard.class);
            for (ProjectCreateUploadImageCard card : fundCards) {
                if (card.cardId == 2048) {
                    updateNeedCheck(card, previewNameInfo.name);
                    presenter.getCardAdapter().notifyItemChanged(presenter.getCardAdapter().getData().indexOf(card));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载协议内容
     */
    @Override
    public void saveDraft() {
        // Only starts the agreement request; nothing is written to a draft here.
        loadAgreement();
    }

    /**
     * 获取草稿信息，并回传概要信息
     */
    @Override
    public void showNextStep() {
        // Fetches the server draft and passes its outline to the view, together with a flag saying
        // whether an outline exists. Failures are printed and nothing is passed on.
        rx.Observable<ProjectDraftInfo>  observable = ApiClient.getDefault().getMainService()
                .getPrePublishDraft()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> r) {
                        if (r.isSuccess() && TextUtils.isEmpty(r.error)) {
                            return r.data;
                        } else {
                            throw new ErrorCodeException(r.error);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        subscriptions.add(observable
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ProjectDraftInfo result) {
                        if (result != null) {
                            presenter.onPeopleInfoLoaded(result.outline != null, result.outline);
                        }
                    }
                }));
    }

    /**
     * 是否已提交成功
     *
     * @return
     */
    @Override
    public boolean isFormValid() {
        // True only after submitPost's success callback has run.
        return submitted;
    }

    /**
     * 检查卡片内容，未完善时弹出提示
     *
     * @return true 表示已弹出提示
     */
    @Override
    public boolean isSmartInfoComplete() {
        // When helping another person, every check is skipped: the view is told the step is
        // complete, and the method reports that no prompt was shown.
        if (isOneHelpOne) {
            presenter.onComplete();
            return false;
        }
        // 获取所有最新的数据
        presenter.getCardAdapter().collects();
        // collects() runs first so that the contents read below reflect what was typed. The list
        // checked is the adapter's, not the cards field.
        List<BaseCard> caches = presenter.getCardAdapter().getData();
        if (caches == null || caches.size() <= 0) {
            return false;
        }
        BaseCard card;
        // Cards are checked in display order, and the method returns at the first prompt it shows,
        // so at most one dialog opens per call.
        for (int i = 0; i < caches.size(); i++) {
            card = caches.get(i);
            if (card instanceof ProjectCreateMoneyCard) {
                // 筹款金额逻辑判断
                ProjectCreateMoneyCard moneyCard = (ProjectCreateMoneyCard) card;
                String money = moneyCard.content;
                if (checkMoney(money)) {
                    // 已弹出提示，就退出该方法，不再继续执行
                    return true;
                }
            } else if (card instanceof ProjectCreateTitleCard) {
                // 筹款标题逻辑判断
                ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) card;
                String title = titleCard.content;
                if (checkTitle(title)) {
                    return true;
                }
            } else if (card instanceof ProjectCreateHelpDescCard) {
                // 筹款说明逻辑判断
                ProjectCreateHelpDescCard helpDescCard = (ProjectCreateHelpDescCard) card;
                String helpDesc = helpDescCard.content;
                if (checkHelpDesc(helpDesc)) {
                    return true;
                }
            } else if (card.cardId == 2014) {
                // 诊断证明逻辑判断
                ProjectCreateUploadImageCard medicalCard = (ProjectCreateUploadImageCard) card;
                // Image slots are counted, but a first slot without an imageBean counts as no
                // image. A list holding only such a slot therefore counts as 0 and triggers the
                // prompt. The same rule applies to the other two proof cards below.
                int medicalCount = medicalCard.imageCards.size();
                if (medicalCount >= 1 && medicalCard.imageCards.get(0).imageBean == null) {
                    medicalCount = 0;
                }
                // dialogShown is shared by every check in this method. Once any prompt has opened,
                // later calls pass over all cards without prompting.
                if (!dialogShown && medicalCount < 1) {
                    //卡片没有图片
                    showMedicalDialog(medicalCard);
                    dialogShown = true;
                    return true;
                }
            } else if (fundImageNeedsCheck(card)) {
                // 大额筹款证明逻辑判断
                ProjectCreateUploadImageCard fundCard = (ProjectCreateUploadImageCard) card;
                int fundCount = fundCard.imageCards.size();
                if (fundCount >= 1 && fundCard.imageCards.get(0).imageBean == null) {
                    fundCount = 0;
                }
                if (!dialogShown && fundCount < 1) {
                    showLargeAmountDialog(fundCard);
                    dialogShown = true;
                    return true;
                }
            } else if (medicalCostNeedsCheck(card)) {
                // 累计筹款达50万花费证明逻辑判断
                ProjectCreateUploadImageCard medicalCostCard = (ProjectCreateUploadImageCard) card;
                int count = medicalCostCard.imageCards.size();
                if (count >= 1 && medicalCostCard.imageCards.get(0).imageBean == null) {
                    count = 0;
                }
                if (!dialogShown && count < 1) {
                    showCumulativeDialog(medicalCostCard);
                    dialogShown = true;
                    return true;
                }
                // When the cost-proof card is reached and no prompt is shown, the method returns
                // false at once, so cards after it are not examined.
                return false;
            }

        }
        return false;
    }

    /**
     * 注销事件监听
     */
    @Override
    public void showDraftPrompt() {
        // Ends the EventBus delivery started by refreshCards; TipItem, ProjectNameInfo and
        // ProjectSettings events are no longer received.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 将卡片数据更新到本地缓存
     */
    @Override
    public void showSmartInfoPage() {
        // Rewrites the local cache from the current cards. buildPost reads the cards, and each
        // image list is converted to ImageAndThumb entries carrying both image and thumb.
        Logger.log("------->>>saveCacheInfo:更新本地缓存信息：");
        ProjectCreateCache cache = ProjectCreateCacheHelper.loadCache();
        ProjectCreateStep3Post post = buildPost();
        if (post != null) {
            // The amount buildPost writes is already multiplied by 100, so content "5000" is
            // cached as "500000". The Long round trip then only normalises the digits.
            cache.project_amount = String.valueOf(Long.valueOf(post.project_amount));
            cache.project_title = post.project_title;
            cache.project_detail = post.project_detail;
            List<CommonCoverBean> project_image = post.project_image;
            // As in cachePrePublish, a list is replaced only when it is non-empty, so removing
            // every image keeps the previously cached ones.
            if (project_image != null && project_image.size() > 0) {
                cache.project_image = new ArrayList<>();
                for (CommonCoverBean url : post.project_image) {
                    if (url != null) {
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = url.image;
                        imageAndThumb.thumb = url.thumb;
                        cache.project_image.add(imageAndThumb);
                    }
                }
            }
            List<CommonCoverBean> medical_certificate_image = post.medical_certificate_image;
            if (medical_certificate_image != null && medical_certificate_image.size() > 0) {
                cache.medical_certificate_image = new ArrayList<>();
                for (CommonCoverBean url : post.medical_certificate_image) {
                    if (url != null) {
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = url.image;
                        imageAndThumb.thumb = url.thumb;
                        cache.medical_certificate_image.add(imageAndThumb);
                    }
                }
            }
            List<CommonCoverBean> fund_description_image = post.fund_description_image;
            if (fund_description_image != null && fund_description_image.size() > 0) {
                cache.fund_description_image = new ArrayList<>();
                for (CommonCoverBean url : post.fund_description_image) {
                    if (url != null) {
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = url.image;
                        imageAndThumb.thumb = url.thumb;
                        cache.fund_description_image.add(imageAndThumb);
                    }
                }
            }
            List<CommonCoverBean> medical_cost_image = post.medical_cost_image;
            if (medical_cost_image != null && medical_cost_image.size() > 0) {
                cache.medical_cost_image = new ArrayList<>();
                for (CommonCoverBean url : post.medical_cost_image) {
                    if (url != null) {
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = url.image;
                        imageAndThumb.thumb = url.thumb;
                        cache.medical_cost_image.add(imageAndThumb);
                    }
                }
            }
        }
        ProjectCreateCacheHelper.saveCache(cache);
    }

    /**
     * 校验所有卡片，全部通过则提交发布，否则提示第一个未通过的卡片
     */
    @Override
    public void showProgress() {
        presenter.getFundPresenter().load(null);
        // submitting stays true while a submit request is pending, so repeated taps return here.
        if (this.submitting) {
            Logger.log("v3.0项目----onCommit-----重复操作");
            return;//防止重复提交
        }
        StatisticsManager.getInstance().onEvent("WA_AA_pnp3_e15c_submit");
        boolean allValid = true;
        CardCheckListener c = null;
        ProjectFilter f = null;
        BaseCard card = null;
        // The loop walks the cards field by index and asks the adapter for the provider at the
        // same position, so it relies on that list matching the adapter's order. Providers that
        // are not CardCheckListeners are skipped.
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider itemViewProvider = presenter.getCardAdapter().getProviderByViewType(presenter.getCardAdapter().getItemViewType(i));
                if (itemViewProvider == null || !(itemViewProvider instanceof CardCheckListener)) {
                    continue;
                }
                CardCheckListener checkListener = (CardCheckListener) itemViewProvider;
                ProjectFilter filter = checkListener.onCheck(cards.get(i));
                // A non-null filter with visible false means the card failed. Only the first
                // failure gets the error mark and is remembered in c, card and f. Later failures
                // and passing cards get the OK mark, so a single card carries the error mark.
                if (filter != null && !filter.visible) {
                    if (allValid) {
                        checkListener.onErrorMark();
                        allValid = false;
                        c = checkListener; // 只需要第一个即可
                        card = cards.get(i);
                        f = filter;
                    } else {
                        // 打标记
                        checkListener.onOkMark();
                    }
                } else if (filter != null && filter.visible) {
                    checkListener.onOkMark();
                }
            }
        }
        // Every checkable card passed, so the form is read back from the adapter and submitted.
        if (allValid) {
            // 提交数据
            ProjectCreateStep3Post post = buildPost();
            submitPost(post);
        } else {
            if (c instanceof ProjectCreateTitleProvider) {
                // 筹款标题
                String title = ((ProjectCreateTitleCard) card).content;
                // The title prompt appears only when the text is null or shorter than
                // ProjectHelper.Defaults.defaultTabIndex characters; other title failures show
                // nothing.
                if (title == null || title.length() < ProjectHelper.Defaults.defaultTabIndex) {
                    showTitleHelpDialog();
                }
            } else if (c instanceof ProjectCreateHelpDescProvider) {
                // 筹款说明
                String helpDesc = ((ProjectCreateHelpDescCard) card).content;
                // Same rule for the description, with a minimum of ten characters, matching
                // checkHelpDesc.
                if (helpDesc == null || helpDesc.length() < 10) {
                    showHelpDescDialog();
                }
            } else if (c instanceof ProjectCreateUploadImageProvider) {
                // Upload cards open a dialog only when the filter's sortOrder is 1. The card id
                // chooses which of the three dialogs opens, and any other id shows nothing.
                if (f.sortOrder == 1) {
                    switch (card.cardId) {
                        case 2014:
                            showMedicalDialog((ProjectCreateUploadImageCard) card); // 诊断证明
                            break;
                        case 2048:
                            showLargeAmountDialog((ProjectCreateUploadImageCard) card);  //大额筹款证明
                            break;
                        case 2049:
                            showCumulativeDialog((ProjectCreateUploadImageCard) card);   //累计筹款达50万花费证明
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Any other failing provider shows its keyword as a long toast, when it has one.
                if (!TextUtils.isEmpty(f.keyword)) {
                    ToastUtils.showLong(f.keyword);
                }
            }
        }
    }

    /**
     * 生成提交发布数据
     * @return
     */
    private ProjectCreateStep3Post buildPost() {
        // Reads the adapter's current data rather than the cards field. If a card kind appears
        // twice, the later one wins because the post field is overwritten.
        ProjectCreateStep3Post post = new ProjectCreateStep3Post();
        List<BaseCard> cards = presenter.getCardAdapter().getData();
        for (BaseCard card : cards) {
            // 筹款金额，单位为分
            if (card instanceof ProjectCreateMoneyCard) {
                // The money text is multiplied by 100, so "5000" is posted as "500000".
                post.project_amount = "" + MoneyUtils.stringToLong(((ProjectCreateMoneyCard) card).content) * 100L;
            }
            // 标题
            else if (card instanceof ProjectCreateTitleCard) {
                post.project_title = ((ProjectCreateTitleCard) card).content;
            }
            // 筹款说明
            else if (card instanceof ProjectCreateHelpDescCard) {
                post.project_detail = ((ProjectCreateHelpDescCard) card).content;
            } else if (card instanceof ProjectCreateUploadImageCard && card.cardId == 2014) {
                // 诊断证明
                ProjectCreateUploadImageCard certificateCard = (ProjectCreateUploadImageCard) card;
                for (BaseCard baseCard : certificateCard.imageCards) {
                    // Only image units with id 2006 are read. Of those, only uploads that reached
                    // SUCCESS and have a non-empty imageUrl are sent, so pending or failed uploads
                    // are left out without notice.
                    if (baseCard.cardId != 2006) {
                        continue;
                    }
                    ProjectUploadImageUnitCard imageUnitCard = (ProjectUploadImageUnitCard) baseCard;
                    if (imageUnitCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageUnitCard.imageBean.imageUrl)) {
                        CommonCoverBean commonCoverBean = new CommonCoverBean(imageUnitCard.imageBean);
                        post.medical_certificate_image.add(commonCoverBean);
                    }
                }
            } else if (card instanceof ProjectCreateUploadImageCard && card.cardId == 2048) {
                // 大额筹款证明
                ProjectCreateUploadImageCard fundImageCard = (ProjectCreateUploadImageCard) card;
                // Large-amount and cost proofs are sent only while their card is required;
                // otherwise their images are left out even when present.
                if (fundImageCard.needCheck) {
                    for (ProjectUploadImageUnitCard imageUnitCard : fundImageCard.imageCards) {
                        if (imageUnitCard.cardId != 2006) {
                            continue;
                        }
                        if (imageUnitCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageUnitCard.imageBean.imageUrl)) {
                            CommonCoverBean commonCoverBean = new CommonCoverBean(imageUnitCard.imageBean);
                            post.fund_description_image.add(commonCoverBean);
                        }
                    }
                }
            } else if (card instanceof ProjectCreateUploadImageCard && card.cardId == 2049) {
                //医疗花费证明
                ProjectCreateUploadImageCard costCard = (ProjectCreateUploadImageCard) card;
                if (costCard.needCheck) {
                    for (ProjectUploadImageUnitCard imageUnitCard : costCard.imageCards) {
                        if (imageUnitCard.cardId != 2006) {
                            continue;
                        }
                        if (imageUnitCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageUnitCard.imageBean.imageUrl)) {
                            CommonCoverBean commonCoverBean = new CommonCoverBean(imageUnitCard.imageBean);
                            post.medical_cost_image.add(commonCoverBean);
                        }
                    }
                }
            } else if (card instanceof ProjectCreateUploadLifeImageCard) {
                // 生活照
                ProjectCreateUploadLifeImageCard lifeImageCard = (ProjectCreateUploadLifeImageCard) card;
                for (BaseCard baseCard : lifeImageCard.imageCards) {
                    if (baseCard.cardId != 2006) {
                        continue;
                    }
                    ProjectUploadImageUnitCard imageUnitCard = (ProjectUploadImageUnitCard) baseCard;
                    if (imageUnitCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageUnitCard.imageBean.imageUrl)) {
                        CommonCoverBean commonCoverBean = new CommonCoverBean(imageUnitCard.imageBean);
                        post.project_image.add(commonCoverBean);
                    }
                }
            } else if (card instanceof ProjectCreateHugeMoneyDescCard) {
                post.fund_description = ((ProjectCreateHugeMoneyDescCard) card).content;
            }
        }
        // WalleChannelReader supplies the packaging channel, with "qsc" as the fallback when none
        // can be read.
        post.channel = WalleChannelReader.getChannel(Application.getInstance().getApplicationContext(), "qsc");
        return post;
    }

    /**
     * Each TipItem restarts the upload countdown. The handler is created on first use, and message
     * 0 resets the countdown to five seconds.
     */
    public void onEventMainThread(TipItem tipItem) {
        Logger.log("------->>> 监听到 内容更改 需要上报数据:" + tipItem.text);
        if (handler == null) {
            handler = new CountdownHandler();// 触发倒计时
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * 记录页面上的埋点数据
     */
    public void onEventMainThread(ProjectSettings event) {
        // Builds an analytics key from the source card id and the clicked view. Count 2002 gives
        // the Title prefix and 2003 gives the Intro prefix; any other count logs nothing.
        if (event == null) {
            return;
        }
        String prefix = null;
        if (event.count == 2002) {
            prefix = "Title";
        } else if (event.count == 2003) {
            prefix = "Intro";
        }
        String key = null;
        if (prefix != null) {
            key = "Button_" + prefix;
            int position = event.position;
            // For example, count 2002 with tv_self_write selected gives "Button_TitleClear" and
            // unselected gives "Button_TitleRecover", while tv_change with 2003 gives
            // "Button_IntroChange". Any other position logs the bare "Button_Title" or
            // "Button_Intro".
            if (position == R.id.tv_self_write) {
                if (event.selected) {
                    key = key + "Clear";
                } else {
                    key = key + "Recover";
                }
            } else if (position == R.id.tv_change) {
                key = key + "Change";
            }
            StatisticsManager.getInstance().trackFileEvent(key, event.title, "FileClick");
        }
    }

    /**
     * Acts only on the card with id 2048. The money text is parsed with Long.parseLong and
     * compared with 500000: "500000" requires the proof, while "499999", empty and null do not.
     * Non-numeric text throws NumberFormatException.
     */
    private void updateNeedCheck(ProjectCreateUploadImageCard card, String money) {
        if (card != null && card.cardId == 2048) {
            if (!TextUtils.isEmpty(money)) {
                // 筹款金额达到50万，就需要上传大额筹款证明
                if (Long.parseLong(money) >= 500000L) {
                    card.needCheck = true;
                } else {
                    card.needCheck = false;
                }
            } else {
                card.needCheck = false;
            }
        }
    }

    /**
     * 倒计时结束后上报数据
     */
    private void uploadData() {
        // Called when the countdown reaches zero. It builds the form from the cards and sends it
        // through uploadPrePublish.
        Logger.log("------->>>执行 上报数据请求：");
        ProjectCreateStep3Post post = buildPost();
        if (post == null) {
            return;
        }

        PrePublishHelper helper = new PrePublishHelper();
        // 以下数据只做整理，未写入 helper
        String project_amount = post.project_amount;  //筹款金额
        String project_title = post.project_title;
        String project_detail = post.project_detail;
        //诊断证明
        List<CommonCoverBean> medical_certificate_image = post.medical_certificate_image;
        if (medical_certificate_image != null) {
            List<ImageAndThumb> images = new ArrayList<>();
            for (CommonCoverBean certificateImage : medical_certificate_image) {
                if (certificateImage != null) {
                    ImageAndThumb imageAndThumb = new ImageAndThumb();
                    imageAndThumb.image = certificateImage.image;
                    images.add(imageAndThumb);
                }
            }
        }

        String fund_description = post.fund_description;

        //生活照
        List<CommonCoverBean> projectImages = post.project_image;
        if (projectImages != null) {
            List<ImageAndThumb> images = new ArrayList<>();
            for (CommonCoverBean imageBeans : projectImages) {
                if (imageBeans != null) {
                    ImageAndThumb imageAndThumb = new ImageAndThumb();
                    imageAndThumb.image = imageBeans.image;
                    images.add(imageAndThumb);
                }
            }
        }
        //大额筹款证明
        List<CommonCoverBean> fundDescriptionImages = post.fund_description_image;
        if (fundDescriptionImages != null) {
            List<ImageAndThumb> images = new ArrayList<>();
            for (CommonCoverBean imageBeans : fundDescriptionImages) {
                if (imageBeans != null) {
                    ImageAndThumb imageAndThumb = new ImageAndThumb();
                    imageAndThumb.image = imageBeans.image;
                    images.add(imageAndThumb);
                }
            }
        }
        //医疗花费证明
        List<CommonCoverBean> medicalCostImages = post.medical_cost_image;
        if (medicalCostImages != null) {
            List<ImageAndThumb> images = new ArrayList<>();
            for (CommonCoverBean imageBeans : medicalCostImages) {
                if (imageBeans != null) {
                    ImageAndThumb imageAndThumb = new ImageAndThumb();
                    imageAndThumb.image = imageBeans.image;
                    images.add(imageAndThumb);
                }
            }
        }
        // Passing true makes the response handler rewrite the local cache from the cards through
        // showSmartInfoPage.
        uploadPrePublish(helper, true);
    }

    /**
     * 通过单独的接口上报草稿数据
     *
     * @param helper
     * @param onlyShowChoose 为 true 时在接口返回后更新本地缓存
     */
    private void uploadPrePublish(PrePublishHelper helper, final boolean onlyShowChoose) {

        // Sends the pre-publish record. Because observeOn(main) comes before map, the response
        // mapping (and with it showSmartInfoPage) runs on the main thread, while subscribeOn(io)
        // moves the request off it.
        rx.Observable<Boolean>  observable = ApiClient.getDefault().getMainService()
                .submitProjectPre3(helper)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<AppResponse<Object>, Boolean>() {
                    @Override
                    public Boolean call(AppResponse<Object> r) {
                        Logger.log("------->>>上报数据请求 返回：");
                        // The cache is refreshed before the success check, so it is written even
                        // when the server reports an error.
                        if (onlyShowChoose) {
                            showSmartInfoPage();
                        }
                        // A failed response becomes an ErrorCodeException that is handed to
                        // ErrorHandler2.networkError. Both results and errors are only logged.
                        if (r.isSuccess()) {
                            return r.isSuccess();
                        } else {
                            throw new ErrorCodeException(r.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends Boolean>>() {
                    @Override
                    public rx.Observable<? extends Boolean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        subscriptions.add(observable.subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log("------->>>上报数据请求 错误：" + e.getMessage());
            }

            @Override
            public void onNext(Boolean v) {
                Logger.log("------->>>上报数据请求 结果：" + v);
            }
        }));
    }

    /**
     * 构建服务协议文本
     */
    protected CharSequence buildAgreementSpan() {
        // The agreement string resource gets one clickable range, characters 9 up to 15. Tapping
        // it opens the service-agreement URL resource in H5Activity, and it is drawn green without
        // an underline. The resource text must be at least 15 characters long, or setSpan throws.
        final Resources resources = context.getResources();
        String agreement = resources.getString(R.string.s3_service_agreement);

        SpannableStringBuilder spannable = new SpannableStringBuilder(agreement);
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = resources.getString(R.string.url_service_agreement);
                context.startActivity(H5Activity.createIntent(
                        context,
                        url,
                        null,
                        null));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.common_green));
            }
        };

        spannable.setSpan(serviceSpan, 9, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    // 大额筹款证明卡片是否需要校验
    private boolean fundImageNeedsCheck(BaseCard card) {
        // The id and type checks guard the cast; any other card reports false.
        // medicalCostNeedsCheck below applies the same rule to id 2049.
        if (card != null && card.cardId == 2048 &&
                card instanceof ProjectCreateUploadImageCard) {
            ProjectCreateUploadImageCard fundImageCard = (ProjectCreateUploadImageCard) card;
            return fundImageCard.needCheck;
        }
        return false;
    }

    // 医疗花费证明卡片是否需要校验
    private boolean medicalCostNeedsCheck(BaseCard card) {
        if (card != null && card.cardId == 2049 &&
                card instanceof ProjectCreateUploadImageCard) {
            ProjectCreateUploadImageCard medicalCostImageCard = (ProjectCreateUploadImageCard) card;
            return medicalCostImageCard.needCheck;
        }
        return false;
    }

    private boolean checkMoney(String money) {
        // Prompts only when no prompt has opened yet and the amount is empty or exactly "0". Text
        // such as "00" passes this check.
        if (!dialogShown && (TextUtils.isEmpty(money) || TextUtils.equals("0", money))) {
            // 筹款金额未填写              【 筹款金额怎么写？ 】
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // A dialog that is still showing is dismissed and replaced, so the shared dialog field
            // holds one live dialog at a time.
            dialog = new AlertDialogBuilder(context);
            dialog.setTitleText("筹款金额怎么写？");
            dialog.setMessageText("可以咨询医生或护士，后续治疗需要多少钱");
            dialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Reassigning cards points the field at the adapter's list, which showProgress
                    // then walks. The money card is located by type, and the view's removeCardAt
                    // gets its position.
                    cards = presenter.getCardAdapter().getData();
                    // 定位“筹款金额”
                    int moneyPosition = CollectionUtil.indexOfType(cards, ProjectCreateMoneyCard.class);
                    if (moneyPosition != -1) {
                        presenter.removeCardAt(moneyPosition);
                    }
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            int colorGreen = Color.parseColor("#43AC43");
            dialog.setButtonTextColor(colorGreen);
            dialog.show();
            dialogShown = true;
            return true;
        }
        return false;
    }

    private boolean checkTitle(String title) {
        // Prompts when the title is null or shorter than three characters and no prompt has opened
        // yet.
        if (!dialogShown && (title == null || title.length() < 3)) {
            // 筹款标题不知道怎么写？快速智能生成筹款标题文案   【弹框：标题长度不少于3个字】
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new AlertDialogBuilder(context);
            dialog.setTitleText("筹款标题不知道怎么写？快速智能生成筹款标题文案！");
            dialog.setMessageText(null);
            dialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Myself", "APP_Btn_Pop_WA_Verify2", "FileClick");
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Fast", "APP_Btn_Pop_WA_Verify2", "FileClick");
                    dialog.dismiss();
                    // The smart-generate button asks the view to refresh its draft state, then
                    // locates the title card by type and passes its position to removeCardAt.
                    presenter.refreshDraftState();
                    cards = presenter.getCardAdapter().getData();
                    // 定位“筹款标题”
                    int titlePosition = CollectionUtil.indexOfType(cards, ProjectCreateTitleCard.class);
                    if (titlePosition != -1) {
                        presenter.removeCardAt(titlePosition);
                    }
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            int colorGreen = Color.parseColor("#43AC43");
            dialog.setButtonTextColor(colorGreen);
            StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify2", null, "PopupTrack");
            dialog.show();
            dialogShown = true;
            return true;
        }
        return false;
    }

    private boolean checkHelpDesc(String help) {
        // Same flow for the description, with a ten-character minimum. Unlike showHelpDescDialog,
        // this dialog also shows a message line.
        if (!dialogShown && (help == null || help.length() < 10)) {
            // 筹款说明不知道怎么写？快速智能生成筹款说明文案  【弹框：筹款说明长度不小于10个字】
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new AlertDialogBuilder(context);
            dialog.setTitleText("您的筹款说明还未填写完整哦~");
            dialog.setMessageText("筹款说明越详细，筹款效果越好，筹款说明不知道怎么写？快速帮您生成筹款信息");
            dialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Myself", "APP_Btn_Pop_WA_Verify3", "FileClick");
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Fast", "APP_Btn_Pop_WA_Verify3", "FileClick");
                    dialog.dismiss();
                    presenter.refreshDraftState();
                    cards = presenter.getCardAdapter().getData();
                    // 定位“筹款说明”
                    int titlePosition = CollectionUtil.indexOfType(cards, ProjectCreateHelpDescCard.class);
                    if (titlePosition != -1) {
                        presenter.removeCardAt(titlePosition);
                    }
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            int colorGreen = Color.parseColor("#43AC43");
            dialog.setButtonTextColor(colorGreen);
            StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify3", null, "PopupTrack");
            dialog.show();
            dialogShown = true;
            return true;
        }
        return false;
    }

    /**
     * 提交发布项目
     * @param post
     */
    private void submitPost(ProjectCreateStep3Post post) {
        // Setting submitting blocks showProgress from submitting again until a callback clears it.
        // The loading indicator is shown at the same moment.
        this.submitting = true;
        presenter.showLoading(false);
        QschouApiService service = ApiClient.getDefault().getMainService();
        // The device id and an empty string are passed along with the post. A response carrying
        // error text becomes an ErrorCodeException.
        rx.Observable<ProjectCreateStep3Bean>  observable = service.submitProjectStep3(
                post,
                ProjectHelper.AuthHeaders.getDeviceId(),
                "")
                .map(new Func1<AppResponse<ProjectCreateStep3Bean>, ProjectCreateStep3Bean>() {
                    @Override
                    public ProjectCreateStep3Bean call(AppResponse<ProjectCreateStep3Bean> r) {
                        if (!TextUtils.isEmpty(r.error)) {
                            throw new ErrorCodeException(r.error);
                        }
                        return r.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends ProjectCreateStep3Bean>>() {
                    @Override
                    public rx.Observable<? extends ProjectCreateStep3Bean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Subscribing starts the request. The sensitive-info record after it is sent at once,
        // whatever the outcome of the request.
        subscriptions.add(observable.subscribe(new Subscriber<ProjectCreateStep3Bean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the guard and the loading indicator are reset so the user can retry,
                // and the error message is shown as a toast.
                submitting = false;
                presenter.hideLoading();
                ToastUtils.showCenteredShort(e.getMessage());
            }

            @Override
            public void onNext(ProjectCreateStep3Bean data) {
                Logger.log("v3.0项目----发布------提交返回");
                submitting = false;
                presenter.hideLoading();
                // A null result still completes the step and sets submitted, but it skips clearing
                // the cache and opening the success page.
                if (data != null) {
                    ProjectCreateCacheHelper.clearCache();
                    PageRouter.openPublishSuccess(context, data.uuid); // 跳到发布成功页面
                }
                presenter.onComplete();
                // The published event is posted only when some subscriber listens for it.
                if (EventBus.getDefault().hasSubscriberForEvent(ProjectPublishedEvent.class)) {
                    EventBus.getDefault().post(new ProjectPublishedEvent());
                }

                submitted = true;

                // draftInfo is read here without a null check. channelFlag "1" records one of two
                // success events, chosen by notfirst.
                if ("1".equals(draftInfo.channelFlag)) {
                    if ("1".equals(draftInfo.notfirst)) { // 再次进入该流程
                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_three_2");
                    } else {
                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_three");
                    }
                } else if ("2".equals(draftInfo.channelFlag)) {
                }
            }
        }));
        // 上报敏感信息采集记录
        PersonalInfoCollector.uploadSenseInfoList(Arrays.asList(CSReqSenseInfo.from("other_id_pic", "create_fund", "图片")));
    }


    /**
     * 创建筹款金额卡片
     *
     * @return
     */
    protected ProjectCreateMoneyCard newMoneyCard() {
        // The ids the factories assign are what the rest of this class keys on: 2001 amount, 2002
        // title, 2003 description, 2005 life photos, 2014 diagnosis, 2048 large-amount proof, 2049
        // cost proof, 2015 commitment, 2031 phone row.
        ProjectCreateMoneyCard card = new ProjectCreateMoneyCard("", true, ProjectBaseCard.newPaddingVertical(20, 10), false);
        this.moneyCard = card;
        card.cardId = 2001;
        card.isValueChangeNotice = true;
        return card;
    }

    /**
     * 创建标题卡片
     *
     * @return
     */
    protected ProjectCreateTitleCard newTitleCard(String help) {
        ProjectCreateTitleCard card = new ProjectCreateTitleCard("", ProjectBaseCard.newPaddingVertical(20, 15));
        this.titleCard = card;
        card.cardId = 2002;
        card.urlTip = "https://m2.crowdfund.example/project/apptips/writeTit.html";
        card.help = help;
        card.isSelfWrite = true;
        card.isValueChangeNotice = true;
        // isOneHelpOne is copied when the card is created, so later changes do not reach this
        // card; setIntent has to set it before getCardList runs.
        card.isOneHelpOne = isOneHelpOne;
        return card;
    }

    /**
     * 创建筹款说明
     *
     * @return
     */
    protected ProjectCreateHelpDescCard newHelpDescCard(String help) {
        ProjectCreateHelpDescCard card = new ProjectCreateHelpDescCard("", ProjectBaseCard.newPaddingVertical(20, 10));
        this.helpDescCard = card;
        card.hintContent = "具体描述一下患者的个人情况、患病治疗经历；建议写的越详细越好。";
        card.cardId = 2003;
        card.urlTip = "https://m2.crowdfund.example/project/apptips/writeInfo.html";
        card.help = help;
        card.isSelfWrite = true;
        card.isValueChangeNotice = true;
        // Takes the same snapshot of isOneHelpOne as the title card.
        card.isOneHelpOne = isOneHelpOne;
        return card;
    }

    /**
     * 创建联系方式
     *
     * @return
     */
    protected ProjectCreateCenterTextCard newPhoneCard() {
        // Formats the phone-hint resource with a fixed number and makes that number a green span.
        // getCardList overrides the id 2031 on one of the two rows it builds this way.
        String hint = context.getResources().getString(R.string.project_edit_phone_s3);
        String phone = "10100000";
        ProjectCreateCenterTextCard card = new ProjectCreateCenterTextCard(buildPhoneSpan(hint, phone), ProjectBaseCard.newPaddingVertical(20, 20));
        card.cardId = 2031;
        return card;
    }

    /**
     * 创建一条分割线
     *
     * @return
     */
    protected ProjectLineCard newLineCard() {
        // A divider row with zero padding on every side.
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0, 0, 0));
    }

    /**
     * 创建上传生活照
     *
     * @param maxNum
     * @param help
     */
    protected ProjectCreateUploadLifeImageCard newLifeImageCard(int maxNum, CharSequence help) {
        ProjectCreateUploadLifeImageCard card = new ProjectCreateUploadLifeImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        this.lifeImageCard = card;
        card.isCheck = false;
        card.maxNum = maxNum;
        card.help = help;
        card.cardId = 2005;
        card.urlTip = "https://m2.crowdfund.example/project/apptips/upload.html";
        card.isValueChangeNotice = true;
        return card;
    }

    /**
     * 创建诊断证明
     *
     * @param maxNum
     * @param help
     * @return
     */
    protected ProjectCreateUploadImageCard newMedicalImageCard(int maxNum, CharSequence help) {
        // getCardList passes a maxNum of 1 and then sets isCheck to true. The id 2014 is what the
        // diagnosis checks and dialogs look up.
        ProjectCreateUploadImageCard card = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        this.medicalImageCard = card;
        card.isCheck = false;
        card.maxNum = maxNum;
        card.help = help;
        card.cardId = 2014;
        card.urlTip = "https://m2.crowdfund.example/project/apptips/upload.html";
        card.isValueChangeNotice = true;
        return card;
    }

    /**
     * 创建大额筹款证明
     *
     * @param maxNum
     * @param help
     * @return
     */
    protected ProjectCreateUploadImageCard newFundImageCard(int maxNum, CharSequence help) {
        // Created with id 2048 and no help URL. Its needCheck comes from updateNeedCheck.
        ProjectCreateUploadImageCard card = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        this.fundImageCard = card;
        card.isCheck = false;
        card.maxNum = maxNum;
        card.help = help;
        card.cardId = 2048;
        card.isValueChangeNotice = true;
        return card;
    }


    /**
     * 创建医疗花费证明
     *
     * @param maxNum
     * @param help
     * @return
     */
    protected ProjectCreateUploadImageCard newMedicalCostImageCard(int maxNum, CharSequence help) {
        // Created with id 2049. getCardList passes a maxNum of 8 and sets needCheck to true, which
        // clearCards may later replace.
        ProjectCreateUploadImageCard card = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        this.medicalCostImageCard = card;
        card.isCheck = false;
        card.maxNum = maxNum;
        card.help = help;
        card.cardId = 2049;
        card.isValueChangeNotice = true;
        return card;
    }

    /**
     * 创建我承诺
     *
     * @param content
     * @param padding
     * @return
     */
    protected ProjectCreateCommitmentCard newCommitmentCard(CharSequence content, ProjectBaseCard.Padding padding) {
        // A null padding falls back to a vertical 30/15 padding. The one caller in this class
        // passes 12/3.
        if (padding == null) {
            padding = ProjectBaseCard.newPaddingVertical(30, 15);
        }
        ProjectCreateCommitmentCard card = new ProjectCreateCommitmentCard(content, padding);
        card.cardId = 2015;
        return card;
    }

    protected CharSequence buildPhoneSpan(String hint, String phone) {
        // The hint must contain a format placeholder that receives phone; otherwise indexOf
        // returns -1 and setSpan rejects the negative start. The span only restyles the number,
        // because its onClick does nothing.
        String text = String.format(hint, phone);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.common_green));
            }

            @Override
            public void onClick(View widget) {

            }
        };
        int index = text.indexOf(phone);
        builder.setSpan(serviceSpan, index, index + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Same dialog as the one in checkTitle, but it neither reads nor sets dialogShown, so
     * showProgress can show it after every failed submit.
     */
    private void showTitleHelpDialog() {
        // 筹款标题不知道怎么写？快速智能生成筹款标题文案
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialogBuilder(context);
        dialog.setTitleText("筹款标题不知道怎么写？快速智能生成筹款标题文案！");
        dialog.setMessageText(null);
        dialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Myself", "APP_Btn_Pop_WA_Verify2", "FileClick");
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Fast", "APP_Btn_Pop_WA_Verify2", "FileClick");
                dialog.dismiss();
                presenter.refreshDraftState();
                cards = presenter.getCardAdapter().getData();
                // 定位“筹款标题”
                int titlePosition = CollectionUtil.indexOfType(cards, ProjectCreateTitleCard.class);
                if (titlePosition != -1) {
                    presenter.removeCardAt(titlePosition);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        int colorGreen = Color.parseColor("#43AC43");
        dialog.setButtonTextColor(colorGreen);
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify2", null, "PopupTrack");
        dialog.show();
    }

    /**
     * Same as the dialog in checkHelpDesc, except it has no message text and ignores dialogShown.
     */
    private void showHelpDescDialog() {
        // 筹款说明
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialogBuilder(context);
        dialog.setTitleText("您的筹款说明还未填写完整哦~");
        dialog.setMessageText(null);
        dialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Myself", "APP_Btn_Pop_WA_Verify3", "FileClick");
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Fast", "APP_Btn_Pop_WA_Verify3", "FileClick");
                dialog.dismiss();
                presenter.refreshDraftState();
                cards = presenter.getCardAdapter().getData();
                // 定位“筹款说明”
                int titlePosition = CollectionUtil.indexOfType(cards, ProjectCreateHelpDescCard.class);
                if (titlePosition != -1) {
                    presenter.removeCardAt(titlePosition);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        int colorGreen = Color.parseColor("#43AC43");
        dialog.setButtonTextColor(colorGreen);
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify3", null, "PopupTrack");
        dialog.show();
    }

    // 诊断证明弹窗
    private void showMedicalDialog(
            final ProjectCreateUploadImageCard card) {
        // Each proof dialog has its own field. A previous instance that is still showing is
        // dismissed before a new one is built.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        uploadDialog = new ProjectCreateDialog(context);
        uploadDialog.setTitleText("您还未上传患者医疗材料");
        uploadDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image);
        uploadDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Later", "APP_Btn_Pop_WA_Verify4", "FileClick");
                // “稍后上传”
                dialog.dismiss();
            }
        });
        uploadDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Now", "APP_Btn_Pop_WA_Verify4", "FileClick");
                // “立即上传”
                dialog.dismiss();
                // The upload-now button first hands the card to the view's addImageCard. It then
                // looks up the diagnosis card by id 2014 and, if found, passes its position to
                // removeCardAt.
                presenter.addImageCard(card);
                int certificateImageIndex = presenter.getCardAdapter().findIndexByCardId(2014);
                if (certificateImageIndex != -1) {
                    presenter.removeCardAt(certificateImageIndex);
                }
            }
        });
        uploadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        uploadDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify4", null, "PopupTrack");
        uploadDialog.show();
    }

    // 大额筹款证明弹窗
    private void showLargeAmountDialog(
            final ProjectCreateUploadImageCard card) {
        if (largeAmountDialog != null && largeAmountDialog.isShowing()) {
            largeAmountDialog.dismiss();
        }
        largeAmountDialog = new ProjectCreateDialog(context);
        largeAmountDialog.setTitleText("您还未上传大额筹款证明材料");
        largeAmountDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image1);
        // The description view is looked up in the layout set just above and gets the large-amount
        // resource text with an asterisk in front. If the container or the view is missing, the
        // layout's own text stays.
        View rootView = largeAmountDialog.getContentContainer();
        if (rootView != null) {
            TextView textView = (TextView) rootView.findViewById(R.id.desc);
            if (textView != null) {
                CharSequence desc = "*" + this.getContext().getResources().getString(R.string.large_amount_dialog_content);
                textView.setText(desc);
            }
        }
        largeAmountDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // “稍后上传”
                dialog.dismiss();
            }
        });
        largeAmountDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // “立即上传”
                dialog.dismiss();
                // Same order as in the diagnosis dialog, keyed on id 2048; this dialog records no
                // analytics events.
                presenter.addImageCard(card);
                int index = presenter.getCardAdapter().findIndexByCardId(2048);
                if (index != -1) {
                    presenter.removeCardAt(index);
                }
            }
        });
        largeAmountDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        largeAmountDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        largeAmountDialog.show();
    }

    // 累计筹款达50万花费证明弹窗
    private void showCumulativeDialog(
            final ProjectCreateUploadImageCard card){
        if (cumulativeDialog != null && cumulativeDialog.isShowing()) {
            cumulativeDialog.dismiss();
        }
        cumulativeDialog = new ProjectCreateDialog(context);
        cumulativeDialog.setTitleText("您还未上传累计筹款达50万花费证明");
        cumulativeDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image2);
        cumulativeDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // “稍后上传”
                dialog.dismiss();
            }
        });
        cumulativeDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // “立即上传”
                dialog.dismiss();
                // Same order again, keyed on id 2049, and also without analytics events.
                presenter.addImageCard(card);
                int medicalCostImageIndex = presenter.getCardAdapter().findIndexByCardId(2049);
                if (medicalCostImageIndex != -1) {
                    presenter.removeCardAt(medicalCostImageIndex);
                }
            }
        });
        cumulativeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        cumulativeDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        cumulativeDialog.show();
    }
}
