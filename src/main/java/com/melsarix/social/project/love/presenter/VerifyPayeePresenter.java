/*
 * Builds and submits a payee-verification form made of cards, with a personal tab and an
 * organization tab. refreshBankCards adds the navigation card. When status is "1", it also fetches
 * previously saved payee data, stores it in verifyBean and selects the tab that matches the saved
 * relation. The overridden addNavigationCards(unit) hook appends the personal or organization card
 * set for a unit; each set is prefilled from verifyBean when it is first built. Submission goes
 * through collectCardData or showBankCard (after onCardValid has asked accountPresenter to add a
 * card) into submitVerifyInfo, which reads the cards by id and hands one bean to the interactor.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.love.ProjectImageCardHelper;
import com.melsarix.social.project.love.alert.ProjectLoadingView;
import com.melsarix.social.project.love.api.VerifyPayeeInteractor;
import com.melsarix.social.project.love.api.VerifyPayeeOtherPresenter;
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
import com.melsarix.social.service.account.bankcard.BankCardAddPresenter;
import com.melsarix.social.service.account.bankcard.BankCardAddPresenterImpl;
import com.melsarix.social.service.account.bankcard.BankCardAddView;
import com.melsarix.social.service.feedback.FeedbackView;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 项目验证
 */
public class VerifyPayeePresenter extends BaseCardPresenter implements ProjectVerifyPageView, BankCardAddView, FeedbackView {

    //- Listener    **************************************************************
    protected VerifyPayeeInteractor interactor;
    //- Presenter   **************************************************************
    private BankCardAddPresenter accountPresenter;
    /**
     * The same loading view passed to super, kept typed so page methods such as finishView,
     * hideLoading9 and getCardAdapter can be called; it is set to null in release.
     */
    private ProjectLoadingView view4;
    //- CARDS       **************************************************************
    //个人*********************************************************
    private ProjectBankCard personalBankCard;
    /**
     * Saved payee data from loadPayeeInfo; null until that response arrives. Build methods read it
     * only when they first create a card, so a card built before it arrives is not refilled.
     */
    private ProjectVerifyPayeeOtherGetBean verifyBean;
    private Subscription payeeInfoSubscription;
    //- Data       **************************************************************
    private BankCardAddBean bankCardAdd;

    /**
     * Both collaborators get this presenter as their callback view. bankCardAdd is one request
     * object reused for every add; onCardValid only overwrites its holder.
     */
    public VerifyPayeePresenter(Context context, ProjectLoadingView view) {
        super(context, view);
        this.view4 = view;
        accountPresenter = new BankCardAddPresenterImpl(context, this);
        bankCardAdd = new BankCardAddBean();
        this.interactor = new VerifyPayeeOtherPresenter(context, this);
    }
    //- CARDS       **************************************************************
    private ProjectOrganizeInfoCard organizeInfoCard;
    /**
     * The card fields below are created lazily by their build methods and reused afterwards, so
     * building a tab again returns the same instances with their entered values. The commit and
     * phone cards are the exception and are recreated on every build.
     */
    private ProjectBankCard orgBankCard;
    private ProjectUploadMainCard orgQualificationCard;
    private ProjectPayeeInfoCard payeeInfoCard;
    private ProjectUploadMainCard idCardImageCard;
    private ProjectUploadImageCard personalFundCard;
    private ProjectCenterTextCard phoneCard;
    private ProjectTipCard tipCard;
    private ProjectCommitBtnCard commitBtnCard;
    private ProjectUploadImageCard orgFundCard;

    /**
     * Intentionally empty: this page's cards come from refreshBankCards and the navigation hook
     * instead.
     */
    @Override
    protected void createCards() {
    }

