/*
 * Builds the payee verification form as a list of cards for an adapter, and submits it. When the
 * service delivers the saved payee data to showPayeeInfo, a navigation card of payee types is
 * added and the saved type is preselected. Picking a type calls addNavigationCard. That appends
 * the type's template of lazily created cards, which are cached in fields and prefilled from
 * verifyData. On submit, onCheckPassed reads every card by its cardId into a
 * ProjectVerifyPayeeSickBean and applies type-specific photo rules. submitVerify then runs a
 * paired property check, which may ask for confirmation before the service submits.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.project.dialog.AlertDialogBuilder;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.flow.HospitalPayeeEvent;
import com.melsarix.social.project.flow.PayeeTypeChangedEvent;
import com.melsarix.social.project.flow.ProjectDialogEvent;
import com.melsarix.social.project.flow.RelationPayeeEvent;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyPlusInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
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
import com.melsarix.social.project.love.model.callback.PayeeSickView;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Implements both the page-facing presenter interface and PayeeSickView, so one object drives the
 * cards and also receives the service's load and submit callbacks. State shared across methods is
 * the inherited cards list, bankCardList, uuid and subscriptions, plus the cached card fields
 * below. Those cards are built from verifyData, so it must be set first.
 */
public class VerifyPayeePresenter extends BaseVerifyPresenter implements ProjectDetailPresenterView, PayeeSickView {
    /**
     * One bank card per payee type, built on first use and returned again on later calls, so
     * switching back to a type shows the same instance with whatever it already holds.
     * onBankCardsUpdated pushes new bank lists into whichever of these exist.
     */
    private ProjectBankCard organizeBankCard;
    private ProjectBankCard selfBankCard;
    private ProjectBankCard relativeBankCard;
    private ProjectBankCard coupleBankCard;
    private ProjectBankCard guardianBankCard;

    /**
     * The relative, couple and guardian payee cards share cardId 2022, while the self card uses
     * 2042. That is how onCheckPassed decides whether a phone number becomes creatorPhone or
     * aidedPhone.
     */
    private ProjectPayeeInfoCard selfPayeeCard;
    private ProjectPayeeInfoCard relativePayeeCard;
    private ProjectPayeeInfoCard couplePayeeCard;
    private ProjectPayeeInfoCard guardianPayeeCard;

    /**
     * Reassigned on every template load, so it holds only the most recently built commit button.
     */
    private ProjectCommitBtnCard commitButtonCard;
    /**
     * Shared by createTipCard and createOrganizationTipCard; replaced whenever the requested text
     * differs from the cached tipContent.
     */
    private ProjectTipCard tipCard;
    /**
     * Loads the saved payee data and submits the form. It is built in the constructor with this
     * presenter as its callback and released in onDestroy.
     */
    private com.melsarix.social.project.love.model.VerifyPayeeSickPresenter verifyService;
    /**
     * Used for loading indicators, adapter access and refresh. It is set to null in onDestroy, so
     * it must not be used after that point.
     */
    private com.melsarix.social.project.love.basic.ProjectCheckView verifyPage;
    /**
     * Saved payee data from the last load or from restored state. Almost every create method reads
     * verifyData.detail, so it must be non-null before a template loads. When outmoded is true,
     * most prefills are skipped.
     */
    private ProjectVerifyPayeeSickGetBean verifyData;
    /**
     * Latest property check stored by submitVerify. While it is null, showPropertyPrompt does
     * nothing.
     */
    private CheckResult checkResult;

    /**
     * Cards of the hospital template, with cardIds 2038, 2040 and 2039. 2038 is also the guardian
     * navigation id, but navigation units sit inside the navigation card, and onCheckPassed also
     * guards the hospital case with instanceof.
     */
    private ProjectHospitalCard hospitalInpatientCard;
    private ProjectHospitalAccountCard hospitalAccountCard;
    private ProjectHospitalTipCard aidedTipCard;
    private ProjectCenterTextCard phoneTextCard;

    /**
     * Upload cards for the couple, organization and relative forms, created lazily and reused like
     * the bank cards.
     */
    private ProjectUploadMain2Card marriageCertificateCard,//结婚证照片
    organizeQualificationCard,relativeOtherProofCard;
    private ProjectOrganizeInfoCard organizeInfoCard;
    /**
     * payeeIdPhotoCard belongs to the guardian form and familyIdPhotoCard to the relative form.
     */
    private ProjectUploadMain2Card householdFirstPageCard,//户口本首页
    patientHouseholdPageCard, //患者户口本个人页
    payeeHouseholdPageCard,        //收款人户口本个人页
    guardianProofCard,payeeHoldingIdCard,coupleOtherProofCard,payeeIdPhotoCard,familyIdPhotoCard;



    /**
     * Keeps the view both in the base class and as verifyPage. It builds the service with this
     * presenter as its PayeeSickView, so service results come back to methods such as
     * showPayeeInfo, showVerifyResult and showSubmitError.
     */
    public VerifyPayeePresenter(Context context, com.melsarix.social.project.love.basic.ProjectCheckView view) {
        super(context, view);
        verifyPage = view;
        verifyService = new com.melsarix.social.project.love.model.VerifyPayeeSickPresenterImpl(context, this);
    }

    /**
     * Created once. insertBankCard receives bankCardList and verifyData only at that moment; later
     * list changes reach the card through onBankCardsUpdated. Its cardId 2023 is shared with the
     * self, relative and guardian bank cards, so onCheckPassed reads all of them through one case.
     */
    private BaseCard createCoupleBankCard() {
        if (coupleBankCard == null) {
            coupleBankCard = new ProjectBankCard();
            coupleBankCard.padding = ProjectBaseCard.newPaddingVertical(30,30);
            coupleBankCard.cardId = 2023;
            coupleBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            coupleBankCard.insertBankCard(bankCardList, verifyData);
        }
        return coupleBankCard;
    }

    /**
     * On the first call, fills name, ID number and phone from the saved payee only when the saved
     * type is "couple", a payee exists and the data is not outmoded. For example, a saved type of
     * "family" leaves the card blank. Every later call takes the else branch and turns camera tips
     * off on the cached card.
     */
    private ProjectPayeeInfoCard createCouplePayeeCard() {
        if (couplePayeeCard == null) {
            couplePayeeCard = new ProjectPayeeInfoCard();
            couplePayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            couplePayeeCard.cardId = 2022;
            couplePayeeCard.isEnable = true;
            if(!TextUtils.isEmpty(verifyData.detail.type)&&"couple".equals(verifyData.detail.type)) {
                ProjectVerifyPayeeSickGetBean.DetailBean.PayeeBean payeeBean = verifyData.detail.payee;
                if (payeeBean != null && !verifyData.outmoded) {
                    couplePayeeCard.payeeName = payeeBean.name;
                    couplePayeeCard.payeeIdCard = payeeBean.id;
                    couplePayeeCard.payeePhone = payeeBean.phone;
                }
            }
        }else{
            couplePayeeCard.isCameraTips = false;
        }
        return couplePayeeCard;
    }

