/*
 * Builds and submits a card-based payee verification form for a sale project, where a navigation
 * card switches between a personal section and a company section. updateView adds the navigation
 * card and, when status is "1", fetches the saved verification detail for uuid.
 * highlightNavigation then selects the matching tab. The factory methods read that detail into the
 * form cards, but only when a card is first created. On submit, submitVerify walks the current
 * cards by cardId to fill a SaleVerifyPostBean and hands it to the model. The model reports back
 * through showError3 and showSuccess.
 */
package com.melsarix.social.project.saleverify.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.sold.presenter.SaleVerifyContract;
import com.melsarix.social.project.c.presenter.ProjectLoveView;
import com.melsarix.social.project.cards.LoveProjectView;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectPayeeInfoCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.project.love.verify.BaseVerifyPresenter;
import com.melsarix.social.project.sold.bean.SaleVerifyGetBean;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;
import com.melsarix.social.project.sold.card.SaleCompanyInfoCard;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for both the form (as a BaseVerifyPresenter) and the submit callbacks (as
 * SaleVerifyContract.SaleVerifyView), so one object drives the cards and receives the model's
 * results.
 */
public class SaleVerifyPresenter extends BaseVerifyPresenter implements ProjectLoveView, SaleVerifyContract.SaleVerifyView {


    /**
     * Most section cards are kept in fields and created only once, so the same instance, with
     * whatever the user entered, is reused each time its section's cards are added again.
     */
    private ProjectUploadMainCard businessLicenseCard;
    private ProjectUploadMainCard legalIdCard;
    private ProjectTipCard personalTipCard;
    private ProjectPayeeInfoCard payeeInfoCard;
    private ProjectBankCard personalBankCard;
    private ProjectUploadMainCard personalIdCard;
    private ProjectUploadImageCard qualificationCard;
    private ProjectCommitBtnCard commitButtonCard;
    private ProjectTipCard companyTipCard;
    private SaleCompanyInfoCard companyInfoCard;
    /**
     * Unlike most section cards, phoneCard and commitButtonCard are replaced by a new instance
     * every time their factory runs.
     */
    private ProjectCenterTextCard phoneCard;
    private ProjectBankCard companyBankCard;
    private LoveProjectView view;
    private SaleVerifyContract model;
    /**
     * Stays null until loadVerifyInfo succeeds; factories consult it only while first creating a
     * card, so a card built before it arrives is not filled in later.
     */
    private SaleVerifyGetBean verifyInfo;

    public SaleVerifyPresenter(Context context, LoveProjectView view) {
        super(context, view);
        this.view = view;
        // The model is a same-named presenter class from the sold package, given this instance as
        // its view, so submit results can come back through showError3 and showSuccess.
        model = new com.melsarix.social.project.sold.presenter.SaleVerifyPresenter(getContext(), this);
    }

    @Override
    protected void onCheckPassed() {

        // Submission goes ahead only when the adapter holds a ProjectBankCard; otherwise the
        // method returns without sending anything or showing a message.
        ProjectBankCard bankCard = (ProjectBankCard) view.getAdapter()
                .findBaseCardIndexByClazz(ProjectBankCard.class);
        if (bankCard == null)
            return;

        submitVerify();

    }