    /**
     * Adds the navigation card with id 2032, which selectNavByRelation later uses to find it in
     * the adapter, then fills its units according to the numeric type.
     */
    private void addNavigationCards() {
        ProjectVerifyNavigationCard navigationCard = new ProjectVerifyNavigationCard(ProjectBaseCard.newPadding(0, 35, 0, 30));
        navigationCard.cardId = 2032;
        cards.add(navigationCard);

        List<ProjectVerifyNavigationUnitCard> navigationData = navigationCard.navigationData;
        int category;
        try {
            // A null or non-numeric type such as "abc" makes Integer.valueOf throw. The page is
            // then finished and the navigation card stays in cards with no units.
            category = Integer.valueOf(type);
        } catch (Exception e) {
            view4.finishView();
            ToastUtil.showShort("数据转换异常");
            DebugLog.logDebug("微爱非大病项目categroyId异常");
            return;
        }
        // Every branch, default included, adds the personal unit and then the organization unit,
        // so personal sits at index 0 and organization at index 1 of navigationData.
        switch (category) {
            case 3350:
                addPersonalNavUnit(navigationData);
                addOrgNavUnit(navigationData);
                break;
            case 3352:
                addPersonalNavUnit(navigationData);
                addOrgNavUnit(navigationData);
                break;
            case 3359:
                addPersonalNavUnit(navigationData);
                addOrgNavUnit(navigationData);
                break;

            default:
                addPersonalNavUnit(navigationData);
                addOrgNavUnit(navigationData);
        }
    }

    private void addPersonalNavUnit(List<ProjectVerifyNavigationUnitCard> navigationData) {
        ProjectVerifyNavigationUnitCard unitCard = new ProjectVerifyNavigationUnitCard(
                1,
                R.drawable.bg_project_verify_sick_own_selector,
                "个人",
                ProjectBaseCard.newPaddingLeft(0));
        // Id 2033 is the value that selectNavByRelation, the addNavigationCards hook and
        // submitVerifyInfo all test to mean the personal tab.
        unitCard.cardId = 2033;
        unitCard.margin = new ProjectBaseCard.Margin(0,25);
        navigationData.add(unitCard);
    }

    private void addOrgNavUnit(List<ProjectVerifyNavigationUnitCard> navigationData) {
        ProjectVerifyNavigationUnitCard unitCard = new ProjectVerifyNavigationUnitCard(
                1,
                R.drawable.bg_project_verify_public_welfare_organization_selector,
                "公益组织",
                ProjectBaseCard.newPaddingLeft(0));
        // Id 2036 marks the organization tab in the same three places.
        unitCard.cardId = 2036;
        unitCard.margin = new ProjectBaseCard.Margin(25,0);
        navigationData.add(unitCard);
    }

    /**
     * Appends the personal form to cards in display order, with line cards between sections.
     * submitVerifyInfo later picks its sections out by ids 2022, 2023, 2024 and 2005, so those ids
     * must stay in step.
     */
    public void buildPersonalCards() {
        cards.add(buildTipCard());//提示卡片
        //收款人信息
        cards.add(buildPayeeInfoCard());
        cards.add(buildLineCard());
        //银行卡卡号
        cards.add(buildPersonalBankCard());
        cards.add(buildLineCard());
        //收款人手持证件照
        cards.add(buildIdCardUploadCard());
        cards.add(buildLineCard());
        //资金用途证明
        cards.add(buildPersonalFundCard());
        cards.add(buildLineCard());
        //提交按钮
        cards.add(buildCommitButtonCard());
        //底部电话卡片
        cards.add(buildPhoneCard());
    }

    /**
     * Appends the organization form. submitVerifyInfo reads its sections by ids 2043, 2041, 2028
     * and 2005.
     */
    public void buildOrgCards() {
        cards.add(buildTipCard());//提示卡片
        //组织信息
        cards.add(buildOrganizeInfoCard());
        cards.add(buildLineCard());
        //银行卡卡号
        cards.add(buildOrgBankCard());
        cards.add(buildLineCard());
        //组织机构资质
        cards.add(buildOrgQualificationCard());
        cards.add(buildLineCard());
        //资金用途
        cards.add(buildOrgFundCard());
        cards.add(buildLineCard());
        //提交按钮
        cards.add(buildCommitButtonCard());
        //底部电话卡片
        cards.add(buildPhoneCard());
    }

