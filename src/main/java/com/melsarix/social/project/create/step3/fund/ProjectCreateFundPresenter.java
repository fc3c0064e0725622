/*
 * Runs the third step of creating a fundraising project: it builds the form cards (amount, title,
 * description, three proof-image uploads, life photos, commitment and phone text), fills them from
 * a pre-publish draft, checks them and submits them. handleIntent must run before getCards,
 * because it sets draftInfo and isAssist, which getCards and the card factories read. While
 * registered on EventBus, edits arrive as events; an IndexedText edit restarts a countdown in
 * CountdownHandler that ends in reportData. reportData builds the same post as submission, uploads
 * it as pre-publish fields and then mirrors it into ProjectCreateCacheStore. onNextStep validates
 * through the adapter's providers before submitPost, and isValid shows at most one reminder
 * dialog.
 */
package com.melsarix.social.project.create.step3.fund;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.AgreementsBean;
import com.melsarix.social.bean.AgreementsPost;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.support.ProjectCreatedEvent;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.cache.RequestCallback;
import com.melsarix.social.project.callback.CardCheckCallback;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheStore;
import com.melsarix.social.project.create.step3.ProjectDraftUtils;
import com.melsarix.social.project.create.step3.create.model.IndexedText;
import com.melsarix.social.project.create.step3.create.model.SelectionState;
import com.melsarix.social.project.create.step3.create.model.TextValue;
import com.melsarix.social.project.create.step3.fund.agreement.AgreementCache;
import com.melsarix.social.project.create.step3.fund.agreement.AgreementItem;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateBaseCard;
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
import com.melsarix.social.project.create.step3.people.bean.ImageAndThumb;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.PrePublishFields;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.love.ProjectCardFactory;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DialogHelper;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

import com.solnedex.base.dialog.InnerViewDialog;
import com.solnedex.base.dialog.TextDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * All state lives in fields shared by the view callbacks, the Rx subscribers and the inner
 * CountdownHandler. Because the handler is a non-static inner class, it reads and resets
 * countdownSeconds and calls reportData on this presenter directly.
 */
public class ProjectCreateFundPresenter extends BaseInteraction implements FundContract.FundPresenter {

    /**
     * Supplies the card adapter, the provider, loading state, navigation and card insertion and
     * removal; every dialog and subscriber in this class goes through it.
     */
    private FundContract.FundView presenterView;

    /**
     * Message.what codes for CountdownHandler: disabledFlag (0) restarts the countdown and
     * enabledFlag (1) is the one-second tick. Because they are final ints set from constants, they
     * are compile-time constants and can serve as switch case labels in the inner class.
     */
    private final int disabledFlag = 0, enabledFlag = 1;
    /**
     * Number of ticks before a report. The restart sends its first tick at once, so a report fires
     * about five seconds after the last edit.
     */
    private final int initialCountdown = 5;

    /**
     * Created lazily by the first IndexedText event, on the thread that delivers it, and set to
     * null in onDestroy after its pending messages are removed.
     */
    private CountdownHandler messageHandler;

    /**
     * Shared countdown value; it is reset to initialCountdown by every restart and after every
     * report, so each burst of edits yields a single report.
     */
    private int countdownSeconds = initialCountdown;
    protected Dialog agreementDialog;//协议弹窗

    /**
     * getCards assigns these references and adds the same objects to cards; later code such as
     * loadAgreements and applyNeedCheck changes them in place.
     */
    private ProjectCreateMoneyCard moneyCard;
    private ProjectCreateTitleCard titleCard;
    private ProjectCreateHelpDescCard helpDescCard;
    private ProjectCreateUploadImageCard medicalUploadCard;
    private ProjectCreateUploadImageCard fundDescUploadCard;
    private ProjectCreateUploadImageCard medicalCostUploadCard;
    private ProjectCreateUploadLifeImageCard lifeImageCard;
    private ProjectCreateCommitmentCard commitmentCard;
    private ProjectCreateCenterTextCard phoneCard;

    /**
     * One TextDialog slot shared by the title, description and amount reminders; each show method
     * dismisses a visible previous dialog before replacing it, so at most one of them is on
     * screen.
     */
    private TextDialog cancelDialog;//提示弹框
    private InnerViewDialog uploadDialog;//去上传弹框
    private InnerViewDialog largeAmountDialog;//大额筹款证明
    private InnerViewDialog medicalCostDialog;//累计筹款达50万花费证明

    /**
     * Set true in submitPost and cleared by either subscriber callback; while it is true
     * onNextStep returns before validating, so a second tap cannot send a second request.
     */
    boolean isCommitting = false;//防止重复提交

    /**
     * Starts as the list built by getCards; the positive buttons of the reminder dialogs reassign
     * it to the adapter's data list, and onNextStep indexes it by adapter position, so its order
     * must match the adapter's.
     */
    private List<BaseCard> cards;

    /**
     * Null until loadAgreements succeeds; until then buildAgreementSpan uses the default resource
     * strings.
     */
    private AgreementsBean agreements;
    /**
     * Set once any reminder dialog from isValid has shown, and never reset in this class, so every
     * later isValid call skips all reminder dialogs and returns false.
     */
    private boolean isPopupShown;

    /**
     * Set by handleIntent and true only for assist value "2". When true, isValid finishes the view
     * instead of validating, and createTitleCard and createHelpDescCard copy it into isOneHelpOne
     * when they run.
     */
    public boolean isAssist;
    private Intent launchIntent;
    /**
     * Read by getCards, onSubmitSuccess and showPreview; showPreview replaces its medicalCost with
     * the server's value.
     */
    private ProjectDraftInfo draftInfo;//草稿箱信息
    /**
     * Becomes true only after a successful submit response and is what isUploading reports.
     */
    private boolean isSubmitSuccess;

    /**
     * cards starts empty and is filled by getCards. The provider's checkStatus is called here with
     * a null callback and again at the start of every onNextStep.
     */
    public ProjectCreateFundPresenter(FundContract.FundView presenterView, Context context) {
        super(context);
        this.presenterView = presenterView;
        this.cards = new ArrayList<>();
        this.presenterView.getProvider().checkStatus((RequestCallback) null);
    }

    /**
     * Registers this presenter with the default EventBus so that the three onEventMainThread
     * handlers receive TextValue, SelectionState and IndexedText events; calls should pair with
     * saveDraft, which unregisters it.
     */
    @Override
    public void submitDraft() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void saveDraft() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-evaluates whether the large-amount proof is required whenever a TextValue event arrives,
     * using the event's text as the amount.
     */
    public void onEventMainThread(TextValue value) {
        if (value == null) {
            return;
        }
        try {
            // Only upload cards with id 2048 (the id createFundDescUploadCard assigns) are
            // updated; the adapter position is looked up with indexOf so that only that row
            // redraws.
            for (ProjectCreateUploadImageCard card : CollectionUtils.filterInstances(presenterView.getCardAdapter().getData(), ProjectCreateUploadImageCard.class)) {
                if (card.cardId == 2048) {
                    applyNeedCheck(card, value.value);
                    presenterView.getCardAdapter().notifyItemChanged(presenterView.getCardAdapter().getData().indexOf(card));
                }
            }
        } catch (Throwable throwable) {
            ThrowableExtension.printStackTrace(throwable);
        }
    }

    /**
     * Tracking only: value.start is compared with the title (2002) and description (2003) card
     * ids, and value.end with the clicked view id.
     */
    public void onEventMainThread(SelectionState value) {
        if (value == null) {
            return;
        }
        String type = null;
        if (value.start == 2002) {
            type = "Title";
        } else if (value.start == 2003) {
            type = "Intro";
        }
        if (type != null) {
            // Example: start 2002, end tv_self_write and selected true gives "Button_TitleClear";
            // start 2003 and end tv_change gives "Button_IntroChange". An end matching neither
            // view sends "Button_Title" or "Button_Intro" unchanged, and any other start sends
            // nothing.
            String event_id = "Button_" + type;
            if (value.end == R.id.tv_self_write) {
                if (value.selected) {
                    event_id += "Clear";
                } else {
                    event_id += "Recover";
                }
            } else if (value.end == R.id.tv_change) {
                event_id += "Change";
            }
            StatisticsManager.getInstance().trackFileEvent(event_id, value.label, "FileClick");
        }
    }