    private void submitVerify() {
        // With no selected tab there is no way to pick a request type, so nothing is sent.
        BaseCard navigationUnit = getSelectedNavigationUnit();
        if (navigationUnit == null) {
            return;
        }

        // 2033 and 2036 are the ids given to the personal and company tabs in
        // addPersonalNavigation and addCompanyNavigation.
        switch (navigationUnit.cardId) {
            case 2033://个人
                SaleVerifyPostBean saleVerifyPostBean = new SaleVerifyPostBean();
                // Cards are matched by cardId rather than position, and each branch also checks
                // the card's class, so dividers and other cards with unmatched ids are ignored.
                for (BaseCard baseCard : cards) {
                    switch (baseCard.cardId) {
                        case 2022:
                            if (baseCard instanceof ProjectPayeeInfoCard) {
                                saleVerifyPostBean.creatorName = ((ProjectPayeeInfoCard) baseCard).payeeName;
                                saleVerifyPostBean.creatorIdNumber = ((ProjectPayeeInfoCard) baseCard).payeeIdCard;
                                saleVerifyPostBean.creatorPhone = ((ProjectPayeeInfoCard) baseCard).payeePhone;
                            }
                            break;
                        case 2023:
                            if (baseCard instanceof ProjectBankCard) {
                                ProjectBankCard bankCard = (ProjectBankCard) baseCard;
                                // A null bankCardBean means no saved card was chosen, so the typed
                                // bank type and number are sent; otherwise only the saved card's
                                // id is sent as bankId.
                                if (bankCard.bankCardBean == null) {
                                    saleVerifyPostBean.bankType = bankCard.bankBean.bank;
                                    saleVerifyPostBean.bankNumber = bankCard.cardNo;
                                } else {
                                    try {
                                        // If the saved card id is not a valid long, a toast is
                                        // shown, bankId is left unset, and the loop and the
                                        // request still go ahead.
                                        saleVerifyPostBean.bankId = Long.parseLong(((ProjectBankCard) baseCard).bankCardBean.cardId);
                                    } catch (Exception e) {
                                        ToastUtils.showCenteredShort("参数转化异常");
                                    }
                                }
                            }
                            break;
                        case 2024:
                            if (baseCard instanceof ProjectUploadMainCard) {
                                saleVerifyPostBean.creatorIdImgPreview =
                                        new CommonCoverBean(((ProjectUploadMainCard) baseCard).imageBean);
                            }
                            break;
                        case 2005:
                            if (baseCard instanceof ProjectUploadImageCard) {
                                List<ProjectUploadImageUnitCard> imageCards =
                                        ((ProjectUploadImageCard) baseCard).imageCards;
                                // The qualification proof is optional, so with no images
                                // qualificationPreview is left unset rather than sent as an empty
                                // list.
                                if (imageCards == null || imageCards.isEmpty()) {
                                    break;
                                }

                                List<CommonCoverBean> commonCovers = new ArrayList<>();
                                for (BaseCard card : imageCards) {
                                    if (card instanceof ProjectUploadImageUnitCard) {
                                        // Only image units with cardId 2006 are turned into
                                        // covers; any other unit in imageCards is skipped.
                                        if (card.cardId == 2006) {
                                            commonCovers.add(new CommonCoverBean(
                                                    ((ProjectUploadImageUnitCard) card).imageBean)
                                            );
                                        }
                                    }
                                }

                                saleVerifyPostBean.qualificationPreview = commonCovers;
                            }

                            break;
                    }
                }
                // The "personal" and "company" strings are the same values read back from
                // detail.type in highlightNavigation and createQualificationCard.
                saleVerifyPostBean.verifyType = "personal";
                // Loading is shown before the call and hidden again in showError3 or showSuccess,
                // whichever the model calls.
                view.showLoading();
                model.submitVerify(saleVerifyPostBean, uuid);
                break;
            case 2036://企业

                // The company request fills the corporate fields instead of the creator fields and
                // has no qualification images.
                SaleVerifyPostBean saleVerifyPost = new SaleVerifyPostBean();
                for (BaseCard baseCard : cards) {
                    switch (baseCard.cardId) {
                        case 2043:
                            if (baseCard instanceof SaleCompanyInfoCard) {
                                saleVerifyPost.corporateName = ((SaleCompanyInfoCard) baseCard).payeeName;
                                saleVerifyPost.corporatePhone = ((SaleCompanyInfoCard) baseCard).payeePhone;
                                saleVerifyPost.corporateIdNumber = ((SaleCompanyInfoCard) baseCard).payeeIdCard;
                            }
                            break;

                        // This branch repeats the personal bank logic for the company bank card id
                        // 2041.
                        case 2041://银行卡
                            if (baseCard instanceof ProjectBankCard) {
                                ProjectBankCard bankCard = (ProjectBankCard) baseCard;
                                if (bankCard.bankCardBean == null) {
                                    saleVerifyPost.bankType = bankCard.bankBean.bank;
                                    saleVerifyPost.bankNumber = bankCard.cardNo;
                                } else {
                                    try {
                                        saleVerifyPost.bankId = Long.parseLong(((ProjectBankCard) baseCard).bankCardBean.cardId);
                                    } catch (Exception e) {
                                        ToastUtils.showCenteredShort("参数转化异常");
                                    }
                                }
                            }
                            break;
                        // 20281 is the legal-person ID photo and 2028 is the business licence; the
                        // two ids must stay distinct or one photo would overwrite the other field.
                        case 20281://法人身份证
                            if (baseCard instanceof ProjectUploadMainCard) {
                                saleVerifyPost.corporateIdImgPreview
                                        = new CommonCoverBean(((ProjectUploadMainCard) baseCard).imageBean);
                            }
                            break;
                        case 2028://营业执照照片
                            if (baseCard instanceof ProjectUploadMainCard) {
                                saleVerifyPost.corporateLicensePreview
                                        = new CommonCoverBean(((ProjectUploadMainCard) baseCard).imageBean);
                            }
                            break;

                    }
                }
                saleVerifyPost.verifyType = "company";
                view.showLoading();
                model.submitVerify(saleVerifyPost, uuid);
                break;
        }
    }

