/*
 * Runs the payee verification page for a project. It builds a navigation card with a
 * personal-payee option and an organization option, appends the card set for a chosen option, can
 * prefill those cards from previously stored details, and submits what the user entered.
 * updateView adds the navigation card, then either fetches stored details when status is "1" or
 * refreshes the adapter. addNavigationCard maps the unit ids 2033 and 2036 to showPersonalCards or
 * showOrgCards. On submit, onCardValidated calls addBankCard when a payee-info card is shown, and
 * showBankCard then continues into submitVerify; otherwise submitVerify runs directly and reads
 * cards by cardId into one request for the VerifyPayeeOtherPresenter.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.project.love.basic.ProjectTextView;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherGetBean;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectOrganizeInfoCard;
import com.melsarix.social.project.love.card.ProjectPayeeInfoCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.project.love.model.VerifyPayeeOtherPresenter;
import com.melsarix.social.project.love.model.VerifyPayeeOtherPresenterImpl;
import com.melsarix.social.service.bankcard.BankCardAddPresenter;
import com.melsarix.social.service.bankcard.BankCardAddView;
import com.melsarix.social.service.bankcard.BankCardView;
import com.melsarix.social.service.feedback.ui.FeedbackView;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BankCardView so that BankCardAddPresenter reports added cards and add errors back
 * here, and FeedbackView, whose callbacks end the loading state. cards, bankCardList, type, status
 * and uuid are inherited state shared with the base presenter.
 */
