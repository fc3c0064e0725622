/*
 * Drives a screen for correcting and resubmitting a project that came back rejected. handleIntent3
 * reads the project uuid from the launching Intent, loadRejectInfo fetches the reject details, and
 * the view shows two card lists built here: project content and images, and patient and publisher
 * identity. Event-bus handlers keep the patient cards consistent as the user changes the
 * relationship or certificate type, and a large-amount handler updates one image card's need-check
 * flag. loadMedicalCostState ends by calling checkRequiredFields, which calls submitReview only
 * when every checked card passes; submitReview posts a body that buildRejectPost reads from both
 * adapters at that moment. handleIntent3 must run before any request, and registerEventBus and
 * unregisterEventBus bound the period in which the handlers receive events.
 */
package com.melsarix.social.project.create.step3.reviewstauts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solnedex.base.dialog.InnerViewDialog;
import com.solnedex.base.dialog.TextDialog;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.MedicalCostsStateBean;
import com.melsarix.social.bean.MedicalCostsStatePost;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.project.callback.CardCheckCallback;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.create.model.TextValue;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateBaseCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHugeMoneyDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHugeMoneyDescProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadLifeImageCard;
import com.melsarix.social.project.create.step3.people.wrapper.EmptyWrapper;
import com.melsarix.social.project.create.step3.people.wrapper.LabelWrapper;
import com.melsarix.social.project.create.step3.people.wrapper.StringWrapper;
import com.melsarix.social.project.create.step3.people.bean.ImageAndThumb;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenReject;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenRejectPost;
import com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectPoorInfoS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourRelationshipS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.container.ProjectYourIDCardS3Provider;
import com.melsarix.social.project.create.step3.people.container.ProjectYourNameS3Provider;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectReviewStatusPresenter extends BaseInteraction implements ProjectReviewContract.Presenter {
    /**
     * All adapters, dialog hooks, scrolling and page closing go through this view. The handlers
     * read its adapters on every event instead of keeping their own copy of the cards.
     */
    private ProjectReviewContract.View2 reviewView;
    /**
     * Path key for both the reject-info request and the submit request. It stays null or empty
     * when the Intent had no "uuid" extra.
     */
    private String uuid;
    private List<BaseCard> cards;

    public ProjectReviewStatusPresenter(Context context, ProjectReviewContract.View2 reviewView) {
        super(context);
        this.reviewView = reviewView;
        cards = new ArrayList<>();
    }

    /**
     * Reads uuid and the channel tag. If uuid is empty the view is asked to close, but the method
     * does not return there, so the channel is still read and the event below can still fire.
     */
    @Override
    public void handleIntent3(Intent intent) {
        uuid = intent.getStringExtra("uuid");

        if (TextUtils.isEmpty(uuid)) {
            reviewView.closePage();
        }

        // "channel" is preferred; "channelflag" is read only when the first extra is missing or
        // empty. Only the value "1" leads to analytics, both here and after a successful submit.
        channel = intent.getStringExtra("channel");
        if (TextUtils.isEmpty(channel)) {
            channel = intent.getStringExtra("channelflag");
        }
        if ("1".equals(channel)) {
            StatisticsManager.getInstance().onEvent("android_reviewwrite");
        } else if ("2".equals(channel)) {
        }
    }

    /**
     * Each upload prompt has its own field, so each show method can dismiss its own earlier
     * instance before it builds a new one.
     */
    private InnerViewDialog uploadDialog;
    private InnerViewDialog fundDescDialog;
    private InnerViewDialog medicalCostDialog;

    /**
     * Assigned only in loadRejectInfo's onNext. buildRejectPost, loadMedicalCostState's onNext and
     * submitReview's success path all dereference it, so they depend on a completed reject-info
     * load.
     */
    private ProjectInfoWhenReject rejectInfo;
    /**
     * Shared by the title, help-text and large-amount hint dialogs, so opening one of them
     * replaces any of the three that is still showing.
     */
    private TextDialog tipDialog;
    /**
     * Each create... factory overwrites its field, so these hold the cards from the most recent
     * buildUploadCards call. loadMedicalCostState re-adds the medicalCostImageCard instance to the
     * project adapter.
     */
    private ProjectCreateMoneyCard moneyCard;
    private ProjectCreateTitleCard titleCard;
    private ProjectCreateHelpDescCard helpDescCard;
    private ProjectCreateUploadImageCard medicalImageCard;
    private ProjectCreateUploadImageCard fundDescImageCard;
    private ProjectCreateUploadImageCard medicalCostImageCard;

    /**
     * Analytics tag taken from the Intent in handleIntent3.
     */
    private String channel;

    /**
     * Null until the first successful reject-info response has been stored.
     */
    @Override
    public ProjectInfoWhenReject getRejectInfo() {
        return rejectInfo;
    }

    /**
     * While registered, the onEventMainThread overloads receive posted EmptyWrapper, LabelWrapper,
     * StringWrapper and TextValue events. Greenrobot EventBus delivers these on the main thread.
     * Pair this call with unregisterEventBus so events stop reaching a presenter whose view is
     * gone.
     */
    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the project-side cards in order: amount, title, help text, medical image,
     * large-amount proof image, medical-cost image and life photos, with sort values 10 to 70.
     * Each factory sets defaults and a fixed cardId (2001, 2002, 2003, 2014, 2048, 2049, 2005).
     * This method then replaces padding and style and sets titles and tips. buildRejectPost and
     * checkRequiredFields identify the cards by those cardIds, so a card added with a different id
     * is never submitted or matched to an upload dialog.
     */
    @Override
    public List<BaseCard> buildUploadCards() {
        List<BaseCard> cardsInfo = new ArrayList<>();
        // The local variable shadows the field, but the factory has already stored the same object
        // in the field, so both refer to one card.
        ProjectCreateMoneyCard moneyCard = createMoneyCard();
        // Replaces the vertical-only padding that the factory set.
        moneyCard.padding = ProjectBaseCard.newPadding(16, 16, 16, 16);
        moneyCard.displaySmartBtn = true;
        moneyCard.event_id = "APP_WA_Project_PassPageSubmit";
        moneyCard.sort = 10;
        cardsInfo.add(moneyCard);

        ProjectCreateTitleCard titleCard = createTitleCard();
        titleCard.padding = ProjectBaseCard.newPadding(16, 6, 16, 8);
        titleCard.event_id = "APP_WA_Project_PassPageSubmit";
        titleCard.sort = 20;
        cardsInfo.add(titleCard);

        // Passes a null help value. The card title is set on the next line instead.
        ProjectCreateHelpDescCard helpDescCard = createHelpDescCard(null);
        helpDescCard.title = "筹款说明";
        helpDescCard.padding = ProjectBaseCard.newPadding(16, 8, 16, 8);
        helpDescCard.sort = 30;
        cardsInfo.add(helpDescCard);

        // The medical image card and the large-amount proof card each hold at most 1 image; the
        // cost-proof card and the life-photo card hold 8.
        ProjectCreateUploadImageCard medicalImageCard = createMedicalImageCard(1, "参考示例");
        medicalImageCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        medicalImageCard.defaultStyle = false;
        medicalImageCard.title = "上传患者医疗材料";
        medicalImageCard.popUpTipContent = "*请上传一张患者接受治疗的医疗相关材料（诊断证明、病案首页、住院证明、检查报告等）";
        // The factory leaves isCheck false; it is set to true here for the medical, large-amount
        // and cost-proof image cards, but not for life photos.
        medicalImageCard.isCheck = true;
        medicalImageCard.event_id = "APP_WA_Project_PassPageSubmit";
        medicalImageCard.sort = 40;
        cardsInfo.add(medicalImageCard);

        // Unlike the neighbouring cards, this card and the cost-proof card get no event_id here.
        ProjectCreateUploadImageCard fundDesImageCard = createFundDescImageCard(1, "参考示例");
        fundDesImageCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        fundDesImageCard.defaultStyle = false;
        fundDesImageCard.title = "大额筹款证明";
        fundDesImageCard.popUpTipContent = "*您的筹款求助金额达50万，需要您上传预期医疗花费证明";
        fundDesImageCard.isCheck = true;
        fundDesImageCard.sort = 50;
        cardsInfo.add(fundDesImageCard);

        // Built on every call. buildRejectPost reads its images only while
        // rejectInfo.medicalCost.medicalCostMust is true, and loadMedicalCostState adds it to or
        // removes it from the adapter when that flag changes.
        ProjectCreateUploadImageCard mecialCostImageCard = createMedicalCostImageCard(8, "参考示例");
        mecialCostImageCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        mecialCostImageCard.defaultStyle = false;
        mecialCostImageCard.title = "累计筹款达50万花费证明";
        mecialCostImageCard.popUpTipContent = "*该患者累计已筹(提现)金额达50万，需要您上传医疗花费清单";
        mecialCostImageCard.isCheck = true;
        mecialCostImageCard.sort = 60;
        cardsInfo.add(mecialCostImageCard);

        // The life-photo card takes its padding from ProjectCreateBaseCard.newPaddingVertical
        // instead of the four-sided padding used above.
        ProjectCreateUploadLifeImageCard imagesCard = createLifeImageCard(8, null);
        imagesCard.padding = ProjectCreateBaseCard.newPaddingVertical(16, 20);
        imagesCard.defaultStyle = false;
        imagesCard.title = "添加生活照";
        imagesCard.hint = "一次可上传8张图片";
        imagesCard.optionalHint = "(选填，没有图片也可发起筹款)";
        imagesCard.popUpTipContent = "根据对以往筹款成功案例，建议您上传患者乐观、阳光的生活照或医疗照片，图片越多，越容易获得广大爱心人士的帮助，筹款效果越好！";
        imagesCard.event_id = "APP_WA_Project_PassPageSubmit";
        imagesCard.sort = 70;
        cardsInfo.add(imagesCard);

        return cardsInfo;
    }

    /**
     * Builds the five patient and publisher cards. Each starts with empty content and true as its
     * second argument, uses cardIds 100010 to 100014, and has sort values 20 to 60. Only the
     * patient name and patient certificate cards are made visible here. The publisher name and ID
     * cards keep their constructor default until the LabelWrapper or StringWrapper handler sets
     * isVisible.
     */
    @Override
    public List<BaseCard> buildPatientCards() {
        ArrayList<BaseCard> cardsInfo = new ArrayList<>();
        ProjectPatientNameS3Card patientNameCard = new ProjectPatientNameS3Card("", true);
        patientNameCard.cardId = 100013;
        patientNameCard.isVisible = true;
        patientNameCard.sort = 20;
        patientNameCard.event_id = "APP_WA_Project_PassPageSubmit";
        cardsInfo.add(patientNameCard);

        // cardId 100014 is the key loadMedicalCostState uses to find the patient certificate type
        // and number.
        ProjectYourSickIdentifyS3Card identifyCard = new ProjectYourSickIdentifyS3Card("", true);
        identifyCard.cardId = 100014;
        identifyCard.isVisible = true;
        identifyCard.sort = 30;
        identifyCard.event_id = "APP_WA_Project_PassPageSubmit";
        cardsInfo.add(identifyCard);

        // Its select value decides self-publish mode (see isSelfPublish), and that mode changes
        // both validation and the submitted fields.
        ProjectYourRelationshipS3Card relationCard = new ProjectYourRelationshipS3Card("", true);
        relationCard.cardId = 100010;
        relationCard.sort = 40;
        relationCard.event_id = "APP_WA_Project_PassPageSubmit";
        cardsInfo.add(relationCard);

        ProjectYourNameS3Card publishNameInfoCard = new ProjectYourNameS3Card("", true);
        publishNameInfoCard.cardId = 100011;
        publishNameInfoCard.event_id = "APP_WA_Project_PassPageSubmit";
        publishNameInfoCard.sort = 50;
        cardsInfo.add(publishNameInfoCard);

        ProjectYourIdentifyS3Card publishIdCard = new ProjectYourIdentifyS3Card("", true);
        publishIdCard.cardId = 100012;
        publishIdCard.sort = 60;
        publishIdCard.event_id = "APP_WA_Project_PassPageSubmit";
        cardsInfo.add(publishIdCard);

        return cardsInfo;
    }

    /**
     * 弹窗说明什么是建档立卡贫困户
     */
    public void onEventMainThread(EmptyWrapper wrapper) {
        // Showing a dialog needs an Activity context, so any other context makes this handler do
        // nothing. A dialog still open from an earlier event is dismissed before the field is
        // replaced, so only one is on screen; release dismisses whatever remains.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        if (rejectDialog != null && rejectDialog.isShowing()) {
            rejectDialog.dismiss();
        }
        rejectDialog = new TextDialog(getContext());
        rejectDialog.setTitleText("什么是建档立卡贫困户？");
        rejectDialog.setMessageText("建档立卡贫困户是指：建立了贫困档案，获得建档立卡贫困户证件和《扶贫手册》的贫困家庭。");
        rejectDialog.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses through the field rather than through the callback argument, so it
                // acts on whichever dialog the field holds at click time.
                rejectDialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        rejectDialog.setNegativeButtonColor(Color.parseColor("#F29737"));
        // Set after the negative button, so that button is the only action the dialog shows.
        rejectDialog.setSingleButton();
        rejectDialog.show();
    }

    /**
     * Used only by the EmptyWrapper handler and by release.
     */
    private TextDialog rejectDialog;

    /**
     * Shows the loading view, requests the reject info for uuid and, on success, passes it to the
     * view, hides loading and stores it. The first function returns the response data when error
     * is empty and otherwise throws ErrorCodeException with the error text. The second hands any
     * throwable to ErrorHelper.toErrorObservable.
     */
    @Override
    public void loadRejectInfo() {
        reviewView.showLoadingView();
        subscriptions.add(ApiManager.getInstance().getApiService().getRejectedProjectInfo(uuid)
                .map(new Func1<AppResponse<ProjectInfoWhenReject>, ProjectInfoWhenReject>() {
                    @Override
                    public ProjectInfoWhenReject call(AppResponse<ProjectInfoWhenReject> loginBeanAppResponse) {
                        // TextUtils.isEmpty treats both null and "" as empty, so either value
                        // counts as success and the data is returned even if it is null.
                        if (TextUtils.isEmpty(loginBeanAppResponse.error)) {
                            return loginBeanAppResponse.data;
                        } else {
                            throw new ErrorCodeException(loginBeanAppResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectInfoWhenReject>>() {
                    @Override
                    public Observable<? extends ProjectInfoWhenReject> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<ProjectInfoWhenReject>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The status code is shown only when the view also implements
                                // InteractionView. The loading view is not hidden on this path.
                                if (reviewView instanceof InteractionView) {
                                    ((InteractionView) reviewView)
                                            .showError(ErrorHandler2.getErrorCode(e));
                                }
                            }

                            @Override
                            public void onNext(ProjectInfoWhenReject stringAppResponse) {
                                // The view renders before rejectInfo is assigned, so getRejectInfo
                                // called from inside showRejectInfo returns the previous value,
                                // which is null on the first load.
                                reviewView.showRejectInfo(stringAppResponse);
                                reviewView.hideLoadingView();
                                rejectInfo = stringAppResponse;
                            }
                        }));
    }

    /**
     * Converts the current state of both adapters into the submit body. The four image lists are
     * created first, so the adds below always have a list to add to, and a card with no uploaded
     * images leaves its list empty.
     */
    private ProjectInfoWhenRejectPost buildRejectPost() {
        ProjectInfoWhenRejectPost post = new ProjectInfoWhenRejectPost();

        post.medical_certificate_image = new ArrayList<>();
        post.project_image = new ArrayList<>();
        post.fund_description_image = new ArrayList<>();
        post.medical_cost_image = new ArrayList<>();
        //basic
        List<BaseCard> projectInfoCards = reviewView.getProjectAdapter().getData();
        // Project cards are matched only by cardId; each id is cast to the card class its factory
        // creates, and any other id is skipped.
        for (BaseCard baseCard : projectInfoCards) {
            if (baseCard.cardId == 2001) {
                //目标
                ProjectCreateMoneyCard card = (ProjectCreateMoneyCard) baseCard;
                // The amount text is parsed and multiplied by 100, then sent as a string; for
                // example, "5000" becomes "500000".
                post.project_amount = (MoneyUtils.stringToLong(card.content) * 100L) + "";
            } else if (baseCard.cardId == 2002) {   //项目标题
                ProjectCreateTitleCard card = (ProjectCreateTitleCard) baseCard;
                post.project_title = card.content;
            } else if (baseCard.cardId == 2003) { //筹款说明文字
                ProjectCreateHelpDescCard card = (ProjectCreateHelpDescCard) baseCard;
                post.project_detail = card.content;
            } else if (baseCard.cardId == 2005) { //生活照
                ProjectCreateUploadLifeImageCard card = (ProjectCreateUploadLifeImageCard) baseCard;
                // Only child cards with cardId 2006 count as uploaded images. Each one contributes
                // its imageBean url as the image field of a new ImageAndThumb; other children are
                // skipped.
                for (BaseCard card1 : card.imageCards) {
                    if (card1.cardId == 2006) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = ((ProjectUploadImageUnitCard) card1).imageBean.imageUrl;
                        post.project_image.add(thumb);
                    }
                }
            } else if (baseCard.cardId == 2048) { //大额筹款证明
                ProjectCreateUploadImageCard card = (ProjectCreateUploadImageCard) baseCard;
                for (BaseCard card1 : card.imageCards) {
                    if (card1.cardId == 2006) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = ((ProjectUploadImageUnitCard) card1).imageBean.imageUrl;
                        post.fund_description_image.add(thumb);
                    }
                }
            } else if (rejectInfo.medicalCost.medicalCostMust && baseCard.cardId == 2049) { //花费证明
                ProjectCreateUploadImageCard card = (ProjectCreateUploadImageCard) baseCard;
                for (BaseCard card1 : card.imageCards) {
                    if (card1.cardId == 2006) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = ((ProjectUploadImageUnitCard) card1).imageBean.imageUrl;
                        post.medical_cost_image.add(thumb);
                    }
                }
            } else if (baseCard.cardId == 2014) { //医疗证明
                ProjectCreateUploadImageCard card = (ProjectCreateUploadImageCard) baseCard;
                for (BaseCard card1 : card.imageCards) {
                    if (card1.cardId == 2006) {
                        ImageAndThumb thumb = new ImageAndThumb();
                        thumb.image = ((ProjectUploadImageUnitCard) card1).imageBean.imageUrl;
                        post.medical_certificate_image.add(thumb);
                    }
                }
            } else if (baseCard.cardId == 2047) { //预期大额问题
                ProjectCreateHugeMoneyDescCard card = (ProjectCreateHugeMoneyDescCard) baseCard;
                post.fund_description = card.content;
            }
        }
        //patient
        List<BaseCard> patientInfoCards = reviewView.getPatientAdapter().getData();
        for (BaseCard baseCard : patientInfoCards) {
            if (baseCard != null) {
                // When someone else publishes, publisher and patient values each come from their
                // own cards, and the patient certificate type is whatever the certificate card
                // selected.
                if (!isSelfPublish()) {
                    //与患者关系
                    if (baseCard instanceof ProjectYourRelationshipS3Card) {
                        post.relation = ((ProjectYourRelationshipS3Card) baseCard).select;
                    } else if (baseCard instanceof ProjectYourNameS3Card) {  //发起人信息
                        post.publisher_name = ((ProjectYourNameS3Card) baseCard).content;
                    } else if (baseCard instanceof ProjectYourIdentifyS3Card) {
                        post.publisher_certificate = ((ProjectYourIdentifyS3Card) baseCard).content;
                    } else if (baseCard instanceof ProjectPatientNameS3Card) { //病患信息
                        post.patient_name = ((ProjectPatientNameS3Card) baseCard).content;
                    } else if (baseCard instanceof ProjectYourSickIdentifyS3Card) {
                        ProjectYourSickIdentifyS3Card sicCard = ((ProjectYourSickIdentifyS3Card) baseCard);
                        post.patient_certificate_type = sicCard.select;
                        post.patient_certificate = sicCard.content;
                    } else if (baseCard instanceof ProjectPoorInfoS3Card) {
                        post.poor = ((ProjectPoorInfoS3Card) baseCard).poor;
                    }
                } else {  //本人发起
                    if (baseCard instanceof ProjectYourRelationshipS3Card) {
                        post.relation = ((ProjectYourRelationshipS3Card) baseCard).select;
                    } else if (baseCard instanceof ProjectPatientNameS3Card) { //病患信息需要传给publisher_name和patient_name
                        ProjectPatientNameS3Card nameS3Card = (ProjectPatientNameS3Card) baseCard;
                        post.publisher_name = nameS3Card.content;
                        post.patient_name = nameS3Card.content;
                    } else if (baseCard instanceof ProjectYourSickIdentifyS3Card) {  //病患证件信息需要传给publisher_certificate和patient_certificate
                        ProjectYourSickIdentifyS3Card sickCard = ((ProjectYourSickIdentifyS3Card) baseCard);
                        post.publisher_certificate = sickCard.content;
                        post.patient_certificate_type = "idcard";
                        post.patient_certificate = sickCard.content;
                    } else if (baseCard instanceof ProjectPoorInfoS3Card) {
                        post.poor = ((ProjectPoorInfoS3Card) baseCard).poor;
                    }
                }
            }
        }

        // Fills only fields that are still empty. No card above writes publisher_phone or
        // patient_disease, so those two come from pre_publish whenever it exists; poor falls back
        // only when no poor-info card supplied a value.
        if(rejectInfo!=null && rejectInfo.pre_publish!=null){
            if(TextUtils.isEmpty(post.publisher_phone)){
                post.publisher_phone=rejectInfo.pre_publish.publisher_phone;
            }
            if(TextUtils.isEmpty(post.patient_disease)){
                post.patient_disease=rejectInfo.pre_publish.patient_disease;
            }
            if(TextUtils.isEmpty(post.poor)){
                post.poor=rejectInfo.pre_publish.poor;
            }
        }
        return post;
    }

    /*
     * 核对页面必须填写的选项是否完成，且没有错误
     */
    public void checkRequiredFields() {
        // Every checkable card in both adapters is marked ok or in error, and the first failure is
        // remembered. With no failure, submitReview runs. Otherwise the first failing card's
        // provider gets focus, and a hint chosen by provider type may follow.
        boolean check = true;
        //handle the project info
        @SuppressWarnings("unchecked")
        CardAdapter adapterUpload = reviewView.getProjectAdapter();
        // This local list shadows the field of the same name and is later reused for the patient
        // adapter's data.
        List<BaseCard> cards = adapterUpload.getData();
        CardCheckCallback desire = null;
        TemplateItemState desireState = null;
        BaseCard badCard = null;
        if (null != cards && 0 < cards.size()) {
            for (int i = 0; i < cards.size(); ++i) {
                ItemViewProvider provider;
                // A card is checked only when its provider, looked up through the card's view
                // type, implements CardCheckCallback. A null state from onCheck leaves the card
                // unmarked.
                provider = adapterUpload.getProviderByViewType(adapterUpload.getItemViewType(i));
                if (null != provider && provider instanceof CardCheckCallback) {
                    CardCheckCallback checkerUpdate = (CardCheckCallback) provider;
                    BaseCard card = cards.get(i);
                    TemplateItemState state = checkerUpdate.onCheck(card);
                    // In the project section only the first failing card is error-marked. Later
                    // failing project cards get onOkMark, so one project card at most shows an
                    // error per run.
                    if (null != state && !state.selected) {
                        if (check) {
                            checkerUpdate.onErrorMark();
                            desire = checkerUpdate;
                            desireState = state;
                            badCard = card;
                            check = false;
                        } else {
                            checkerUpdate.onOkMark();
                        }
                    } else if (null != state && state.selected) {
                        checkerUpdate.onOkMark();
                    }
                }
            }
        }
        @SuppressWarnings("unchecked")
        CardAdapter adapter = reviewView.getPatientAdapter();
        cards = adapter.getData();
        // In the patient section every failing card is error-marked, but desire keeps the first
        // failure overall, so a failing project card takes priority over any patient card.
        if (null != cards && 0 < cards.size()) {
            boolean self = isSelfPublish();
            for (int i = 0; i < cards.size(); ++i) {
                ItemViewProvider provider = adapter.getProviderByViewType(adapter.getItemViewType(i));
                boolean processAnyInput = !self && provider instanceof CardCheckCallback;
                // In self-publish mode the publisher name and ID providers are skipped. This
                // matches buildRejectPost, which ignores those cards in that mode.
                boolean processSelfInput = self && provider instanceof CardCheckCallback
                        && !(provider instanceof ProjectYourNameS3Provider)
                        && !(provider instanceof ProjectYourIDCardS3Provider);
                if (processAnyInput || processSelfInput) {
                    CardCheckCallback checkerUpdate = (CardCheckCallback) provider;
                    BaseCard card = cards.get(i);
                    TemplateItemState state = checkerUpdate.onCheck(card);
                    if (null != state && !state.selected) {
                        checkerUpdate.onErrorMark();
                        if (check) {
                            desire = checkerUpdate;
                            desireState = state;
                            badCard = card;
                            check = false;
                        }
                    } else if (null != state && state.selected) {
                        checkerUpdate.onOkMark();
                    }
                }
            }
        }
        // desire, desireState and badCard are set in the same step that clears check, so they are
        // all non-null on the else branch.
        if (check) {  //通过了所有检测
            submitReview();
        } else {
            desire.onFocus();
            //smart commit message and image checked.
            if (desire instanceof ProjectCreateTitleProvider) {
                ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) badCard;
                if (titleCard.content == null || titleCard.content.length() < 3) {
                    showTitleHelpDialog();
                }
            } else if (desire instanceof ProjectCreateHelpDescProvider) {
                ProjectCreateHelpDescCard helpDescCard = (ProjectCreateHelpDescCard) badCard;
                if (helpDescCard.content == null || helpDescCard.content.length() < 10) {
                    showHelpDescDialog();
                }
            } else if (desire instanceof ProjectCreateHugeMoneyDescProvider) {
                ProjectCreateHugeMoneyDescCard helpDescCard = (ProjectCreateHugeMoneyDescCard) badCard;
                if (helpDescCard.content == null || helpDescCard.content.length() < 10) {
                    showHugeMoneyDescDialog();
                }
            } else if (desire instanceof ProjectCreateUploadImageProvider) {
                // Upload prompts appear only when the failing state's position is 1. The cardId
                // chooses the dialog: 2014 medical, 2048 large amount, 2049 medical cost. Any
                // other id or position only gets focus.
                if (desireState.position == 1) {
                    switch (badCard.cardId) {
                        case 2014:
                            showMedicalUploadDialog((ProjectCreateUploadImageCard) badCard);
                            break;
                        case 2048:
                            showFundDescUploadDialog((ProjectCreateUploadImageCard) badCard);
                            break;
                        case 2049:
                            showMedicalCostUploadDialog((ProjectCreateUploadImageCard) badCard);
                            break;
                    }
                }
            } else if (!TextUtils.isEmpty(desireState.template)) {
                ToastUtil.showShort(desireState.template);
            }
        }
    }

    /**
     * Shows a progress dialog and posts the rebuilt body for uuid. The response functions match
     * loadRejectInfo's: an empty error returns the data, otherwise ErrorCodeException is thrown.
     * Request errors hide the dialog and toast the exception message.
     */
    public void submitReview() {
        reviewView.showProgressDialog();
        // buildRejectPost is evaluated as an argument before the request is created, so it reads
        // the adapters on the calling thread at the moment submitReview runs.
        subscriptions.add(ApiManager.getInstance().getApiService().updatePublishRejected(uuid, buildRejectPost())
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> loginBeanAppResponse) {
                        if (TextUtils.isEmpty(loginBeanAppResponse.error)) {
                            return loginBeanAppResponse.data;
                        } else {
                            throw new ErrorCodeException(loginBeanAppResponse.error);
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                reviewView.hideProgressDialog();
                                ToastUtil.showShort(e.getMessage());
                            }

                            @Override
                            public void onNext(String response) {

                                reviewView.hideProgressDialog();
                                // Records the successful-submit event only for channel "1".
                                if ("1".equals(channel)) {
                                    StatisticsManager.getInstance().onEvent("android_click_submit_successful_reviewwrite");
                                } else if ("2".equals(channel)) {
                                }
                                // An empty data string counts as success: the publish-success page
                                // opens with rejectInfo.pre_publish_project.uuid and this page
                                // closes. Any non-empty string shows a failure toast and leaves
                                // the page open.
                                if (TextUtils.isEmpty(response)) {
                                    UriRouter.openProjectPublishSuccess(context,rejectInfo.pre_publish_project.uuid);
                                    reviewView.closePage();
                                } else {
                                    ToastUtil.showShort("提交审核失败");
                                }

                            }
                        }));
    }

    /**
     * Asks the server whether the patient's certificate requires cost proof, then runs validation
     * again.
     */
    @Override
    public void loadMedicalCostState() {
        MedicalCostsStatePost medicalCostsStatePost = new MedicalCostsStatePost();
        BaseCard baseCard = reviewView.getPatientAdapter().findBaseCardByCardId(100014);
        if (baseCard instanceof ProjectYourSickIdentifyS3Card) {
            ProjectYourSickIdentifyS3Card sicCard = ((ProjectYourSickIdentifyS3Card) baseCard);
            // Only the types idcard, other and birth_certificate are copied into the request body;
            // any other selection leaves it empty.
            if (TextUtils.equals(sicCard.select, "idcard") || TextUtils.equals(sicCard.select, "other") || TextUtils.equals(sicCard.select, "birth_certificate")) {
                medicalCostsStatePost.patientCertificateType = sicCard.select;
                medicalCostsStatePost.patientCertificate = sicCard.content;
            }
        }

        //post为空，所以不需要去请求
        if (TextUtils.isEmpty(medicalCostsStatePost.patientCertificateType) || TextUtils.isEmpty(medicalCostsStatePost.patientCertificate)) {
            // With no type or no certificate number, nothing is requested and checkRequiredFields
            // is not reached from here.
            return;
        }
        subscriptions.add(ApiManager.getInstance().getApiService().submitMedicalCosts(medicalCostsStatePost)
                .map(new Func1<AppResponse<MedicalCostsStateBean>, MedicalCostsStateBean>() {
                    @Override
                    public MedicalCostsStateBean call(AppResponse<MedicalCostsStateBean> response) {
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MedicalCostsStateBean>>() {
                    @Override
                    public Observable<? extends MedicalCostsStateBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MedicalCostsStateBean>() {
                    @Override
                    public void onError(Throwable e) {

                        // A failed state request only shows a toast, so validation and submission
                        // do not run.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(MedicalCostsStateBean medicalCostsStateBean) {

                        // The adapter changes only when the required flag flips. True re-adds the
                        // stored medicalCostImageCard object, with whatever it already holds;
                        // false removes the first card with cardId 2049. The new flag is written
                        // into rejectInfo so buildRejectPost agrees with what the adapter shows.
                        if (rejectInfo.medicalCost.medicalCostMust != medicalCostsStateBean.medicalCostMust) {
                            rejectInfo.medicalCost.medicalCostMust = medicalCostsStateBean.medicalCostMust;
                            if (medicalCostsStateBean.medicalCostMust) {
                                reviewView.getProjectAdapter().add(medicalCostImageCard, true);
                            } else {
                                //移除花费证明
                                reviewView.getProjectAdapter().removeFirstItemViewByCardId(2049);
                            }
                        }
                        // Runs after every successful state response, whether or not the flag
                        // changed, so this call may end in submitReview.
                        checkRequiredFields();
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * Title hint dialog. "Write it myself" only closes the dialog. "Smart generate" asks the view
     * to start generation, then scrolls to the first title card in the project adapter.
     */
    private void showTitleHelpDialog() {
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = new TextDialog(context);
        tipDialog.setTitleText("筹款标题不知道怎么写？快速智能生成筹款说明文案！");
        tipDialog.setMessageText(null);
        tipDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        tipDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reviewView.startSmartGenerate();
                // indexOfInstance returns -1 when no card of that class is present; the scroll is
                // then skipped.
                int pos = CollectionUtils.indexOfInstance(reviewView.getProjectAdapter().getData(), ProjectCreateTitleCard.class);
                if (pos != -1) {
                    reviewView.scrollToPosition(pos);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Cancelling by back press or outside touch just dismisses the dialog, with no generation
        // and no scroll.
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        tipDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        tipDialog.show();
    }

    /**
     * Same flow as the title hint, but the scroll targets the first help-text card.
     */
    private void showHelpDescDialog() {
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = new TextDialog(context);
        tipDialog.setTitleText("筹款说明不知道怎么写？快速智能生成筹款说明文案！");
        tipDialog.setMessageText(null);
        tipDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        tipDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reviewView.startSmartGenerate();
                int pos = CollectionUtils.indexOfInstance(reviewView.getProjectAdapter().getData(), ProjectCreateHelpDescCard.class);
                if (pos != -1) {
                    reviewView.scrollToPosition(pos);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        tipDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        tipDialog.show();
    }

    /**
     * Large-amount hint. Its positive button only scrolls to the first large-amount text card and
     * does not start smart generation.
     */
    private void showHugeMoneyDescDialog() {
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = new TextDialog(context);
        tipDialog.setTitleText("大额筹款说明怎么写？");
        tipDialog.setMessageText("您可以说明患者的病情状况，预期医疗花费和自身可承担的费用等内容。");
        tipDialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        tipDialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int pos = CollectionUtils.indexOfInstance(reviewView.getProjectAdapter().getData(),
                        ProjectCreateHugeMoneyDescCard.class);
                if (pos != -1) {
                    reviewView.scrollToPosition(pos);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        tipDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        tipDialog.show();
    }

    /**
     * Medical-material upload prompt. The positive button asks the view to upload into the card
     * passed in, then scrolls to the index the project adapter reports for cardId 2014; no scroll
     * happens on -1.
     */
    private void showMedicalUploadDialog(final ProjectCreateUploadImageCard card) {
        if (null != uploadDialog && uploadDialog.isShowing()) {
            uploadDialog.dismiss();

        }
        uploadDialog = new InnerViewDialog(context);
        uploadDialog.setTitleText("最后一步上传患者医疗材料，即可筹钱");
        // The body is a fixed layout resource with no text set in code, unlike the large-amount
        // prompt below.
        uploadDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image);
        uploadDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        uploadDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reviewView.startUploadImage(card);
                int pos = reviewView.getProjectAdapter().findIndexByCardId(2014);
                if (pos != -1) {
                    reviewView.scrollToPosition(pos);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        uploadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        uploadDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        uploadDialog.show();
    }

    /**
     * Large-amount proof upload prompt. The flow matches the medical prompt, but the scroll uses
     * cardId 2048.
     */
    private void showFundDescUploadDialog(final ProjectCreateUploadImageCard card) {
        if (null != fundDescDialog && fundDescDialog.isShowing()) {
            fundDescDialog.dismiss();

        }
        fundDescDialog = new InnerViewDialog(context);
        fundDescDialog.setTitleText("您还未上传大额筹款证明材料");
        fundDescDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image1);
        // The description is set only when both the content container and its desc view exist. The
        // text is a string resource prefixed with "*".
        View contentView = fundDescDialog.getContentContainer();
        if (null != contentView) {
            TextView textView = (TextView) contentView.findViewById(R.id.desc);
            if (null != textView) {
                textView.setText("*" + getContext().getResources().getString(R.string.large_amount_dialog_content));
            }
        }
        fundDescDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        fundDescDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reviewView.startUploadImage(card);
                int pos = reviewView.getProjectAdapter().findIndexByCardId(2048);
                if (pos != -1) {
                    reviewView.scrollToPosition(pos);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        fundDescDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        fundDescDialog.setPositiveButtonColor(Color.parseColor("#43AC43"));
        fundDescDialog.show();
    }

    /**
     * Cost-proof upload prompt. The flow matches the medical prompt, but the scroll uses cardId
     * 2049 and a third layout.
     */
    private void showMedicalCostUploadDialog(final ProjectCreateUploadImageCard card) {
        if (null != medicalCostDialog && medicalCostDialog.isShowing()) {
            medicalCostDialog.dismiss();

        }
        medicalCostDialog = new InnerViewDialog(context);
        medicalCostDialog.setTitleText("您还未上传累计筹款达50万花费证明");
        medicalCostDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image2);
        medicalCostDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        medicalCostDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reviewView.startUploadImage(card);
                int pos = reviewView.getProjectAdapter().findIndexByCardId(2049);
                if (pos != -1) {
                    reviewView.scrollToPosition(pos);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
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
     * Creates the amount card with an empty value and cardId 2001, stores it in moneyCard and
     * returns it. buildRejectPost reads the target amount from this id.
     */
    protected ProjectCreateMoneyCard createMoneyCard() {
        moneyCard = new ProjectCreateMoneyCard("",
                true,
                ProjectBaseCard.newPaddingVertical(20, 10),
                false);
        moneyCard.cardId = 2001;
        return moneyCard;
    }

    /**
     * The title card gets cardId 2002, a tip link and the self-write flag. buildRejectPost reads
     * the project title from this id.
     */
    protected ProjectCreateTitleCard createTitleCard() {
        titleCard = new ProjectCreateTitleCard("",
                ProjectBaseCard.newPaddingVertical(20, 15));
        titleCard.cardId = 2002;
        titleCard.urlTip = "https://m2.fundraiser.example/project/apptips/writeTit.html";
        titleCard.isSelfWrite = true;
        return titleCard;
    }

    /**
     * The help value is stored exactly as given, null included, which is what buildUploadCards
     * passes. buildRejectPost reads the project description from cardId 2003.
     */
    protected ProjectCreateHelpDescCard createHelpDescCard(String help) {
        helpDescCard = new ProjectCreateHelpDescCard("",
                ProjectBaseCard.newPaddingVertical(20, 10));
        helpDescCard.hintContent = "建议描述一下患者的个人情况、患病治疗经历；建议写的越详细越好";
        helpDescCard.cardId = 2003;
        helpDescCard.urlTip = "https://m2.fundraiser.example/project/apptips/writeInfo.html";
        helpDescCard.help = help;
        helpDescCard.isSelfWrite = true;
        return helpDescCard;
    }

    /**
     * The image-card factories share one pattern: vertical padding, isCheck false, the given
     * maxNum and help, and a fixed cardId. Callers may change these afterwards, as
     * buildUploadCards does.
     */
    protected ProjectCreateUploadImageCard createMedicalImageCard(int maxNum, CharSequence help) {

        medicalImageCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));

        medicalImageCard.isCheck = false;
        medicalImageCard.maxNum = maxNum;
        medicalImageCard.help = help;
        medicalImageCard.cardId = 2014;
        medicalImageCard.urlTip = "https://m2.fundraiser.example/project/apptips/upload.html";
        return medicalImageCard;
    }

    /**
     * cardId 2048 is the id the TextValue handler and updateNeedCheck act on, and the id
     * buildRejectPost reads large-amount images from.
     */
    protected ProjectCreateUploadImageCard createFundDescImageCard(int maxNum, CharSequence help) {

        fundDescImageCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));

        fundDescImageCard.isCheck = false;
        fundDescImageCard.maxNum = maxNum;
        fundDescImageCard.help = help;
        fundDescImageCard.cardId = 2048;
        return fundDescImageCard;
    }

    /**
     * cardId 2049 is the id loadMedicalCostState removes, and the id buildRejectPost reads
     * cost-proof images from.
     */
    protected ProjectCreateUploadImageCard createMedicalCostImageCard(int maxNum, CharSequence help) {
        medicalCostImageCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        medicalCostImageCard.isCheck = false;
        medicalCostImageCard.maxNum = maxNum;
        medicalCostImageCard.help = help;
        medicalCostImageCard.cardId = 2049;
        return medicalCostImageCard;
    }

    /**
     * Holds the most recently built life-photo card.
     */
    private ProjectCreateUploadLifeImageCard lifeImageCard;

    /**
     * Uses the life-photo card class; its cardId 2005 is what buildRejectPost reads project_image
     * from.
     */
    protected ProjectCreateUploadLifeImageCard createLifeImageCard(int maxNum, CharSequence help) {
        lifeImageCard = new ProjectCreateUploadLifeImageCard(ProjectBaseCard.newPaddingVertical(25, 35));

        lifeImageCard.isCheck = false;
        lifeImageCard.maxNum = maxNum;
        lifeImageCard.help = help;
        lifeImageCard.cardId = 2005;
        lifeImageCard.urlTip = "https://m2.fundraiser.example/project/apptips/upload.html";
        return lifeImageCard;
    }

    /**
     * 是否为本人发起
     */
    private boolean isSelfPublish() {
        // Decides from the first relationship card alone: true only when its select is "myself".
        // The result is false when the list is null or empty or has no relationship card.
        List<BaseCard> cards = reviewView.getPatientAdapter().getData();
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard baseCard = cards.get(i);
                if (baseCard != null && baseCard instanceof ProjectYourRelationshipS3Card) {
                    ProjectYourRelationshipS3Card card = (ProjectYourRelationshipS3Card) baseCard;
                    return TextUtils.equals(card.select, "myself");
                }
            }
        }
        return false;
    }

    /*
     *  处理与受助人的关系
     */
    public void onEventMainThread(LabelWrapper wrapper) {
        // On a relationship change, "myself" hides the publisher name and ID cards and any other
        // non-empty value shows them. Null wrappers and empty text are ignored.
        if (wrapper != null && !TextUtils.isEmpty(wrapper.text)) {
            List<BaseCard> cards = reviewView.getPatientAdapter().getData();
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard baseCard = cards.get(i);
                    if (baseCard != null) {
                        if (baseCard instanceof ProjectYourNameS3Card) {
                            if ("myself".equals(wrapper.text)) {
                                ((ProjectYourNameS3Card) baseCard).isVisible = false;
                            } else {
                                ((ProjectYourNameS3Card) baseCard).isVisible = true;
                            }
                        } else if (baseCard instanceof ProjectYourIdentifyS3Card) {
                            if ("myself".equals(wrapper.text)) {
                                ((ProjectYourIdentifyS3Card) baseCard).isVisible = false;
                            } else {
                                ((ProjectYourIdentifyS3Card) baseCard).isVisible = true;
                            }
                        } else {
                            // With "myself", a certificate type of birth_certificate or other is
                            // reset to idcard. This keeps the cards consistent with
                            // buildRejectPost, which always sends idcard in self-publish mode.
                            if ("myself".equals(wrapper.text)) {
                                if (baseCard instanceof ProjectYourSickIdentifyS3Card) {
                                    ProjectYourSickIdentifyS3Card sickCard = (ProjectYourSickIdentifyS3Card) baseCard;
                                    if (TextUtils.equals(sickCard.select, "birth_certificate") || TextUtils.equals(sickCard.select, "other")) {
                                        sickCard.select = "idcard";
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (reviewView != null) {
                // The whole adapter is refreshed once after the loop, so visibility and type
                // changes appear together.
                reviewView.getPatientAdapter().notifyDataSetChanged();
            }
        }
    }

    /*
    *  患者证件更改为出生证明或者其他情况时，若关系为本人，则强制修改与受助人的关系，并显示发起人名字和身份信息
    */
    public void onEventMainThread(StringWrapper wrapper) {
        // Counterpart of the relationship handler. Choosing birth_certificate or other while the
        // relation is "myself" changes the relation to "family" and shows the publisher cards
        // again. Together the two handlers keep self-publish from being paired with those
        // certificate types. Any other value returns at once.
        if (wrapper != null && !TextUtils.isEmpty(wrapper.value)) {
            if (!TextUtils.equals(wrapper.value, "birth_certificate") && !TextUtils.equals(wrapper.value, "other")) {
                return;
            }
            List<BaseCard> cards = reviewView.getPatientAdapter().getData();
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard baseCard = cards.get(i);
                    if (baseCard != null && baseCard instanceof ProjectYourRelationshipS3Card) {
                        ProjectYourRelationshipS3Card relationshipCard = (ProjectYourRelationshipS3Card) baseCard;
                        if (TextUtils.equals(relationshipCard.select, "myself")) {
                            relationshipCard.select = "family";
                            for (int j = 0; j < cards.size(); j++) {
                                BaseCard baseCard1 = cards.get(j);
                                if (baseCard1 instanceof ProjectYourNameS3Card) {
                                    ((ProjectYourNameS3Card) baseCard1).isVisible = true;
                                } else if (baseCard1 instanceof ProjectYourIdentifyS3Card) {
                                    ((ProjectYourIdentifyS3Card) baseCard1).isVisible = true;
                                }
                            }

                            // The refresh happens only when a relationship card was actually
                            // changed; otherwise the adapter is left untouched.
                            reviewView.getPatientAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    /*
    *  选择大额筹款
    */
    public void onEventMainThread(TextValue wrapper) {
        // On a large-amount value, every image card with cardId 2048 gets its need-check flag
        // updated and only that item is redrawn. Any throwable, including a parse failure inside
        // updateNeedCheck, is caught and printed, and that card's flag keeps its old value.
        try {
            if (wrapper != null) {
                CardAdapter adapter = reviewView.getProjectAdapter();
                List<ProjectCreateUploadImageCard> cards = CollectionUtils.filterInstances(adapter.getData(),
                        ProjectCreateUploadImageCard.class);
                for (ProjectCreateUploadImageCard card : cards) {
                    if (2048 == card.cardId) {
                        updateNeedCheck(card, wrapper.value);
                        // indexOf finds the card's current position in the adapter's data, so only
                        // that row is rebound.
                        adapter.notifyItemChanged(adapter.getData().indexOf(card));
                    }
                }
            }
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Sets needCheck from the amount string for cardId 2048 only; null cards and other ids are
     * left unchanged.
     */
    private void updateNeedCheck(ProjectCreateUploadImageCard card, String s) {
        if (card == null) {
            return;
        }
        if (2048 == card.cardId) {
            if (!TextUtils.isEmpty(s)) {
                // The threshold is inclusive: "500000" gives true, "499999" gives false, and an
                // empty string gives false before parsing. Non-numeric text makes Long.parseLong
                // throw NumberFormatException, which reaches the caller.
                if (Long.parseLong(s) >= 500000L) {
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
     * Shows a non-cancelable dialog that offers to start a new project. Its button logs an event,
     * opens project creation and closes this page.
     */
    @Override
    public void showCreateProjectDialog() {
        View dialogview = LayoutInflater.from(context).inflate(R.layout.layout_new_create_project, null);
        TextView createProjectBut = (TextView) dialogview.findViewById(R.id.tv_new_create_project);
        final AlertDialog alertDialog = new AlertDialog
                .Builder(context, R.style.TransparentStyle)
                .setView(dialogview).setCancelable(false)
                .create();

        createProjectBut.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                StatisticsManager.getInstance().onEvent("WA_AA_pnpr_e1c_renewfaqi");
                startCreateProjectActivity();
                alertDialog.dismiss();
                reviewView.closePage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        alertDialog.show();
        // Attached after show. Back closes the page and consumes the key, which is the only way
        // out besides the button; all other keys pass through to the dialog.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    reviewView.closePage();
                    return true;
                }
                return false;
            }
        });
    }

    private void startCreateProjectActivity() {
        Intent intent = new Intent(context, ProjectCreateActivity.class);
        // Android requires this flag when starting an activity from a context that is not an
        // Activity, and the presenter holds only a plain Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs the base release first, then dismisses the poor-household, tip and upload dialogs if
     * they are still showing.
     */
    @Override
    public void release() {
        super.release();
        if (rejectDialog != null && rejectDialog.isShowing()) {
            rejectDialog.dismiss();
            rejectDialog = null;
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        if (fundDescDialog != null && fundDescDialog.isShowing()) {
            fundDescDialog.dismiss();
        }
        if (medicalCostDialog != null && medicalCostDialog.isShowing()) {
            medicalCostDialog.dismiss();
        }
    }
}