    // 筹款金额达50万及以上时，大额筹款证明必填。
    private void applyNeedCheck(ProjectCreateUploadImageCard card, String amountStr) {
        // Cards other than the 2048 upload card are left untouched. The threshold is 50 × 10000 =
        // 500000 in the units of the amount text: "500000" sets needCheck true, "499999" sets it
        // false, and null or empty text sets it false. Non-digit text makes Long.parseLong throw
        // NumberFormatException to the caller before needCheck changes.
        if (card == null || card.cardId != 2048) {
            return;
        }
        if (!TextUtils.isEmpty(amountStr)) {
            long amount = Long.parseLong(amountStr);
            if (amount >= (50 * 10000L)) {
                card.needCheck = true;
            } else {
                card.needCheck = false;
            }
        } else {
            card.needCheck = false;
        }
    }


    /**
     * Must run before getCards, because it sets isAssist (read by the title and description
     * factories) and draftInfo (read by resolvePrePublish).
     */
    @Override
    public void handleIntent(Intent intent) {
        launchIntent = intent;
        // draftInfo is dereferenced without a null check here and later in onSubmitSuccess, so
        // getDraftFromIntent is expected to return an object.
        draftInfo = ProjectDraftUtils.getDraftFromIntent(intent);
        // Channel flag "1" tracks whether this is a repeat visit through notfirst; flag "2" and
        // any other value send no event.
        if ("1".equals(draftInfo.channelFlag)) {
            if ("1".equals(draftInfo.notfirst)) {
                StatisticsManager.getInstance().onEvent("android_recall_step_three");
            } else {
                StatisticsManager.getInstance().onEvent("android_continuewrite_step_three");
            }
        } else if ("2".equals(draftInfo.channelFlag)) {

        }
        // The assist value picks the flow. "0" reports the local cache, "1" confirms and caches
        // the server draft, "2" turns on assist mode and shares, and any other non-empty value
        // only confirms. A missing pre_publish or an empty assist does nothing and leaves isAssist
        // false.
        if (draftInfo.pre_publish != null) {
            String assist = draftInfo.pre_publish.assist;
            if (!TextUtils.isEmpty(assist)) {
                if (assist.equals("0")) {
                    isAssist = false;
                    // Rebuilds the fields from the local cache and uploads them with
                    // isNeedSaveCache false, so the response does not write the adapter's current,
                    // still unfilled cards back over the cache they came from.
                    PrePublishFields preData = new PrePublishFields();
                    preData.fillFromPrePublish(ProjectCreateCacheStore.loadCache());
                    uploadReportData(preData, false);
                    presenterView.onConfirm3();
                } else if (assist.equals("1")) {
                    isAssist = false;
                    presenterView.onConfirm3();
                    // The confirm call comes first and the server's pre_publish then overwrites
                    // the matching local cache fields through cachePrePublish.
                    cachePrePublish(draftInfo.pre_publish);
                } else if (assist.equals("2")) {
                    // In assist mode the view shares to WeChat instead of confirming; the draft is
                    // still cached so getCards can prefill from it.
                    isAssist = true;
                    presenterView.shareToWeChat();
                    cachePrePublish(draftInfo.pre_publish);
                } else {
                    isAssist = false;
                    presenterView.onConfirm3();
                }
            }
        }
    }

    /**
     * Chooses the source that getCards prefills from, following the same assist values as
     * handleIntent: "0" gives the local cache, "1" gives the draft's pre_publish after caching it,
     * "2" gives the draft's pre_publish as is, and anything else or a missing draft gives null,
     * meaning no prefill.
     */
    private PrePublish resolvePrePublish() {
        if (draftInfo == null || draftInfo.pre_publish == null) {
            return null;
        }
        String assist = draftInfo.pre_publish.assist;
        if (TextUtils.isEmpty(assist)) {
            return null;
        }
        if (assist.equals("0")) {
            return ProjectCreateCacheStore.loadCache();
        } else if (assist.equals("1")) {
            PrePublish prePublish = draftInfo.pre_publish;
            cachePrePublish(prePublish);
            return prePublish;
        } else if (assist.equals("2")) {
            return draftInfo.pre_publish;
        } else {
            return null;
        }
    }

    // 把预发布的基础信息更新至本地缓存
    private void cachePrePublish(PrePublish info) {
        // A null draft leaves the stored cache exactly as it was.
        if (info == null) {
            return;
        }
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
        // The Long.valueOf round trip normalises the digits, so "0500" is stored as "500"; an empty
        // or missing amount keeps the cached value, and non-numeric text throws
        // NumberFormatException before anything is saved.
        if (!TextUtils.isEmpty(info.project_amount)) {
            cache.project_amount = String.valueOf(Long.valueOf(info.project_amount));
        }
        cache.project_title = info.project_title;
        cache.project_detail = info.project_detail;
        // Each image list is replaced only when the draft has a non-empty list, and null entries
        // are skipped; an empty draft list keeps whatever the cache held. Only project and medical
        // certificate images are copied here, not fund-description or medical-cost images.
        if (info.project_image != null && info.project_image.size() > 0) {
            cache.project_image = new ArrayList<>();
            for (ImageAndThumb bean : info.project_image) {
                if (bean != null) {
                    cache.project_image.add(bean);
                }
            }
        }
        if (info.medical_certificate_image != null && info.medical_certificate_image.size() > 0) {
            cache.medical_certificate_image = new ArrayList<>();
            for (ImageAndThumb bean : info.medical_certificate_image) {
                if (bean != null) {
                    cache.medical_certificate_image.add(bean);
                }
            }
        }
        // fund_description is copied even when it is null, clearing any cached value, before the
        // whole cache is saved back.
        cache.fund_description = info.fund_description;
        ProjectCreateCacheStore.saveCache(cache);
    }