    /**
     * Couple-form ID photo with cardId 2024, which onCheckPassed maps to creatorIdImgPreview. The
     * guardian and relative forms build separate cards with the same id. The card shows payee.img
     * only for a current "couple" save.
     */
    private ProjectUploadMain2Card createPayeeHoldingIdCard() {
        if (payeeHoldingIdCard == null) {
            payeeHoldingIdCard = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(
                    ProjectBaseCard.newPaddingVertical(30, 20),
                    "收款人手持身份证照片",
                    "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            payeeHoldingIdCard.cardId = 2024;
            payeeHoldingIdCard.bgIcon = R.mipmap.bg2_upload_image_item;
            payeeHoldingIdCard.bgText = "收款人\n手持身份证";
            payeeHoldingIdCard.errorMsg = "请上传收款人手持身份证照片";
            payeeHoldingIdCard.clickImageAlertTip = true;
            payeeHoldingIdCard.urlTip = "https://m2.app.example/project/apptips/card2.html";
            if (!TextUtils.isEmpty(verifyData.detail.type) && "couple".equals(verifyData.detail.type)) {
                ProjectVerifyPayeeSickGetBean.DetailBean.PayeeBean payeeBean = verifyData.detail.payee;
                if (payeeBean != null && !verifyData.outmoded) {
                    payeeHoldingIdCard.setImage(payeeBean.img);
                }
            }
        }
        return payeeHoldingIdCard;
    }

    /**
     * Guardian bank card. onBankCardsUpdated refreshes it like the other bank cards.
     */
    private BaseCard createGuardianBankCard() {
        if (guardianBankCard == null) {
            guardianBankCard = new ProjectBankCard();
            guardianBankCard.padding = ProjectBaseCard.newPaddingVertical(30,30);
            // Same cardId 2023 as the other personal bank cards, so submission treats all of them
            // alike.
            guardianBankCard.cardId = 2023;
            guardianBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            guardianBankCard.insertBankCard(bankCardList, verifyData);
        }
        return guardianBankCard;
    }

    /**
     * Guardian ID photo, cached in payeeIdPhotoCard and prefilled only when the saved type is
     * guardian.
     */
    private ProjectUploadMain2Card createGuardianIdCard() {
        if (payeeIdPhotoCard == null) {
            payeeIdPhotoCard = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(
                    ProjectBaseCard.newPaddingVertical(30, 20),
                    "收款人手持身份证照片",
                    "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            payeeIdPhotoCard.cardId = 2024;
            payeeIdPhotoCard.bgIcon = R.mipmap.bg2_upload_image_item;
            payeeIdPhotoCard.bgText = "收款人\n手持身份证";
            payeeIdPhotoCard.errorMsg = "请上传收款人手持身份证照片";
            payeeIdPhotoCard.clickImageAlertTip = true;
            payeeIdPhotoCard.urlTip = "https://m2.app.example/project/apptips/card2.html";
            // The type check keeps a photo saved under another payee type from appearing on the
            // guardian form.
            if (!TextUtils.isEmpty(verifyData.detail.type) && "guardian".equals(verifyData.detail.type)) {
                ProjectVerifyPayeeSickGetBean.DetailBean.PayeeBean payeeBean = verifyData.detail.payee;
                if (payeeBean != null && !verifyData.outmoded) {
                    payeeIdPhotoCard.setImage(payeeBean.img);
                }
            }
        }
        return payeeIdPhotoCard;
    }

    /**
     * Same pattern as createCouplePayeeCard but keyed on the saved type "guardian". Later calls
     * reuse the cached card and switch camera tips off.
     */
    private ProjectPayeeInfoCard createGuardianPayeeCard() {
        if (guardianPayeeCard == null) {
            guardianPayeeCard = new ProjectPayeeInfoCard();
            guardianPayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            guardianPayeeCard.cardId = 2022;
            guardianPayeeCard.isEnable = true;
            if(!TextUtils.isEmpty(verifyData.detail.type)&&"guardian".equals(verifyData.detail.type)) {
                ProjectVerifyPayeeSickGetBean.DetailBean.PayeeBean payeeBean = verifyData.detail.payee;
                if (payeeBean != null && !verifyData.outmoded) {
                    guardianPayeeCard.payeeName = payeeBean.name;
                    guardianPayeeCard.payeeIdCard = payeeBean.id;
                    guardianPayeeCard.payeePhone = payeeBean.phone;
                }
            }
        }else{
            guardianPayeeCard.isCameraTips = false;
        }
        return guardianPayeeCard;
    }

    /**
     * cardId 2051 maps to rprGuardianPreview in onCheckPassed. The saved image comes from
     * rpr.guardianImg rather than from payee, and is shown only for a current "guardian" save.
     */
    private ProjectUploadMain2Card createGuardianProofCard() {
        if(guardianProofCard == null) {
            guardianProofCard = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30,
                    20), "收款人和患者的监护关系证明照片",
                    "请提供可证明收款人与患者监护关系的照片，如出生证或户口本照片等，照片上的所有信息必须清晰可见，必须能看清文字信息");
            guardianProofCard.cardId = 2051;
            guardianProofCard.bgIcon = R.mipmap.bg2_upload_image_item;
            guardianProofCard.bgText = "监护关系证明";
            guardianProofCard.errorMsg = "请上传监护关系证明照片";
            guardianProofCard.clickImageAlertTip = true;
            guardianProofCard.urlTip = "https://m2.app.example/project/apptips/birthCertificate.html";
            if (!TextUtils.isEmpty(verifyData.detail.type) && "guardian".equals(verifyData.detail.type)) {
                ProjectVerifyPayeeSickGetBean.DetailBean.RprBean payeeFamilyBean = verifyData.detail.rpr;
                if (payeeFamilyBean != null && !verifyData.outmoded) {
                    guardianProofCard.setImage(payeeFamilyBean.guardianImg);
                }
            }
        }
        return guardianProofCard;
    }

    /**
     * Reuses the cached card only when its text equals the request. A null or empty tip builds the
     * default notice text. That text never equals the empty request, so such calls rebuild the
     * card every time.
     */
    private ProjectTipCard createTipCard(String tip) {
        if (tipCard == null || !tipCard.tipContent.equals(tip)) {
            tipCard = ProjectTipCard.newInstance(TextUtils.isEmpty(tip) ? "提示：以下信息（姓名除外）仅用于项目验证，不会被对外公开" : tip, ProjectBaseCard.newPaddingBottom(30));
        }
        return tipCard;
    }

    /**
     * Prefills the bank details from hospitalBank unless outmoded. onCheckPassed later reads
     * holder, bank, number and branch from this card under cardId 2039.
     */
    private ProjectHospitalAccountCard createHospitalAccountCard() {
        if (hospitalAccountCard == null) {
            hospitalAccountCard = new ProjectHospitalAccountCard(ProjectBaseCard.newPaddingVertical(30,30));
            hospitalAccountCard.cardId = 2039;
            ProjectVerifyPayeeSickGetBean.DetailBean.HospitalBankBean hospitalBankBean = verifyData.detail.hospitalBank;
            if (hospitalBankBean != null && !verifyData.outmoded) {
                hospitalAccountCard.setBank(hospitalBankBean);
            }
        }
        return hospitalAccountCard;
    }

