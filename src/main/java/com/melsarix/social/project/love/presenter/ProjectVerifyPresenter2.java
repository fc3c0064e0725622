/*
 * Runs a card-based form that verifies who receives the money for a patient's project. Earlier
 * answers from the server are loaded into verifyData, and a navigation row offers the allowed
 * payee relationship types. Picking a type appends that type's cards to the shared cards list;
 * most of these cards are built once, cached in fields and pre-filled from verifyData. On submit,
 * collectCardData copies every card's value into a ProjectVerifyPayeeSickBean by cardId.
 * Non-hospital submissions first combine two property queries into a PropertyCheckResult, which
 * may require a confirmation before submitPresenter sends the bean; hospital submissions are sent
 * at once. Results come back through the PayeeSickView callbacks on this object.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import app.project.dialog.AlertDialogBuilder;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.cache.KeyValueItem;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyPlusInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.love.alert.ProjectDetailView;
import com.melsarix.social.project.love.api.VerifyPayeeSickContract;
import com.melsarix.social.project.love.api.VerifyPayeeSickPresenter;
import com.melsarix.social.project.love.payee.view.PayeeSickView;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectHospitalAccountCard;
import com.melsarix.social.project.love.card.ProjectHospitalCard;
import com.melsarix.social.project.love.card.ProjectHospitalTipCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectOrganizeInfoCard;
import com.melsarix.social.project.love.card.ProjectPayeeInfoCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
import com.melsarix.social.project.love.card.ProjectUploadMain3Card;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * @ 项目介绍 : 验证资料
 */
public class ProjectVerifyPresenter2 extends ProjectVerifyPresenter3 implements VerifyPresenter, PayeeSickView {

    /**
     * Earlier verification answers, set by showPayeeSick or read back by saveCards under the
     * "verify_data" key. Every create*Card method reads verifyData.detail without a null check, so
     * this must be set before any flow is built.
     */
    private ProjectVerifyPayeeSickGetBean verifyData;
    /**
     * Latest combined property check, stored by handleCheckResult and read by showCheckResult when
     * a flow is built. It stays null until a check returns with both responses present; while
     * null, the flows post no notice.
     */
    private PropertyCheckResult checkResult;

    /** 确认按钮 */
    private ProjectCommitBtnCard commitBtnCard;

    /**
     * Receiving bank card for the spouse flow. Like the creator and payee bank cards it uses
     * cardId 2023, so collectCardData reads all of them through the same branch.
     */
    private ProjectBankCard patientBankCard;

    /** 收款人银行卡卡号 */
    private ProjectBankCard payeeBankCard;
    /**
     * Corporate account card for the organization flow. It is the only bank card with cardId 2041,
     * which collectCardData handles exactly like 2023.
     */
    private ProjectBankCard organizeBankCard;

    /** 组织信息 */
    private ProjectOrganizeInfoCard organizeInfoCard;

    /**
     * Receiving bank card for the self flow. It is built once and then reused every time that flow
     * is rebuilt.
     */
    private ProjectBankCard creatorBankCard;

    /** 公益组织资质证明 */
    private ProjectUploadMain2Card organizeQualificationCard;

    /** 医院 */
    private ProjectHospitalCard hospitalCard;

    /** 医院账户 */
    private ProjectHospitalAccountCard hospitalAccountCard;

    /** 住院提示 */
    private ProjectHospitalTipCard hospitalTipCard;

    /** 收款人信息 */
    private ProjectPayeeInfoCard familyPayeeCard;
    /**
     * Payee details card for the spouse flow, cardId 2022. It is pre-filled only when the saved
     * verify type is "couple".
     */
    private ProjectPayeeInfoCard spousePayeeCard;
    /**
     * Read-only patient card for the self flow (cardId 2042, isEnable false). Of its values, only
     * the phone number is collected.
     */
    private ProjectPayeeInfoCard aidedPayeeCard;

    /** 收款人手持身份证 */
    private ProjectUploadMain2Card payeeIdCardPhoto;
    /**
     * Upload card for the payee's own household-register page, cardId 2027. It sits inside the
     * grouped upload card of the family flow.
     */
    private ProjectUploadMain2Card payeeHouseholdPageCard;

    /** 其他关系证明 */
    private ProjectUploadMain2Card otherRelationCard;
    /**
     * Optional extra relationship proof for the spouse flow. It shares cardId 2045 with
     * otherRelationCard, so both feed relationSupplement.
     */
    private ProjectUploadMain2Card spouseOtherRelationCard;

    /**
     * Upload card for the patient's household-register page, cardId 2026, grouped in the family
     * flow.
     */
    private ProjectUploadMain2Card patientHouseholdPageCard;
    /**
     * CardId 2025; its image is sent as rprOtherPreview.
     */
    private ProjectUploadMain2Card rprOtherCard;    // 户口本首页
    /**
     * Guardianship proof upload, cardId 2051, sent as rprGuardianPreview.
     */
    private ProjectUploadMain2Card guardianCertCard;

    /**
     * Marriage certificate upload for the spouse flow, cardId 2029, sent as a one-element list.
     */
    private ProjectUploadMain2Card marriageCertCard;
    /**
     * Holding-ID photo for the spouse flow. It uses the same cardId 2024 as payeeIdCardPhoto but
     * is a separate object, so its image is kept apart.
     */
    private ProjectUploadMain2Card spouseIdCardPhoto;
    /**
     * Tip card shared by createTipCard and createPublicOrgTipCard. It is replaced only when the
     * wanted text differs from the cached one.
     */
    private ProjectTipCard tipCard;
    /**
     * Footer text card, rebuilt on every createPhoneTextCard call.
     */
    private ProjectCenterTextCard phoneTextCard;

    /**
     * Screen this presenter drives. It is set to null in release, so no method that touches it may
     * run after release.
     */
    private ProjectDetailView verifyView;
    /**
     * Sends and loads the verification data. It calls back into this object as its PayeeSickView.
     */
    private VerifyPayeeSickContract submitPresenter;

    /**
     * Result of combining the two property queries in zipPropertyInfo. When both notice flags are
     * set, the non-public-info notice wins over the amount notice. propertyMust is consulted only
     * by showCheckResult.
     */
    class PropertyCheckResult {
        //是否需要弹窗提示
        boolean propertyMust;
        //是否有不公开选项
        boolean hasNonPublicInfo;
        //是否金额超过阈值
        boolean amountOverThreshold;
    }

    /**
     * The VerifyPayeeSickPresenter receives this object as its view, so showPayeeSick,
     * showVerifyResult and showVerifyError are its replies.
     */
    public ProjectVerifyPresenter2(Context context, ProjectDetailView verifyView) {
        super(context, verifyView);
        this.verifyView = verifyView;
        submitPresenter = new VerifyPayeeSickPresenter(context, this);
    }

    /**
     * Adds nothing here. The cards of this screen come from buildNavigation and from the
     * build*Flow methods.
     */
    @Override
    protected void createCards() {

    }

    @Override
    protected void handleIntent3(Intent intent) {
        super.handleIntent3(intent);
    }

    /**
     * Reads back what restoreCards stored under "verify_data", so pre-fills survive the screen
     * being rebuilt. If outBundle is null, verifyData keeps its current value.
     */
    @Override
    public void saveCards(Bundle outBundle, Bundle inBundle) {
        super.saveCards(outBundle, inBundle);
        if (outBundle != null) {
            verifyData = outBundle.getParcelable("verify_data");
        }
    }

    /**
     * After the parent refresh, runs the property check quietly with fastFail false and no data.
     * No spinner is shown, a failure is ignored, and any notice is posted over EventBus instead of
     * opening a dialog.
     */
    @Override
    public void refreshCards() {
        super.refreshCards();
        requestCheckAndSubmit(false, null);
    }