    /**
     * Builds the cards in fixed display order and appends them to the cards field without clearing
     * it, so it is meant to be called once; the order matters because onNextStep and isValid walk
     * the cards by position.
     */
    @Override
    public List<BaseCard> getCards() {
        //填写筹款金额
        moneyCard = createMoneyCard();
        // Padding set here replaces the padding each factory gave, and the event ids set here go
        // with each card.
        moneyCard.padding = ProjectBaseCard.newPadding(16, 16, 16, 16);
        moneyCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(moneyCard);
        //填写筹款标题
        titleCard = createTitleCard("快速生成");
        titleCard.padding = ProjectBaseCard.newPadding(16, 6, 16, 8);
        titleCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(titleCard);

        //筹款说明
        helpDescCard = createHelpDescCard("快速生成");
        helpDescCard.title = "筹款说明";
        helpDescCard.popUpTipContent = "*筹款金额50万元及以上，请在“筹款说明“中说明个人经济，预期治疗费用、目前还差多少钱，以便客服核实情况。";
        helpDescCard.padding = ProjectBaseCard.newPadding(16, 8, 16, 8);
        helpDescCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(helpDescCard);

        //上传医患材料
        medicalUploadCard = createMedicalUploadCard(1, "参考示例");
        medicalUploadCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        medicalUploadCard.defaultStyle = false;
        medicalUploadCard.title = "上传患者医疗材料";
        medicalUploadCard.popUpTipContent = "*请上传一张患者接受治疗的医疗相关材料（诊断证明、病案首页、住院证明、检查报告等）";
        // Flips the factory's default isCheck of false to true for the three proof uploads; the
        // life-image card keeps false.
        medicalUploadCard.isCheck = true;
        medicalUploadCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(medicalUploadCard);

        //大额筹款证明
        fundDescUploadCard = createFundDescUploadCard(1, "参考示例");
        fundDescUploadCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        fundDescUploadCard.defaultStyle = false;
        fundDescUploadCard.title = "大额筹款证明";
        fundDescUploadCard.popUpTipContent = "*您的筹款求助金额达50万，需要您上传预期医疗花费证明";
        fundDescUploadCard.isCheck = true;
        fundDescUploadCard.event_id = "APP_WA_ProjectInfo_Verify";
        cards.add(fundDescUploadCard);

        //累计筹款达50万花费证明
        medicalCostUploadCard = createMedicalCostUploadCard(8, "参考示例");
        medicalCostUploadCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        medicalCostUploadCard.defaultStyle = false;
        medicalCostUploadCard.title = "累计筹款达50万花费证明";
        medicalCostUploadCard.popUpTipContent = "*该患者累计已筹(提现)金额达50万，需要您上传医疗花费清单";
        medicalCostUploadCard.isCheck = true;
        // Starts out required; showPreview can later set needCheck from the server's
        // medicalCostMust, while the 2048 card gets needCheck only from applyNeedCheck.
        medicalCostUploadCard.needCheck = true;
        medicalCostUploadCard.event_id = "APP_WA_ProjectInfo_Verify";
        cards.add(medicalCostUploadCard);

        //添加生活照
        lifeImageCard = createLifeImageCard(8, null);
        lifeImageCard.padding = ProjectCreateBaseCard.newPaddingVertical(16, 20);
        lifeImageCard.defaultStyle = false;
        lifeImageCard.title = "添加生活照";
        lifeImageCard.hint = "一次可上传8张图片";
        lifeImageCard.optionalHint = "(选填，没有图片也可发起筹款)";
        lifeImageCard.popUpTipContent = "根据对以往筹款成功案例，建议您上传患者乐观、阳光的生活照或医疗照片，图片越多，越容易获得广大爱心人士的帮助，筹款效果越好！";
        lifeImageCard.event_id = "APP_WA_ProjectInfo_LastStep";
        cards.add(lifeImageCard);

        // A zero-padding divider between the life-image card and the phone text.
        cards.add(createLineCard());

        //号码
        phoneCard = createPhoneCard();
        phoneCard.padding = ProjectCreateBaseCard.newPaddingVertical(10, 2);
        // The id is overwritten from the factory's 2031, which the second phone card keeps, and
        // agreementUUID is the same key that loadAgreements fills in AgreementCache and onDestroy
        // removes.
        phoneCard.cardId = 20310;
        phoneCard.agreementUUID = "a3aec1f48cb04d22b973c2e295904dab";

        cards.add(phoneCard);

        //发起方承诺
        commitmentCard = createCommitmentCard(buildAgreementSpan(), ProjectBaseCard.newPaddingVertical(12, 3));
        cards.add(commitmentCard);
        //号码
        ProjectCreateCenterTextCard phoneCard1 = createPhoneCard();
        phoneCard1.padding = ProjectCreateBaseCard.newPaddingVertical(10, 2);
        cards.add(phoneCard1);
        // Prefill runs only when resolvePrePublish returns a source; otherwise all cards keep
        // their empty defaults.
        PrePublish cache = resolvePrePublish();
        if (cache != null) {
            if (!TextUtils.isEmpty(cache.project_amount)) {
                // The emptiness check and the value both use the chosen source. Amounts are stored
                // ×100 (buildSubmitPost multiplies), so "500000" becomes content "5000".
                moneyCard.content = "" + MoneyUtils.stringToLong(cache.project_amount) / 100L;
            }
            if (!TextUtils.isEmpty(cache.project_title)) {
                titleCard.content = cache.project_title;
            }
            if (!TextUtils.isEmpty(cache.project_detail)) {
                helpDescCard.content = cache.project_detail;
            }
            // Only the first medical certificate image is restored, matching that card's maxNum of
            // 1.
            if (cache.medical_certificate_image != null && !cache.medical_certificate_image.isEmpty()) {
                List<String> images = new ArrayList<>();
                ImageAndThumb bean = cache.medical_certificate_image.get(0);
                if (bean != null) {
                    images.add(bean.image);
                }
                medicalUploadCard.insertImageCards(ProjectCardFactory.createImageCards(images));
            }
            if (cache.fund_description_image != null && !cache.fund_description_image.isEmpty()) {
                List<String> images = new ArrayList<>();
                for (int i = 0; i < cache.fund_description_image.size(); i++) {
                    // At most the first 8 entries are restored; null entries are skipped.
                    if (i >= 8) {
                        break;
                    }
                    ImageAndThumb bean = cache.fund_description_image.get(i);
                    if (bean != null) {
                        images.add(bean.image);
                    }
                }
                fundDescUploadCard.insertImageCards(ProjectCardFactory.createImageCards(images));
            }
            // Medical cost images are restored only when the draft marks them required; a null
            // medicalCost skips this block.
            if (draftInfo.medicalCost != null && draftInfo.medicalCost.medicalCostMust) {
                if (medicalCostUploadCard != null && cache.medical_cost_image != null && !cache.medical_cost_image.isEmpty()) {
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < cache.medical_cost_image.size(); i++) {
                        if (i >= 8) {
                            break;
                        }
                        ImageAndThumb bean = cache.medical_cost_image.get(i);
                        if (bean != null) {
                            images.add(bean.image);
                        }
                    }
                    medicalCostUploadCard.insertImageCards(ProjectCardFactory.createImageCards(images));
                }
            }
            // All life images are restored, with no limit applied here.
            if (cache.project_image != null && !cache.project_image.isEmpty()) {
                List<String> images = new ArrayList<>();
                for (ImageAndThumb bean : cache.project_image) {
                    images.add(bean.image);
                }
                lifeImageCard.insertImageCards(ProjectCardFactory.createImageCards(images));
            }
            // Re-derives the large-amount requirement from the restored amount: content "5000" is
            // below 500000, so needCheck becomes false, and empty content also gives false.
            applyNeedCheck(fundDescUploadCard, moneyCard.content);
        }
        return cards;
    }

    /**
     * Copies the cards' current values into the local cache through buildSubmitPost. It is called
     * from uploadReportData's response function when isNeedSaveCache is true.
     */
    @Override
    public void refreshCards() {
        DebugLog.log("------->>>saveCacheInfo:更新本地缓存信息：");
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
        ProjectCreateStep3Post post = buildSubmitPost();
        if (post != null) {
            // post.project_amount is already multiplied by 100, so content "5000" is cached as
            // "500000"; the Long.valueOf round trip normalises the digits and throws
            // NumberFormatException on non-numeric text.
            cache.project_amount = String.valueOf(Long.valueOf(post.project_amount));
            cache.project_title = post.project_title;
            cache.project_detail = post.project_detail;
            // Each list is converted from CommonCoverBean to ImageAndThumb, keeping both image and
            // thumb, and replaced only when the post's list is non-empty. Removing every image
            // therefore leaves the previously cached list in place.
            if (post.project_image != null && post.project_image.size() > 0) {
                cache.project_image = new ArrayList<>();
                for (CommonCoverBean bean : post.project_image) {
                    if (bean != null) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = bean.image;
                        thumb.thumb = bean.thumb;
                        cache.project_image.add(thumb);
                    }
                }
            }
            if (post.medical_certificate_image != null && post.medical_certificate_image.size() > 0) {
                cache.medical_certificate_image = new ArrayList<>();
                for (CommonCoverBean bean : post.medical_certificate_image) {
                    if (bean != null) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = bean.image;
                        thumb.thumb = bean.thumb;
                        cache.medical_certificate_image.add(thumb);
                    }
                }
            }
            if (post.fund_description_image != null && post.fund_description_image.size() > 0) {
                cache.fund_description_image = new ArrayList<>();
                for (CommonCoverBean bean : post.fund_description_image) {
                    if (bean != null) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = bean.image;
                        thumb.thumb = bean.thumb;
                        cache.fund_description_image.add(thumb);
                    }
                }
            }
            if (post.medical_cost_image != null && post.medical_cost_image.size() > 0) {
                cache.medical_cost_image = new ArrayList<>();
                for (CommonCoverBean bean : post.medical_cost_image) {
                    if (bean != null) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = bean.image;
                        thumb.thumb = bean.thumb;
                        cache.medical_cost_image.add(thumb);
                    }
                }
            }
        }
        // Saved on every call, after the fields above have been updated.
        ProjectCreateCacheStore.saveCache(cache);
    }

    /**
     * Returns isSubmitSuccess, which turns true only after a successful submit response.
     */
    @Override
    public boolean isUploading() {
        return isSubmitSuccess;
    }

    /**
     * Validates every card through its adapter provider, marks at most one failure, and either
     * submits or shows one targeted hint for the first failure.
     */
    @Override
    public void onNextStep() {
        presenterView.getProvider().checkStatus((RequestCallback) null);
        // isCommitting stays true from submitPost until the subscriber's error or success
        // callback, so taps in between are ignored.
        if (isCommitting) {
            DebugLog.log("v3.0项目----onCommit-----重复操作");
            return;
        }
        StatisticsManager.getInstance().onEvent("WA_AA_pnp3_e15c_submit");
        BaseCard failedCard = null;
        CardCheckCallback failedCheck = null;
        TemplateItemState failedState = null;
        boolean isAllChecked = true;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                // The provider is taken from the adapter's view type at position i while the card
                // comes from cards.get(i), so cards must match the adapter's order.
                ItemViewProvider itemViewProvider = presenterView.getCardAdapter().getProviderByViewType(presenterView.getCardAdapter().getItemViewType(i));
                // Providers that do not implement CardCheckCallback have no check and are skipped;
                // instanceof is also false for null.
                if (itemViewProvider == null || !(itemViewProvider instanceof CardCheckCallback)) {
                    continue;
                }
                CardCheckCallback cardCheckCallback = (CardCheckCallback) itemViewProvider;
                TemplateItemState state = cardCheckCallback.onCheck(cards.get(i));
                // The first failing card gets the error mark and is remembered; later failing
                // cards get onOkMark, so only one card is highlighted at a time. A null state
                // leaves that card's mark unchanged.
                if (state != null && !state.selected) {
                    if (isAllChecked) {
                        cardCheckCallback.onErrorMark();
                        failedCard = cards.get(i);
                        failedCheck = cardCheckCallback;
                        failedState = state;
                        isAllChecked = false;
                    } else {
                        cardCheckCallback.onOkMark();
                    }
                } else if (state != null && state.selected) {
                    cardCheckCallback.onOkMark();
                }
            }
        }
        if (isAllChecked) {
            // Only reached when no provider reported a failure.
            ProjectCreateStep3Post post = buildSubmitPost();
            submitPost(post);
        } else {
            if (failedCheck instanceof ProjectCreateTitleProvider) {
                ProjectCreateTitleCard card = (ProjectCreateTitleCard) failedCard;
                // A title failure shows the hint dialog only when the title is null or shorter
                // than 3 characters; other title failures show nothing more than the mark.
                if (card.content == null || card.content.length() < 3) {
                    showTitleHintDialog();
                }
            } else if (failedCheck instanceof ProjectCreateHelpDescProvider) {
                ProjectCreateHelpDescCard card = (ProjectCreateHelpDescCard) failedCard;
                // The description threshold is 10 characters: a 9-character description gets the
                // hint dialog.
                if (card.content == null || card.content.length() < 10) {
                    showDescHintDialog();
                }
            } else if (failedCheck instanceof ProjectCreateUploadImageProvider) {
                // Only an upload failure reported at position 1 opens a dialog, chosen by the card
                // id the factories assign: 2014 medical material, 2048 large-amount proof, 2049
                // medical cost proof. Other positions show nothing more.
                if (failedState.position == 1) {
                    switch (failedCard.cardId) {
                        case 2014:
                            showMedicalUploadDialog((ProjectCreateUploadImageCard) failedCard);
                            break;
                        case 2048:
                            showFundDescUploadDialog((ProjectCreateUploadImageCard) failedCard);
                            break;
                        case 2049:
                            showMedicalCostUploadDialog((ProjectCreateUploadImageCard) failedCard);
                            break;
                    }
                }
            } else if (!TextUtils.isEmpty(failedState.template)) {
                ToastUtil.showCentered(failedState.template);
            }
        }
    }

    /**
     * Returns true when it has shown a reminder dialog and false otherwise. In assist mode it
     * finishes the view and returns false without checking anything.
     */
    @Override
    public boolean isValid() {
        if (isAssist) {
            presenterView.finishView();
            return false;
        }
        presenterView.getCardAdapter().collects();
        // The cards are walked in adapter order, and the first card that opens a dialog ends the
        // walk.
        List<BaseCard> data = presenterView.getCardAdapter().getData();
        if (data != null && data.size() > 0) {
            for (BaseCard card : data) {
                if (card instanceof ProjectCreateMoneyCard) {
                    ProjectCreateMoneyCard mCard = (ProjectCreateMoneyCard) card;
                    // Amount, title and description reminders each set isPopupShown themselves, so
                    // only the first of them can ever show.
                    if (showMoneyHintDialog(mCard.content)) {
                        return true;
                    }
                } else if (card instanceof ProjectCreateTitleCard) {
                    ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) card;
                    if (showTitleDialog(titleCard.content)) {
                        return true;
                    }
                } else if (card instanceof ProjectCreateHelpDescCard) {
                    ProjectCreateHelpDescCard helpDescCard = (ProjectCreateHelpDescCard) card;
                    if (showDescDialog(helpDescCard.content)) {
                        return true;
                    }
                } else if (card.cardId == 2014) {
                    ProjectCreateUploadImageCard uploadCard = (ProjectCreateUploadImageCard) card;
                    int imageNumber = uploadCard.imageCards.size();
                    // A first image unit with a null imageBean counts as no image: one unit whose
                    // imageBean is null gives 0 images and opens the reminder.
                    if (imageNumber >= 1) {
                        ProjectUploadImageUnitCard imageCard = uploadCard.imageCards.get(0);
                        if (imageCard.imageBean == null) {
                            imageNumber = 0;
                        }
                    }
                    if (!isPopupShown && imageNumber < 1) {
                        showMedicalUploadDialog(uploadCard);
                        isPopupShown = true;
                        return true;
                    }
                } else if (isMedicalUploadRequired(card)) {
                    ProjectCreateUploadImageCard uploadCard = (ProjectCreateUploadImageCard) card;
                    int imageNumber = uploadCard.imageCards.size();
                    if (imageNumber >= 1) {
                        ProjectUploadImageUnitCard imageCard = uploadCard.imageCards.get(0);
                        if (imageCard.imageBean == null) {
                            imageNumber = 0;
                        }
                    }
                    if (!isPopupShown && imageNumber < 1) {
                        showFundDescUploadDialog(uploadCard);
                        isPopupShown = true;
                        return true;
                    }
                } else if (isFundDescUploadRequired(card)) {
                    ProjectCreateUploadImageCard uploadCard = (ProjectCreateUploadImageCard) card;
                    int imageNumber = uploadCard.imageCards.size();
                    if (imageNumber >= 1) {
                        ProjectUploadImageUnitCard imageCard = uploadCard.imageCards.get(0);
                        if (imageCard.imageBean == null) {
                            imageNumber = 0;
                        }
                    }
                    if (!isPopupShown && imageNumber < 1) {
                        showMedicalCostUploadDialog(uploadCard);
                        isPopupShown = true;
                        return true;
                    }
                    // Once the 2049 card has been checked, the method returns false at once, so no
                    // card after it is examined.
                    return false;
                }
            }
        }
        return false;
    }

    // 大额筹款.
    private boolean isMedicalUploadRequired(BaseCard card) {
        if (!(card != null && card.cardId == 2048 &&
                card instanceof ProjectCreateUploadImageCard)) {
            return false;
        }
        return ((ProjectCreateUploadImageCard) card).needCheck;
    }

    // 累计超过50W.
    private boolean isFundDescUploadRequired(BaseCard card) {
        // True only for the 2049 upload card, the one createMedicalCostUploadCard builds, and only
        // while its needCheck is set; isValid answers it with the medical cost dialog.
        if (!(card != null && card.cardId == 2049 &&
                card instanceof ProjectCreateUploadImageCard)) {
            return false;
        }
        return ((ProjectCreateUploadImageCard) card).needCheck;
    }

    @Override
    public ProjectDraftInfo getDraftInfo() {
        return draftInfo;
    }

    /**
     * The unconditional title reminder used by onNextStep; unlike showTitleDialog it ignores and
     * does not set isPopupShown.
     */
    private void showTitleHintDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        cancelDialog = new TextDialog(context);
        cancelDialog.setTitleText("筹款标题不知道怎么写？快速智能生成筹款标题文案！");
        cancelDialog.setContentText(null);
        cancelDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Myself", "APP_Btn_Pop_WA_Verify2", "FileClick");
                dialog.dismiss();
            }
        });
        cancelDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Fast", "APP_Btn_Pop_WA_Verify2", "FileClick");
                dialog.dismiss();
                // After the empty state is shown, cards is pointed at the adapter's data list and
                // the title card is removed by its current index; an index of -1 means it is
                // already gone.
                presenterView.showEmptyState3();
                cards = presenterView.getCardAdapter().getData();
                int index = CollectionUtils.indexOfInstance(cards, ProjectCreateTitleCard.class);
                if (index != -1) {
                    presenterView.removeCardAt(index);
                }
            }
        });
        cancelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        // Only the positive button is coloured; "#43AC43" is parsed by Color.parseColor.
        cancelDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify2", null, "PopupTrack");
        cancelDialog.show();
    }

    /**
     * The unconditional description reminder used by onNextStep; it has no body text, unlike
     * showDescDialog.
     */
    private void showDescHintDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        cancelDialog = new TextDialog(context);
        cancelDialog.setTitleText("您的筹款说明还未填写完整哦~");
        cancelDialog.setContentText(null);
        cancelDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Myself", "APP_Btn_Pop_WA_Verify3", "FileClick");
                dialog.dismiss();
            }
        });
        cancelDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Fast", "APP_Btn_Pop_WA_Verify3", "FileClick");
                dialog.dismiss();
                // Same order as the title dialog: empty state, retarget cards to the adapter list,
                // then remove the description card if present.
                presenterView.showEmptyState3();
                cards = presenterView.getCardAdapter().getData();
                int index = CollectionUtils.indexOfInstance(cards, ProjectCreateHelpDescCard.class);
                if (index != -1) {
                    presenterView.removeCardAt(index);
                }
            }
        });
        cancelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        cancelDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify3", null, "PopupTrack");
        cancelDialog.show();
    }

    /**
     * Reminder for the missing medical material, shown by both onNextStep and isValid; any visible
     * previous uploadDialog is dismissed first.
     */
    private void showMedicalUploadDialog(ProjectCreateUploadImageCard card) {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        uploadDialog = new InnerViewDialog(context);
        uploadDialog.setTitleText("您还未上传患者医疗材料");
        uploadDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image);
        uploadDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Later", "APP_Btn_Pop_WA_Verify4", "FileClick");
                dialog.dismiss();
            }
        });
        uploadDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify4_Now", "APP_Btn_Pop_WA_Verify4", "FileClick");
                dialog.dismiss();
                // The card object is handed to addImageCard before the 2014 card is removed from
                // the adapter, so the view still gets the object after it leaves the list.
                presenterView.addImageCard(card);
                int index = presenterView.getCardAdapter().findIndexByCardId(2014);
                if (index != -1) {
                    presenterView.removeCardAt(index);
                }
            }
        });
        uploadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        uploadDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify4", null, "PopupTrack");
        uploadDialog.show();
    }

    /**
     * Reminder for the missing large-amount proof; unlike the medical dialog it sends no tracking
     * events.
     */
    private void showFundDescUploadDialog(ProjectCreateUploadImageCard card) {
        if (largeAmountDialog != null && largeAmountDialog.isShowing()) {
            largeAmountDialog.dismiss();
        }
        largeAmountDialog = new InnerViewDialog(context);
        largeAmountDialog.setTitleText("您还未上传大额筹款证明材料");
        largeAmountDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image1);
        // The body text comes from a string resource with "*" prepended; if the layout has no view
        // with id desc, the layout's own text stays.
        View dialogCustomView = largeAmountDialog.getContentView();
        if (dialogCustomView != null) {
            TextView dialogDesc = (TextView) dialogCustomView.findViewById(R.id.desc);
            if (dialogDesc != null) {
                String descStr = getContext().getResources().getString(R.string.large_amount_dialog_content);
                descStr = "*" + descStr;
                dialogDesc.setText(descStr);
            }
        }
        largeAmountDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        largeAmountDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Same order as the medical dialog: hand over the card, then remove the 2048 card
                // from the adapter.
                presenterView.addImageCard(card);
                int index = presenterView.getCardAdapter().findIndexByCardId(2048);
                if (index != -1) {
                    presenterView.removeCardAt(index);
                }
            }
        });
        largeAmountDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        largeAmountDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        largeAmountDialog.show();
    }

    /**
     * Reminder for the missing medical cost proof, using its own dialog slot and layout and
     * sending no tracking events.
     */
    private void showMedicalCostUploadDialog(ProjectCreateUploadImageCard card) {
        if (medicalCostDialog != null && medicalCostDialog.isShowing()) {
            medicalCostDialog.dismiss();
        }
        medicalCostDialog = new InnerViewDialog(context);
        medicalCostDialog.setTitleText("您还未上传累计筹款达50万花费证明");
        medicalCostDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image2);
        medicalCostDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        medicalCostDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Hands over the card, then removes the 2049 card from the adapter.
                presenterView.addImageCard(card);
                int index = presenterView.getCardAdapter().findIndexByCardId(2049);
                if (index != -1) {
                    presenterView.removeCardAt(index);
                }
            }
        });
        medicalCostDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        medicalCostDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        medicalCostDialog.show();
    }


    /**
     * Fires only before any reminder has shown and only for empty text or exactly "0"; "00" or
     * "0.0" do not match TextUtils.equals and pass. Returns true when the dialog was shown.
     */
    private boolean showMoneyHintDialog(String content) {
        if (!isPopupShown && (TextUtils.isEmpty(content) || TextUtils.equals("0", content))) {
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = new TextDialog(context);
            cancelDialog.setTitleText("筹款金额怎么写？");
            cancelDialog.setContentText("可以咨询医生或护士，后续治疗需要多少钱");
            cancelDialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            cancelDialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The positive button retargets cards to the adapter list and removes the
                    // money card if present.
                    cards = presenterView.getCardAdapter().getData();
                    int index = CollectionUtils.indexOfInstance(cards, ProjectCreateMoneyCard.class);
                    if (index != -1) {
                        presenterView.removeCardAt(index);
                    }
                }
            });
            cancelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            cancelDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
            cancelDialog.show();
            isPopupShown = true;
            return true;
        }
        return false;
    }

    /**
     * The gated title reminder used by isValid: "ab" (2 characters) triggers it and "abc" does
     * not. It repeats showTitleHintDialog's buttons and tracking but sets isPopupShown and returns
     * whether it showed.
     */
    private boolean showTitleDialog(String content) {
        if (!isPopupShown && (content == null || content.length() < 3)) {
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = new TextDialog(context);
            cancelDialog.setTitleText("筹款标题不知道怎么写？快速智能生成筹款标题文案！");
            cancelDialog.setContentText(null);
            cancelDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Myself", "APP_Btn_Pop_WA_Verify2", "FileClick");
                    dialog.dismiss();
                }
            });
            cancelDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify2_Fast", "APP_Btn_Pop_WA_Verify2", "FileClick");
                    dialog.dismiss();
                    presenterView.showEmptyState3();
                    cards = presenterView.getCardAdapter().getData();
                    int index = CollectionUtils.indexOfInstance(cards, ProjectCreateTitleCard.class);
                    if (index != -1) {
                        presenterView.removeCardAt(index);
                    }
                }
            });
            cancelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            cancelDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
            StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify2", null, "PopupTrack");
            cancelDialog.show();
            isPopupShown = true;
            return true;
        }
        return false;
    }

    /**
     * The gated description reminder used by isValid: fewer than 10 characters, or null, triggers
     * it, and unlike showDescHintDialog it has body text.
     */
    private boolean showDescDialog(String content) {
        if (!isPopupShown && (content == null || content.length() < 10)) {
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = new TextDialog(context);
            cancelDialog.setTitleText("您的筹款说明还未填写完整哦~");
            cancelDialog.setContentText("筹款说明越详细，筹款效果越好，筹款说明不知道怎么写？快速帮您生成筹款信息");
            cancelDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Myself", "APP_Btn_Pop_WA_Verify3", "FileClick");
                    dialog.dismiss();
                }
            });
            cancelDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StatisticsManager.getInstance().trackFileEvent("APP_Btn_Pop_WA_Verify3_Fast", "APP_Btn_Pop_WA_Verify3", "FileClick");
                    dialog.dismiss();
                    presenterView.showEmptyState3();
                    cards = presenterView.getCardAdapter().getData();
                    int index = CollectionUtils.indexOfInstance(cards, ProjectCreateHelpDescCard.class);
                    if (index != -1) {
                        presenterView.removeCardAt(index);
                    }
                }
            });
            cancelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            cancelDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
            StatisticsManager.getInstance().trackFileEvent("APP_Pop_WA_Verify3", null, "PopupTrack");
            cancelDialog.show();
            isPopupShown = true;
            return true;
        }
        return false;
    }

    /*----------------------------------------- ↓ 内容列表配置↓ ---------------------------------------------------*/

    protected ProjectCreateMoneyCard createMoneyCard() {
        // These factories are protected, so they can be overridden. Each sets the cardId that
        // other code searches for: 2001 money, 2002 title, 2003 description, 2014, 2048 and 2049
        // uploads, 2005 life images, 2015 commitment, 2031 phone.
        ProjectCreateMoneyCard card = new ProjectCreateMoneyCard("", true, ProjectBaseCard.newPaddingVertical(20, 10), false);
        card.cardId = 2001;
        card.isValueChangeNotice = true;

        return card;

    }

    protected ProjectLineCard createLineCard() {
        ProjectLineCard card = new ProjectLineCard(ProjectBaseCard.newPadding(0, 0, 0, 0));

        return card;
    }

    protected ProjectCreateTitleCard createTitleCard(String help) {
        // isOneHelpOne copies isAssist at creation time, so a later change to isAssist does not
        // reach an existing card.
        ProjectCreateTitleCard card = new ProjectCreateTitleCard("", ProjectBaseCard.newPaddingVertical(20, 15));
        card.cardId = 2002;
        card.urlTip = "https://m2.crowdfund.example/project/apptips/writeTit.html";
        card.help = help;
        card.isSelfWrite = true;
        card.isValueChangeNotice = true;
        card.isOneHelpOne = isAssist;
        return card;
    }

    protected ProjectCreateHelpDescCard createHelpDescCard(String help) {
        // The description card gets the same help text and isOneHelpOne handling as the title
        // card, plus a hint text.
        ProjectCreateHelpDescCard card = new ProjectCreateHelpDescCard("", ProjectBaseCard.newPaddingVertical(20, 10));
        card.hintContent = "具体描述一下患者的个人情况、患病治疗经历；建议写的越详细越好。";
        card.cardId = 2003;
        card.urlTip = "https://m2.crowdfund.example/project/apptips/writeInfo.html";
        card.help = help;
        card.isSelfWrite = true;
        card.isValueChangeNotice = true;
        card.isOneHelpOne = isAssist;
        return card;
    }

    protected ProjectCreateUploadImageCard createMedicalUploadCard(int maxNum, CharSequence help) {
        // Besides returning the card, this factory assigns the medicalUploadCard field; isCheck
        // starts false and getCards turns it on.
        medicalUploadCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        medicalUploadCard.isCheck = false;
        medicalUploadCard.maxNum = maxNum;
        medicalUploadCard.help = help;
        medicalUploadCard.cardId = 2014;
        medicalUploadCard.urlTip = "https://m2.crowdfund.example/project/apptips/upload.html";
        medicalUploadCard.isValueChangeNotice = true;
        return medicalUploadCard;
    }

    protected ProjectCreateUploadImageCard createFundDescUploadCard(int maxNum, CharSequence help) {
        // Also assigns fundDescUploadCard. This card has no urlTip, and needCheck is left to
        // applyNeedCheck.
        fundDescUploadCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        fundDescUploadCard.isCheck = false;
        fundDescUploadCard.maxNum = maxNum;
        fundDescUploadCard.help = help;
        fundDescUploadCard.cardId = 2048;
        fundDescUploadCard.isValueChangeNotice = true;
        return fundDescUploadCard;
    }

    protected ProjectCreateUploadImageCard createMedicalCostUploadCard(int maxNum, CharSequence help) {
        // Also assigns medicalCostUploadCard. Its needCheck is set by getCards and later by
        // showPreview.
        medicalCostUploadCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        medicalCostUploadCard.isCheck = false;
        medicalCostUploadCard.maxNum = maxNum;
        medicalCostUploadCard.help = help;
        medicalCostUploadCard.cardId = 2049;
        medicalCostUploadCard.isValueChangeNotice = true;
        return medicalCostUploadCard;
    }

    protected ProjectCreateUploadLifeImageCard createLifeImageCard(int maxNum, CharSequence help) {
        // Also assigns lifeImageCard; the getCards call passes null help, so the card carries no
        // help text.
        lifeImageCard = new ProjectCreateUploadLifeImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        lifeImageCard.isCheck = false;
        lifeImageCard.maxNum = maxNum;
        lifeImageCard.help = help;
        lifeImageCard.cardId = 2005;
        lifeImageCard.urlTip = "https://m2.crowdfund.example/project/apptips/upload.html";

        lifeImageCard.isValueChangeNotice = true;

        return lifeImageCard;
    }

    protected ProjectCreateCommitmentCard createCommitmentCard(CharSequence agreement, ProjectBaseCard.Padding padding) {
        // A null padding falls back to a vertical padding of 30 and 15.
        if (padding == null) {
            padding = ProjectBaseCard.newPaddingVertical(30, 15);
        }
        ProjectCreateCommitmentCard card = new ProjectCreateCommitmentCard(agreement, padding);
        card.cardId = 2015;

        return card;
    }

    protected ProjectCreateCenterTextCard createPhoneCard() {
        // The phone text is the project_edit_phone_s3 resource formatted with a fixed string, and
        // that string is styled through buildLinkSpan.
        ProjectCreateCenterTextCard card = new ProjectCreateCenterTextCard(buildLinkSpan(context.getResources().getString(R.string.project_edit_phone_s3), "12345678"), ProjectBaseCard.newPaddingVertical(20, 20));
        card.cardId = 2031;
        return card;
    }

    protected CharSequence buildAgreementSpan() {
        // By default the link text is publish_project_clasue_title2 and the sentence is
        // project_agreement_template3 formatted with it, so the link text is present in the
        // sentence.
        Resources resources = context.getResources();
        String agreementStr = resources.getString(R.string.publish_project_clasue_title2);
        String template = resources.getString(R.string.project_agreement_template3, agreementStr);
        // Once loaded, server text replaces both pieces: the sentence becomes the whole server
        // text, and the link text runs from the first "《" up to, but not including, the first "》".
        if (agreements != null && agreements.s3Label != null) {
            String str = agreements.s3Label.document;
            int start = str.indexOf("《");
            int start1 = str.indexOf("》");
            agreementStr = str.substring(start, start1);
            template = str;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(template);
        // Clicking the span opens the agreement dialog; drawing makes it green with no underline.
        ClickableSpan link = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DebugLog.log("点击了---Acme发起项目条款");
                showAgreementDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.common_green));
            }
        };
        // The span covers the first occurrence of the link text. SPAN_INCLUSIVE_EXCLUSIVE means
        // text inserted at the span's start joins the span.
        int start = template.indexOf(agreementStr);
        builder.setSpan(link, start, (start + agreementStr.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    protected CharSequence buildLinkSpan(String format, String content) {
        format = String.format(format, content);
        // String.format fills the format with content, and the span covers the first occurrence of
        // content in the result.
        SpannableStringBuilder builder = new SpannableStringBuilder(format);
        // The click handler has an empty body, so the span only recolours the text green without
        // an underline.
        ClickableSpan link = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.common_green));
            }
        };
        int start = format.indexOf(content);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        builder.setSpan(link, start, (start + content.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /*----------------------------------------- ↓ 内容转换相关的处理↓ ---------------------------------------------------*/

    private ProjectCreateStep3Post buildSubmitPost() {
        // Reads the adapter's data, not the cards field. Each value goes into its post field, and
        // the channel is added at the end.
        ProjectCreateStep3Post post = new ProjectCreateStep3Post();
        for (BaseCard card : presenterView.getCardAdapter().getData()) {
            if (card instanceof ProjectCreateMoneyCard) {
                ProjectCreateMoneyCard mCard = (ProjectCreateMoneyCard) card;
                // The amount is sent multiplied by 100: content "5000" becomes "500000".
                post.project_amount = "" + MoneyUtils.stringToLong(mCard.content) * 100;
            } else if (card instanceof ProjectCreateTitleCard) {
                ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) card;
                post.project_title = titleCard.content;
            } else if (card instanceof ProjectCreateHelpDescCard) {
                ProjectCreateHelpDescCard contentCard = (ProjectCreateHelpDescCard) card;
                post.project_detail = contentCard.content;
            } else if (card instanceof ProjectCreateUploadImageCard && card.cardId == 2014) {
                ProjectCreateUploadImageCard listCard = (ProjectCreateUploadImageCard) card;
                for (BaseCard bindCard : listCard.imageCards) {
                    // Only children with id 2006 are cast to ProjectUploadImageUnitCard, and only
                    // those with SUCCESS status and a non-empty url are added, so pending or
                    // failed uploads are left out.
                    if (bindCard.cardId == 2006) {
                        ProjectUploadImageUnitCard imageCard = (ProjectUploadImageUnitCard) bindCard;
                        if (imageCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageCard.imageBean.imageUrl))
                            post.medical_certificate_image.add(new CommonCoverBean(imageCard.imageBean));
                    }
                }
            } else if (card instanceof ProjectCreateUploadImageCard && card.cardId == 2048) {
                ProjectCreateUploadImageCard listCard = (ProjectCreateUploadImageCard) card;
                // Large-amount images are sent only while needCheck is true, so they are dropped
                // when the amount falls below the threshold even if they were uploaded.
                if (listCard.needCheck) {
                    for (BaseCard bindCard : listCard.imageCards) {
                        if (bindCard.cardId == 2006) {
                            ProjectUploadImageUnitCard imageCard = (ProjectUploadImageUnitCard) bindCard;
                            if (imageCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageCard.imageBean.imageUrl))
                                post.fund_description_image.add(new CommonCoverBean(imageCard.imageBean));
                        }
                    }
                }
            } else if (card instanceof ProjectCreateUploadImageCard && card.cardId == 2049) {
                ProjectCreateUploadImageCard listCard = (ProjectCreateUploadImageCard) card;
                // Medical cost images are likewise sent only while the card's needCheck is true.
                if (listCard.needCheck) {
                    for (BaseCard bindCard : listCard.imageCards) {
                        if (bindCard.cardId == 2006) {
                            ProjectUploadImageUnitCard imageCard = (ProjectUploadImageUnitCard) bindCard;
                            if (imageCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageCard.imageBean.imageUrl))
                                post.medical_cost_image.add(new CommonCoverBean(imageCard.imageBean));
                        }
                    }
                }
            } else if (card instanceof ProjectCreateUploadLifeImageCard) {
                ProjectCreateUploadLifeImageCard listCard = (ProjectCreateUploadLifeImageCard) card;
                for (BaseCard bindCard : listCard.imageCards) {
                    if (bindCard.cardId == 2006) {
                        ProjectUploadImageUnitCard imageCard = (ProjectUploadImageUnitCard) bindCard;
                        if (imageCard.imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal() && !TextUtils.isEmpty(imageCard.imageBean.imageUrl))
                            post.project_image.add(new CommonCoverBean(imageCard.imageBean));
                    }
                }
            } else if (card instanceof ProjectCreateHugeMoneyDescCard) {
                // The fund_description text comes from a ProjectCreateHugeMoneyDescCard only if
                // one is in the adapter; getCards does not create one.
                ProjectCreateHugeMoneyDescCard contentCard = (ProjectCreateHugeMoneyDescCard) card;
                post.fund_description = contentCard.content;
            }
        }
        // 添加渠道号
        Context ctx = Application.getInstance().getApplicationContext();
        // The channel is read with WalleChannelReader from the application context and stored on
        // the post.
        String channel = WalleChannelReader.getChannel(ctx, "acme");
        post.channel = channel;
        return post;
    }

    /*--------------------------------------- ↓ 接口请求相关 ↓ ---------------------------------------------*/

    private void submitPost(ProjectCreateStep3Post post) {
        // isCommitting is set before the request starts so that onNextStep ignores taps until a
        // callback clears it.
        isCommitting = true;
        presenterView.setLoading(false);
        // The request carries the post, the system Android id and an empty string.
        subscriptions.add(ApiManager.getInstance().getApiService().submitCreateStep3(
                post, ProjectHelpers.ClientInfo.getSystemAndroidId(), "")
                .map(new Func1<AppResponse<ProjectCreateStep3Bean>, ProjectCreateStep3Bean>() {
                    @Override
                    public ProjectCreateStep3Bean call(AppResponse<ProjectCreateStep3Bean> appResponse) {
                        // A non-empty error field is turned into an ErrorCodeException; otherwise
                        // the response's data is passed on.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        } else {
                            return appResponse.data;
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectCreateStep3Bean>>() {
                    @Override
                    public Observable<? extends ProjectCreateStep3Bean> call(Throwable throwable) {
                        // Every failure, including the ErrorCodeException above, is converted by
                        // ErrorHelper.toErrorObservable before it reaches the subscriber.
                        return ErrorHandler2.networkError(throwable);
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
                    public void onError(Throwable throwable) {
                        // On failure the flag is cleared, loading is hidden and the error message
                        // is shown, so the user can tap submit again.
                        isCommitting = false;
                        presenterView.hideLoading();
                        ToastUtil.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        onSubmitSuccess((ProjectCreateStep3Bean) o);
                    }

                    private void onSubmitSuccess(ProjectCreateStep3Bean bean) {
                        DebugLog.log("v3.0项目----发布------提交返回");
                        isCommitting = false;
                        // The local cache is cleared and the project opened only when a response
                        // body arrived; the view finishes and the event is posted either way.
                        presenterView.hideLoading();
                        if (bean != null) {
                            ProjectCreateCacheStore.clearCache();
                            UriRouter.openProject(context, bean.uuid);
                        }
                        presenterView.finishView();
                        // ProjectCreatedEvent is posted only when some subscriber listens for it.
                        if (EventBus.getDefault().hasSubscriberForEvent(ProjectCreatedEvent.class)) {
                            EventBus.getDefault().post(new ProjectCreatedEvent());
                        }
                        // From here on isUploading returns true.
                        isSubmitSuccess = true;
                        // Success tracking follows the same channel and notfirst rules as
                        // handleIntent.
                        if ("1".equals(draftInfo.channelFlag)) {
                            if ("1".equals(draftInfo.notfirst)) {
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_three_2");
                            } else {
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_three");
                            }
                        } else if ("2".equals(draftInfo.channelFlag)) {

                        }
                    }
                })
        );
    }

    /**
     * The first call creates the dialog through DialogHelper and keeps it; later calls show that
     * same instance again if it is hidden.
     */
    public void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = DialogHelper.showAgreementDialog(getContext(), "协议内容",
                    "https://m2.crowdfund.example/fund/agreement?textid=cb183495-fc77-11e9-8c82-7cd30ac4", "我知道了");
        } else if (!agreementDialog.isShowing()) {
            agreementDialog.show();
        }
    }

    /**
     * Requests the agreement texts for three ids; clearDraft is its only caller in this class.
     */
    private void loadAgreements() {
        AgreementsPost postBean = new AgreementsPost();
        postBean.uuidList.add("a3aec1f48cb04d22b973c2e295904dab");
        postBean.uuidList.add("f06f081680c44df38cd9d76817bc8528");
        postBean.uuidList.add("0c606516fd12439495c0168a59d2e368");
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service.postAgreementWordList(postBean)
                .map(new Func1<AppResponse<AgreementsBean>, AgreementsBean>() {
                    @Override
                    public AgreementsBean call(AppResponse<AgreementsBean> appResponse) {
                        // Same unwrapping as submitPost: a non-empty error becomes an
                        // ErrorCodeException, and failures are converted by ErrorHelper.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        } else {
                            return appResponse.data;
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AgreementsBean>>() {
                    @Override
                    public Observable<AgreementsBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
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
                    public void onError(Throwable throwable) {
                        // A failed load is only printed, and agreements stays as it was.
                        ThrowableExtension.printStackTrace(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        onAgreementsLoaded((AgreementsBean) o);
                    }

                    private void onAgreementsLoaded(AgreementsBean bean) {
                        // The first id matches phoneCard.agreementUUID. Its cache entry holds the
                        // s3IPromise document under the label "我承诺" and is removed again in
                        // onDestroy.
                        agreements = bean;
                        if (agreements != null) {
                            AgreementCache.getInstance().put("a3aec1f48cb04d22b973c2e295904dab", new AgreementItem("我承诺", agreements.s3IPromise.document));
                            if (commitmentCard != null) {
                                // The commitment card's content is rebuilt in place from the new
                                // agreements; no adapter refresh is triggered here.
                                commitmentCard.content = buildAgreementSpan();
                            }
                        }
                    }
                }));
    }

    /**
     * Removing both message codes stops a pending tick from calling reportData after destroy;
     * nulling the handler makes the next IndexedText event create a fresh one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            messageHandler.removeMessages(enabledFlag);
            messageHandler.removeMessages(disabledFlag);
            messageHandler = null;
        }
        AgreementCache.getInstance().remove("a3aec1f48cb04d22b973c2e295904dab");
    }

    /**
     * Only starts loadAgreements; no draft data is touched here.
     */
    @Override
    public void clearDraft() {
        loadAgreements();
    }

    /**
     * Fetches the server's pre-publish draft only to copy its medicalCost into draftInfo and
     * update the medical cost card.
     */
    @Override
    public void showPreview() {
        subscriptions.add(
                ApiManager.getInstance().getApiService().getProjectDraftInfo()
                        // 处理接口返回
                        .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                            @Override
                            public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> response) {
                                // The response is accepted only when isSuccess() is true and error
                                // is empty; unlike the other requests, failures are not converted
                                // by ErrorHelper, just printed.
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
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ThrowableExtension.printStackTrace(throwable);
                            }

                            @Override
                            public void onNext(Object o) {
                                onDraftLoaded((ProjectDraftInfo) o);
                            }

                            private void onDraftLoaded(ProjectDraftInfo resultBean) {
                                // Nothing changes without a medicalCost in the response or a
                                // draftInfo from handleIntent.
                                if (resultBean != null && resultBean.medicalCost != null && draftInfo != null) {
                                    draftInfo.medicalCost = resultBean.medicalCost;
                                    try {
                                        for (ProjectCreateUploadImageCard card : CollectionUtils.filterInstances(presenterView.getCardAdapter().getData(), ProjectCreateUploadImageCard.class)) {
                                            // Only the first 2049 card is updated, its needCheck
                                            // taking medicalCostMust, and its adapter row is then
                                            // redrawn.
                                            if (card.cardId == 2049) {
                                                card.needCheck = draftInfo.medicalCost.medicalCostMust;
                                                presenterView.getCardAdapter().notifyItemChanged(presenterView.getCardAdapter().getData().indexOf(card));
                                                break;
                                            }
                                        }
                                    } catch (Throwable throwable) {
                                        ThrowableExtension.printStackTrace(throwable);
                                    }
                                }

                            }
                        })
        );
    }

    // 内容变更后每秒倒计时一次，倒计时结束时上报数据
    class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Trace after one edit: the restart sets 5 and ticks at once; ticks lower it to 4, 3,
            // 2, 1, 0 a second apart, and the tick that finds 0 resets to 5 and reports. Every new
            // edit restarts this from 5.
            switch (msg.what) {
                case enabledFlag:
                    DebugLog.log("------->>>上报数据  倒计时指令：" + countdownSeconds);
                    // At zero the countdown is reset first and pending ticks removed, so the
                    // report runs once and the handler goes idle.
                    if (countdownSeconds <= 0) {
                        countdownSeconds = initialCountdown;
                        removeMessages(enabledFlag);
                        reportData();
                    } else {
                        countdownSeconds--;
                        // Each tick schedules the next one 1000 ms later.
                        sendEmptyMessageDelayed(enabledFlag, 1000);
                    }
                    break;
                case disabledFlag:
                    DebugLog.log("------->>>收到 上报数据  指令");
                    // Cancelling pending ticks before sending a new one keeps exactly one tick
                    // chain alive.
                    countdownSeconds = initialCountdown;
                    removeMessages(enabledFlag);
                    sendEmptyMessage(enabledFlag);
                    break;
            }
        }
    }

    /**
     * Every content edit restarts the countdown, so a report fires only once edits stop for about
     * five seconds.
     */
    public void onEventMainThread(IndexedText info) {
        DebugLog.log("------->>> 监听到 内容更改 需要上报数据:" + info.text);
        if (messageHandler == null) {
            messageHandler = new CountdownHandler();
        }
        messageHandler.sendEmptyMessage(disabledFlag);
    }

    private void reportData() {
        DebugLog.log("------->>>执行 上报数据请求：");
        // The same post that submission would send is built, so unchecked 2048 and 2049 images are
        // left out here too.
        ProjectCreateStep3Post post = buildSubmitPost();
        if (post == null) {
            return;
        }
        // Each image list keeps only the image, not the thumb, and skips null entries; a list is
        // set only when the post's list is non-null.
        PrePublishFields preData = new PrePublishFields();
        preData.projectAmount = post.project_amount;
        preData.projectTitle = post.project_title;
        preData.projectDetail = post.project_detail;
        if (post.medical_certificate_image != null) {
            List<ImageAndThumb> list = new ArrayList<>();
            for (CommonCoverBean bean : post.medical_certificate_image) {
                if (bean != null) {
                    ImageAndThumb thumb = new ImageAndThumb();
                    thumb.image = bean.image;
                    list.add(thumb);
                }
            }
            preData.medicalCertificateImage = list;
        }
        preData.fundDescription = post.fund_description;
        if (post.project_image != null) {
            List<ImageAndThumb> list = new ArrayList<>();
            for (CommonCoverBean bean : post.project_image) {
                if (bean != null) {
                    ImageAndThumb thumb = new ImageAndThumb();
                    thumb.image = bean.image;
                    list.add(thumb);
                }
            }
            preData.projectImage = list;
        }
        if (post.fund_description_image != null) {
            List<ImageAndThumb> list = new ArrayList<>();
            for (CommonCoverBean bean : post.fund_description_image) {
                if (bean != null) {
                    ImageAndThumb thumb = new ImageAndThumb();
                    thumb.image = bean.image;
                    list.add(thumb);
                }
            }
            preData.fundDescriptionImage = list;
        }
        if (post.medical_cost_image != null) {
            List<ImageAndThumb> list = new ArrayList<>();
            for (CommonCoverBean bean : post.medical_cost_image) {
                if (bean != null) {
                    ImageAndThumb thumb = new ImageAndThumb();
                    thumb.image = bean.image;
                    list.add(thumb);
                }
            }
            preData.medicalCostImage = list;
        }

        // The cache is saved after the response, through refreshCards.
        uploadReportData(preData, true);
    }

    /**
     * Uploads pre-publish fields; with isNeedSaveCache true the response function refreshes the
     * local cache from the cards.
     */
    private void uploadReportData(PrePublishFields fields, final boolean isNeedSaveCache) {
        subscriptions.add(
                ApiManager.getInstance().getApiService().submitCreatePre3(fields)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<AppResponse<Object>, Boolean>() {
                            @Override
                            public Boolean call(AppResponse<Object> appResponse) {
                                DebugLog.log("------->>>上报数据请求 返回：");
                                // refreshCards runs before the success check, so the local cache
                                // is updated even when the server answers with an error.
                                if (isNeedSaveCache) {
                                    refreshCards();
                                }
                                if (appResponse.isSuccess()) {
                                    return appResponse.isSuccess();
                                } else {
                                    // An unsuccessful response becomes an ErrorCodeException, and
                                    // ErrorHelper then converts it; the subscriber only logs
                                    // errors and results.
                                    throw new ErrorCodeException(appResponse.error);
                                }
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
                            @Override
                            public Observable<? extends Boolean> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable);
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
                            public void onError(Throwable throwable) {
                                DebugLog.log("------->>>上报数据请求 错误：" + throwable.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {
                                onReportResult((Boolean) o);
                            }

                            private void onReportResult(Boolean resultBean) {
                                DebugLog.log("------->>>上报数据请求 结果：" + resultBean);
                            }
                        })
        );
    }

}