    /**
     * Left empty; in this presenter cards are added by updateView and addNavigationCard instead.
     */
    @Override
    protected void loadCards() {

    }

    /**
     * The navigation card is always added first. With status "1", the spinner stays up until
     * loadVerifyInfo finishes, and that path does not call refreshAdapter here.
     */
    @Override
    protected void updateView() {

        addNavigationCard();
        if ("1".equals(status)) {
            loadVerifyInfo();
        } else {
            view.hideAnimation();
            view.refreshAdapter();
        }

    }

    /**
     * Appends the chosen tab's section cards to cards; ids other than 2033 and 2036 add nothing.
     */
    @Override
    protected void addNavigationCard(ProjectVerifyNavigationUnitCard unitCard) {
        switch (unitCard.cardId) {
            case 2033://个人
                fillPersonalCards();
                break;
            case 2036://企业

                fillCompanyCards();
                break;
        }
    }

    /**
     * Personal layout from top to bottom: tip, payee info, bank card, handheld ID photo, optional
     * qualification images, submit button and phone line, with a divider after each of the four
     * middle sections.
     */
    public void fillPersonalCards() {
        cards.add(createPersonalTipCard());
        cards.add(createPayeeInfoCard());
        cards.add(createDividerCard());
        cards.add(createPersonalBankCard());
        cards.add(createDividerCard());
        cards.add(createPersonalIdCard());
        cards.add(createDividerCard());
        cards.add(createQualificationCard());
        cards.add(createDividerCard());
        cards.add(createCommitButtonCard());
        cards.add(createPhoneCard());
    }

    /**
     * Company layout mirrors the personal one but with company info, a corporate bank card, the
     * legal-person ID photo and the business licence, and no qualification images.
     */
    public void fillCompanyCards() {

        cards.add(createCompanyTipCard());

        cards.add(createCompanyInfoCard());
        cards.add(createDividerCard());

        cards.add(createCompanyBankCard());
        cards.add(createDividerCard());

        cards.add(createLegalIdCard());
        cards.add(createDividerCard());

        cards.add(createBusinessLicenseCard());
        cards.add(createDividerCard());

        cards.add(createCommitButtonCard());

        cards.add(createPhoneCard());
    }

    /**
     * The resource text has the number passed to highlightText picked out; the card's id is 2031.
     */
    private ProjectCenterTextCard createPhoneCard() {

        phoneCard = new ProjectCenterTextCard(
                highlightText(getContext().getResources().getString(R.string.project_edit_phone), "12345678"),
                ProjectBaseCard.newPaddingVertical(20, 20));
        phoneCard.cardId = 2031;

        return phoneCard;
    }


    /**
     * The submit button always gets id 3001.
     */
    private ProjectCommitBtnCard createCommitButtonCard() {
        commitButtonCard = new ProjectCommitBtnCard("提交" ,
                true,
                ProjectBaseCard.newPadding(50, 0));
        commitButtonCard.cardId = 3001;
        return commitButtonCard;
    }

    /**
     * Created once and then shared by every later company section.
     */
    private ProjectTipCard createCompanyTipCard() {
        if (companyTipCard == null)
            companyTipCard = ProjectTipCard.newInstance(
                    "收款主体为企业：需填写法人信息，添加企业对公账户及营业执照进行验证",
                    ProjectBaseCard.newPaddingBottom(30));

        return companyTipCard;
    }