public class ProjectVerifyPayeePresenter extends BaseVerifyPresenter implements ProjectVerifyContract,
        BankCardView,
        FeedbackView {

    /**
     * Set to null in onDestroy. The subscriber in loadVerifyDetail checks it, so a network result
     * that arrives after teardown does nothing.
     */
    private ProjectTextView pageView;
    /**
     * A single instance reused for every add attempt. In the shown code, onCardValidated only sets
     * holder on it before handing it to addBankCard.
     */
    private BankCardAddBean bankCardAddBean;
    private BankCardAddView bankCardPresenter;
    /**
     * Receives the finished request from submitVerify. It is created with this presenter as its
     * view.
     */
    protected VerifyPayeeOtherPresenter verifySubmitter;

    /**
     * The card fields below are created lazily and kept once built, so switching between the
     * personal and organization options reuses the same instances and the values they hold.
     * phoneCard and commitBtnCard are different: their create methods replace them on every call.
     */
    private ProjectCenterTextCard phoneCard;
    private ProjectBankCard orgBankCard;
    private ProjectUploadMainCard orgQualificationCard;
    private ProjectPayeeInfoCard payeeInfoCard;
    private ProjectBankCard personalBankCard;
    private ProjectUploadMainCard creatorIdCard;
    private ProjectCommitBtnCard commitBtnCard;
    private ProjectUploadImageCard orgFundPurposeCard;
    private ProjectUploadImageCard personalFundPurposeCard;
    private ProjectTipCard tipCard;
    private ProjectOrganizeInfoCard orgInfoCard;
    /**
     * Holds the stored details returned by getPayeeOtherVerifyDetail and stays null until that
     * request succeeds. The create methods read it only when a card is first built, so cards
     * created before it arrives are not prefilled.
     */
    private ProjectVerifyPayeeOtherGetBean verifyInfo;

    /**
     * Keeps the page view and wires both sub-presenters back to this object. BankCardAddPresenter
     * reports through the BankCardView methods, and the verify submitter is given this as its
     * view.
     */
    public ProjectVerifyPayeePresenter(Context context, ProjectTextView projectTextView) {
        super(context, projectTextView);
        this.pageView = projectTextView;
        bankCardPresenter = new BankCardAddPresenter(context, this);
        bankCardAddBean = new BankCardAddBean();
        verifySubmitter = new VerifyPayeeOtherPresenterImpl(context, this);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then destroys both sub-presenters, then drops pageView so that
        // pending callbacks exit early.
        super.onDestroy();
        if (verifySubmitter != null) {
            verifySubmitter.onDestroy();
        }
        if (bankCardPresenter != null) {
            bankCardPresenter.onDestroy();
        }
        if (pageView != null) {
            pageView = null;
        }
    }

    private ProjectCenterTextCard createPhoneCard() {
        // A new instance is built on each call and replaces the field. Its text comes from
        // makeClickableText with the resource string and the given number.
        phoneCard = new ProjectCenterTextCard(makeClickableText(getContext().getResources().getString(R.string.project_edit_phone),
                "10100000"), ProjectBaseCard.newPaddingVertical(20, 20));
        phoneCard.cardId = 2031;
        return phoneCard;
    }

    @Override
    protected void loadCards() {
        // don't add any cards handle by updateView();
    }

    private void addNavigationCards() {
        ProjectVerifyNavigationCard navigationCard =
                new ProjectVerifyNavigationCard
                        (ProjectBaseCard
                                .newPadding(0, 35, 0, 30));
        // 2032 is the id that updateNavigationSelection later looks up in the adapter to find this
        // card.
        navigationCard.cardId = 2032;
        // The card is added before type is parsed. If parsing fails, it stays in cards without any
        // units.
        cards.add(navigationCard);

        List<ProjectVerifyNavigationUnitCard> navigationUnit = navigationCard.navigationData;

        int categoryIdInt = 1;

        try {
            // type is inherited as a string. Anything that is not an integer completes the page,
            // shows a toast, logs the error and returns before any unit is added.
            categoryIdInt = Integer.valueOf(this.type);
        } catch (Exception e) {
            pageView.onComplete();
            ToastUtils.showCenteredShort("数据转换异常");
            Logger.error("微爱非大病项目categroyId异常");
            return;
        }

        // Every category, whether listed or default, gets the personal unit first and the
        // organization unit second. In navigationData the personal unit is therefore at position 0
        // and the organization unit at position 1.
        switch (categoryIdInt) {
            case 3350:
            case 3352:
            case 3359:
                addPersonalNavigationUnit(navigationUnit);
                addOrgNavigationUnit(navigationUnit);
                break;
            default:
                addPersonalNavigationUnit(navigationUnit);
                addOrgNavigationUnit(navigationUnit);
                break;
        }

    }

    private ProjectUploadImageCard createOrgFundPurposeCard() {
        // Built once and cached. Its cardId 2005 is shared with the personal fund-purpose card,
        // and submitVerify reads whichever card with id 2005 it meets in cards.
        if (orgFundPurposeCard == null) {
            String title = "资金用途证明";
            String tip = "请提供贫困证明（或低保证明）和学校资质证明。";
            orgFundPurposeCard = new ProjectUploadImageCard(ProjectBaseCard.newPadding(20, 20), title, tip);
            orgFundPurposeCard.cardId = 2005;
            // At most 8 images may be added to this card.
            orgFundPurposeCard.maxNum = 8;
            orgFundPurposeCard.isCheck = true;

            // Only types 3350, 3352 and 3359 set a mainTitle. Any other type leaves the card's own
            // default.
            if (String.valueOf(3350).equals(this.type)) {
                orgFundPurposeCard.mainTitle = "上传正规受灾证明图片";
            } else if (String.valueOf(3352).equals(this.type)) {
                orgFundPurposeCard.mainTitle = "上传资金用途证明图片";
            } else if (String.valueOf(3359).equals(this.type)) {
                orgFundPurposeCard.mainTitle = "点击上传项目图片 ( 8 张 )";
            }

            // Stored images are prefilled only when the stored detail type is "organization", so
            // images from a personal submission are not placed here. An empty or null fundPurpose
            // list adds nothing.
            if (verifyInfo != null && !TextUtils.isEmpty(verifyInfo.detail.type) && "organization".equals(verifyInfo.detail.type)) {
                if (verifyInfo.detail.fundPurpose != null && !verifyInfo.detail.fundPurpose.isEmpty()) {
                    List<ProjectUploadImageUnitCard> images = ProjectPhotoHelper.buildCardsFromUrls(verifyInfo.detail.fundPurpose);
                    orgFundPurposeCard.insertImageCards(images);
                }
            }

        }

        return orgFundPurposeCard;
    }

    private ProjectUploadMainCard createOrgQualificationCard() {
        // Built once. cardId 2028 is what submitVerify reads as orgQualificationPreview in the
        // organization branch.
        if (orgQualificationCard == null) {
            String title = "证明信息";
            String subTitle = "组织机构资质证明";
            String tip = "组织机构资质证明照片上的所有信息必须清晰可见";
            ProjectUploadMainCard card = ProjectUploadMainCard.newInstanceForTitleAndSubTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(20, 20), title, subTitle, tip);
            orgQualificationCard = card;
            orgQualificationCard.cardId = 2028;
            orgQualificationCard.icon = R.mipmap.ic_project_edit_organize;
            orgQualificationCard.bgIcon = R.mipmap.ic_project_edit_organize_index;
            orgQualificationCard.bgText = "上传组织机构资质证明照片";
            orgQualificationCard.clickImageAlertTip = true;
            orgQualificationCard.errorMsg = "请上传组织机构资质证明照片";
            orgQualificationCard.urlTip = "https://m2.app.example/project/apptips/qualification.html";
            // The stored qualification image is set only at first creation and only when the
            // stored detail has an org part.
            if (verifyInfo != null) {
                ProjectVerifyPayeeOtherGetBean.DetailBean.OrgBean org = verifyInfo.detail.org;
                if (org != null) {
                    card.setImage(org.qualification);
                }
            }
        }

        return orgQualificationCard;
    }

    private ProjectUploadMainCard createCreatorIdCard() {
        // Built once. cardId 2024 is what submitVerify reads as creatorIdImgPreview in the
        // personal branch.
        if (creatorIdCard == null) {
            String title = "证明信息";
            String subTitle = "收款人手持身份证照片";
            String tip = "身份证上的所有信息必须清晰可见，必须能看清身份证号";
            ProjectUploadMainCard card = ProjectUploadMainCard.newInstanceForTitleAndSubTitleAndBottomTip(ProjectBaseCard.newPaddingVertical(30, 20), title, subTitle, tip);
            creatorIdCard = card;
            creatorIdCard.cardId = 2024;
            creatorIdCard.bgIcon = R.mipmap.ic_project_edit_card_id;
            creatorIdCard.icon = R.mipmap.ic_project_edit_rela;
            creatorIdCard.bgText = "上传收款人手持身份证照片";
            creatorIdCard.errorMsg = "请上传收款人手持身份证照片";
            creatorIdCard.clickImageAlertTip = true;
            creatorIdCard.urlTip = "https://m2.app.example/project/apptips/card2.html";
            // The stored ID photo comes from the creator part of the detail. If that part is
            // missing, the card starts empty.
            if (verifyInfo != null) {
                ProjectVerifyPayeeOtherGetBean.DetailBean.CreatorBean creator = verifyInfo.detail.creator;
                if (creator != null) {
                    creatorIdCard.setImage(creator.img);
                }
            }
        }
        return creatorIdCard;
    }

    private BaseCard createPersonalBankCard() {
        // The personal bank card uses cardId 2023, while the organization bank card uses 2041.
        // Each branch of submitVerify reads only its own id.
        if (personalBankCard == null) {
            personalBankCard = new ProjectBankCard();
            personalBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            personalBankCard.cardId = 2023;
            personalBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            // Receives bankCardList and verifyInfo as they are at creation time. Later changes to
            // the list reach the card through onBankCardsUpdated and insertEventBus.
            personalBankCard.insertOtherBankCard(bankCardList, verifyInfo);
        }
        return personalBankCard;
    }

    private BaseCard createCommitButtonCard() {
        // A new button is made on each call and replaces commitBtnCard.
        commitBtnCard = new ProjectCommitBtnCard("提交",
                true,
                ProjectBaseCard.newPadding(50, 0));
        commitBtnCard.cardId = 3001;
        return commitBtnCard;
    }

    private BaseCard createLineCard() {
        // Separator between sections. Each call returns a fresh instance because both layouts
        // place several of them.
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
    }


    private BaseCard createOrgBankCard() {
        // The organization bank card differs from the personal one in its id (2041) and in its
        // hint text. Apart from that it is built and fed the same way.
        if (orgBankCard == null) {
            orgBankCard = new ProjectBankCard();
            orgBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            orgBankCard.cardId = 2041;
            orgBankCard.hint = "填写组织对公银行卡号";
            orgBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            orgBankCard.insertOtherBankCard(bankCardList, verifyInfo);
        }
        return orgBankCard;
    }

    private ProjectPayeeInfoCard createPayeeInfoCard() {
        // cardId 2022 is how submitVerify reads name, ID number and phone. The card's class is
        // what onCardValidated looks for to decide whether a bank card must be added first.
        if (payeeInfoCard == null) {
            payeeInfoCard = new ProjectPayeeInfoCard();
            payeeInfoCard.padding = ProjectBaseCard.newPaddingBottom(30);
            payeeInfoCard.cardId = 2022;
            payeeInfoCard.isEnable = true;
            // Name, ID number and phone are prefilled from the stored creator part only when the
            // card is first created.
            if (verifyInfo != null) {
                ProjectVerifyPayeeOtherGetBean.DetailBean.CreatorBean creator = verifyInfo.detail.creator;
                if (creator != null) {
                    payeeInfoCard.payeeName = creator.name;
                    payeeInfoCard.payeeIdCard = creator.id;
                    payeeInfoCard.payeePhone = creator.phone;
                }
            }
        }
        return payeeInfoCard;
    }

    private ProjectUploadImageCard createPersonalFundPurposeCard() {
        // The personal counterpart of createOrgFundPurposeCard, with the same limit of 8 images,
        // the same id 2005 and the same titles for each type.
        if (personalFundPurposeCard == null) {
            String title = "资金用途证明";
            String tip = "请提供贫困证明（或低保证明）和学校资质证明。";
            personalFundPurposeCard = new ProjectUploadImageCard(ProjectBaseCard.newPadding(20, 20), title, tip);
            personalFundPurposeCard.maxNum = 8;
            personalFundPurposeCard.cardId = 2005;
            personalFundPurposeCard.isCheck = true;

            if (String.valueOf(3350).equals(this.type)) {
                personalFundPurposeCard.mainTitle = "上传正规受灾证明图片";
            } else if (String.valueOf(3352).equals(this.type)) {
                personalFundPurposeCard.mainTitle = "上传资金用途证明图片";
            } else if (String.valueOf(3359).equals(this.type)) {
                personalFundPurposeCard.mainTitle = "点击上传项目图片 ( 8 张 )";
            }

            // Stored images are prefilled only when the stored detail type is "personal".
            if (verifyInfo != null && !TextUtils.isEmpty(verifyInfo.detail.type) && "personal".equals(verifyInfo.detail.type)) {
                if (verifyInfo.detail.fundPurpose != null && !verifyInfo.detail.fundPurpose.isEmpty()) {
                    List<ProjectUploadImageUnitCard> images = ProjectPhotoHelper.buildCardsFromUrls(verifyInfo.detail.fundPurpose);
                    personalFundPurposeCard.insertImageCards(images);
                }
            }
        }

        return personalFundPurposeCard;
    }

    private ProjectOrganizeInfoCard createOrgInfoCard() {
        // Built once. cardId 2043 is what the organization branch of submitVerify reads for
        // orgName and orgContact.
        if (orgInfoCard == null) {
            orgInfoCard = new ProjectOrganizeInfoCard(ProjectBaseCard.newPaddingBottom(30));
            orgInfoCard.cardId = 2043;
            if (verifyInfo != null) {
                ProjectVerifyPayeeOtherGetBean.DetailBean.OrgBean org = verifyInfo.detail.org;
                if (org != null) {
                    orgInfoCard.organizeName = org.name;
                    orgInfoCard.organizePhone = org.contact;
                }
            }
        }

        return orgInfoCard;
    }

    private ProjectTipCard createTipCard() {
        // One tip instance is shared by both layouts and heads each of them.
        if (tipCard == null) {
            tipCard = ProjectTipCard.newInstance("提示：以下信息仅用于项目验证，不会被泄露",
                    ProjectBaseCard.newPaddingBottom(30));
        }
        return tipCard;
    }

    private void loadVerifyDetail() {
        // Fetches the stored verification for uuid. A successful result stores verifyInfo and then
        // moves the navigation card to the stored relation.
        ApiClient.getDefault()
                .getMainService()
                .getPayeeOtherVerifyDetail(uuid)
                .map(new Func1<AppResponse<ProjectVerifyPayeeOtherGetBean>, ProjectVerifyPayeeOtherGetBean>() {
                    @Override
                    public ProjectVerifyPayeeOtherGetBean call(AppResponse<ProjectVerifyPayeeOtherGetBean> response) {
                        // A non-empty error in the response becomes an ErrorCodeException, so
                        // server-reported failures reach onError the same way transport failures
                        // do.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectVerifyPayeeOtherGetBean>>() {
                    @Override
                    public Observable<? extends ProjectVerifyPayeeOtherGetBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyPayeeOtherGetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pageView == null) {
                            return;
                        }
                        pageView.hideAnimation();
                        // The error message is shown directly as the toast text, and the
                        // navigation card is left without a selection.
                        ToastUtils.showCenteredShort(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectVerifyPayeeOtherGetBean response) {
                        if (pageView == null) {
                            return;
                        }
                        pageView.hideAnimation();
                        // verifyInfo has to be set before any card is created if that card is to
                        // be prefilled. updateNavigationSelection then reads it.
                        verifyInfo = response;
                        updateNavigationSelection(verifyInfo);
                    }
                });
    }

    @Override
    public void onCardValidated() {
        // Searches the adapter for a payee-info card, which the organization layout has none of.
        // In that case the request is submitted directly. In the personal layout, addBankCard is
        // called first, and its result arrives through showBankCard or one of the error callbacks.
        ProjectPayeeInfoCard payeeInfoCard = (ProjectPayeeInfoCard) pageView.getAdapter().findBaseCardIndexByClazz(ProjectPayeeInfoCard.class);
        if (payeeInfoCard == null) {
            submitVerify();
            return;
        }
        bankCardAddBean.holder = payeeInfoCard.payeeName;
        bankCardPresenter.addBankCard(bankCardAddBean);

    }

    @Override
    protected void onCheckPassed() {
        // Submits only when the adapter holds a ProjectBankCard. Otherwise the check passing has
        // no effect.
        ProjectBankCard bankCard = (ProjectBankCard) pageView.getAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        if (bankCard == null) {
            return;
        }

        submitVerify();

    }

    private void submitVerify() {
        // Nothing is sent until a navigation unit is selected. The selected unit's id picks the
        // personal (2033) or organization (2036) branch. Any other id falls through without a
        // request.
        BaseCard navigationBaseCard = getSelectedNavigationUnit();
        if (navigationBaseCard == null) {
            return;
        }
        switch (navigationBaseCard.cardId) {
            // personal payee
            case 2033:
                ProjectVerifyPayeeOtherBean bean = new ProjectVerifyPayeeOtherBean();
                bean.verifyType = "personal";
                // Cards are read by cardId. Cards with ids that no case lists, such as separators
                // and tips, are skipped.
                for (BaseCard card : cards) {
                    switch (card.cardId) {
                        case 2022:
                            if (card instanceof ProjectPayeeInfoCard) {
                                ProjectPayeeInfoCard pCard = (ProjectPayeeInfoCard) card;
                                bean.creatorName = pCard.payeeName;
                                bean.creatorIdNumber = pCard.payeeIdCard;
                                bean.creatorPhone = pCard.payeePhone;
                            }
                            break;
                        case 2023:
                            if (card instanceof ProjectBankCard) {
                                ProjectBankCard projectBankCard = (ProjectBankCard) card;
                                // After showBankCard has stored a bound card, bankCardBean is set
                                // and this check takes the bound branch. In that branch only the
                                // numeric id is sent, not the bank type or number.
                                if (projectBankCard.bankCardBean == null) {
                                    //此处证明使用的是手动添加模式
                                    bean.bankType = projectBankCard.bankBean.bank;
                                    bean.bankNumber = projectBankCard.cardNo;
                                } else {
                                    //此处证明使用的是显示已绑定银行卡的模式
                                    try {
                                        // If the id is not a number, a toast is shown but the loop
                                        // continues, and the request goes out without bankId.
                                        bean.bankId = Long.parseLong(((ProjectBankCard) card).bankCardBean.cardId);
                                    } catch (Exception e) {
                                        ToastUtils.showCenteredShort("参数转化异常");
                                    }
                                }
                            }
                            break;
                        case 2024:
                            if (card instanceof ProjectUploadMainCard) {
                                bean.creatorIdImgPreview = new CommonCoverBean(((ProjectUploadMainCard) card).imageBean);
                            }
                            break;
                        case 2005:
                            if (card instanceof ProjectUploadImageCard) {
                                List<ProjectUploadImageUnitCard> cards = ((ProjectUploadImageCard) card).imageCards;
                                // With no image cards the whole method returns here. No request is
                                // sent, loading is not shown, and values already gathered into
                                // bean are discarded.
                                if (cards == null || cards.isEmpty()) {
                                    return;
                                }
                                List<CommonCoverBean> data = new ArrayList<>();
                                for (BaseCard c : cards) {
                                    // Only units whose cardId is 2006 become covers. For example,
                                    // imageCards holding three entries, one of them with a
                                    // different id, yields two covers in fundPurposePreview.
                                    if (c instanceof ProjectUploadImageUnitCard && c.cardId == 2006) {
                                        data.add(new CommonCoverBean(((ProjectUploadImageUnitCard) c).imageBean));
                                    }
                                }
                                bean.fundPurposePreview = data;
                            }
                            break;
                    }
                }
                // Loading is shown just before the request goes out. The error and feedback
                // callbacks below are what hide it again.
                pageView.showLoading();
                verifySubmitter.submitPayeeOther(bean, uuid);
                break;
            // public welfare organization payee
            case 2036:
                ProjectVerifyPayeeOtherBean otherBaseModel = new ProjectVerifyPayeeOtherBean();
                // The organization branch mirrors the personal one, reading ids 2043, 2041, 2028
                // and 2005 in place of 2022, 2023, 2024 and 2005.
                otherBaseModel.verifyType = "organization";
                for (BaseCard card : cards) {
                    switch (card.cardId) {
                        case 2043:
                            if (card instanceof ProjectOrganizeInfoCard) {
                                ProjectOrganizeInfoCard orgInfo = (ProjectOrganizeInfoCard) card;
                                otherBaseModel.orgName = orgInfo.organizeName;
                                otherBaseModel.orgContact = orgInfo.organizePhone;
                            }
                            break;
                        case 2041:
                            if (card instanceof ProjectBankCard) {
                                ProjectBankCard projectBankCard = (ProjectBankCard) card;
                                // The manual and bound bank modes follow the same rule as in the
                                // personal branch.
                                if (projectBankCard.bankCardBean == null) {
                                    //此处证明使用的是手动添加模式
                                    otherBaseModel.bankType = projectBankCard.bankBean.bank;
                                    otherBaseModel.bankNumber = projectBankCard.cardNo;
                                } else {
                                    //此处证明使用的是显示已绑定银行卡的模式
                                    try {
                                        otherBaseModel.bankId = Long.parseLong(((ProjectBankCard) card).bankCardBean.cardId);
                                    } catch (Exception e) {
                                        ToastUtils.showCenteredShort("参数转化异常");
                                    }
                                }
                            }
                            break;
                        case 2028:
                            if (card instanceof ProjectUploadMainCard) {
                                otherBaseModel.orgQualificationPreview = new CommonCoverBean(((ProjectUploadMainCard) card).imageBean);
                            }
                            break;
                        case 2005:
                            if (card instanceof ProjectUploadImageCard) {
                                List<ProjectUploadImageUnitCard> cards = ((ProjectUploadImageCard) card).imageCards;
                                if (cards == null || cards.isEmpty()) {
                                    // As in the personal branch, an empty image list ends the
                                    // method without sending anything.
                                    return;
                                }
                                List<CommonCoverBean> data = new ArrayList<>();
                                for (BaseCard c : cards) {
                                    if (c instanceof ProjectUploadImageUnitCard && c.cardId == 2006) {
                                        data.add(new CommonCoverBean(((ProjectUploadImageUnitCard) c).imageBean));
                                    }
                                }
                                otherBaseModel.fundPurposePreview = data;
                            }
                            break;
                    }
                }
                pageView.showLoading();
                verifySubmitter.submitPayeeOther(otherBaseModel, uuid);
                break;
        }
    }


    @Override
    protected void onBankCardsUpdated(List<BankCardBean> bankCardList) {
        super.onBankCardsUpdated(bankCardList);
        // The list is stored before either bank card is updated, so a bank card created later also
        // receives it through insertOtherBankCard.
        this.bankCardList = bankCardList;
        if (orgBankCard != null) {
            // Each bank card that already exists gets the new list. A card that has not been
            // created yet is skipped.
            orgBankCard.insertEventBus(bankCardList);
        }
        if (personalBankCard != null) {
            personalBankCard.insertEventBus(this.bankCardList);
        }

        // The first ProjectBankCard the adapter finds is located, and its position in cards is
        // what gets notified as changed.
        ProjectBaseCard baseCard = pageView.getAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        pageView.getAdapter().notifyItemChanged(cards.indexOf(baseCard));

    }

    @Override
    protected void updateView() {
        addNavigationCards();
        // When status is "1", stored details are fetched and the animation stays until that
        // request ends. Any other status hides the animation at once and refreshes the adapter,
        // which then shows only the navigation card.
        if ("1".equals(status)) {
            loadVerifyDetail();
        } else {
            pageView.hideAnimation();
            pageView.refreshAdapter();
        }
    }

    private void updateNavigationSelection(ProjectVerifyPayeeOtherGetBean verifyInfo) {
        // Looks the navigation card up in the adapter by id 2032, not in cards, and stops if it is
        // not there.
        ProjectBaseCard baseCard = pageView.getAdapter().findBaseCardByCardId(2032);
        if (baseCard == null) {
            return;
        }

        ProjectVerifyNavigationCard navigationCard =
                (ProjectVerifyNavigationCard) baseCard;
        for (BaseCard card : navigationCard.navigationData) {
            // The relation "个人" matches the personal unit 2033, and "组织" matches the organization
            // unit 2036. Given the order from addNavigationCards, these are positions 0 and 1
            // passed to updateCard. Any other relation triggers no update.
            if ("个人".equals(verifyInfo.detail.relation) && ((ProjectVerifyNavigationUnitCard) card).cardId == 2033) {
                updateCard(0, navigationCard.navigationData.indexOf(card), pageView.getAdapter());
            } else if ("组织".equals(verifyInfo.detail.relation) && ((ProjectVerifyNavigationUnitCard) card).cardId == 2036) {
                updateCard(0, navigationCard.navigationData.indexOf(card), pageView.getAdapter());
            }
        }
    }

    @Override
    protected void addNavigationCard(ProjectVerifyNavigationUnitCard card) {
        // Unit ids other than 2033 and 2036 add no cards.
        switch (card.cardId) {
            case 2033:
                showPersonalCards();
                break;
            case 2036:
                showOrgCards();
                break;
        }
    }

    @Override
    public void showBankCard(BankCardBean bankCardBean) {
        // Copies cardId into id before the bean is stored on the first ProjectBankCard in the
        // adapter. submitVerify then runs again, takes the bound-card branch and parses cardId
        // into bankId.
        bankCardBean.id = bankCardBean.cardId;
        ProjectBankCard payeeInfoCard = (ProjectBankCard) pageView.getAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        if (payeeInfoCard == null) {
            return;
        }
        payeeInfoCard.bankCardBean = bankCardBean;
        submitVerify();
    }

    @Override
    public void showAddError(String errMsg) {
        // Both add-error callbacks hide the loading state and toast the message. The page stays
        // open, so the user can correct the card and submit again.
        pageView.hideLoading();
        ToastUtils.showCenteredShort(errMsg);
    }

    @Override
    public void showInvalidCardNumber(String msg) {
        pageView.hideLoading();
        ToastUtils.showCenteredShort(msg);
    }

    @Override
    public void onFeedbackFailed(String errorMsg) {
        // A failed feedback still hides loading and then calls finishVerify. A feedback message
        // only shows a toast.
        pageView.hideLoading();
        finishVerify();
    }


    @Override
    public void onFeedbackMessage(String message) {
        pageView.hideLoading();
        ToastUtils.showCenteredShort(message);
    }

    public void showOrgCards() {
        // Order here is display order: tip, organization info, bank card, qualification photo,
        // fund-purpose images, commit button, then the phone text, with a separator between
        // sections.
        cards.add(createTipCard());
        cards.add(createOrgInfoCard());
        cards.add(createLineCard());
        cards.add(createOrgBankCard());
        cards.add(createLineCard());
        cards.add(createOrgQualificationCard());
        cards.add(createLineCard());
        cards.add(createOrgFundPurposeCard());
        cards.add(createLineCard());
        cards.add(createCommitButtonCard());
        cards.add(createPhoneCard());
    }

    public void showPersonalCards() {
        // Same layout as showOrgCards with the personal cards in place: payee info, personal bank
        // card, ID photo and the personal fund-purpose images.
        cards.add(createTipCard());
        cards.add(createPayeeInfoCard());
        cards.add(createLineCard());
        cards.add(createPersonalBankCard());
        cards.add(createLineCard());
        cards.add(createCreatorIdCard());
        cards.add(createLineCard());
        cards.add(createPersonalFundPurposeCard());
        cards.add(createLineCard());
        cards.add(createCommitButtonCard());
        cards.add(createPhoneCard());
    }

    private void addOrgNavigationUnit(List<ProjectVerifyNavigationUnitCard> navigationUnit) {
        String title = "公益组织";
        int thumb = R.drawable.bg_project_verify_public_welfare_organization_selector;
        int index = 1;
        ProjectVerifyNavigationUnitCard publicWelfareOrg = new ProjectVerifyNavigationUnitCard(index,
                thumb,
                title,
                ProjectBaseCard.newPaddingLeft(0));
        // 2036 is the id that addNavigationCard, submitVerify and updateNavigationSelection treat
        // as the organization option.
        publicWelfareOrg.cardId = 2036;
        publicWelfareOrg.margin = new ProjectBaseCard.Margin(25, 0);
        navigationUnit.add(publicWelfareOrg);
    }

    private void addPersonalNavigationUnit(List<ProjectVerifyNavigationUnitCard> navigationUnit) {
        String title = "个人";
        int thumb = R.drawable.bg_project_verify_sick_own_selector;
        int index = 1;
        ProjectVerifyNavigationUnitCard sickOwn = new ProjectVerifyNavigationUnitCard(index,
                thumb,
                title,
                ProjectBaseCard.newPaddingLeft(0));
        // 2033 is the id that addNavigationCard, submitVerify and updateNavigationSelection treat
        // as the personal option.
        sickOwn.cardId = 2033;
        sickOwn.margin = new ProjectBaseCard.Margin(0, 25);
        navigationUnit.add(sickOwn);
    }
}