    /**
     * Maps the chosen navigation unit to its flow by cardId; ids outside 2033 to 2038 add nothing.
     * Every flow only appends to cards and never removes any card itself.
     */
    @Override
    protected void addNavigationCards(ProjectVerifyNavigationUnitCard card) {
        if(card.cardId==2033){
            buildSelfFlow();
        }else if(card.cardId==2034){
            buildFamilyFlow();
        }else if(card.cardId==2035){
            buildSpouseFlow();
        }else if(card.cardId==2036){
            buildOrganizationFlow();
        }else if(card.cardId==2037){
            buildInpatientFlow();
        }else if(card.cardId==2038){
            buildGuardianFlow();
        }
    }

    /**
     * Builds the submission bean by walking every card once and branching on cardId. It then
     * either submits at once (hospital) or goes through the property check. A missing bank choice
     * aborts the whole method before anything is sent.
     */
    @Override
    public void collectCardData() {

        ProjectVerifyPayeeSickBean cardData = new ProjectVerifyPayeeSickBean();
        // Set only when the hospital unit (2037) is the selected navigation unit. This decides
        // whether the property check is skipped.
        boolean isInpatient = false;//是否住院

        // Flattened work list: the top-level cards plus the children of each
        // ProjectUploadMain3Card. The family flow nests its three household-page uploads (2025 to
        // 2027) in such a group, and they would be missed without this step.
        List<BaseCard> collectCards = new ArrayList<>();
        collectCards.addAll(cards);

        for(BaseCard card : cards){
            if (card instanceof ProjectUploadMain3Card) {
                collectCards.addAll(((ProjectUploadMain3Card)card).cards);
            }
        }

        for (BaseCard card : collectCards) {

            // The navigation card gives verifyType from its selected unit. If more than one unit
            // were flagged, the last one in list order wins; with none selected, verifyType is
            // left unset.
            if(card.cardId == 2032){
                ProjectVerifyNavigationCard navigationCard = (ProjectVerifyNavigationCard) card;
                for(BaseCard unit : navigationCard.navigationData){
                    ProjectVerifyNavigationUnitCard selectUnit = (ProjectVerifyNavigationUnitCard) unit;
                    if(selectUnit.isSelect){
                        if(selectUnit.cardId == 2033){
                            cardData.verifyType = "self";
                        }else if(selectUnit.cardId == 2034){
                            cardData.verifyType = "family";
                        }else if(selectUnit.cardId == 2035){
                            cardData.verifyType = "couple";
                        }else if(selectUnit.cardId == 2036){
                            cardData.verifyType = "organization";
                        }else if(selectUnit.cardId == 2037){
                            cardData.verifyType = "inpatient";
                            isInpatient = true;
                        }else if(selectUnit.cardId == 2038){
                            cardData.verifyType = "guardian";
                        }
                    }
                }
            } else if (card.cardId == 2022) {//发起人
                if(card instanceof ProjectPayeeInfoCard) {
                    ProjectPayeeInfoCard creatorCard = (ProjectPayeeInfoCard) card;
                    cardData.creatorName = creatorCard.payeeName;
                    cardData.creatorIdNumber = creatorCard.payeeIdCard;
                    // Spaces are removed from the card's own phone field first, so "123 456"
                    // becomes "123456" and is parsed as 123456. Text that still fails
                    // Long.parseLong, including an empty string, leaves creatorPhone unset and
                    // only prints the stack trace.
                    if (creatorCard.payeePhone.contains(" ")) {
                        creatorCard.payeePhone = creatorCard.payeePhone.replace(" ", "");
                    }
                    try {
                        cardData.creatorPhone = Long.parseLong(((ProjectPayeeInfoCard) card).payeePhone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (card.cardId == 2024) {//发起人手持身份证

                if(card instanceof ProjectUploadMain2Card) {
                    cardData.creatorIdImgPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                }
            } else if (card.cardId == 2042) {//病患联系人
                if(card instanceof ProjectPayeeInfoCard) {
                    ProjectPayeeInfoCard aidedCard = (ProjectPayeeInfoCard) card;
                    if (aidedCard.payeePhone.contains(" ")) {
                        aidedCard.payeePhone = aidedCard.payeePhone.replace(" ", "");
                    }
                    try {
                        cardData.aidedPhone = Long.parseLong(((ProjectPayeeInfoCard) card).payeePhone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (card.cardId == 2023 || card.cardId == 2041) {//银行卡
                if(card instanceof ProjectBankCard) {
                    ProjectBankCard bankCard = (ProjectBankCard) card;
                    if (bankCard.bankCardBean != null) {
                        try {
                            // A bound-card id that is not numeric leaves bankId unset; the stack
                            // trace is printed and the loop continues.
                            cardData.bankId = Long.parseLong(((ProjectBankCard) card).bankCardBean.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (bankCard.bankBean == null) {
                            ToastUtil.showShort("开户银行不能为空");
                            return;
                        }
                        cardData.bankType = bankCard.bankBean.bank;
                        cardData.bankNumber = bankCard.cardNo;
                    }
                }
            } else if (card.cardId == 2025) {//户口本首页
                if(card instanceof ProjectUploadMain2Card ) {
                    cardData.rprOtherPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                }
            } else if (card.cardId == 2026) {//患者个人页
                if(card instanceof ProjectUploadMain2Card ) {
                    cardData.rprAidedPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                }
            } else if (card.cardId == 2027) {//收款人个人页
                if(card instanceof ProjectUploadMain2Card ) {
                    cardData.rprCreatorPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                }
            } else if (card.cardId == 2029) {
                if(card instanceof ProjectUploadMain2Card ) {
                    List<CommonCoverBean> marriagePhoto = new ArrayList<>();
                    marriagePhoto.add(new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean));
                    cardData.marriageCertificatePreview = marriagePhoto;
                }
            }
            //--------------------- 公益组织认证 ---------------------
            else if (card.cardId == 2043) {//组织信息
                // A non-numeric contact leaves orgContact unset, while orgName is still sent.
                if(card instanceof ProjectOrganizeInfoCard) {
                    ProjectOrganizeInfoCard infoCard = (ProjectOrganizeInfoCard) card;
                    cardData.orgName = infoCard.organizeName;
                    try {
                        cardData.orgContact = Long.parseLong(infoCard.organizePhone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (card.cardId == 2028) {//公益组织资质证明
                if(card instanceof ProjectUploadMain2Card ) {
                    cardData.orgQualificationPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                }
            }
            else if (card.cardId == 2038) {
                if(card instanceof ProjectHospitalCard ) {
                    ProjectHospitalCard hospitalCard = (ProjectHospitalCard) card;
                    cardData.inpatientAdmissionNumber = hospitalCard.hospitalNumber;
                    cardData.inpatientDepartment = hospitalCard.hospitalDepartment;
                    cardData.inpatientBedNumber = hospitalCard.hospitalBedNo;
                }
            } else if (card.cardId == 2039) {
                // Spaces are removed from the account number and written back to the card before
                // sending, the same way phone numbers are cleaned above.
                if(card instanceof ProjectHospitalAccountCard ) {
                    ProjectHospitalAccountCard hospitalCard = (ProjectHospitalAccountCard) card;
                    cardData.hospitalBankHolder = hospitalCard.hospitalBankAccountName;
                    if (hospitalCard.bankBean == null) {
                        ToastUtil.showShort("开户银行不能为空");
                        return;
                    }
                    cardData.hospitalBankType = hospitalCard.bankBean.bank;
                    if (hospitalCard.hospitalBankAccountNumber.contains(" ")) {
                        hospitalCard.hospitalBankAccountNumber = hospitalCard.hospitalBankAccountNumber.replace(" ", "");
                    }
                    cardData.hospitalBankCardNumber = hospitalCard.hospitalBankAccountNumber;
                    cardData.hospitalBankSubbranch = hospitalCard.hospitalBankAddress;
                }
            } else if (card.cardId == 2045) {//其它关系证明
                ProjectUploadMain2Card uploadMain2Card = (ProjectUploadMain2Card) card;
                if (uploadMain2Card.imageBean != null) {
                    List<CommonCoverBean> coverBeanList = new ArrayList<>();
                    coverBeanList.add(new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean));
                    cardData.relationSupplement = coverBeanList;
                }
            } else if (card.cardId == 2051) {//监护关系证明
                if(card instanceof ProjectUploadMain2Card ) {
                    cardData.rprGuardianPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                }
            }

        }
        //判断是否住院
        if (!isInpatient) {
            requestCheckAndSubmit(true, cardData);
        } else {
            verifyView.showLoading();
            submitPresenter.submitVerify(cardData, uuid);
        }
    }

    /**
     * Confirmation dialog that cannot be dismissed by tapping outside. "取消" has no listener and
     * only closes the dialog. "继续提交" shows loading and submits data, or just hides loading when
     * data is null.
     */
    private void showConfirmDialog(String alertMsg, final ProjectVerifyPayeeSickBean data) {
        AlertDialogBuilder alertDialog2 = new AlertDialogBuilder(context);
        alertDialog2.setCancelOptions(false, false);
        alertDialog2.setTitleVisibility(8);
        alertDialog2.setMessageText(alertMsg);
        alertDialog2.setNegativeButton("取消", null);
        alertDialog2.setCancelTextColor(Color.parseColor("#999999"));
        alertDialog2.setButtonTextColor(Color.parseColor("#FF9300"));
        alertDialog2.setPositiveButton("继续提交", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if(data!=null){
                    verifyView.showLoading();
                    submitPresenter.submitVerify(data, uuid);
                }else{
                    verifyView.hideLoading();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        alertDialog2.show();
    }

    /**
     * fastFail true is the submit path: a spinner is shown, a failure shows a toast, a notice
     * becomes the confirmation dialog, and a clean result submits data. fastFail false is the
     * refresh path: failures are silent, notices go to EventBus, and data is never submitted.
     */
    private void requestCheckAndSubmit(boolean fastFail, final ProjectVerifyPayeeSickBean data) {
        if (fastFail) {
            verifyView.showLoading();
        }
        // a_ passes each combined result to handleCheckResult, a handles a throwable, and W_ does
        // nothing.
        rx.Subscriber<PropertyCheckResult> observer = new rx.Subscriber<PropertyCheckResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(PropertyCheckResult propertyCheckResult) {
                handleCheckResult(propertyCheckResult);
            }

            @Override
            public void onError(Throwable throwable) {
                // On the submit path the spinner is removed and a toast is shown; on the refresh
                // path the failure is dropped.
                if (fastFail) {
                    verifyView.hideLoading();
                    ToastUtil.showShort("数据请求失败");
                }
            }

            // Caches the result for later flows, then picks the notice text. Example:
            // hasNonPublicInfo false and amountOverThreshold true gives the amount text; with
            // fastFail that opens the dialog, otherwise a KeyValueItem with "我知道了" is posted.
            // Unlike showCheckResult, this ignores propertyMust.
            private void handleCheckResult(PropertyCheckResult checkResult) {
                if (fastFail) {
                    verifyView.hideLoading();
                }
                // Stored before anything else, so flows built later can repeat the notice through
                // showCheckResult.
                ProjectVerifyPresenter2.this.checkResult = checkResult;
                if (ProjectVerifyPresenter2.this.checkResult != null) {
                    boolean isShow;
                    String contentText;
                    if (checkResult.hasNonPublicInfo) {
                        contentText = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "在患者家庭情况补充页有不公开选项");
                        isShow = true;
                    } else if (!checkResult.amountOverThreshold) {
                        contentText = "";
                        isShow = false;
                    } else {
                        contentText = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "的项目已筹金额超过30万");
                        isShow = true;
                    }

                    if (isShow) {
                        if (fastFail) {
                            showConfirmDialog(contentText, data);
                        } else {
                            EventBus.getDefault().post(new KeyValueItem(contentText, "我知道了", true));
                        }
                    } else {
                        // No notice is needed. The submit path sends the data and posts
                        // KeyValueItem(false); the refresh path posts nothing here.
                        if (fastFail) {
                            submitPresenter.submitVerify(data, uuid);
                            EventBus.getDefault().post(new KeyValueItem(false));
                        }
                    }
                } else {
                    // Null means at least one query returned no data, as built in zipPropertyInfo.
                    if (fastFail) {
                        ToastUtil.showShort("数据请求失败");
                    }
                }
            }
        };

        // Added to subscriptions, so this query is tracked together with the presenter's other
        // subscriptions.
        subscriptions.add(zipPropertyInfo(uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    /**
     * Repeats the cached notice for a freshly built flow, but only when propertyMust is set. The
     * order of checks matches handleCheckResult: non-public info first, then the amount. With a
     * null result or propertyMust false, nothing is posted.
     */
    private void showCheckResult(PropertyCheckResult checkResult) {
        if (checkResult != null) {
            String contentText = "";
            if (checkResult.propertyMust) {
                boolean isShow;
                if (checkResult.hasNonPublicInfo) {
                    contentText = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "在患者家庭情况补充页有不公开选项");
                    isShow = true;
                } else if (!checkResult.amountOverThreshold) {
                    isShow = false;
                } else {
                    contentText = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "的项目已筹金额超过30万");
                    isShow = true;
                }

                if (isShow) {
                    EventBus.getDefault().post(new KeyValueItem(contentText, "我知道了", true));
                } else {
                    EventBus.getDefault().post(new KeyValueItem(false));
                }
            }
        }

    }

    /**
     * Pairs one response from each property query into a single result. If either response data is
     * null, the result is null, which the submit path reports as a failed request.
     */
    private Observable<PropertyCheckResult> zipPropertyInfo(String uuid) {
        return Observable.zip(getPropertyPlusInfo(uuid), getPropertyServerInfo(uuid), new Func2<PropertyPlusInfo, PropertyServerInfo, PropertyCheckResult>() {
            @Override
            public PropertyCheckResult call(PropertyPlusInfo propertyPlusInfo, PropertyServerInfo propertyServerInfo) {
                PropertyCheckResult result = null;
                if (propertyPlusInfo != null && propertyServerInfo != null) {
                    result = new PropertyCheckResult();
                    result.hasNonPublicInfo = propertyServerInfo.hasNonPublicInformation();
                    result.propertyMust = propertyServerInfo.isPropertyMust();
                    // The amount is divided by 100 before being compared with 300000, the same
                    // figure used in the notice text. Example: 30,000,000 gives 300000 and sets
                    // the flag, while 29,999,900 gives 299999 and does not.
                    result.amountOverThreshold = ((propertyPlusInfo.withdrawal_total_amount / 100) >= 300000) ? true : false;
                }
                return result;
            }
        });
    }

    /**
     * A response with a non-empty error string is turned into an ErrorCodeException carrying its
     * code, so server failures take the error path instead of arriving as data.
     * ErrorHelper.toErrorObservable then maps any throwable into the stream handed back.
     */
    private Observable<PropertyPlusInfo> getPropertyPlusInfo(String uuid) {
        return ApiManager.getInstance().getApiService().getPropertyPlusInfo(uuid)
                .map(new Func1<AppResponse<PropertyPlusInfo>, PropertyPlusInfo>() {
                    @Override
                    public PropertyPlusInfo call(AppResponse<PropertyPlusInfo> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error, response.code);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PropertyPlusInfo>>() {
                    @Override
                    public Observable<PropertyPlusInfo> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Unwraps the server-side property info in the same way as getPropertyPlusInfo. This info
     * supplies hasNonPublicInformation and isPropertyMust.
     */
    private Observable<PropertyServerInfo> getPropertyServerInfo(String uuid) {
        return ApiManager.getInstance().getApiService().getPropertyServerInfo(uuid)
                .map(new Func1<AppResponse<PropertyServerInfo>, PropertyServerInfo>() {
                    @Override
                    public PropertyServerInfo call(AppResponse<PropertyServerInfo> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error, response.code);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PropertyServerInfo>>() {
                    @Override
                    public Observable<PropertyServerInfo> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Stores verifyData under "verify_data", the key saveCards reads back.
     */
    @Override
    public void restoreCards(Bundle outState, ProjectCardAdapter adapter) {
        super.restoreCards(outState, adapter);
        outState.putParcelable("verify_data", verifyData);
    }

    /**
     * Detaches the submit presenter so its replies stop reaching this object, then drops the view
     * reference.
     */
    @Override
    public void release() {
        super.release();
        if(submitPresenter!=null){
            submitPresenter.detach();
        }
        if(verifyView!=null){
            verifyView = null;
        }
    }

    /**
     * Self payee: the read-only patient card, the creator bank card, the submit button and the
     * footer. It ends with showCheckResult so a cached notice is posted for this flow as well.
     */
    public void buildSelfFlow() {
        cards.add(createTipCard("[患者本人]关系：提现到患者本人账号；若患者已满18周岁，且有可使用银行卡，建议选择此项"));
        cards.add(createAidedPayeeCard());
        cards.add(createLineCard());
        cards.add(createCreatorBankCard());
        cards.add(createLineCard());
        cards.add(createCommitCard());
        cards.add(createPhoneTextCard());
        showCheckResult(checkResult);
    }

    /**
     * Close-relative payee: payee details, bank card, holding-ID photo, the three grouped
     * household pages and an optional relationship proof.
     */
    public void buildFamilyFlow() {
        //[近亲属]关系：提现到患者亲属账号；患者未满18周岁或已满18周岁但无可用银行卡，可选此项。
        cards.add(createTipCard("[近亲属]关系：提现到患者亲属账号；患者未满18周岁或已满18周岁但无可用银行卡，可选此项。"));
        cards.add(createFamilyPayeeCard());
        cards.add(createLineCard());
        cards.add(createPayeeBankCard());
        cards.add(createLineCard());
        cards.add(createFamilyIdCard());
        cards.add(createLineCard());
        // The three household-page uploads are placed in one group card. collectCardData reaches
        // them through the group's cards list.
        List<BaseCard> mainCards = new ArrayList<>();
        mainCards.add(createHouseholdFirstPageCard());
        mainCards.add(createPatientHouseholdPageCard());
        mainCards.add(createPayeeHouseholdPageCard());
        ProjectUploadMain3Card uploadMainCard = ProjectUploadMain3Card.newInstanceForTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30, 20),
                "收款人和患者的户口本照片", "患者和收款人必须在同一个户口本上，需要户口本首页、患者户口本个人页、收款人户口本个人页分别清晰拍照上传。");
        uploadMainCard.icon = R.mipmap.ic_project_edit_rela;
        uploadMainCard.cards.addAll(mainCards);
        cards.add(uploadMainCard);
        cards.add(createLineCard());
        cards.add(createOtherRelationCard());
        cards.add(createLineCard());
        cards.add(createCommitCard());
        cards.add(createPhoneTextCard());
        showCheckResult(checkResult);
    }

    /**
     * Guardian payee. Its payee card and ID photo come from the same fields as in the family flow,
     * so whichever of the two flows runs first creates them and both show the same input.
     */
    public void buildGuardianFlow() {
        cards.add(createTipCard("[监护人]关系：提现到患者监护人账号；患者无民事行为能力人或限制民事行为能力，可选此项。"));
        cards.add(createGuardianPayeeCard());
        cards.add(createPayeeBankCard());
        cards.add(createLineCard());
        cards.add(createGuardianIdCard());
        cards.add(createGuardianCertCard());
        cards.add(createCommitCard());
        cards.add(createPhoneTextCard());
        showCheckResult(checkResult);
    }

    /**
     * Spouse payee: payee details, bank card, holding-ID photo, marriage certificate and an
     * optional spouse relationship proof.
     */
    public void buildSpouseFlow() {
        cards.add(createTipCard("[夫妻]关系：提现到患者配偶账号，患者已婚但没有可使用的银行卡，建议选择此项"));
        cards.add(createSpousePayeeCard());
        cards.add(createLineCard());
        cards.add(createPatientBankCard());
        cards.add(createLineCard());
        cards.add(createSpouseIdCard());
        cards.add(createLineCard());
        cards.add(createMarriageCertCard());
        cards.add(createLineCard());
        cards.add(createSpouseOtherRelationCard());
        cards.add(createLineCard());
        cards.add(createCommitCard());
        cards.add(createPhoneTextCard());
        showCheckResult(checkResult);
    }

    /**
     * Charity-organization payee: organization info, corporate bank card and qualification proof,
     * introduced by its own tip text.
     */
    public void buildOrganizationFlow() {
        cards.add(createPublicOrgTipCard());
        cards.add(createOrganizeInfoCard());
        cards.add(createLineCard());
        cards.add(createOrganizeBankCard());
        cards.add(createLineCard());
        cards.add(createOrganizeQualificationCard());
        cards.add(createLineCard());
        cards.add(createCommitCard());
        cards.add(createPhoneTextCard());
        showCheckResult(checkResult);
    }

    /**
     * Hospital payee. It posts KeyValueItem(false) directly instead of consulting checkResult, in
     * line with collectCardData skipping the property check for this type.
     */
    public void buildInpatientFlow() {
        cards.add(createHospitalTipCard());//提示卡片
        cards.add(createHospitalCard());
        cards.add(createLineCard());
        cards.add(createHospitalAccountCard());
        cards.add(createLineCard());
        cards.add(createCommitCard());
        cards.add(createPhoneTextCard());
        EventBus.getDefault().post(new KeyValueItem(false));
    }

    /**
     * A new button is built on each call with cardId 3001, and commitBtnCard keeps only the newest
     * one.
     */
    private BaseCard createCommitCard() {
        commitBtnCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPadding(50, 0));
        commitBtnCard.cardId = 3001;
        return commitBtnCard;
    }

    /**
     * Built once and then cached. insertBankCard receives bankCards and verifyData as they stand
     * at first build; later bank lists arrive through handleBankCards.
     */
    private BaseCard createPayeeBankCard() {
        if (payeeBankCard == null) {
            payeeBankCard = new ProjectBankCard();
            payeeBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            payeeBankCard.cardId = 2023;
            payeeBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            payeeBankCard.insertBankCard(bankCards, verifyData);
        }
        return payeeBankCard;
    }

    /**
     * Same setup as the payee bank card, kept separately for the spouse flow.
     */
    private BaseCard createPatientBankCard() {
        if (patientBankCard == null) {
            patientBankCard = new ProjectBankCard();
            patientBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            patientBankCard.cardId = 2023;
            patientBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            patientBankCard.insertBankCard(bankCards, verifyData);
        }
        return patientBankCard;
    }

    /**
     * Same setup, kept separately for the self flow.
     */
    private BaseCard createCreatorBankCard() {
        if (creatorBankCard == null) {
            creatorBankCard = new ProjectBankCard();
            creatorBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            creatorBankCard.cardId = 2023;
            creatorBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            creatorBankCard.insertBankCard(bankCards, verifyData);
        }
        return creatorBankCard;
    }

    /**
     * Like the other bank cards, but with cardId 2041 and a hint asking for the organization's
     * corporate account.
     */
    private BaseCard createOrganizeBankCard() {
        if (organizeBankCard == null) {
            organizeBankCard = new ProjectBankCard();
            organizeBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            organizeBankCard.cardId = 2041;
            organizeBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            organizeBankCard.hint = "填写组织对公银行卡号";
            organizeBankCard.insertBankCard(bankCards, verifyData);
        }
        return organizeBankCard;
    }

    /**
     * Divider with no state, so a new one is built each time.
     */
    private BaseCard createLineCard() {
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
    }

    /**
     * Built once and left editable. It is pre-filled from the creator only when the saved type is
     * "family", a creator exists and the data is not outmoded.
     */
    private ProjectPayeeInfoCard createFamilyPayeeCard() {
        if (familyPayeeCard == null) {
            familyPayeeCard = new ProjectPayeeInfoCard();
            familyPayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            familyPayeeCard.cardId = 2022;
            familyPayeeCard.isEnable = true;
            if (!TextUtils.isEmpty(verifyData.detail.verifyType) && "family".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.creator != null) {
                    if (!verifyData.outmoded) {
                        familyPayeeCard.payeeName = verifyData.detail.creator.name;
                        familyPayeeCard.payeeIdCard = verifyData.detail.creator.idNumber;
                        familyPayeeCard.payeePhone = verifyData.detail.creator.phone;
                    }
                }
            }
        }
        return familyPayeeCard;
    }

    /**
     * Fills the same familyPayeeCard field as createFamilyPayeeCard. The "guardian" pre-fill
     * applies only if this method is the one that creates the card.
     */
    private ProjectPayeeInfoCard createGuardianPayeeCard() {
        if (familyPayeeCard == null) {
            familyPayeeCard = new ProjectPayeeInfoCard();
            familyPayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            familyPayeeCard.cardId = 2022;
            familyPayeeCard.isEnable = true;
            if (!TextUtils.isEmpty(verifyData.detail.verifyType) && "guardian".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.creator != null) {
                    if (!verifyData.outmoded) {
                        familyPayeeCard.payeeName = verifyData.detail.creator.name;
                        familyPayeeCard.payeeIdCard = verifyData.detail.creator.idNumber;
                        familyPayeeCard.payeePhone = verifyData.detail.creator.phone;
                    }
                }
            }
        }
        return familyPayeeCard;
    }

    /**
     * Pre-filled from the creator only for a saved "couple" type that is not outmoded.
     */
    private ProjectPayeeInfoCard createSpousePayeeCard() {
        if (spousePayeeCard == null) {
            spousePayeeCard = new ProjectPayeeInfoCard();
            spousePayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            spousePayeeCard.cardId = 2022;
            spousePayeeCard.isEnable = true;
            if (!TextUtils.isEmpty(verifyData.detail.verifyType) && "couple".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.creator != null) {
                    if (!verifyData.outmoded) {
                        spousePayeeCard.payeeName = verifyData.detail.creator.name;
                        spousePayeeCard.payeeIdCard = verifyData.detail.creator.idNumber;
                        spousePayeeCard.payeePhone = verifyData.detail.creator.phone;
                    }
                }
            }
        }
        return spousePayeeCard;
    }

    /**
     * With patient data and a saved type other than "self" (or no type), the card shows the
     * patient's name and ID. With a saved "self" type and a creator, it shows the creator's name,
     * ID and phone. The outmoded flag is not consulted here.
     */
    private ProjectPayeeInfoCard createAidedPayeeCard() {
        if (aidedPayeeCard == null) {
            aidedPayeeCard = new ProjectPayeeInfoCard();
            aidedPayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            aidedPayeeCard.cardId = 2042;
            aidedPayeeCard.isEnable = false;
            if (verifyData.detail.aided != null && (TextUtils.isEmpty(verifyData.detail.verifyType) || !verifyData.detail.verifyType.equals("self"))) {
                aidedPayeeCard.payeeName = verifyData.detail.aided.name;
                aidedPayeeCard.payeeIdCard = verifyData.detail.aided.idNumber;
            } else if (verifyData.detail.creator != null && !TextUtils.isEmpty(verifyData.detail.verifyType) && verifyData.detail.verifyType.equals("self")) {
                aidedPayeeCard.payeeName = verifyData.detail.creator.name;
                aidedPayeeCard.payeeIdCard = verifyData.detail.creator.idNumber;
                aidedPayeeCard.payeePhone = verifyData.detail.creator.phone;
            }
        }
        return aidedPayeeCard;
    }

    /**
     * Holding-ID photo, cardId 2024. It is pre-filled with the creator's ID image only for a saved
     * "family" type that is not outmoded.
     */
    private ProjectUploadMain2Card createFamilyIdCard() {
        if (payeeIdCardPhoto == null) {
            payeeIdCardPhoto = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30, 20), "收款人手持身份证照片", "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            payeeIdCardPhoto.cardId = 2024;
            payeeIdCardPhoto.bgIcon = R.mipmap.bg2_upload_image_item;
            payeeIdCardPhoto.bgText = "收款人\n手持身份证";
            payeeIdCardPhoto.errorMsg = "请上传收款人手持身份证照片";
            payeeIdCardPhoto.clickImageAlertTip = true;
            payeeIdCardPhoto.urlTip = "https://tips.example/project/apptips/card2.html";
            if (!TextUtils.isEmpty(verifyData.detail.verifyType) && "family".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.creator != null) {
                    if (!verifyData.outmoded) {
                        payeeIdCardPhoto.setImage(verifyData.detail.creator.idImage);
                    }
                }
            }
        }
        return payeeIdCardPhoto;
    }

    /**
     * Fills the same payeeIdCardPhoto field as createFamilyIdCard. The "guardian" pre-fill applies
     * only if this method creates the card.
     */
    private ProjectUploadMain2Card createGuardianIdCard() {
        if (payeeIdCardPhoto == null) {
            payeeIdCardPhoto = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30, 20), "收款人手持身份证照片", "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            payeeIdCardPhoto.cardId = 2024;
            payeeIdCardPhoto.bgIcon = R.mipmap.bg2_upload_image_item;
            payeeIdCardPhoto.bgText = "收款人\n手持身份证";
            payeeIdCardPhoto.errorMsg = "请上传收款人手持身份证照片";
            payeeIdCardPhoto.clickImageAlertTip = true;
            payeeIdCardPhoto.urlTip = "https://tips.example/project/apptips/card2.html";
            if (!TextUtils.isEmpty(verifyData.detail.verifyType) && "guardian".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.creator != null) {
                    if (!verifyData.outmoded) {
                        payeeIdCardPhoto.setImage(verifyData.detail.creator.idImage);
                    }
                }
            }
        }
        return payeeIdCardPhoto;
    }

    /**
     * Pre-fills from rpr.guardian only for a saved "guardian" type with household data present
     * that is not outmoded.
     */
    private ProjectUploadMain2Card createGuardianCertCard() {
        if (guardianCertCard == null) {
            guardianCertCard = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30, 20),
                    "收款人和患者的监护关系证明照片", "请提供可证明收款人与患者监护关系的照片，如出生证或户口本照片等，照片上的所有信息必须清晰可见，必须能看清文字信息");
            guardianCertCard.cardId = 2051;
            guardianCertCard.bgIcon = R.mipmap.bg2_upload_image_item;
            guardianCertCard.bgText = "监护关系证明";
            guardianCertCard.errorMsg = "请上传监护关系证明照片";
            guardianCertCard.clickImageAlertTip = true;
            guardianCertCard.urlTip = "https://tips.example/project/apptips/birthCertificate.html";
            if (!TextUtils.isEmpty(verifyData.detail.verifyType) && "guardian".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.rpr != null) {
                    if (!verifyData.outmoded) {
                        guardianCertCard.setImage(verifyData.detail.rpr.guardian);
                    }
                }
            }
        }
        return guardianCertCard;
    }

    /**
     * Pre-fills the creator's ID image only for a saved "couple" type that is not outmoded.
     */
    private ProjectUploadMain2Card createSpouseIdCard() {
        if (spouseIdCardPhoto == null) {
            spouseIdCardPhoto = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30, 20), "收款人手持身份证照片", "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            spouseIdCardPhoto.cardId = 2024;
            spouseIdCardPhoto.bgIcon = R.mipmap.bg2_upload_image_item;
            spouseIdCardPhoto.bgText = "收款人\n手持身份证";
            spouseIdCardPhoto.errorMsg = "请上传收款人手持身份证照片";
            spouseIdCardPhoto.clickImageAlertTip = true;
            spouseIdCardPhoto.urlTip = "https://tips.example/project/apptips/card2.html";
            if (!TextUtils.isEmpty(verifyData.detail.verifyType) && "couple".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.creator != null) {
                    if (!verifyData.outmoded) {
                        spouseIdCardPhoto.setImage(verifyData.detail.creator.idImage);
                    }
                }
            }
        }
        return spouseIdCardPhoto;
    }

    /**
     * The error message includes the patient's name; without patient data the name is an empty
     * string. The pre-fill depends only on rpr being present and not outmoded, not on the saved
     * type.
     */
    private ProjectUploadMain2Card createHouseholdFirstPageCard() {
        if (rprOtherCard == null) {
            String name = "";
            if (verifyData.detail.aided != null) {
                name = verifyData.detail.aided.name;
            }
            rprOtherCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
            rprOtherCard.cardId = 2025;
            rprOtherCard.bgIcon = R.mipmap.bg2_upload_image_item;
            rprOtherCard.bgText = "户口本\n首页";
            rprOtherCard.errorMsg = "请上传" + name + "的户口本首页";
            rprOtherCard.clickImageAlertTip = true;
            rprOtherCard.urlTip = "https://tips.example/project/apptips/huseholdRegister.html";
            if (verifyData.detail.rpr != null) {
                if (!verifyData.outmoded) {
                    rprOtherCard.setImage(verifyData.detail.rpr.other);
                }
            }
            rprOtherCard.flag = true;
        }
        return rprOtherCard;
    }

    /**
     * Same pattern as the household first page, using the rpr.aided image and cardId 2026.
     */
    private ProjectUploadMain2Card createPatientHouseholdPageCard() {
        if (patientHouseholdPageCard == null) {
            String name = "";
            if (verifyData.detail.aided != null) {
                name = verifyData.detail.aided.name;
            }
            patientHouseholdPageCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
            patientHouseholdPageCard.cardId = 2026;
            patientHouseholdPageCard.bgIcon = R.mipmap.bg2_upload_image_item;
            patientHouseholdPageCard.bgText = "本患\n个人页";
            patientHouseholdPageCard.clickImageAlertTip = true;
            patientHouseholdPageCard.errorMsg = "请上传" + name + "的户口本患者页";
            patientHouseholdPageCard.urlTip = "https://tips.example/project/apptips/huseholdRegister2.html";
            if (verifyData.detail.rpr != null) {
                if (!verifyData.outmoded) {
                    patientHouseholdPageCard.setImage(verifyData.detail.rpr.aided);
                }
            }
            patientHouseholdPageCard.flag = true;
        }
        return patientHouseholdPageCard;
    }

    /**
     * Uses the rpr.creator image and cardId 2027. Its error text has no name in it.
     */
    private ProjectUploadMain2Card createPayeeHouseholdPageCard() {
        if (payeeHouseholdPageCard == null) {
            payeeHouseholdPageCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
            payeeHouseholdPageCard.cardId = 2027;
            payeeHouseholdPageCard.bgIcon = R.mipmap.bg2_upload_image_item;
            payeeHouseholdPageCard.bgText = "收款人\n个人页";
            payeeHouseholdPageCard.clickImageAlertTip = true;
            payeeHouseholdPageCard.errorMsg = "请上传收款人户口本个人页";
            payeeHouseholdPageCard.urlTip = "https://tips.example/project/apptips/receivables.html";
            if (verifyData.detail.rpr != null) {
                if (!verifyData.outmoded) {
                    payeeHouseholdPageCard.setImage(verifyData.detail.rpr.creator);
                }
            }
            payeeHouseholdPageCard.flag = true;
        }
        return payeeHouseholdPageCard;
    }

    /**
     * Optional proof (isNecessary false). Only the first saved supplement image is pre-filled, and
     * only when the saved type is "family".
     */
    private ProjectUploadMain2Card createOtherRelationCard() {
        if (otherRelationCard == null) {
            otherRelationCard = ProjectUploadMain2Card.newInstanceForBottomTip(ProjectBaseCard.newPaddingVertical(20, 20), "可上传授权委托书或相关部门带公章的关系证明照片");
            otherRelationCard.cardId = 2045;
            otherRelationCard.bgIcon = R.mipmap.bg2_upload_image_item;
            otherRelationCard.bgText = "其它\n关系证明";
            otherRelationCard.clickImageAlertTip = true;
            otherRelationCard.urlTip = "https://tips.example/project/apptips/guanxi.html";
            otherRelationCard.errorMsg = "请上传其它关系证明";
            otherRelationCard.isNecessary = false;
            if ("family".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.relationSupplement != null && !verifyData.detail.relationSupplement.isEmpty()) {
                    if (!verifyData.outmoded) {
                        otherRelationCard.setImage(verifyData.detail.relationSupplement.get(0));
                    }
                }
            }
            otherRelationCard.show = true;
            otherRelationCard.specialTitle = "患者和收款人不在一个户口本上？";
        }
        return otherRelationCard;
    }

    /**
     * 公益组织资质证明
     */
    private ProjectUploadMain2Card createOrganizeQualificationCard() {
        if (organizeQualificationCard == null) {
            organizeQualificationCard = ProjectUploadMain2Card.newInstanceForTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(20, 20), "组织机构资质证明"
                    , "组织机构资质证明照片上的所有信息必须清晰可见");
            organizeQualificationCard.cardId = 2028;
            organizeQualificationCard.icon = R.mipmap.ic_project_edit_organize;
            organizeQualificationCard.bgIcon = R.mipmap.bg2_upload_image_item;
            organizeQualificationCard.bgText = "组织\n资质证明";
            organizeQualificationCard.clickImageAlertTip = true;
            organizeQualificationCard.urlTip = "https://tips.example/project/apptips/qualification.html";
            organizeQualificationCard.errorMsg = "请上传组织机构资质证明照片";
            if (verifyData.detail.org != null) {
                if (!verifyData.outmoded) {
                    organizeQualificationCard.setImage(verifyData.detail.org.qualification);
                }
            }
        }
        return organizeQualificationCard;
    }

    /**
     * 结婚证
     */
    private ProjectUploadMain2Card createMarriageCertCard() {
        if (marriageCertCard == null) {
            marriageCertCard = ProjectUploadMain2Card.newInstanceForTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(20, 20),
                    "收款人和患者的结婚证照片", "结婚证上的所有信息必须清晰可见，必须能看清文字信息");
            marriageCertCard.cardId = 2029;
            marriageCertCard.bgIcon = R.mipmap.bg2_upload_image_item;
            marriageCertCard.icon = R.mipmap.ic_project_edit_rela;
            marriageCertCard.bgText = "结婚证\n照片";
            marriageCertCard.clickImageAlertTip = true;
            marriageCertCard.urlTip = "https://tips.example/project/apptips/marry.html";
            marriageCertCard.errorMsg = "请上传与患者的结婚证照片";
            if (verifyData.detail.marriageCertificate != null && !verifyData.detail.marriageCertificate.isEmpty()) {
                if (!verifyData.outmoded) {
                    marriageCertCard.setImage(verifyData.detail.marriageCertificate.get(0));
                }
            }
        }
        return marriageCertCard;
    }

    /**
     * Optional proof for the spouse flow. The first supplement image is pre-filled only for a
     * saved "couple" type.
     */
    private ProjectUploadMain2Card createSpouseOtherRelationCard() {
        if (spouseOtherRelationCard == null) {
            spouseOtherRelationCard = ProjectUploadMain2Card.newInstanceForBottomTip(ProjectBaseCard.newPaddingVertical(20, 20), "由于结婚证缺失等不能证明双方关系时的补充证明");
            spouseOtherRelationCard.cardId = 2045;
            spouseOtherRelationCard.bgIcon = R.mipmap.bg2_upload_image_item;
            spouseOtherRelationCard.bgText = "其它\n关系证明";
            spouseOtherRelationCard.clickImageAlertTip = true;
            spouseOtherRelationCard.urlTip = "https://tips.example/project/apptips/guanxi.html";
            spouseOtherRelationCard.errorMsg = "请上传其它关系证明";
            spouseOtherRelationCard.isNecessary = false;
            if ("couple".equals(verifyData.detail.verifyType)) {
                if (verifyData.detail.relationSupplement != null && !verifyData.detail.relationSupplement.isEmpty()) {
                    if (!verifyData.outmoded) {
                        spouseOtherRelationCard.setImage(verifyData.detail.relationSupplement.get(0));
                    }
                }
            }
            spouseOtherRelationCard.show = true;
            spouseOtherRelationCard.specialTitle = "结婚证缺失等原因导致不能证明关系？";
        }
        return spouseOtherRelationCard;
    }

    /**
     * Name and contact are pre-filled from detail.org unless outmoded. The contact is parsed to a
     * number only when collected.
     */
    private ProjectOrganizeInfoCard createOrganizeInfoCard() {
        if (organizeInfoCard == null) {
            organizeInfoCard = new ProjectOrganizeInfoCard(ProjectBaseCard.newPaddingBottom(30));
            organizeInfoCard.cardId = 2043;
            if (verifyData.detail.org != null) {
                if (!verifyData.outmoded) {
                    organizeInfoCard.organizeName = verifyData.detail.org.name;
                    organizeInfoCard.organizePhone = verifyData.detail.org.contact;
                }
            }
        }
        return organizeInfoCard;
    }

    /**
     * 住院提示卡片
     */
    private ProjectHospitalTipCard createHospitalTipCard() {
        if (hospitalTipCard == null) {
            hospitalTipCard = new ProjectHospitalTipCard(ProjectBaseCard.newPaddingBottom(30));
            hospitalTipCard.cardId = 2040;
            if (verifyData.detail.aided != null) {
                hospitalTipCard.aidedName = verifyData.detail.aided.name;
                hospitalTipCard.aidedHospitalName = verifyData.detail.aided.hospitalName;
            }
        }
        return hospitalTipCard;
    }

    /**
     * 住院信息
     */
    private ProjectHospitalCard createHospitalCard() {
        if (hospitalCard == null) {
            hospitalCard = new ProjectHospitalCard(ProjectBaseCard.newPaddingBottom(30));
            hospitalCard.cardId = 2038;
            if (verifyData.detail.inpatient != null) {
                if (!verifyData.outmoded) {
                    hospitalCard.hospitalNumber = verifyData.detail.inpatient.admissionNumber;
                    hospitalCard.hospitalDepartment = verifyData.detail.inpatient.department;
                    hospitalCard.hospitalBedNo = verifyData.detail.inpatient.bedNumber;
                }
            }
        }
        return hospitalCard;
    }

    /**
     * Hospital bank details are applied through setBank unless outmoded.
     */
    private ProjectHospitalAccountCard createHospitalAccountCard() {
        if (hospitalAccountCard == null) {
            hospitalAccountCard = new ProjectHospitalAccountCard(ProjectBaseCard.newPaddingVertical(30, 30));
            hospitalAccountCard.cardId = 2039;
            if (verifyData.detail.hospitalBank != null) {
                if (!verifyData.outmoded) {
                    hospitalAccountCard.setBank(verifyData.detail.hospitalBank);
                }
            }
        }
        return hospitalAccountCard;
    }

    /**
     * The cached tipCard is reused only when its text equals content; otherwise it is replaced. An
     * empty content is shown as the default hint text.
     */
    private ProjectTipCard createTipCard(String content) {
        if (tipCard == null || !tipCard.tipContent.equals(content)) {
            tipCard = ProjectTipCard.newInstance(TextUtils.isEmpty(content) ? "提示：以下信息（姓名除外）仅用于项目验证，不会被对外公开" : content,
                    ProjectBaseCard.newPaddingBottom(30));
        }
        return tipCard;
    }

    /**
     * Uses the same tipCard cache as createTipCard, so switching between flows replaces the tip
     * whenever the text changes.
     */
    private ProjectTipCard createPublicOrgTipCard() {
        String tip = "[公益组织]关系：提现到组织对公账号；需要主动和组织进行联系";
        if (tipCard == null || !tipCard.tipContent.equals(tip)) {
            tipCard = ProjectTipCard.newInstance(tip, ProjectBaseCard.newPaddingBottom(30));
        }
        return tipCard;
    }

    /**
     * A new card with cardId 2031 is built on each call. Its text comes from the
     * project_edit_phone string passed to createTipCardText.
     */
    protected ProjectCenterTextCard createPhoneTextCard() {
        phoneTextCard = new ProjectCenterTextCard(createTipCardText(getContext().getResources().getString(R.string.project_edit_phone), "10100000"), ProjectBaseCard.newPaddingVertical(20, 20));
        phoneTextCard.isShowClause = false;
        phoneTextCard.cardId = 2031;
        return phoneTextCard;
    }

    /**
     * Appends the navigation card (2032) to cards, fills its units, preselects the saved type and
     * refreshes the screen. It reads detail.aided without a null check, so patient data must be
     * present.
     */
    private void buildNavigation(ProjectVerifyPayeeSickGetBean payeeSickBean) {
        String hospital = payeeSickBean.detail.aided.inHospital;
        ProjectVerifyNavigationCard navigationCard = new ProjectVerifyNavigationCard(ProjectBaseCard.newPadding(0, 35, 0, 30));
        navigationCard.cardId = 2032;
        cards.add(navigationCard);
        List<ProjectVerifyNavigationUnitCard> navigationCards = navigationCard.navigationData;
        // Six units (hospital, self, relative, spouse, guardian, organization) appear only when
        // inHospital is "1" and the patient's ID passes isAdultIdCard. Otherwise only four units
        // are added: hospital, relative, guardian and organization.
        if ("1".equals(hospital) && IdCardUtil2.isAdultIdCard(payeeSickBean.detail.aided.idNumber)) {
            ProjectVerifyNavigationUnitCard verifyNavigationHCard = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_hospital_selector, "医院", ProjectBaseCard.newPaddingHorizontal(0, 0));
            verifyNavigationHCard.cardId = 2037;
            verifyNavigationHCard.margin = new ProjectBaseCard.Margin(10, 0);
            navigationCards.add(verifyNavigationHCard);

            ProjectVerifyNavigationUnitCard verifyNavigationCard1 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_sick_own_selector, "患者本人", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard1.cardId = 2033;
            verifyNavigationCard1.margin = new ProjectBaseCard.Margin(10, 0);
            navigationCards.add(verifyNavigationCard1);

            ProjectVerifyNavigationUnitCard verifyNavigationCard2 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_sick_relatives_selector, "近亲属", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard2.cardId = 2034;
            verifyNavigationCard2.margin = new ProjectBaseCard.Margin(10, 0);
            navigationCards.add(verifyNavigationCard2);

            ProjectVerifyNavigationUnitCard verifyNavigationCard31 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_sick_husband_and_wife_selector, "夫妻", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard31.cardId = 2035;
            verifyNavigationCard31.margin = new ProjectBaseCard.Margin(10, 0);
            navigationCards.add(verifyNavigationCard31);

            ProjectVerifyNavigationUnitCard verifyNavigationCard5 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_sick_guardian_selector, "监护人", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard5.cardId = 2038;
            verifyNavigationCard5.margin = new ProjectBaseCard.Margin(10, 0);
            navigationCards.add(verifyNavigationCard5);

            ProjectVerifyNavigationUnitCard verifyNavigationCard4 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_public_welfare_organization_selector, "公益组织", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard4.cardId = 2036;
            verifyNavigationCard4.margin = new ProjectBaseCard.Margin(10, 10);
            navigationCards.add(verifyNavigationCard4);
        } else {
            ProjectVerifyNavigationUnitCard verifyNavigationHCard = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_hospital_selector, "医院", ProjectBaseCard.newPaddingHorizontal(0, 0));
            verifyNavigationHCard.cardId = 2037;
            verifyNavigationHCard.margin = new ProjectBaseCard.Margin(10, 10);
            navigationCards.add(verifyNavigationHCard);

            ProjectVerifyNavigationUnitCard verifyNavigationCard2 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_sick_relatives_selector, "近亲属", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard2.cardId = 2034;
            verifyNavigationCard2.margin = new ProjectBaseCard.Margin(0, 10);
            navigationCards.add(verifyNavigationCard2);

            ProjectVerifyNavigationUnitCard verifyNavigationCard5 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_sick_guardian_selector, "监护人", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard5.cardId = 2038;
            verifyNavigationCard5.margin = new ProjectBaseCard.Margin(0, 10);
            navigationCards.add(verifyNavigationCard5);

            ProjectVerifyNavigationUnitCard verifyNavigationCard4 = new ProjectVerifyNavigationUnitCard(1,
                    R.drawable.bg_project_verify_public_welfare_organization_selector, "公益组织", ProjectBaseCard.newPaddingRight(0));
            verifyNavigationCard4.cardId = 2036;
            verifyNavigationCard4.margin = new ProjectBaseCard.Margin(0, 10);
            navigationCards.add(verifyNavigationCard4);

            // These two types have no unit in the four-unit row, so the saved type is cleared.
            // After that, selectCurrentNavigation returns early, and the type-gated pre-fills for
            // self and spouse do not fire.
            if ("self".equalsIgnoreCase(payeeSickBean.detail.verifyType) || "couple".equalsIgnoreCase(payeeSickBean.detail.verifyType)) {
                payeeSickBean.detail.verifyType = null;
            }
        }

        // The selection runs before the adapter is notified, so the first redraw already shows any
        // flow cards that the selection adds.
        selectCurrentNavigation(payeeSickBean);
        verifyView.notifyCardsChanged();
        verifyView.showCards();
    }