    /**
     * Gives the navigation card id 2032, the id highlightNavigation searches for. Personal is
     * added before company, so they sit at indexes 0 and 1 of navigationData.
     */
    private void addNavigationCard() {
        ProjectVerifyNavigationCard navigationCard =
                new ProjectVerifyNavigationCard(ProjectBaseCard.newPadding(0, 35, 0, 30));
        navigationCard.cardId = 2032;
        cards.add(navigationCard);

        List<ProjectVerifyNavigationUnitCard> navigationData = navigationCard.navigationData;
        addPersonalNavigation(navigationData);
        addCompanyNavigation(navigationData);
    }

    /**
     * When verifyInfo is present at first creation, the saved licence image is loaded. This
     * assumes detail is non-null, while a null corporate entry is skipped.
     */
    private ProjectUploadMainCard createBusinessLicenseCard() {
        if (businessLicenseCard == null) {
            businessLicenseCard = ProjectUploadMainCard.newInstanceForSubTitleAndbottomTip(
                    ProjectBaseCard.newPaddingVertical(20, 20),
                    "营业执照照片",
                    "营业执照上的所有信息必须清晰可见"
            );
            businessLicenseCard.cardId = 2028;
            businessLicenseCard.icon = R.mipmap.ic_project_edit_organize;
            businessLicenseCard.bgIcon = R.mipmap.ic_sale_verify_company_card;
            businessLicenseCard.bgText = "上传营业执照照片";
            businessLicenseCard.clickImageAlertTip = true;
            businessLicenseCard.errorMsg = "请上传营业执照";
            businessLicenseCard.urlTip = "https://m.help.example/project/apptips/saleVerify.html";
            // Only checked on first creation; a card built before the detail arrived keeps no
            // image.
            if (verifyInfo != null) {
                SaleVerifyGetBean.CorporateBean corporate = verifyInfo.detail.corporate;
                if (corporate != null)
                    businessLicenseCard.setImage(corporate.businessLicense);
            }
        }

        return businessLicenseCard;
    }