    /**
     * Returns the response data, or throws ErrorCodeException when the response carries an error
     * string. Any failure is then mapped through ErrorHandler2.networkError, and the work runs on
     * the io scheduler.
     */
    private Observable<PropertyPlusInfo> fetchPropertyPlusInfo(String uuid) {
        return ApiClient.getDefault().getMainService().getPropertyPlusInfo(uuid)
                .map(new Func1<AppResponse<PropertyPlusInfo>, PropertyPlusInfo>() {
                    @Override
                    public PropertyPlusInfo call(AppResponse<PropertyPlusInfo> appResponse) {
                        // A non-empty error string turns the response into an exception even when
                        // data is present, so data is only taken from error-free responses.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error, appResponse.code);
                        } else {
                            return appResponse.data;
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PropertyPlusInfo>>() {
                    @Override
                    public Observable<PropertyPlusInfo> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * Admission number, department and bed number come from the saved inpatient block, unless the
     * data is outmoded.
     */
    private ProjectHospitalCard createHospitalInpatientCard() {
        if (hospitalInpatientCard == null) {
            hospitalInpatientCard = new ProjectHospitalCard(ProjectBaseCard.newPaddingBottom(30));
            hospitalInpatientCard.cardId = 2038;
            ProjectVerifyPayeeSickGetBean.DetailBean.InpatientBean inpatientBean = verifyData.detail.inpatient;
            if (inpatientBean != null && !verifyData.outmoded) {
                hospitalInpatientCard.hospitalNumber = inpatientBean.admissionNumber;
                hospitalInpatientCard.hospitalDepartment = inpatientBean.department;
                hospitalInpatientCard.hospitalBedNo = inpatientBean.bedNumber;
            }
        }
        return hospitalInpatientCard;
    }

    /**
     * zip pairs the first result of each request and calls the combiner once both have arrived. If
     * either result is null, the combiner returns a null CheckResult, which the subscriber in
     * submitVerify reports as a failed request.
     */
    private Observable<CheckResult> checkPropertyRestrictions(String uuid) {
        return Observable.zip(fetchPropertyPlusInfo(uuid), fetchPropertyServerInfo(uuid), new Func2<PropertyPlusInfo, PropertyServerInfo, CheckResult>() {
            @Override public CheckResult call(PropertyPlusInfo propertyPlusInfo, PropertyServerInfo propertyServerInfo) {
                if (propertyPlusInfo == null || propertyServerInfo == null) {
                    return null;
                }
                CheckResult result = new CheckResult();
                result.hasNonPublic = propertyServerInfo.hasNonPublicInformation();
                result.propertyMust = propertyServerInfo.isPropertyMust();
                // Integer division truncates before the threshold test. For example, 30000000
                // gives 300000 and sets overLimit, while 29999999 gives 299999 and leaves it
                // false.
                long yuan = propertyPlusInfo.withdrawal_total_amount / 100L;
                if (yuan >= 300000) {
                    result.overLimit = true;
                }
                return result;
            }
        });
    }

    /**
     * Filled only by checkPropertyRestrictions. hasNonPublic and overLimit pick the prompt text,
     * and hasNonPublic wins when both are set. propertyMust gates the prompt only in
     * showPropertyPrompt; submitVerify ignores it.
     */
    class CheckResult {
        boolean propertyMust;
        boolean hasNonPublic;
        boolean overLimit;
    }

    /**
     * The second half of the property check, with the same error-string handling, error mapping
     * and io scheduling as fetchPropertyPlusInfo.
     */
    private Observable<PropertyServerInfo> fetchPropertyServerInfo(String uuid) {
        return ApiClient.getDefault().getMainService().getPropertyServerInfo(uuid)
                .map(new Func1<AppResponse<PropertyServerInfo>, PropertyServerInfo>() {
                    @Override
                    public PropertyServerInfo call(AppResponse<PropertyServerInfo> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error, appResponse.code);
                        } else {
                            return appResponse.data;
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PropertyServerInfo>>() {
                    @Override
                    public Observable<PropertyServerInfo> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * Shows the patient name and hospital name. Unlike most cards, it fills them even when the
     * data is outmoded.
     */
    private ProjectHospitalTipCard createAidedTipCard() {
        if (aidedTipCard == null) {
            aidedTipCard = new ProjectHospitalTipCard(ProjectBaseCard.newPaddingBottom(30));
            aidedTipCard.cardId = 2040;
            ProjectVerifyPayeeSickGetBean.DetailBean.AidedBean detailBean = verifyData.detail.aided;
            if (detailBean != null) {
                aidedTipCard.aidedName = detailBean.name;
                aidedTipCard.aidedHospitalName = detailBean.hospitalName;
            }
        }
        return aidedTipCard;
    }

    /**
     * Compares against the same text it builds with, so repeated organization loads reuse the
     * card. A different text set through createTipCard replaces it.
     */
    private ProjectTipCard createOrganizationTipCard() {
        if (tipCard == null || !tipCard.tipContent.equals("[公益组织]关系：提现到组织对公账号；需要主动和组织进行联系")) {
            tipCard = ProjectTipCard.newInstance("[公益组织]关系：提现到组织对公账号；需要主动和组织进行联系",ProjectBaseCard.newPaddingBottom(30));
        }
        return tipCard;
    }

    /**
     * Built fresh on every template load. Its cardId 3001 has no case in onCheckPassed, so it adds
     * nothing to the submitted bean.
     */
    private BaseCard createCommitButtonCard() {
        commitButtonCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPadding(50, 0));
        commitButtonCard.cardId = 3001;
        return commitButtonCard;
    }

    /**
     * A new divider each call, built without setting a cardId.
     */
    private BaseCard createLineCard() {
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
    }

    /**
     * Uses cardId 2041, which onCheckPassed reads through the same branch as 2023 to fill either
     * bankId or bankType plus bankNumber.
     */
    private BaseCard createOrganizeBankCard() {
        if (organizeBankCard == null) {
            organizeBankCard = new ProjectBankCard();
            organizeBankCard.padding = ProjectBaseCard.newPaddingVertical(30,30);
            organizeBankCard.cardId = 2041;
            organizeBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            organizeBankCard.hint = "填写组织对公银行卡号";
            organizeBankCard.insertBankCard(bankCardList, verifyData);
        }
        return organizeBankCard;
    }

    /**
     * Not editable. When the saved type is missing or anything other than "self", name and ID
     * number come from the patient (aided) record. When the type is "self", they and the phone
     * come from the saved payee. Neither branch checks outmoded. For example, type "family" with
     * patient data sets the patient's name and ID and no phone.
     */
    private ProjectPayeeInfoCard createSelfPayeeCard() {
        if (selfPayeeCard == null) {
            selfPayeeCard = new ProjectPayeeInfoCard();
            selfPayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            selfPayeeCard.cardId = 2042;
            selfPayeeCard.isEnable = false;
            if ((verifyData.detail.aided != null)&&(TextUtils.isEmpty(verifyData.detail.type) || !verifyData.detail.type.equals("self"))) {
                selfPayeeCard.payeeName = verifyData.detail.aided.name;
                selfPayeeCard.payeeIdCard = verifyData.detail.aided.id;
            } else if ((verifyData.detail.payee != null)&&(!TextUtils.isEmpty(verifyData.detail.type) && verifyData.detail.type.equals("self"))) {
                selfPayeeCard.payeeName = verifyData.detail.payee.name;
                selfPayeeCard.payeeIdCard = verifyData.detail.payee.id;
                selfPayeeCard.payeePhone = verifyData.detail.payee.phone;
            }
            selfPayeeCard.isCameraShow = false;
            selfPayeeCard.isCameraTips = false;
        }
        return selfPayeeCard;
    }


    /**
     * Same setup as the other personal bank cards, with cardId 2023, and cached for the relative
     * form.
     */
    private BaseCard createRelativeBankCard() {
        if (relativeBankCard == null) {
            relativeBankCard = new ProjectBankCard();
            relativeBankCard.padding = ProjectBaseCard.newPaddingVertical(30,30);
            relativeBankCard.cardId = 2023;
            relativeBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            relativeBankCard.insertBankCard(bankCardList, verifyData);
        }
        return relativeBankCard;
    }

    /**
     * Keyed on the saved type "family", the value onCheckPassed writes for the relative navigation
     * unit 2034. Later calls reuse the card and switch camera tips off.
     */
    private ProjectPayeeInfoCard createRelativePayeeCard() {
        if (relativePayeeCard == null) {
            relativePayeeCard = new ProjectPayeeInfoCard();
            relativePayeeCard.padding = ProjectBaseCard.newPaddingBottom(30);
            relativePayeeCard.cardId = 2022;
            relativePayeeCard.isEnable = true;
            if(!TextUtils.isEmpty(verifyData.detail.type)&& "family".equals(verifyData.detail.type)) {
                ProjectVerifyPayeeSickGetBean.DetailBean.PayeeBean payeeBean = verifyData.detail.payee;
                if (payeeBean != null && !verifyData.outmoded) {
                    relativePayeeCard.payeeName = payeeBean.name;
                    relativePayeeCard.payeeIdCard = payeeBean.id;
                    relativePayeeCard.payeePhone = payeeBean.phone;
                }
            }
        }else{
            relativePayeeCard.isCameraTips = false;
        }
        return relativePayeeCard;
    }

    /**
     * Relative ID photo, cached in familyIdPhotoCard and separate from the guardian card.
     */
    private ProjectUploadMain2Card createFamilyIdCard() {
        if (familyIdPhotoCard == null) {
            familyIdPhotoCard = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(
                    ProjectBaseCard.newPaddingVertical(30, 20),
                    "收款人手持身份证照片",
                    "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            familyIdPhotoCard.cardId = 2024;
            familyIdPhotoCard.bgIcon = R.mipmap.bg2_upload_image_item;
            familyIdPhotoCard.bgText = "收款人\n手持身份证";
            familyIdPhotoCard.errorMsg = "请上传收款人手持身份证照片";
            familyIdPhotoCard.clickImageAlertTip = true;
            familyIdPhotoCard.urlTip = "https://m2.app.example/project/apptips/card2.html";
            // Only a current "family" save prefills this photo, so a guardian or couple photo
            // never shows on the relative form.
            if (!TextUtils.isEmpty(verifyData.detail.type) && "family".equals(verifyData.detail.type)) {
                ProjectVerifyPayeeSickGetBean.DetailBean.PayeeBean payeeBean = verifyData.detail.payee;
                if (payeeBean != null && !verifyData.outmoded) {
                    familyIdPhotoCard.setImage(payeeBean.img);
                }
            }
        }
        return familyIdPhotoCard;
    }


    /**
     * Cached bank card for the self form, cardId 2023.
     */
    private BaseCard createSelfBankCard() {
        if (selfBankCard == null) {
            selfBankCard = new ProjectBankCard();
            selfBankCard.padding = ProjectBaseCard.newPaddingVertical(30,30);
            selfBankCard.cardId = 2023;
            selfBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            selfBankCard.insertBankCard(bankCardList, verifyData);
        }
        return selfBankCard;
    }

    /**
     * Marked optional on the card itself. The couple rule in onCheckPassed instead requires either
     * this photo or the other-proof photo. Only the first saved certificate image is shown, and it
     * is read whatever the saved type is.
     */
    private ProjectUploadMain2Card createMarriageCertificateCard() {
        if(marriageCertificateCard == null) {
            marriageCertificateCard = ProjectUploadMain2Card.newInstanceForTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(20,
                    20), "收款人和患者的结婚证照片",
                    "结婚证上的所有信息必须清晰可见，必须能看清文字信息");
            marriageCertificateCard.cardId =2029;
            marriageCertificateCard.bgIcon = R.mipmap.bg2_upload_image_item;
            marriageCertificateCard.icon = R.mipmap.ic_project_edit_rela;
            marriageCertificateCard.bgText = "结婚证\n照片";
            marriageCertificateCard.clickImageAlertTip = true;
            marriageCertificateCard.isNecessary = false;
            marriageCertificateCard.urlTip = "https://m2.app.example/project/apptips/marry.html";
            marriageCertificateCard.errorMsg = "请上传与患者的结婚证照片";

            List<String> list=verifyData.detail.marriageCertificate;
            if(list!=null&&!list.isEmpty()){
                if(!verifyData.outmoded){
                    marriageCertificateCard.setImage(verifyData.detail.marriageCertificate.get(0));
                }
            }
        }
        return marriageCertificateCard;
    }

    /**
     * Prefilled from org.orgQualification unless outmoded, and read back as
     * orgQualificationPreview under cardId 2028.
     */
    private ProjectUploadMain2Card createOrganizeQualificationCard() {
        if(organizeQualificationCard == null) {
            organizeQualificationCard = ProjectUploadMain2Card
                    .newInstanceForTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(20,20),
                            "组织机构资质证明","组织机构资质证明照片上的所有信息必须清晰可见");
            organizeQualificationCard.cardId =2028;
            organizeQualificationCard.icon = R.mipmap.ic_project_edit_organize;
            organizeQualificationCard.bgIcon = R.mipmap.bg2_upload_image_item;
            organizeQualificationCard.bgText = "组织\n资质证明";
            organizeQualificationCard.clickImageAlertTip = true;
            organizeQualificationCard.urlTip = "https://m2.app.example/project/apptips/qualification.html";
            organizeQualificationCard.errorMsg = "请上传组织机构资质证明照片";
            ProjectVerifyPayeeSickGetBean.DetailBean.OrgBean orgBean = verifyData.detail.org;
            if (orgBean != null && !verifyData.outmoded) {
                organizeQualificationCard.setImage(orgBean.orgQualification);
            }
        }
        return organizeQualificationCard;
    }

    /**
     * onCheckPassed parses organizePhone as a Long. A non-numeric value leaves orgContact
     * unassigned while orgName is still copied.
     */
    private ProjectOrganizeInfoCard createOrganizeInfoCard() {
        if (organizeInfoCard == null) {
            organizeInfoCard = new ProjectOrganizeInfoCard(ProjectBaseCard.newPaddingBottom(30));
            organizeInfoCard.cardId = 2043;
            ProjectVerifyPayeeSickGetBean.DetailBean.OrgBean infoBean = verifyData.detail.org;
            if (infoBean != null && !verifyData.outmoded) {
                organizeInfoCard.organizeName = infoBean.orgName;
                organizeInfoCard.organizePhone = infoBean.orgContact;
            }
        }
        return organizeInfoCard;
    }

    /**
     * Shares cardId 2045 with the couple other-proof card. It shows a saved supplement image only
     * for a current "family" save. In the family rule of onCheckPassed, this photo alone can stand
     * in for all three household pages.
     */
    private ProjectUploadMain2Card createRelativeOtherProofCard() {
        if(relativeOtherProofCard == null) {
            relativeOtherProofCard = ProjectUploadMain2Card.newInstanceForBottomTip(ProjectBaseCard.newPaddingVertical(20, 20),
                    "可上传授权委托书或相关部门带公章的关系证明照片");
            relativeOtherProofCard.cardId = 2045;
            relativeOtherProofCard.bgIcon = R.mipmap.bg2_upload_image_item;
            relativeOtherProofCard.bgText = "其它\n关系证明";
            relativeOtherProofCard.clickImageAlertTip = true;
            relativeOtherProofCard.urlTip = "https://m2.app.example/project/apptips/guanxi.html";
            relativeOtherProofCard.errorMsg = "请上传其它关系证明";
            relativeOtherProofCard.isNecessary = false;

            if ("family".equals(verifyData.detail.type)) {
                List<String> list = verifyData.detail.relationSupplement;
                if (list != null && !list.isEmpty()) {
                    if (!verifyData.outmoded) {
                        relativeOtherProofCard.setImage(verifyData.detail.relationSupplement.get(0));
                    }
                }
            }
            relativeOtherProofCard.show = true;
            relativeOtherProofCard.specialTitle = "患者和收款人不在一个户口本上？";
        }
        return relativeOtherProofCard;
    }

    /**
     * The error text embeds the patient's name, or nothing when there is no patient record. This
     * card is nested in the ProjectUploadMain3Card built by loadRelativeTemplate, which is why
     * onCheckPassed also walks nested cards.
     */
    private ProjectUploadMain2Card createHouseholdFirstPageCard() {
        if(householdFirstPageCard == null) {
            String aidedName = "";
            if((verifyData.detail.aided) != null){
                aidedName = verifyData.detail.aided.name;
            }
            householdFirstPageCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
            householdFirstPageCard.cardId = 2025;
            householdFirstPageCard.bgIcon = R.mipmap.bg2_upload_image_item;
            householdFirstPageCard.bgText = "户口本\n首页";
            householdFirstPageCard.errorMsg = "请上传"+ aidedName + "的户口本首页";
            householdFirstPageCard.clickImageAlertTip = true;
            householdFirstPageCard.isNecessary = false;
            householdFirstPageCard.urlTip = "https://m2.app.example/project/apptips/huseholdRegister.html";
            if(verifyData.detail.rpr != null) {
                if (!TextUtils.isEmpty(verifyData.detail.rpr.homePage)) {
                    if (!verifyData.outmoded) {
                        householdFirstPageCard.setImage(verifyData.detail.rpr.homePage);
                    }
                }
            }
            householdFirstPageCard.flag = true;
        }
        return householdFirstPageCard;
    }

    /**
     * Prefilled from rpr.creatorImg unless outmoded. onCheckPassed reads it under cardId 2027 into
     * rprCreatorPreview.
     */
    private ProjectUploadMain2Card createPayeeHouseholdPageCard() {
        if (payeeHouseholdPageCard == null) {
            payeeHouseholdPageCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
            payeeHouseholdPageCard.cardId = 2027;
            payeeHouseholdPageCard.bgIcon = R.mipmap.bg2_upload_image_item;
            payeeHouseholdPageCard.bgText = "收款人\n个人页";
            payeeHouseholdPageCard.clickImageAlertTip = true;
            payeeHouseholdPageCard.isNecessary = false;
            payeeHouseholdPageCard.errorMsg = "请上传收款人户口本个人页";
            payeeHouseholdPageCard.urlTip = "https://m2.app.example/project/apptips/receivables.html";
            if(verifyData.detail.rpr != null) {
                if (!TextUtils.isEmpty(verifyData.detail.rpr.creatorImg)) {
                    if (!verifyData.outmoded) {
                        payeeHouseholdPageCard.setImage(verifyData.detail.rpr.creatorImg);
                    }
                }
            }
            payeeHouseholdPageCard.flag = true;
        }
        return payeeHouseholdPageCard;
    }

    /**
     * Prefilled from rpr.aidedImg unless outmoded. onCheckPassed reads it under cardId 2026 into
     * rprAidedPreview, and its error text names the patient like the first-page card.
     */
    private ProjectUploadMain2Card createPatientHouseholdPageCard() {
        if (patientHouseholdPageCard == null) {
            String aidedName = "";
            if((verifyData.detail.aided) != null){
                aidedName = verifyData.detail.aided.name;
            }
            patientHouseholdPageCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
            patientHouseholdPageCard.cardId = 2026;
            patientHouseholdPageCard.bgIcon = R.mipmap.bg2_upload_image_item;
            patientHouseholdPageCard.bgText = "本患\n个人页";
            patientHouseholdPageCard.clickImageAlertTip = true;
            patientHouseholdPageCard.isNecessary = false;
            patientHouseholdPageCard.errorMsg = "请上传"+ aidedName + "的户口本患者页";
            patientHouseholdPageCard.urlTip = "https://m2.app.example/project/apptips/huseholdRegister2.html";
            if(verifyData.detail.rpr != null) {
                if (!TextUtils.isEmpty(verifyData.detail.rpr.aidedImg)) {
                    if (!verifyData.outmoded) {
                        patientHouseholdPageCard.setImage(verifyData.detail.rpr.aidedImg);
                    }
                }
            }
            patientHouseholdPageCard.flag = true;
        }
        return patientHouseholdPageCard;
    }

    /**
     * Couple counterpart of the relative other-proof card, with the same cardId 2045. It shows a
     * saved supplement only for a current "couple" save, and can stand in for the marriage
     * certificate in the couple rule.
     */
    private ProjectUploadMain2Card createCoupleOtherProofCard() {
        if(coupleOtherProofCard == null) {
            coupleOtherProofCard = ProjectUploadMain2Card.newInstanceForBottomTip(ProjectBaseCard.newPaddingVertical(20, 20),
                    "由于结婚证缺失等不能证明双方关系时的补充证明");
            coupleOtherProofCard.cardId = 2045;
            coupleOtherProofCard.bgIcon = R.mipmap.bg2_upload_image_item;
            coupleOtherProofCard.bgText = "其它\n关系证明";
            coupleOtherProofCard.clickImageAlertTip = true;
            coupleOtherProofCard.urlTip = "https://m2.app.example/project/apptips/guanxi.html";
            coupleOtherProofCard.errorMsg = "请上传其它关系证明";
            coupleOtherProofCard.isNecessary = false;

            if ("couple".equals(verifyData.detail.type)) {
                List<String> list = verifyData.detail.relationSupplement;
                if (list != null && !list.isEmpty()) {
                    if (!verifyData.outmoded) {
                        coupleOtherProofCard.setImage(verifyData.detail.relationSupplement.get(0));
                    }
                }
            }
            coupleOtherProofCard.show = true;
            coupleOtherProofCard.specialTitle = "结婚证缺失等原因导致不能证明关系？";
        }
        return coupleOtherProofCard;
    }
    @Override
    protected void loadCards() {

    }

    /**
     * Rebuilt on every call, unlike the cached cards, so each template gets its own instance;
     * cardId 2031 is not read on submit.
     */
    protected ProjectCenterTextCard createPhoneTextCard() {
        phoneTextCard = new ProjectCenterTextCard(makeClickableText(getContext().getResources().getString(R.string.project_edit_phone), "12345678"), ProjectBaseCard.newPaddingVertical(20, 20));
        phoneTextCard.isShowClause = false;
        phoneTextCard.cardId = 2031;
        return phoneTextCard;
    }

    /**
     * Appends the guardian form to cards in this order: tip, payee info, bank card, divider, ID
     * photo, guardianship proof, commit button, phone text. It then replays the last property
     * prompt, if a check result exists. The log calls list each card's class name.
     */
    public void loadGuardianTemplate() {
        cards.add(createTipCard("[监护人]关系：提现到患者监护人账号；患者无民事行为能力人或限制民事行为能力，可选此项。"));
        ProjectPayeeInfoCard payeeInfoCard = createGuardianPayeeCard();
        Log.e("Appli", "createSickOwnTemplate 2038 监护人 guardianPayeeCard ="+payeeInfoCard);
        cards.add(payeeInfoCard);
        cards.add(createGuardianBankCard());
        cards.add(createLineCard());

        cards.add(createGuardianIdCard());
        cards.add(createGuardianProofCard());

        cards.add(createCommitButtonCard());
        cards.add(createPhoneTextCard());

        showPropertyPrompt(checkResult);
        Log.e("Appli", "createSickOwnTemplate 2038 监护人 size ="+cards);
        for (int i=0;i<cards.size();i++){
            Log.e("Appli", "createSickOwnTemplate 监护人 ="+cards.get(i).getClass().getSimpleName());

        }
    }

    /**
     * Has no tip card and no property prompt. Instead it posts ProjectDialogEvent(false), and
     * onCheckPassed later submits hospital forms without the property check.
     */
    public void loadHospitalTemplate() {
        cards.add(createAidedTipCard());
        cards.add(createHospitalInpatientCard());
        cards.add(createLineCard());
        cards.add(createHospitalAccountCard());
        cards.add(createLineCard());
        cards.add(createCommitButtonCard());
        cards.add(createPhoneTextCard());
        EventBus.getDefault().post(new ProjectDialogEvent(false));
    }

    /**
     * Clears the loading state started before submission and shows the message as a toast.
     */
    @Override public void showSubmitError(String msg) {
        verifyPage.hideLoading();
        ToastUtils.showCenteredShort(msg);
    }

    /**
     * Appends the couple form: tip, payee, bank card, holding-ID photo, marriage certificate and
     * other proof, each followed by a divider, then commit and phone text. It then replays the
     * stored property prompt.
     */
    public void loadCoupleTemplate() {
        cards.add(createTipCard("[夫妻]关系：提现到患者配偶账号，患者已婚但没有可使用的银行卡，建议选择此项"));
        ProjectPayeeInfoCard payeeInfoCard = createCouplePayeeCard();
        Log.e("Appli", "createSickOwnTemplate 2035 夫妻 couplePayeeInfoCard ="+payeeInfoCard);
        cards.add(payeeInfoCard);
        cards.add(createLineCard());
        cards.add(createCoupleBankCard());
        cards.add(createLineCard());

        cards.add(createPayeeHoldingIdCard());
        cards.add(createLineCard());

        cards.add(createMarriageCertificateCard());
        cards.add(createLineCard());

        cards.add(createCoupleOtherProofCard());
        cards.add(createLineCard());

        cards.add(createCommitButtonCard());
        cards.add(createPhoneTextCard());

        showPropertyPrompt(checkResult);
        Log.e("Appli", "createSickOwnTemplate 2035 夫妻 size ="+cards);
        for (int i=0;i<cards.size();i++){
            Log.e("Appli", "createSickOwnTemplate 夫妻 ="+cards.get(i).getClass().getSimpleName());

        }
    }

    /**
     * Organization form: tip, organization info, organization bank card (2041) and qualification
     * photo, separated by dividers, then commit and phone text.
     */
    public void loadOrganizationTemplate() {
        cards.add(createOrganizationTipCard());
        cards.add(createOrganizeInfoCard());
        cards.add(createLineCard());
        cards.add(createOrganizeBankCard());
        cards.add(createLineCard());
        cards.add(createOrganizeQualificationCard());
        cards.add(createLineCard());
        cards.add(createCommitButtonCard());
        cards.add(createPhoneTextCard());
        showPropertyPrompt(checkResult);
    }

    /**
     * The shortest form, with no ID photo or proof cards, because the payee is the patient and the
     * payee card is prefilled from patient data.
     */
    public void loadSelfTemplate() {
        cards.add(createTipCard("[患者本人]关系：提现到患者本人账号；若患者已满18周岁，且有可使用银行卡，建议选择此项"));
        ProjectPayeeInfoCard payeeInfoCard = createSelfPayeeCard();
        cards.add(payeeInfoCard);
        cards.add(createLineCard());
        cards.add(createSelfBankCard());
        cards.add(createLineCard());
        cards.add(createCommitButtonCard());
        cards.add(createPhoneTextCard());
        showPropertyPrompt(checkResult);
    }

    /**
     * Relative form. Its three household pages are grouped in one ProjectUploadMain3Card under a
     * shared title instead of being added to cards directly.
     */
    public void loadRelativeTemplate() {
        cards.add(createTipCard("[近亲属]关系：提现到患者亲属账号；患者未满18周岁或已满18周岁但无可用银行卡，可选此项。"));
        ProjectPayeeInfoCard payeeInfoCard = createRelativePayeeCard();
        Log.e("Appli", "createSickOwnTemplate 2034 近亲属 relaPayeeInfoCard ="+payeeInfoCard);
        cards.add(payeeInfoCard);
        cards.add(createLineCard());
        cards.add(createRelativeBankCard());
        cards.add(createLineCard());

        cards.add(createFamilyIdCard());
        cards.add(createLineCard());

        // Child cards of the group card. onCheckPassed reaches them only by flattening
        // uploadMain3Card.cards.
        List<ProjectBaseCard> list = new ArrayList<>();
        list.add(createHouseholdFirstPageCard());
        list.add(createPatientHouseholdPageCard());
        list.add(createPayeeHouseholdPageCard());

        ProjectUploadMain3Card uploadMain3Card = ProjectUploadMain3Card.newInstanceForTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30, 20), "收款人和患者的户口本照片",
                "患者和收款人必须在同一个户口本上，需要户口本首页、患者户口本个人页、收款人户口本个人页分别清晰拍照上传。");
        uploadMain3Card.icon = R.mipmap.ic_project_edit_rela;
        uploadMain3Card.cards.addAll(list);
        cards.add(uploadMain3Card);
        cards.add(createLineCard());

        cards.add(createRelativeOtherProofCard());
        cards.add(createLineCard());

        cards.add(createCommitButtonCard());
        cards.add(createPhoneTextCard());
        showPropertyPrompt(checkResult);
        Log.e("Appli", "createSickOwnTemplate 2034 近亲属 size ="+cards);
        for (int i=0;i<cards.size();i++){
            Log.e("Appli", "createSickOwnTemplate 近亲属 ="+cards.get(i).getClass().getSimpleName());

        }
    }


    /**
     * Shows only a toast; the loading state is left as it is.
     */
    @Override public void showFetchError(String msg) {
        ToastUtils.showCenteredShort(msg);
    }

    /**
     * After the base reload, refreshes the property check silently. With showLoading false,
     * submitVerify only stores the result and may post a dialog event. Nothing is submitted, so
     * the null content is never used.
     */
    @Override public void onReload() {
        super.onReload();
        submitVerify(false, null);
    }

    /**
     * Collects the form into a ProjectVerifyPayeeSickBean by walking every card and switching on
     * cardId. It then applies the per-type photo rules and starts submission. Cards that share an
     * id fill the same fields.
     */
    @Override public void onCheckPassed() {
        EventTracker.trackEvent("FileClick", "Button_Submit", "APP_WA_PayeeAudit", "");
        ProjectVerifyPayeeSickBean content = new ProjectVerifyPayeeSickBean();
        // Top-level cards plus the children of any group card, so the household pages (2025 to
        // 2027) are seen too.
        List<BaseCard> all = new ArrayList<>();
        all.addAll(cards);
        for (BaseCard card : cards) {
            if (card instanceof ProjectUploadMain3Card) {
                all.addAll(((ProjectUploadMain3Card) card).cards);
            }
        }

        // The hospital type bypasses both the photo rules and the property check below.
        boolean isHospital = false;
        for (BaseCard card : all) {
            switch (card.cardId) {
                case 2032: // 患者关系
                    // Only selected units assign verifyType. If none is selected, it is not
                    // assigned here and the final else branch submits anyway.
                    List<ProjectVerifyNavigationUnitCard> navigationData = ((ProjectVerifyNavigationCard) card).navigationData;
                    for (BaseCard navigationBaseCard : navigationData) {
                        ProjectVerifyNavigationUnitCard navigationCard = (ProjectVerifyNavigationUnitCard) navigationBaseCard;
                        if (navigationCard.isSelect) {
                            if (navigationCard.cardId == 2033) {
                                content.verifyType = "self";
                            } else if (navigationCard.cardId == 2034) {
                                content.verifyType = "family";
                            } else if (navigationCard.cardId == 2035) {
                                content.verifyType = "couple";
                            } else if (navigationCard.cardId == 2036) {
                                content.verifyType = "organization";
                            } else if (navigationCard.cardId == 2037) {
                                isHospital = true;
                                content.verifyType = "inpatient";
                            } else if (navigationCard.cardId == 2038) {
                                content.verifyType = "guardian";
                            }
                        }
                    }
                    break;
                case 2022: // 收款人信息
                    if (card instanceof ProjectPayeeInfoCard) {
                        ProjectPayeeInfoCard payeeInfoCard = ((ProjectPayeeInfoCard) card);
                        content.creatorName = payeeInfoCard.payeeName;
                        content.creatorIdNumber = payeeInfoCard.payeeIdCard;
                        // Spaces are stripped and written back into the card before parsing. For
                        // example, "123 4567 8901" becomes "12345678901" and then the Long
                        // 12345678901.
                        if(payeeInfoCard.payeePhone.contains(" ")){
                            payeeInfoCard.payeePhone = payeeInfoCard.payeePhone.replace(" ","");

                        }
                        // A non-numeric phone throws here. The exception is only printed, and
                        // creatorPhone stays unassigned while the rest of the form is still sent.
                        try {
                            content.creatorPhone = Long.parseLong(((ProjectPayeeInfoCard) card).payeePhone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2024: // 收款人身份证
                    if (card instanceof ProjectUploadMain2Card) {
                        content.creatorIdImgPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                    }
                    break;
                case 2023: // 银行账户
                case 2041: // 组织对公银行账户
                    // A bank card picked from the existing list sends only its parsed id. A newly
                    // entered card sends the bank name and the typed number instead.
                    if (card instanceof ProjectBankCard) {
                        if(((ProjectBankCard) card).bankCardBean != null){
                            try {
                                content.bankId = Long.parseLong((((ProjectBankCard)card).bankCardBean.id));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            // Without a selected bank, the whole submission stops here with a
                            // toast; nothing is sent.
                            if(((ProjectBankCard) card).bankBean == null){
                                ToastUtils.showCenteredShort("开户银行不能为空");
                                return;
                            }
                            content.bankType = ((ProjectBankCard) card).bankBean.bank;
                            content.bankNumber = ((ProjectBankCard) card).cardNo;
                        }
                    }
                    break;
                // The self form's phone goes into aidedPhone rather than creatorPhone, since the
                // payee is the patient.
                case 2042: // 患者本人收款人信息
                    if (card instanceof ProjectPayeeInfoCard) {
                        ProjectPayeeInfoCard payeeInfoCard = ((ProjectPayeeInfoCard) card);
                        if(payeeInfoCard.payeePhone.contains(" ")){
                            payeeInfoCard.payeePhone = payeeInfoCard.payeePhone.replace(" ","");

                        }
                        try {
                            content.aidedPhone = Long.parseLong(((ProjectPayeeInfoCard) card).payeePhone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The null check leaves rprOtherPreview unset when no image was chosen, which the
                // family rule below relies on.
                case 2025: //户口本首页
                    if (card instanceof ProjectUploadMain2Card) {
                        ImageBean imageBean = ((ProjectUploadMain2Card) card).imageBean;
                        if(imageBean != null){
                            content.rprOtherPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                        }
                    }
                    break;
                case 2026: //户口本患者页
                    if (card instanceof ProjectUploadMain2Card) {
                        ImageBean imageBean = ((ProjectUploadMain2Card) card).imageBean;
                        if(imageBean != null) {
                            content.rprAidedPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                        }
                    }
                    break;
                case 2027: //户口本收款人页
                    if (card instanceof ProjectUploadMain2Card) {
                        ImageBean imageBean = ((ProjectUploadMain2Card) card).imageBean;
                        if(imageBean != null) {
                            content.rprCreatorPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                        }
                    }
                    break;
                // Wrapped in a one-element list, because the bean holds certificates as a list.
                case 2029: //结婚证照片
                    if (card instanceof ProjectUploadMain2Card) {
                        if(((ProjectUploadMain2Card) card).imageBean != null) {
                            List<CommonCoverBean> datas = new ArrayList<>();
                            datas.add(new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean));
                            content.marriageCertificatePreview = datas;
                        }
                    }
                    break;
                case 2043: //组织信息
                    if (card instanceof ProjectOrganizeInfoCard) {
                        content.orgName = ((ProjectOrganizeInfoCard) card).organizeName;
                        try {
                            content.orgContact = Long.parseLong(((ProjectOrganizeInfoCard) card).organizePhone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2028: //组织机构资质证明
                    if (card instanceof ProjectUploadMain2Card) {
                        content.orgQualificationPreview = new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                    }
                    break;
                case 2038:
                    if (card instanceof ProjectHospitalCard) {
                        ProjectHospitalCard projectHospitalCard = (ProjectHospitalCard) card;
                        content.inpatientAdmissionNumber = projectHospitalCard.hospitalNumber;
                        content.inpatientDepartment = projectHospitalCard.hospitalDepartment;
                        content.inpatientBedNumber = projectHospitalCard.hospitalBedNo;
                    }
                    break;
                // Spaces are stripped from the account number and written back to the card before
                // it is copied.
                case 2039:
                    if (card instanceof ProjectHospitalAccountCard) {
                        ProjectHospitalAccountCard hospitalAccountCard = (ProjectHospitalAccountCard) card;
                        content.hospitalBankHolder = hospitalAccountCard.hospitalBankAccountName;
                        content.hospitalBankType = hospitalAccountCard.bankBean.bank;
                        if(hospitalAccountCard.hospitalBankAccountNumber.contains(" ")){
                            hospitalAccountCard.hospitalBankAccountNumber = hospitalAccountCard.hospitalBankAccountNumber.replace(" ","");
                        }
                        content.hospitalBankCardNumber = hospitalAccountCard.hospitalBankAccountNumber;
                        content.hospitalBankSubbranch = hospitalAccountCard.hospitalBankAddress;
                    }
                    break;
                // Reached for either other-proof card, since both use 2045; whichever appears with
                // an image sets relationSupplement.
                case 2045: //其它关系证明
                    ProjectUploadMain2Card uploadCard = (ProjectUploadMain2Card)card;
                    if(uploadCard.imageBean != null) {
                        List<CommonCoverBean> datas = new ArrayList<>();
                        datas.add(new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean));
                        content.relationSupplement = datas;
                    }
                    break;
                // Guardianship proof photo from createGuardianProofCard.
                case 2051:
                    if (card instanceof ProjectUploadMain2Card) {
                        content.rprGuardianPreview =new CommonCoverBean(((ProjectUploadMain2Card) card).imageBean);
                    }
                    break;
                default:
                    break;
            }
        }
        // The family type needs either the other-proof photo or all three household pages. For
        // example, first page and patient page without the payee page, and no other proof, toasts
        // the missing payee page and does not submit. The couple type needs the certificate or
        // other proof; any other type submits directly.
        if (isHospital == false) {
            if(ProjectHelper.ProjectStatus.SupporterRelation.FAMILY.getValue().equals(content.verifyType)){
                if(content.relationSupplement != null || (content.rprOtherPreview != null && content.rprAidedPreview != null && content.rprCreatorPreview != null)){
                    submitVerify(true, content);
                }else {
                    String aidedName = "";
                    if((verifyData.detail.aided) != null){
                        aidedName = verifyData.detail.aided.name;
                    }
                    // Only the first missing page is named, in the order first page, patient page,
                    // payee page.
                    if(content.rprOtherPreview == null) {
                        ToastUtils.showCenteredShort("请上传" + aidedName + "的户口本首页");
                    }else  if(content.rprAidedPreview == null){
                        ToastUtils.showCenteredShort("请上传"+ aidedName + "的户口本患者页");
                    }else  if(content.rprCreatorPreview == null){
                        ToastUtils.showCenteredShort("请上传收款人户口本个人页");
                    }
                }
            }else if(ProjectHelper.ProjectStatus.SupporterRelation.COUPLE.getValue().equals(content.verifyType)){
                if(content.marriageCertificatePreview != null || content.relationSupplement != null){
                    submitVerify(true, content);
                }else{
                    ToastUtils.showCenteredShort("请上传与患者的结婚证照片");
                }
            }else{
                submitVerify(true, content);
            }
        } else {
            // Hospital forms are submitted straight to the service with a loading indicator,
            // skipping submitVerify.
            verifyPage.showLoading();
            verifyService.submitPayeeSick(content, uuid);
        }
    }

    /**
     * Delegates to the adapter's check() and returns that ProjectFilter.
     */
    @Override public ProjectFilter getAdapterState() {
        ProjectFilter state = verifyPage.getAdapter().check();
        if (state.visible && cards != null) {
            for (BaseCard card : cards) {
                if (card instanceof ProjectUploadMain3Card) {
                    for (BaseCard baseCard : ((ProjectUploadMain3Card) card).cards) {
                        if (baseCard instanceof ProjectUploadMain2Card) {
                            ImageBean photoBean = ((ProjectUploadMain2Card) baseCard).imageBean;
                        }
                    }
                    break;
                }
            }
        }
        return state;
    }

    /**
     * Releases the service, then drops the view reference, so view calls must not follow this.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (verifyService != null) {
            verifyService.onDestroy();
        }
        if (verifyPage != null) {
            verifyPage = null;
        }
    }

    /**
     * Stores the new bank list and pushes it into each existing bank card.
     * It then redraws the first bank card the adapter finds.
     */
    @Override protected void onBankCardsUpdated(List<BankCardBean> bankCardBeens) {
        // Stores the list so bank cards created later get it through insertBankCard. Cards that
        // already exist receive it through insertEventBus.
        super.onBankCardsUpdated(bankCardBeens);
        bankCardList = bankCardBeens;
        if (organizeBankCard != null) {
            organizeBankCard.insertEventBus(bankCardBeens);
        }
        if (selfBankCard != null) {
            selfBankCard.insertEventBus(bankCardList);
        }
        if (relativeBankCard != null) {
            relativeBankCard.insertEventBus(bankCardList);
        }
        if (coupleBankCard != null) {
            coupleBankCard.insertEventBus(bankCardList);
        }
        if (guardianBankCard != null) {
            guardianBankCard.insertEventBus(bankCardList);
        }

        // Only the first bank card the adapter finds is redrawn. indexOf returns -1 when that card
        // is not in cards, and then nothing is notified.
        ProjectBaseCard baseCard = verifyPage.getAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        int position = cards.indexOf(baseCard);
        if (position >= 0) {
            verifyPage.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Starts loading the saved payee data. The service was built with this presenter as its
     * callback, and showPayeeInfo is the method here that takes the loaded data.
     */
    @Override protected void updateView() {
        verifyService.loadPayeeSick(uuid);
    }

    /**
     * Adds the payee-type navigation card (2032) to cards, fills its units, preselects the saved
     * type and refreshes the page. The units' cardIds are the ones onCheckPassed and
     * addNavigationCard map to types.
     */
    private void addVerifyNavigation( ProjectVerifyPayeeSickGetBean data) {
        String aided = "";
        if (data.detail.aided != null) {
            aided = data.detail.aided.idType;
        }
        ProjectVerifyNavigationCard navigationContent = new ProjectVerifyNavigationCard(ProjectBaseCard.newPadding(0, 35, 0, 30));
        navigationContent.cardId = 2032;
        cards.add(navigationContent);
        List<ProjectVerifyNavigationUnitCard> navigationData = navigationContent.navigationData;
        // An adult patient whose idType is "1" gets six options: hospital, self, relatives,
        // couple, guardian, organization. Anyone else gets four, without self and couple.
        if ("1".equals(aided) && IdCardUtil2.isAdult(data.detail.aided.id)) {
            ProjectVerifyNavigationUnitCard nav1 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_hospital_selector, "医院",
                    ProjectBaseCard.newPaddingHorizontal(0,0));
            nav1.cardId = 2037;
            nav1.margin = new ProjectBaseCard.Margin(10, 0);
            navigationData.add(nav1);

            ProjectVerifyNavigationUnitCard nav2 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_sick_own_selector, "患者本人",
                    ProjectBaseCard.newPaddingRight(0));
            nav2.cardId = 2033;
            nav2.margin = new ProjectBaseCard.Margin(10, 0);
            navigationData.add(nav2);

            ProjectVerifyNavigationUnitCard nav3 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_sick_relatives_selector, "近亲属",
                    ProjectBaseCard.newPaddingRight(0));
            nav3.cardId = 2034;
            nav3.margin = new ProjectBaseCard.Margin(10, 0);
            navigationData.add(nav3);

            ProjectVerifyNavigationUnitCard nav4 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_sick_husband_and_wife_selector, "夫妻",
                    ProjectBaseCard.newPaddingRight(0));
            nav4.cardId = 2035;
            nav4.margin = new ProjectBaseCard.Margin(10, 0);
            navigationData.add(nav4);

            ProjectVerifyNavigationUnitCard nav5 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_sick_guardian_selector, "监护人",
                    ProjectBaseCard.newPaddingRight(0));
            nav5.cardId = 2038;
            nav5.margin = new ProjectBaseCard.Margin(10, 0);
            navigationData.add(nav5);

            ProjectVerifyNavigationUnitCard nav6 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_public_welfare_organization_selector, "公益组织",
                    ProjectBaseCard.newPaddingRight(0));
            nav6.cardId = 2036;
            nav6.margin = new ProjectBaseCard.Margin(10, 10);
            navigationData.add(nav6);

        } else {
            ProjectVerifyNavigationUnitCard nav = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_hospital_selector, "医院",
                    ProjectBaseCard.newPaddingHorizontal(0,0));
            nav.cardId = 2037;
            nav.margin = new ProjectBaseCard.Margin(10, 10);
            navigationData.add(nav);

            ProjectVerifyNavigationUnitCard nav3 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_sick_relatives_selector, "近亲属",
                    ProjectBaseCard.newPaddingRight(0));
            nav3.cardId = 2034;
            nav3.margin = new ProjectBaseCard.Margin(0, 10);
            navigationData.add(nav3);

            ProjectVerifyNavigationUnitCard nav5 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_sick_guardian_selector, "监护人",
                    ProjectBaseCard.newPaddingRight(0));
            nav5.cardId = 2038;
            nav5.margin = new ProjectBaseCard.Margin(0, 10);
            navigationData.add(nav5);

            ProjectVerifyNavigationUnitCard nav6 = new ProjectVerifyNavigationUnitCard(1, R.drawable.bg_project_verify_public_welfare_organization_selector, "公益组织",
                    ProjectBaseCard.newPaddingRight(0));
            nav6.cardId = 2036;
            nav6.margin = new ProjectBaseCard.Margin(0, 10);
            navigationData.add(nav6);
            // Self and couple are not offered in the short list, so a saved type of either is
            // cleared. selectCurrentNavigation then returns early and nothing is preselected.
            if ("self".equalsIgnoreCase(data.detail.type) || "couple".equalsIgnoreCase(data.detail.type)) {
                data.detail.type = null;
            }
        }
        // Preselection runs before the page refresh, so the refreshed list already shows the
        // selected unit.
        selectCurrentNavigation(data);
        verifyPage.hideAnimation();
        verifyPage.refreshAdapter();
    }

    /**
     * Selects the unit matching the saved type by passing its position within navigationData to
     * updateCard. It returns without selecting anything when the data is outmoded, the type is
     * empty, or the adapter cannot find card 2032. An unknown type matches no unit.
     */
    private void selectCurrentNavigation( ProjectVerifyPayeeSickGetBean data) {
        if (data.outmoded) {
            return;
        }
        String type = data.detail.type;
        if (TextUtils.isEmpty(type)) {
            return;
        }
        ProjectBaseCard target = verifyPage.getAdapter().findBaseCardByCardId(2032);
        if (target == null) {
            return;
        }
        ProjectVerifyNavigationCard navigationCard = (ProjectVerifyNavigationCard) target;
        for (BaseCard baseCard : navigationCard.navigationData) {
            if (type.equals("self") && ((ProjectVerifyNavigationUnitCard)baseCard).cardId == 2033) {
                updateCard(0, navigationCard.navigationData.indexOf(baseCard), verifyPage.getAdapter());
                break;
            }
            if (type.equals("family") && ((ProjectVerifyNavigationUnitCard)baseCard).cardId == 2034) {
                updateCard(0, navigationCard.navigationData.indexOf(baseCard), verifyPage.getAdapter());
                break;
            }
            if (type.equals("couple") && ((ProjectVerifyNavigationUnitCard)baseCard).cardId == 2035) {
                updateCard(0, navigationCard.navigationData.indexOf(baseCard), verifyPage.getAdapter());
                break;
            }
            if (type.equals("organization") && ((ProjectVerifyNavigationUnitCard)baseCard).cardId == 2036) {
                updateCard(0, navigationCard.navigationData.indexOf(baseCard), verifyPage.getAdapter());
                break;
            }
            if (type.equals("inpatient") && ((ProjectVerifyNavigationUnitCard)baseCard).cardId == 2037) {
                updateCard(0, navigationCard.navigationData.indexOf(baseCard), verifyPage.getAdapter());
                break;
            }
            if (type.equals("guardian") && ((ProjectVerifyNavigationUnitCard)baseCard).cardId == 2038) {
                updateCard(0, navigationCard.navigationData.indexOf(baseCard), verifyPage.getAdapter());
                break;
            }
        }
    }

    /**
     * Restores the payee data under the key "verify_data", which saveState writes, so the create
     * methods have data after recreation.
     */
    @Override public void restoreState(Bundle savedState, Bundle restoreState) {
        super.restoreState(savedState, restoreState);
        if (savedState != null) {
            verifyData = savedState.getParcelable("verify_data");
        }
    }

    /**
     * Maps a chosen navigation unit to its template. Relative, couple and guardian also post
     * RelationPayeeEvent, and hospital posts HospitalPayeeEvent. An unmatched id loads nothing,
     * but the type-change event and the tracking call still fire, with an empty type label.
     */
    @Override protected void addNavigationCard(ProjectVerifyNavigationUnitCard navigationCard) {
        int cardId = navigationCard.cardId;
        String type = "";
        if (cardId == 2033) {
            loadSelfTemplate();
            type = "本人";
        } else if (cardId == 2034) {
            loadRelativeTemplate();
            EventBus.getDefault().post(new RelationPayeeEvent());
            type = "近亲属";
        } else if (cardId == 2035) {
            loadCoupleTemplate();
            EventBus.getDefault().post(new RelationPayeeEvent());
            type = "夫妻";
        } else if (cardId == 2036) {
            loadOrganizationTemplate();
            type = "公益组织";
        } else if (cardId == 2037) {
            loadHospitalTemplate();
            EventBus.getDefault().post(new HospitalPayeeEvent());
            type = "医院";
        } else if (cardId == 2038) {
            loadGuardianTemplate();
            EventBus.getDefault().post(new RelationPayeeEvent());
            type = "监护人";
        }
        EventBus.getDefault().post(new PayeeTypeChangedEvent());
        EventTracker.trackEvent("FileClick", "Button_PatientRelationship", "APP_WA_PayeeAudit", "type=" + type);
    }

    /**
     * Confirmation shown when a property prompt applies during submission. Continuing submits the
     * content with a loading indicator; null content only hides loading. The negative button has
     * no listener.
     */
    private void showConfirmDialog(String message, final ProjectVerifyPayeeSickBean content) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
        dialogBuilder.setCancelOptions(false, false);
        dialogBuilder.setTitleVisibility(8);
        dialogBuilder.setMessageText(message);
        dialogBuilder.setNegativeButton("取消", null);
        dialogBuilder.setCancelTextColor(Color.parseColor("#999999"));
        dialogBuilder.setButtonTextColor(Color.parseColor("#FF9300"));
        dialogBuilder.setPositiveButton("继续提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (content != null) {
                    verifyPage.showLoading();
                    verifyService.submitPayeeSick(content, uuid);
                } else {
                    verifyPage.hideLoading();
                }
            }
        });
        dialogBuilder.show();
    }

    /**
     * Runs the property check and reacts on the main thread; the subscription is kept in
     * subscriptions. With showLoading true (a submission), a prompt routes through the
     * confirmation dialog; otherwise the service submits at once and a closing dialog event is
     * posted. With showLoading false (a reload), the result is only stored and any prompt is
     * posted as a dialog event.
     */
    private void submitVerify(final boolean showLoading, final ProjectVerifyPayeeSickBean content) {
        if (showLoading) {
            verifyPage.showLoading();
        }
        subscriptions.add(checkPropertyRestrictions(uuid)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CheckResult>() {
                    // Silent checks swallow errors; only a submission hides loading and toasts.
                    @Override public void onError(Throwable e) {
                        if (showLoading) {
                            verifyPage.hideLoading();
                            ToastUtils.showCenteredShort("数据请求失败");
                        }
                    }

                    // The result is stored even when null, so a failed check clears any earlier
                    // prompt data for later template loads.
                    @Override public void onNext(CheckResult checkResult) {
                        if (showLoading) {
                            verifyPage.hideLoading();
                        }
                        VerifyPayeePresenter.this.checkResult = checkResult;
                        if (VerifyPayeePresenter.this.checkResult != null) {
                            boolean show = false;
                            String content1 = "";
                            // Non-public information takes precedence, so when both flags are set
                            // only that text is shown.
                            if (VerifyPayeePresenter.this.checkResult.hasNonPublic) {
                                show = true;
                                content1 = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "在患者家庭情况补充页有不公开选项");
                            } else if (VerifyPayeePresenter.this.checkResult.overLimit) {
                                show = true;
                                content1 = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "的项目已筹金额超过30万");
                            }
                            if (show) {
                                if (showLoading) {
                                    showConfirmDialog(content1, content);
                                } else {
                                    EventBus.getDefault().post(new ProjectDialogEvent(content1, "我知道了", true));
                                }
                            } else {
                                // No prompt applies: a submission goes straight to the service,
                                // while a silent check does nothing further.
                                if (showLoading) {
                                    verifyService.submitPayeeSick(content, uuid);
                                    EventBus.getDefault().post(new ProjectDialogEvent(false));
                                }
                            }
                        } else {
                            // A null result means one of the two requests returned no data; only
                            // submissions report it.
                            if (showLoading) {
                                ToastUtils.showCenteredShort("数据请求失败");
                            }
                        }
                    }

                    @Override public void onCompleted() {

                    }
                }));
    }

    /**
     * Replays the stored check when a template loads. It acts only when propertyMust is set, then
     * posts either the prompt text (non-public first, then over-limit) or
     * ProjectDialogEvent(false).
     */
    private void showPropertyPrompt(CheckResult checkResult) {
        if (checkResult == null) {
            return;
        }
        if (checkResult.propertyMust) {
            boolean show = false;
            String content = "";
            if (checkResult.hasNonPublic) {
                show = true;
                content = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "在患者家庭情况补充页有不公开选项");
            } else if (checkResult.overLimit) {
                show = true;
                content = String.format(getContext().getResources().getString(R.string.show_spend_prove_prompt), "的项目已筹金额超过30万");
            }
            if (show) {
                EventBus.getDefault().post(new ProjectDialogEvent(content, "我知道了", true));
            } else {
                EventBus.getDefault().post(new ProjectDialogEvent(false));
            }
        }
    }

    /**
     * Writes the payee data under "verify_data", which restoreState reads back.
     */
    @Override public void saveState(Bundle outState, ProjectCardAdapter adapter) {
        super.saveState(outState, adapter);
        outState.putParcelable("verify_data", verifyData);
    }

    /**
     * Stores the loaded data before building the navigation, because the create methods called
     * once a type is chosen read verifyData.
     */
    @Override public void showPayeeInfo(ProjectVerifyPayeeSickGetBean content) {
        verifyData = content;
        addVerifyNavigation(content);
    }

    /**
     * A successful submission ends the loading state and hands over to finishVerify.
     */
    @Override public void showVerifyResult(ProjectVerifyPayeeSickBean content) {
        verifyPage.hideLoading();
        finishVerify();
    }
}