    /**
     * Re-selects the saved type's unit. It stops when the data is outmoded, when no type was
     * saved, or when the adapter holds no card 2032. It stops at the first matching unit and
     * passes its index to onNavigationSelected.
     */
    private void selectCurrentNavigation(ProjectVerifyPayeeSickGetBean data) {
        if (data.outmoded) {
            return;
        }
        String verifyType = data.detail.verifyType;
        if(TextUtils.isEmpty(verifyType)){
            return;
        }
        // The navigation card is looked up through the adapter, not in cards, so it must already
        // be known to the adapter.
        ProjectBaseCard baseCard = verifyView.getCardAdapter().findBaseCardByCardId(2032);
        if(baseCard==null){
            return;
        }
        ProjectVerifyNavigationCard projectVerifyNavigationCard = (ProjectVerifyNavigationCard) baseCard;
        for(BaseCard card : projectVerifyNavigationCard.navigationData){
            if (verifyType.equals("self") && ((ProjectVerifyNavigationUnitCard) card).cardId == 2033) {
                onNavigationSelected(0, projectVerifyNavigationCard.navigationData.indexOf(card), verifyView.getCardAdapter());
                return;
            } else if (verifyType.equals("family") && ((ProjectVerifyNavigationUnitCard) card).cardId == 2034) {
                onNavigationSelected(0, projectVerifyNavigationCard.navigationData.indexOf(card), verifyView.getCardAdapter());
                return;
            } else if (verifyType.equals("couple") && ((ProjectVerifyNavigationUnitCard) card).cardId == 2035) {
                onNavigationSelected(0, projectVerifyNavigationCard.navigationData.indexOf(card), verifyView.getCardAdapter());
                return;
            } else if (verifyType.equals("organization") && ((ProjectVerifyNavigationUnitCard) card).cardId == 2036) {
                onNavigationSelected(0, projectVerifyNavigationCard.navigationData.indexOf(card), verifyView.getCardAdapter());
                return;
            } else if (verifyType.equals("inpatient") && ((ProjectVerifyNavigationUnitCard) card).cardId == 2037) {
                onNavigationSelected(0, projectVerifyNavigationCard.navigationData.indexOf(card), verifyView.getCardAdapter());
                return;
            } else if (verifyType.equals("guardian") && ((ProjectVerifyNavigationUnitCard) card).cardId == 2038) {
                onNavigationSelected(0, projectVerifyNavigationCard.navigationData.indexOf(card), verifyView.getCardAdapter());
                return;
            }
        }
    }