    /**
     * Uses the same titles and tip page as the personal ID card, but its own id, 20281, and its
     * own upload texts, and it is prefilled from corporate.img.
     */
    private ProjectUploadMainCard createLegalIdCard() {
        if (legalIdCard == null) {
            legalIdCard = ProjectUploadMainCard.newInstanceForTitleAndSubTitleAndBottomTip(
                    ProjectBaseCard.newPaddingVertical(30, 20),
                    "证明信息",
                    "收款人手持身份证照片",
                    "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            legalIdCard.cardId = 20281;
            legalIdCard.bgIcon = R.mipmap.ic_project_edit_card_id;
            legalIdCard.icon = R.mipmap.ic_project_edit_rela;
            legalIdCard.bgText = "上传法人手持身份证照片";
            legalIdCard.errorMsg = "请上传法人手持身份证";
            legalIdCard.clickImageAlertTip = true;
            legalIdCard.urlTip = "https://m.help.example/project/apptips/card2.html";
            if (verifyInfo != null) {
                SaleVerifyGetBean.CorporateBean corporate = verifyInfo.detail.corporate;
                if (corporate != null)
                    legalIdCard.setImage(corporate.img);
            }
        }
        return legalIdCard;
    }

    /**
     * Id 2024 is what submitVerify maps to creatorIdImgPreview; the image is prefilled from
     * personal.img when available.
     */
    private ProjectUploadMainCard createPersonalIdCard() {
        if (personalIdCard == null) {
            personalIdCard = ProjectUploadMainCard.newInstanceForTitleAndSubTitleAndBottomTip(
                    ProjectBaseCard.newPaddingVertical(30, 20),
                    "证明信息",
                    "收款人手持身份证照片",
                    "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            personalIdCard.cardId = 2024;
            personalIdCard.bgIcon = R.mipmap.ic_project_edit_card_id;
            personalIdCard.icon = R.mipmap.ic_project_edit_rela;
            personalIdCard.bgText = "上传收款人手持身份证照片";
            personalIdCard.errorMsg = "请上传收款人手持身份证照片";
            personalIdCard.clickImageAlertTip = true;
            personalIdCard.urlTip = "https://m.help.example/project/apptips/card2.html";
            if (verifyInfo != null) {
                SaleVerifyGetBean.PersonalBean personal = verifyInfo.detail.personal;
                if (personal != null)
                    personalIdCard.setImage(personal.img);
            }
        }
        return personalIdCard;
    }

    /**
     * Created once and then shared by every later personal section.
     */
    private ProjectTipCard createPersonalTipCard() {
        if (personalTipCard == null)
            personalTipCard = ProjectTipCard.newInstance(
                    "收款主体为个人：需填写个人信息，添加个人的银行卡进行验证",
                    ProjectBaseCard.newPaddingBottom(30));

        return personalTipCard;
    }

    /**
     * insertSaleBankCard gets the base class's bankCardList together with verifyInfo, which may
     * still be null here.
     */
    private BaseCard createPersonalBankCard() {
        if (personalBankCard == null) {
            personalBankCard = new ProjectBankCard();
            personalBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            personalBankCard.cardId = 2023;
            personalBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            personalBankCard.hint = "填写收款人本人银行卡号";
            //插入银行卡信息
            personalBankCard.insertSaleBankCard(bankCardList, verifyInfo);
        }
        return personalBankCard;
    }

    /**
     * A fresh divider every time, because the same view instance cannot appear twice in the list.
     */
    private BaseCard createDividerCard() {
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
    }

    /**
     * Same setup as the personal bank card under id 2041, except that no hint text is set.
     */
    private BaseCard createCompanyBankCard() {
        if (companyBankCard == null) {
            companyBankCard = new ProjectBankCard();
            companyBankCard.padding = ProjectBaseCard.newPaddingVertical(30, 30);
            companyBankCard.cardId = 2041;
            companyBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            companyBankCard.insertSaleBankCard(bankCardList, verifyInfo);
        }
        return companyBankCard;
    }

    /**
     * Starts editable; the name, ID number and phone are copied from personal when the detail was
     * loaded before creation.
     */
    private ProjectPayeeInfoCard createPayeeInfoCard() {
        if (payeeInfoCard == null) {
            payeeInfoCard = new ProjectPayeeInfoCard();
            payeeInfoCard.padding = ProjectBaseCard.newPaddingBottom(30);
            payeeInfoCard.cardId = 2022;
            payeeInfoCard.isEnable = true;
            if (verifyInfo != null) {
                SaleVerifyGetBean.PersonalBean personal = verifyInfo.detail.personal;
                if (personal != null) {
                    payeeInfoCard.payeeName = personal.name;
                    payeeInfoCard.payeeIdCard = personal.id;
                    payeeInfoCard.payeePhone = personal.phone;
                }
            }
        }
        return payeeInfoCard;
    }

    /**
     * The payee-named fields are reused to hold the legal person's name, ID number and phone,
     * which submitVerify reads back as corporate fields.
     */
    private SaleCompanyInfoCard createCompanyInfoCard() {
        if (companyInfoCard == null) {
            companyInfoCard = new SaleCompanyInfoCard();
            companyInfoCard.padding = ProjectBaseCard.newPaddingBottom(30);
            companyInfoCard.cardId = 2043;
            companyInfoCard.isEnable = true;
            if (verifyInfo != null) {
                SaleVerifyGetBean.CorporateBean corporate = verifyInfo.detail.corporate;
                if (corporate != null) {
                    companyInfoCard.payeeName = corporate.name;
                    companyInfoCard.payeeIdCard = corporate.id;
                    companyInfoCard.payeePhone = corporate.phone;
                }
            }
        }
        return companyInfoCard;
    }


    /**
     * Allows up to 8 images, and isCheck false leaves it out of required checks. Saved image URLs
     * are restored only when the loaded detail's type is "personal".
     */
    private ProjectUploadImageCard createQualificationCard() {
        if (qualificationCard == null) {
            qualificationCard = new ProjectUploadImageCard(ProjectBaseCard.newPadding(20, 20),
                    "资质证明（选填）", "");
            qualificationCard.cardId = 2005;
            qualificationCard.maxNum = 8;
            qualificationCard.isCheck = false;
            qualificationCard.mainTitle = "上传资质证明图片";
            if (verifyInfo != null && !TextUtils.isEmpty(verifyInfo.detail.type)
                    && "personal".equals(verifyInfo.detail.type)) {
                List<String> qual = verifyInfo.detail.personal.qualification;
                //将地址填充到图片中
                if (qual != null && !qual.isEmpty()) {
                    List<ProjectUploadImageUnitCard> imageCards
                            = ProjectPhotoHelper.buildCardsFromUrls(verifyInfo.detail.personal.qualification);
                    qualificationCard.insertImageCards(imageCards);
                }

            }
        }
        return qualificationCard;
    }


    /**
     * Fetches the saved detail for uuid on the io scheduler and delivers it on the main thread.
     */
    private void loadVerifyInfo() {
        ApiClient.getDefault()
                .getMainService()
                .getSaleVerifyDetail(uuid)
                .map(new Func1<AppResponse<SaleVerifyGetBean>, SaleVerifyGetBean>() {
                    @Override
                    public SaleVerifyGetBean call(AppResponse<SaleVerifyGetBean> response) {
                        // A non-empty error field is turned into an ErrorCodeException so it
                        // follows the same error path as a network failure.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SaleVerifyGetBean>>() {
                    @Override
                    public Observable<? extends SaleVerifyGetBean> call(Throwable throwable) {
                        // Every failure is passed to ErrorHandler2.networkError, whose observable
                        // decides what reaches onError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaleVerifyGetBean>() {
                    // On failure the spinner is stopped and the message is toasted, leaving
                    // verifyInfo null and the form empty.
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideAnimation();
                        ToastUtils.showCenteredShort(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SaleVerifyGetBean o) {
                        view.hideAnimation();
                        verifyInfo = o;
                        highlightNavigation(o);
                    }
                });
    }


    /**
     * Finds the navigation card in the adapter by id 2032 and, for the tab matching detail.type,
     * calls updateCard with that tab's index. For example, type "company" finds id 2036 at index
     * 1, which gives updateCard(0, 1, adapter); any other type changes nothing.
     */
    private void highlightNavigation(SaleVerifyGetBean verifyInfo) {
        //高亮显示项目类型
        BaseCard card = view.getAdapter()
                .findBaseCardByCardId(2032);
        if (card == null) {
            return;
        }
        // The cast relies on id 2032 being used only by the card from addNavigationCard.
        ProjectVerifyNavigationCard navigationCard = (ProjectVerifyNavigationCard) card;

        for (BaseCard navigationCardUnit : navigationCard.navigationData) {
            if ("personal".equals(verifyInfo.detail.type)
                    && ((ProjectVerifyNavigationUnitCard) navigationCardUnit).cardId == 2033) {
                updateCard(0, navigationCard.navigationData.indexOf(navigationCardUnit),
                        view.getAdapter());
            } else if ("company".equals(verifyInfo.detail.type)
                    && ((ProjectVerifyNavigationUnitCard) navigationCardUnit).cardId
                    == 2036) {
                updateCard(0, navigationCard.navigationData.indexOf(navigationCardUnit),
                        view.getAdapter());
            }
        }
    }


    /**
     * The company tab's margin is mirrored from the personal tab's, (25, 0) against (0, 25), so
     * the two tabs keep a gap between them.
     */
    private void addCompanyNavigation(List<ProjectVerifyNavigationUnitCard> navigationData) {
        ProjectVerifyNavigationUnitCard enterpriseCard =
                new ProjectVerifyNavigationUnitCard(1,
                        R.drawable.bg_project_verify_public_welfare_organization_selector,
                        "企业",
                        ProjectBaseCard.newPaddingLeft(0));
        enterpriseCard.cardId = 2036;
        enterpriseCard.margin = new ProjectBaseCard.Margin(25, 0);
        navigationData.add(enterpriseCard);

    }

    /**
     * The personal tab must be added before the company tab so that it sits at index 0.
     */
    private void addPersonalNavigation(List<ProjectVerifyNavigationUnitCard> navigationData) {
        ProjectVerifyNavigationUnitCard personCard =
                new ProjectVerifyNavigationUnitCard(1,
                        R.drawable.bg_project_verify_sick_own_selector,
                        "个人",
                        ProjectBaseCard.newPaddingLeft(0));
        personCard.cardId = 2033;
        personCard.margin = new ProjectBaseCard.Margin(0, 25);
        navigationData.add(personCard);
    }


    /**
     * Model failure callback: ends the loading state from submitVerify and shows the message,
     * leaving the form open for another try.
     */
    @Override
    public void showError3(String msg) {
        view.hideLoading();
        view.showMessage(msg);
    }

    /**
     * On success, the sale detail page for uuid is opened with the "verify_success" tag, then an
     * OK result is set and the view is told to finish.
     */
    @Override
    public void showSuccess(Object o) {
        view.hideLoading();
        PageRouter.openDetailRoute(getContext(), uuid, "sale", null, "verify_success");

        view.setResult(Activity.RESULT_OK, null);
        view.onComplete();
    }


}