    private BaseCard buildCommitButtonCard() {
            // A new button is made on every call, so the commitBtnCard field always points at the
            // most recently built one.
            commitBtnCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPadding(50, 0));
            commitBtnCard.cardId = 3001;
            return commitBtnCard;
    }

    /**
     * 构建个人银行卡
     */
    private BaseCard buildPersonalBankCard() {
        // insertOtherBankCard receives bankCards and verifyBean as they are when the card is first
        // built. Later bank-card lists reach the cached card only through insertEventBus in
        // handleBankCards.
        if (this.personalBankCard == null) {
            this.personalBankCard = new ProjectBankCard();
            this.personalBankCard.padding = ProjectBaseCard.newPaddingVertical(30,30);
            this.personalBankCard.cardId = 2023;
            this.personalBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            this.personalBankCard.hint = "填写收款人本人银行卡号";
            this.personalBankCard.insertOtherBankCard(bankCards,verifyBean);
        }
        return this.personalBankCard;
    }

    /**
     * 组织银行卡
     */
    private BaseCard buildOrgBankCard() {
        // Same lazy setup as the personal bank card but with id 2041, which submitVerifyInfo reads
        // on the organization tab.
        if (this.orgBankCard == null) {
            this.orgBankCard = new ProjectBankCard();
            this.orgBankCard.padding = ProjectBaseCard.newPaddingVertical(30,30);
            this.orgBankCard.cardId = 2041;
            this.orgBankCard.tip = "绑卡须知: 平台只支持储蓄卡提现，请勿绑定二类账户、信用卡、存折等以免影响提现。";
            this.orgBankCard.insertOtherBankCard(bankCards,verifyBean);
        }
        return this.orgBankCard;
    }

    private BaseCard buildLineCard() {
        // Separators carry no data, so a fresh one is returned each time rather than cached.
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
    }

    /**
     * 构建个人收款人信息卡片
     */
    private ProjectPayeeInfoCard buildPayeeInfoCard() {
        // Name, id number and phone are copied from verifyBean.detail.creator only at creation and
        // only when saved creator data exists; otherwise the fields keep the card's defaults.
        if (payeeInfoCard == null) {
            payeeInfoCard = new ProjectPayeeInfoCard();
            payeeInfoCard.padding = ProjectBaseCard.newPaddingBottom(30);
            payeeInfoCard.cardId = 2022;
            payeeInfoCard.isEnable = true;
            if(verifyBean!=null&&verifyBean.detail.creator!=null){
                payeeInfoCard.payeeName = verifyBean.detail.creator.name;
                payeeInfoCard.payeeIdCard = verifyBean.detail.creator.id;
                payeeInfoCard.payeePhone = verifyBean.detail.creator.phone;
            }
        }
        return payeeInfoCard;
    }

    private ProjectUploadImageCard buildPersonalFundCard() {
        if (this.personalFundCard == null) {
            this.personalFundCard = new ProjectUploadImageCard(ProjectBaseCard.newPadding(20, 20),
                    "资金用途证明",
                    "请提供贫困证明（或低保证明）和学校资质证明。");
            this.personalFundCard.cardId = 2005;
            this.personalFundCard.maxNum = 8;
            this.personalFundCard.isCheck = true;
            // The title depends on type compared as a string, for example type "3352" gives
            // "上传资金用途证明图片". Any other type keeps the title the constructor set.
            if(String.valueOf(3350).equals(type)) {
                this.personalFundCard.mainTitle = "上传正规受灾证明图片";
            }else if(String.valueOf(3352).equals(type)) {
                this.personalFundCard.mainTitle = "上传资金用途证明图片";
            }else if(String.valueOf(3359).equals(type)) {
                this.personalFundCard.mainTitle = "点击上传项目图片 ( 8 张 )";
            }
            // Saved fund images are preloaded only when the saved verification type is "personal"
            // and the path list is non-empty, so organization uploads never appear on the personal
            // card.
            if(verifyBean!=null && !TextUtils.isEmpty(verifyBean.detail.type) && "personal".equals(verifyBean.detail.type)
                    && verifyBean.detail.fundPurpose != null && !verifyBean.detail.fundPurpose.isEmpty()){
                List<ProjectUploadImageUnitCard> cardList = ProjectImageCardHelper.buildCardsFromPaths(verifyBean.detail.fundPurpose);
                this.personalFundCard.insertImageCards(cardList);
            }
        }
        return this.personalFundCard;
    }

    private ProjectUploadImageCard buildOrgFundCard() {
        if (this.orgFundCard == null) {
            this.orgFundCard = new ProjectUploadImageCard(ProjectBaseCard.newPadding(20, 20),
                    "资金用途证明",
                    "请提供贫困证明（或低保证明）和学校资质证明。");
            // Shares id 2005 with the personal fund card; submitVerifyInfo reads whichever card
            // with that id it meets in cards, on either tab.
            this.orgFundCard.cardId = 2005;
            this.orgFundCard.maxNum = 8;
            this.orgFundCard.isCheck = true;
            if(String.valueOf(3350).equals(type)) {
                this.orgFundCard.mainTitle = "上传正规受灾证明图片";
            }else if(String.valueOf(3352).equals(type)) {
                this.orgFundCard.mainTitle = "上传资金用途证明图片";
            }else if(String.valueOf(3359).equals(type)) {
                this.orgFundCard.mainTitle = "点击上传项目图片 ( 8 张 )";
            }
            // Mirrors the personal check but requires the saved type "organization".
            if(verifyBean!=null && !TextUtils.isEmpty(verifyBean.detail.type) && "organization".equals(verifyBean.detail.type)
                    && verifyBean.detail.fundPurpose != null && !verifyBean.detail.fundPurpose.isEmpty()){
                List<ProjectUploadImageUnitCard> cardList = ProjectImageCardHelper.buildCardsFromPaths(verifyBean.detail.fundPurpose);
                this.orgFundCard.insertImageCards(cardList);
            }
        }
        return this.orgFundCard;
    }


    /**
     * 收款人手持身份证照片
     */
    private ProjectUploadMainCard buildIdCardUploadCard() {
        // Built once. When saved creator data exists, the saved image creator.img is placed on it,
        // and submitVerifyInfo later wraps that image bean as creatorIdImgPreview.
        if (this.idCardImageCard == null) {
            this.idCardImageCard = ProjectUploadMainCard.newInstanceForTitleAndSubTitleAndBottomTip(
                    ProjectBaseCard.newPaddingVertical(30, 20),
                    "证明信息", "收款人手持身份证照片", "身份证上的所有信息必须清晰可见，必须能看清身份证号");
            this.idCardImageCard.cardId = 2024;
            this.idCardImageCard.bgIcon = R.mipmap.ic_project_edit_card_id;
            this.idCardImageCard.icon = R.mipmap.ic_project_edit_rela;
            this.idCardImageCard.bgText = "上传收款人手持身份证照片";
            this.idCardImageCard.errorMsg = "请上传收款人手持身份证照片";
            //示例图片
            this.idCardImageCard.clickImageAlertTip = true;
            this.idCardImageCard.urlTip = "https://m2.fundraising.example/project/apptips/card2.html";
            if(verifyBean!=null&&verifyBean.detail.creator!=null) {
                this.idCardImageCard.setImage(verifyBean.detail.creator.img);
            }
        }
        return this.idCardImageCard;
    }

    /**
     * Built once with id 2028. The saved qualification image from detail.org is shown when present
     * and read back as orgQualificationPreview on submit.
     */
    private ProjectUploadMainCard buildOrgQualificationCard() {
        if (this.orgQualificationCard == null) {
            this.orgQualificationCard = ProjectUploadMainCard.newInstanceForTitleAndSubTitleAndBottomTip(
                    ProjectBaseCard.newPaddingVertical(20, 20),
                    "证明信息", "组织机构资质证明", "组织机构资质证明照片上的所有信息必须清晰可见");
            this.orgQualificationCard.cardId = 2028;
            this.orgQualificationCard.icon = R.mipmap.ic_project_edit_organize;
            this.orgQualificationCard.bgIcon = R.mipmap.ic_project_edit_organize_index;
            this.orgQualificationCard.bgText = "上传组织机构资质证明照片";
            this.orgQualificationCard.clickImageAlertTip = true;
            this.orgQualificationCard.errorMsg = "请上传组织机构资质证明照片";
            this.orgQualificationCard.urlTip = "https://m2.fundraising.example/project/apptips/qualification.html";
            if(verifyBean!=null && verifyBean.detail.org != null) {
                this.orgQualificationCard.setImage(verifyBean.detail.org.qualification);
            }
        }
        return this.orgQualificationCard;
    }

    /**
     * Organization name and contact are prefilled from detail.org only when that part of the saved
     * data exists; submit reads them back as orgName and orgContact.
     */
    private ProjectOrganizeInfoCard buildOrganizeInfoCard() {
        if (this.organizeInfoCard == null) {
            this.organizeInfoCard = new ProjectOrganizeInfoCard(ProjectBaseCard.newPaddingBottom(30));
            this.organizeInfoCard.cardId = 2043;
            if(verifyBean!=null && verifyBean.detail.org != null) {
                this.organizeInfoCard.organizeName = verifyBean.detail.org.name;
                this.organizeInfoCard.organizePhone = verifyBean.detail.org.contact;
            }
        }
        return this.organizeInfoCard;
    }

    private ProjectTipCard buildTipCard() {
        // One cached tip card is returned to both the personal and the organization builders.
        if (this.tipCard == null) {
            this.tipCard = ProjectTipCard.newInstance("提示：以下信息仅用于项目验证，不会被泄露", ProjectBaseCard.newPaddingBottom(30));
        }
        return this.tipCard;
    }

    /**
     * 创建最底部电话卡片
     */
    private ProjectCenterTextCard buildPhoneCard() {
        // Rebuilt on every call. The text joins the project_edit_phone string resource with the
        // number through buildPhoneText.
        phoneCard = new ProjectCenterTextCard(buildPhoneText(getContext().getResources().getString(R.string.project_edit_phone), "12345678")
                , ProjectBaseCard.newPaddingVertical(20, 20));
        phoneCard.cardId = 2031;
        return phoneCard;

    }

    /**
     * The navigation card is added first so that selectNavByRelation can find it once saved data
     * arrives. Only status "1" fetches saved data; in every other case both loading indicators are
     * hidden at once, because nothing else would hide them.
     */
    @Override
    protected void refreshBankCards() {
        addNavigationCards();
        if("1".equals(status)){
            loadPayeeInfo();
        }else{
            view4.hideLoading();
            view4.hideLoading9();

        }
    }

    private void loadPayeeInfo(){
        // The first mapping function turns the response into its data, or throws when the response
        // carries an error. The second replaces any throwable with ErrorHelper's error observable,
        // so the subscriber below receives either the bean or one error.
        payeeInfoSubscription = ApiManager.getInstance().getApiService().getVerifyPayeeOther(uuid).map(new rx.functions.Func1<AppResponse<ProjectVerifyPayeeOtherGetBean>, ProjectVerifyPayeeOtherGetBean>() {
            @Override
            public ProjectVerifyPayeeOtherGetBean call(AppResponse<ProjectVerifyPayeeOtherGetBean> listAppResponse) {
                // A non-empty error string becomes an ErrorCodeException carrying that string;
                // otherwise data is passed on as it is, even when it is null.
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                }
                return listAppResponse.data;
            }
        }).onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<? extends ProjectVerifyPayeeOtherGetBean>>() {
            @Override
            public Observable<? extends ProjectVerifyPayeeOtherGetBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the loading view is hidden and the message is shown. verifyBean stays
                // null, so any cards built later start empty.
                view4.hideLoading();
                view4.hideLoading9();
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object projectVerifyPayeeOtherBean) {
                // The untyped value is cast back to the bean type produced by the mapping above.
                handleVerifyBean((ProjectVerifyPayeeOtherGetBean) projectVerifyPayeeOtherBean);
            }
        });
    }

    private void handleVerifyBean(ProjectVerifyPayeeOtherGetBean bean){
        view4.hideLoading();
        view4.hideLoading9();
        // The bean is stored before a tab is selected, so any card built from this point on can
        // prefill from it.
        this.verifyBean = bean;
        selectNavByRelation(bean);
    }

    private void selectNavByRelation(ProjectVerifyPayeeOtherGetBean bean){
        // The navigation card is looked up in the adapter by id 2032. If it is not there, nothing
        // is selected and the user picks a tab manually.
        ProjectBaseCard card = view4.getCardAdapter().findBaseCardByCardId(2032);
        if(card==null){
            return;
        }
        ProjectVerifyNavigationCard navigationCard = (ProjectVerifyNavigationCard) card;
        for(BaseCard baseCard:navigationCard.navigationData){
            // A saved relation of "个人" selects the 2033 unit and "组织" selects the 2036 unit,
            // passing that unit's index in navigationData (0 or 1 given the order in which they
            // were added). Any other relation selects nothing.
            if("个人".equals(bean.detail.relation)&&((ProjectVerifyNavigationUnitCard) baseCard).cardId == 2033){
                onNavigationSelected(0,navigationCard.navigationData.indexOf(baseCard),view4.getCardAdapter());
            }else if("组织".equals(bean.detail.relation)&&((ProjectVerifyNavigationUnitCard) baseCard).cardId == 2036){
                onNavigationSelected(0,navigationCard.navigationData.indexOf(baseCard),view4.getCardAdapter());
            }
        }
    }

    @Override
    protected void addNavigationCards(ProjectVerifyNavigationUnitCard unitCard) {
        // Chooses the card set by unit id; a unit with any other id adds no cards.
        if (unitCard.cardId == 2033) {
            buildPersonalCards();
        } else if(unitCard.cardId == 2036) {
            buildOrgCards();
        }
    }

    @Override
    protected void collectCardData() {
        // Submission needs a bank card in the adapter, which exists only after a tab's form has
        // been built; without one the call returns silently.
        ProjectBankCard payeeBankCard = (ProjectBankCard) view4.getCardAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        if (payeeBankCard == null) return;
        submitVerifyInfo();
    }

    @Override
    public void showBankCard(BankCardBean bankCardBean) {
        // The cardId of the new card is copied into id. The card is then attached to the first
        // bank card in the adapter, so submitVerifyInfo sends it as bankId instead of a typed
        // number.
        bankCardBean.id = bankCardBean.cardId;
        ProjectBankCard payeeBankCard = (ProjectBankCard) view4.getCardAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        if (payeeBankCard == null) return;
        payeeBankCard.bankCardBean = bankCardBean;
        submitVerifyInfo();
    }

    @Override
    public void showError5(String errorInfo) {
        // A failed bank-card add shows the network-error state and a toast with the message.
        view4.showNetworkError();
        ToastUtil.showShort(errorInfo);
    }

    @Override
    public void onCardValid() {
        // Uses the payee name from the first payee-info card in the adapter as the holder of the
        // card to add. If there is no such card, nothing is sent.
        ProjectPayeeInfoCard payeeInfoCard = (ProjectPayeeInfoCard) view4.getCardAdapter().findBaseCardIndexByClazz(ProjectPayeeInfoCard.class);
        if (payeeInfoCard == null) return;
        this.bankCardAdd.holder = payeeInfoCard.payeeName;
        accountPresenter.addBankCard(this.bankCardAdd);
    }

    @Override
    public void showCardNumberError(String cardNumber) {
        view4.showNetworkError();
        ToastUtil.showShort(cardNumber);
    }

    private void submitVerifyInfo( ) {
        // The selected navigation unit, obtained from the base class, decides which bean fields
        // are filled; with no selection nothing is submitted.
        ProjectVerifyNavigationUnitCard navigationCard = getSelectedNavigation();
        if (navigationCard == null) return;
        if (navigationCard.cardId == 2033) {
            ProjectVerifyPayeeOtherBean payeeOtherBean = new ProjectVerifyPayeeOtherBean();
            payeeOtherBean.verifyType = "personal";
            // Walks every card and picks sections by id plus an instanceof check, so a card of
            // another type that happens to share an id is ignored.
            for (BaseCard card : cards) {
                if(card.cardId == 2022) {
                    if(card instanceof ProjectPayeeInfoCard) {
                        ProjectPayeeInfoCard payeeInfoCard = (ProjectPayeeInfoCard) card;
                        payeeOtherBean.creatorName = payeeInfoCard.payeeName;
                        payeeOtherBean.creatorIdNumber = payeeInfoCard.payeeIdCard;
                        payeeOtherBean.creatorPhone = payeeInfoCard.payeePhone;
                    }
                }else if(card.cardId == 2023) {
                    if(card instanceof ProjectBankCard) {
                        ProjectBankCard payeeInfoCard = (ProjectBankCard) card;
                        // With no bound card attached, the bank name and the typed number are
                        // sent. With one attached, only bankId is sent, for example cardId "123"
                        // gives 123L. A cardId such as "abc" shows a toast and the bean is still
                        // submitted without a bankId.
                        if (payeeInfoCard.bankCardBean == null) {
                            payeeOtherBean.bankType = payeeInfoCard.bankBean.bank;
                            payeeOtherBean.bankNumber = payeeInfoCard.cardNo;
                        } else {
                            try {
                                payeeOtherBean.bankId = Long.parseLong(((ProjectBankCard) card).bankCardBean.cardId);
                            } catch (Exception e) {
                                ToastUtil.showShort("参数转化异常");
                            }
                        }
                    }
                }else if(card.cardId == 2024) {
                    if (card instanceof ProjectUploadMainCard) {
                        ProjectUploadMainCard uploadMainCard = (ProjectUploadMainCard) card;
                        // Wraps whatever image bean the upload card currently holds into the
                        // preview field.
                        payeeOtherBean.creatorIdImgPreview = new CommonCoverBean(uploadMainCard.imageBean);
                    }
                }else if(card.cardId == 2005) {
                    if(card instanceof ProjectUploadImageCard) {
                        ProjectUploadImageCard imageCard = (ProjectUploadImageCard) card;
                        List<ProjectUploadImageUnitCard> cardList = imageCard.imageCards;
                        // A null or empty image list returns from the whole method, so nothing is
                        // submitted and no progress is shown.
                        if (cardList == null || cardList.isEmpty()) return;
                        List<CommonCoverBean> imageList = new ArrayList<>();
                        for (BaseCard imageUnitCard : cardList) {
                            if (imageUnitCard instanceof ProjectUploadImageUnitCard) {
                                // Only unit cards with id 2006 are turned into previews; other
                                // units in the list are skipped.
                                if (imageUnitCard.cardId == 2006) {
                                    imageList.add(new CommonCoverBean(((ProjectUploadImageUnitCard) imageUnitCard).imageBean));
                                }
                            }
                        }
                        payeeOtherBean.fundPurposePreview = imageList;
                    }
                }
            }
            // Progress is shown before the asynchronous submit; the project is identified by uuid.
            view4.showProgress();
            interactor.submitPayeeOther(payeeOtherBean,uuid);

        } else if(navigationCard.cardId == 2036) {
            ProjectVerifyPayeeOtherBean payeeOtherBean = new ProjectVerifyPayeeOtherBean();
            // Same walk for the organization tab, using ids 2043, 2041, 2028 and the shared 2005,
            // with the same bank-card and empty-image rules.
            payeeOtherBean.verifyType = "organization";
            for (BaseCard card : cards) {
                if(card.cardId == 2043) {
                    if(card instanceof ProjectOrganizeInfoCard) {
                        ProjectOrganizeInfoCard organizeInfoCard = (ProjectOrganizeInfoCard) card;
                        payeeOtherBean.orgName = organizeInfoCard.organizeName;
                        payeeOtherBean.orgContact = organizeInfoCard.organizePhone;
                    }
                }else if(card.cardId == 2041) {
                    if(card instanceof ProjectBankCard) {
                        ProjectBankCard payeeInfoCard = (ProjectBankCard) card;
                        // Typed bank name and number are sent when no bound card is attached;
                        // otherwise the parsed bankId is sent, with a toast if parsing fails.
                        if (payeeInfoCard.bankCardBean == null) {
                            payeeOtherBean.bankType = payeeInfoCard.bankBean.bank;
                            payeeOtherBean.bankNumber = payeeInfoCard.cardNo;
                        } else {
                            try {
                                payeeOtherBean.bankId = Long.parseLong(((ProjectBankCard) card).bankCardBean.cardId);
                            } catch (Exception e) {
                                ToastUtil.showShort("参数转化异常");
                            }
                        }
                    }
                }else if(card.cardId == 2028) {
                    if(card instanceof ProjectUploadMainCard){
                        ProjectUploadMainCard uploadMainCard = (ProjectUploadMainCard) card;
                        payeeOtherBean.orgQualificationPreview = new CommonCoverBean(uploadMainCard.imageBean);
                    }
                }else if(card.cardId == 2005) {
                    if(card instanceof ProjectUploadImageCard) {
                        ProjectUploadImageCard imageCard = (ProjectUploadImageCard) card;
                        List<ProjectUploadImageUnitCard> cardList = imageCard.imageCards;
                        // An empty or missing fund-image list ends the method here as well, before
                        // any submit.
                        if (cardList == null || cardList.isEmpty()) return;
                        List<CommonCoverBean> imageList = new ArrayList<>();
                        for (BaseCard imageUnitCard : cardList) {
                            if (imageUnitCard instanceof ProjectUploadImageUnitCard) {
                                if (imageUnitCard.cardId == 2006) {
                                    imageList.add(new CommonCoverBean(((ProjectUploadImageUnitCard) imageUnitCard).imageBean));
                                }
                            }
                        }
                        payeeOtherBean.fundPurposePreview = imageList;
                    }
                }
            }
            // Shows progress and then submits the organization bean for the same uuid.
            view4.showProgress();
            interactor.submitPayeeOther(payeeOtherBean,uuid);
        }
    }


    @Override
    public void showWarning(String message) {
        // The message is not displayed. The page switches to the network-error state and reloads
        // instead.
        view4.showNetworkError();
        reload();
    }

    @Override
    public void showNotice(String message) {
        // Unlike showWarning, the message is shown as a toast and there is no reload.
        view4.showNetworkError();
        ToastUtil.showShort(message);
    }

    @Override
    public void release() {
        // Releases the base class, the interactor and the bank-card presenter, then drops the view
        // reference.
        super.release();
        if (payeeInfoSubscription != null && !payeeInfoSubscription.isUnsubscribed()) {
            payeeInfoSubscription.unsubscribe();
        }
        if(interactor!=null) {
            interactor.release();
        }
        if(accountPresenter!=null) {
            accountPresenter.release();
        }
        if (view4 != null) view4 = null;
    }

    @Override
    protected void handleBankCards(List<BankCardBean> bankCards) {
        // Keeps the new list and pushes it into whichever bank cards have already been built. It
        // then refreshes the adapter row at the index in cards of the first bank card the adapter
        // holds.
        super.handleBankCards(bankCards);
        this.bankCards = bankCards;
        if(orgBankCard!=null) {
            orgBankCard.insertEventBus(this.bankCards);
        }
        if(personalBankCard!=null) {
            personalBankCard.insertEventBus(this.bankCards);
        }
        ProjectBaseCard selectCard = view4.getCardAdapter().findBaseCardIndexByClazz(ProjectBankCard.class);
        view4.getCardAdapter().notifyItemChanged(cards.indexOf(selectCard));
    }

}