    /**
     * Instead of only fetching bank cards, this reloads the saved verification data; the reply
     * arrives in showPayeeSick.
     */
    @Override
    protected void refreshBankCards(){
        submitPresenter.loadPayeeSick(uuid);
    }

    /**
     * verifyData must be assigned before buildNavigation, because the flows started from the
     * selection read it.
     */
    @Override
    public void showPayeeSick(ProjectVerifyPayeeSickGetBean getBean) {
        verifyData = getBean;
        buildNavigation(getBean);
    }

    /**
     * Shows only a toast; no loading state is changed here.
     */
    @Override
    public void showError6(String string) {
        ToastUtil.showShort(string);
    }

    /**
     * Hides loading and hands over to onVerifySuccess.
     */
    @Override
    public void showVerifyResult(ProjectVerifyPayeeSickBean responeData) {
        verifyView.hideLoading();
        onVerifySuccess();
    }

    /**
     * Hides loading and shows the server's error text as a toast.
     */
    @Override
    public void showVerifyError(String errorDetail) {
        verifyView.hideLoading();
        ToastUtil.showShort(errorDetail);
    }

    /**
     * Stores the new list and pushes it into every bank card built so far; cards not yet built
     * pick it up in their create method. Then it redraws the row at the index in cards of the
     * ProjectBankCard found by the adapter.
     */
    @Override
    protected void handleBankCards(List<BankCardBean> bankCards) {
        super.handleBankCards(bankCards);
        this.bankCards = bankCards;
        if(organizeBankCard!=null) {
            organizeBankCard.insertEventBus(this.bankCards);
        }
        if(creatorBankCard!=null) {
            creatorBankCard.insertEventBus(this.bankCards);
        }
        if(payeeBankCard!=null) {
            payeeBankCard.insertEventBus(this.bankCards);
        }
        if(patientBankCard!=null) {
            patientBankCard.insertEventBus(this.bankCards);
        }
        ProjectBaseCard bankCard = verifyView.getCardAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        verifyView.getCardAdapter().notifyItemChanged(cards.indexOf(bankCard));
    }

    /**
     * Returns the adapter's check state unchanged.
     */
    @Override
    public TemplateItemState getAdapter() {
        TemplateItemState state = verifyView.getCardAdapter().check();
        if(state.selected){
            if(cards==null){
                return state;
            }
            for(BaseCard card : cards){
                if(card instanceof ProjectUploadMain3Card){
                    for(BaseCard imageCard : ((ProjectUploadMain3Card) card).cards){
                        if (imageCard instanceof ProjectUploadMain2Card) {
                            ProjectUploadMain2Card mainCard = (ProjectUploadMain2Card) imageCard;
                            UploadImageBean uploadImage = mainCard.imageBean;
                        }
                    }
                }
            }
        }
        return state;
    }

}
