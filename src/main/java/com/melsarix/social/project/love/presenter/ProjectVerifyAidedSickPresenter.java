/*
 * Drives a verification form for an aided sick person's fundraising project, shown as a list of
 * cards: a tip, an ID-card or birth-certificate upload, a group of medical-proof uploads, optional
 * poverty and relationship uploads, a commit button and a centered phone tip. saveCards loads the
 * bean and flags from a Bundle, and createCards builds the cards from them. getAdapter holds back
 * submission until at least four medical proofs are present. collectCardData then copies each
 * card's image back into the bean by card id and sends it. A successful response finishes the view
 * with RESULT_OK, opening the payee page first when the project is new.
 */
package com.melsarix.social.project.love.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers.ProjectStatusHelper.RelationType;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.cache.WeakListenerRegistry;
import com.melsarix.social.project.love.alert.ProjectTipView;
import com.melsarix.social.project.love.bean.ProjectVerifyAidedSickBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
import com.melsarix.social.project.love.card.ProjectUploadMain3Card;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.ui.adapter.providers.ProjectUploadMain2Provider;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 项目校验
 */
public class ProjectVerifyAidedSickPresenter extends ProjectSickCardPresenter implements ProjectBasePresenter, ProjectUploadMain2Provider.OnDeleteImgListener, ProjectUploadMain2Provider.OnUpdatImgClickListener {

    /**
     * The same view object handed to the superclass, kept with its tip-view type to show loading,
     * set the result and finish; release sets it to null.
     */
    private ProjectTipView view7;
    /**
     * Bean that is both read to pre-fill each upload card and overwritten by collectCardData
     * before submission. createCards dereferences it, so it must already have been loaded from a
     * Bundle.
     */
    private ProjectVerifyAidedSickBean content;
    /**
     * Each flag adds one extra upload card in createCards, but only when propertyVersion is at
     * least 1; both default to false when the key is missing.
     */
    protected boolean lowSecurity, poorHousehold;
    /**
     * Stored lowercased; null or empty means no relationship card is built.
     */
    protected String relationship;
    /**
     * getInt yields 0 for a missing key, which hides all poverty and relationship cards;
     * propertyStatus is only carried through the Bundle in this class.
     */
    protected int propertyVersion, propertyStatus;

    public ProjectVerifyAidedSickPresenter(Context context, ProjectTipView view) {
        super(context, view);
        this.view7 = view;
    }


    @Override
    public void saveCards(Bundle bundle, Bundle savedInstanceState) {
        // The superclass runs first. A non-null extras bundle wins, and savedInstanceState is then
        // not read here at all.
        super.saveCards(bundle, savedInstanceState);
        if (bundle != null) {
            loadFromBundle(bundle);
        } else {
            loadFromBundle(savedInstanceState);
        }
    }

    /**
     * A null bundle leaves every field unchanged. relationship is only replaced when the key
     * exists, so an earlier value survives a bundle without it. The lowercase form is what
     * createCards compares with the RelationType values.
     */
    private void loadFromBundle(Bundle bundle) {
        if (bundle != null) {
            content = bundle.getParcelable("content");
            lowSecurity = bundle.getBoolean("low_security", false);
            poorHousehold = bundle.getBoolean("poor_household", false);
            String tempRelationship = bundle.getString("relationship_with_patients");
            if (tempRelationship != null) {
                relationship = tempRelationship.toLowerCase();
            }
            propertyVersion = bundle.getInt("property_version");
            propertyStatus = bundle.getInt("property_status");
        }
    }

    @Override
    public void restoreCards(Bundle outState, ProjectCardAdapter adapter) {
        super.restoreCards(outState, adapter);
        // These keys must match loadFromBundle exactly, otherwise the values come back as defaults
        // after recreation.
        outState.putParcelable("content", content);
        outState.putBoolean("low_security", lowSecurity);
        outState.putBoolean("poor_household", poorHousehold);
        outState.putString("relationship_with_patients", relationship);
        outState.putInt("property_status", propertyStatus);
        outState.putInt("property_version", propertyVersion);
    }

    /**
     * Appends cards to the inherited list in display order. The card ids set here are the keys
     * that collectCardData and the delete/upload listeners use to find each card again, so
     * changing one needs the same change there.
     */
    @Override
    protected void createCards() {
        // 提示
        ProjectTipCard temp = ProjectTipCard.newInstance("", ProjectBaseCard.newPadding(10, 0));
        // collectCardData has no branch for 2040, so the tip card never touches the bean.
        temp.cardId = 2040;
        // index "1" selects the ID-card variant for both the tip and the first upload card; any
        // other value, null included, gives the birth-certificate variant.
        if (("1".equals(index))) {

            temp.tipContent = "提示: 身份证号信息仅用于审核，不会被泄露";
        } else {
            temp.tipContent = "提示: 以下信息仅用于项目验证，不会被泄露";
        }
        cards.add(temp);

        ProjectUploadMain2Card mCard;
        if (("1".equals(index))) {
            mCard = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPadding(15, 15), "", "");
            mCard.tipTop = "身份证上的所有信息必须清晰可见，必须能看清身份证号";
            mCard.bgText = "手持身份证";
            // The subtitle combines a resource string with the aided person's name from content.
            mCard.subTitle = formatSubTitle(getContext().getResources().getString(R.string.project_sick_verify_id_card), content.aidedName);
            // 身份证图片提示
            mCard.clickImageAlertTip = true;
            mCard.urlTip = "https://m2.fundraise.example/project/apptips/card.html";
            mCard.errorMsg = "请上传患者手持身份证照片";
        } else {
            mCard = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPadding(15, 15), "", "");
            mCard.tipTop = "出生证明上的所有信息必须清晰可见，必须能看清出生证明编号";
            mCard.bgText = "上传患者出生证明照片";
            mCard.subTitle = formatSubTitle(getContext().getResources().getString(R.string.project_sick_verify_birsh_card), content.aidedName);
            // 出生证明图片提示
            mCard.clickImageAlertTip = true;
            mCard.urlTip = "https://m2.fundraise.example/project/apptips/birthCertificate.html";
            mCard.errorMsg = "出生证明";
        }
        // Pre-fills the card with an already uploaded preview, so revisiting the form shows
        // earlier uploads.
        mCard.setImageBean(content.aidedIdImgPreview);
        mCard.cardId = 2016;
        mCard.bgIcon = R.mipmap.bg2_upload_image_item;
        // 关闭提示
        mCard.closeHint = true;
        cards.add(mCard);

        // The six medical-proof cards go into their own list and are nested in one
        // ProjectUploadMain3Card, not added to cards directly. getAdapter counts images inside
        // that group, and collectCardData must flatten it to reach them.
        List<BaseCard> mCards = new ArrayList<>();
        mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        mCard.cardId = 2017;
        mCard.bgIcon = R.mipmap.bg2_upload_image_item;
        mCard.bgText = "诊断证明";
        mCard.setImageBean(content.hospitalDiagnosisPreview);
        // 图片提示
        mCard.clickImageAlertTip = true;
        mCard.urlTip = " https://m2.fundraise.example/project/apptips/diagnostiCcertificate.html";
        mCard.errorMsg = "请上传诊断结果";
        // Each proof is optional on its own; the at-least-four rule is enforced in getAdapter
        // instead.
        mCard.isNecessary = false;
        mCard.flag = true;
        mCards.add(mCard);

        mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        mCard.cardId = 2018;
        mCard.bgIcon = R.mipmap.bg2_upload_image_item;
        mCard.bgText = "收费票据";
        mCard.setImageBean(content.hospitalTicketPreview);
        // 图片提示
        mCard.clickImageAlertTip = true;
        mCard.urlTip = "https://m2.fundraise.example/project/apptips/payment.html";
        mCard.errorMsg = "请上传收费票据";
        mCard.isNecessary = false;
        mCard.flag = true;
        mCards.add(mCard);

        mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        mCard.cardId = 2019;
        mCard.bgIcon = R.mipmap.bg2_upload_image_item;
        mCard.bgText = "病例";
        mCard.setImageBean(content.hospitalRecordPreview);
        // 图片提示
        mCard.clickImageAlertTip = true;
        mCard.urlTip = "https://m2.fundraise.example/project/apptips/medical.html";
        mCard.errorMsg = "请上传病例";
        mCard.isNecessary = false;
        mCard.flag = true;
        mCards.add(mCard);

        mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        mCard.cardId = 2020;
        mCard.bgIcon = R.mipmap.bg2_upload_image_item;
        mCard.bgText = "检查报告";
        mCard.setImageBean(content.hospitalCertificatesPreview);
        // 图片提示
        mCard.clickImageAlertTip = true;
        mCard.urlTip = "https://m2.fundraise.example/project/apptips/report.html";
        mCard.errorMsg = "请上传检查报告";
        mCard.isNecessary = false;
        mCard.flag = true;
        mCards.add(mCard);

        mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        mCard.cardId = 2021;
        mCard.bgIcon = R.mipmap.bg2_upload_image_item;
        mCard.bgText = "出入院证明";
        mCard.setImageBean(content.hospitalAdmissionPreview);
        // 图片提示
        mCard.clickImageAlertTip = true;
        mCard.urlTip = "https://m2.fundraise.example/project/apptips/hospital.html";
        mCard.errorMsg = "请上传出入院证明";
        mCard.isNecessary = false;
        mCard.flag = true;
        mCards.add(mCard);

        mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        mCard.cardId = 2050;
        mCard.bgIcon = R.mipmap.bg2_upload_image_item;
        mCard.bgText = "其他证明";
        mCard.setImageBean(content.hospitalSupplementPreview);
        // 图片提示
        mCard.clickImageAlertTip = true;
        mCard.errorMsg = "请上传其他证明";
        mCard.isNecessary = false;
        mCard.flag = true;
        mCards.add(mCard);

        // The group card carries the header and the at-least-four hint, while its children keep
        // their own ids 2017 to 2021 and 2050.
        ProjectUploadMain3Card mCard3 = ProjectUploadMain3Card.newInstanceForSubTitleAndTopTip(ProjectBaseCard.newPadding(15, 15),
                "医疗证明 (至少提供四种)",
                "请至少提供诊断证明、收费票据、病历、检查报告、出入院证明等中的四种，上传的证明越齐全，通过的概率越大！");
        mCard3.cards.addAll(mCards);
        cards.add(mCard3);

        // Poverty and relationship cards exist only for propertyVersion 1 or higher. With 0, none
        // of cards 2061 to 2063 is built, and their bean fields keep their loaded values on
        // submit.
        if (propertyVersion >= 1) {

            if (poorHousehold) {
                // 建档立卡证明
                mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0));
                mCard.title = "上传" + "建档立卡" + "证明图片";
                String msg = String.format(getContext().getResources().getString(R.string.zb_update_picture_prompt), "建档立卡");
                mCard.tipTop = msg;
                mCard.bgText = "上传图片";
                mCard.clickImageAlertTip = true;
                mCard.isNecessary = false;
                mCard.errorMsg = "请上传建档立卡证明图片";

                mCard.setImageBean(content.putOnRecordPreview);
                mCard.cardId = 2061;
                mCard.bgIcon = R.mipmap.bg2_upload_image_item;
                mCard.urlTip = "https://m2.fundraise.example/project/apptips/poor-card.html";
                // Only these three optional cards register this presenter as a listener, which is
                // why onDeleteImg and onUpdateImgClick handle just ids 2061 to 2063.
                mCard.deleteImgListener = this;
                mCard.updatImgClickListener = this;
                cards.add(mCard);

            }
            if (lowSecurity) {
                // 低保证明
                mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0));
                mCard.title = "上传" + "低保" + "证明图片";
                String msg = String.format(getContext().getResources().getString(R.string.zb_update_picture_prompt), "低保");
                mCard.tipTop = msg;
                mCard.bgText = "上传图片";
                mCard.clickImageAlertTip = true;
                mCard.isNecessary = false;
                mCard.errorMsg = "请上传低保证明图片";

                mCard.setImageBean(content.subsistenceAllowancePreview);
                mCard.cardId = 2062;
                mCard.bgIcon = R.mipmap.bg2_upload_image_item;
                mCard.urlTip = "https://m2.fundraise.example/project/apptips/low-income.html";
                mCard.deleteImgListener = this;
                mCard.updatImgClickListener = this;
                cards.add(mCard);
            }
            // 发起人关系
            if (!TextUtils.isEmpty(relationship) && !relationship.equals(RelationType.MYSELF.getValue())) {
                mCard = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0));
                mCard.title = "上传" + "发起人和患者关系证明图片";
                mCard.bgText = "上传图片";
                mCard.isNecessary = false;
                mCard.setImageBean(content.relationshipPreview);
                mCard.cardId = 2063;
                mCard.bgIcon = R.mipmap.bg2_upload_image_item;
                mCard.deleteImgListener = this;
                mCard.updatImgClickListener = this;
                if (relationship.equals(RelationType.FAMILY.getValue())) {
                    mCard.title = "上传" + "发起人和患者关系证明图片";
                    mCard.clickImageAlertTip = true;
                    mCard.urlTip = "https://m2.fundraise.example/project/apptips/huseholdRegister2.html";
                    String msg = String.format(getContext().getResources().getString(R.string.relationship_update_picture_prompt), "近亲属");
                    mCard.tipTop = msg;
                } else if (relationship.equals(RelationType.GUARDIAN.getValue())) {
                    mCard.title = "上传" + "发起人和患者关系证明图片";
                    mCard.clickImageAlertTip = true;
                    mCard.urlTip = "https://m2.fundraise.example/project/apptips/birthCertificate.html";
                    String msg = String.format(getContext().getResources().getString(R.string.relationship_guardian_update_picture_prompt), "监护人");
                    mCard.tipTop = msg;
                } else if (relationship.equals(RelationType.OTHER.getValue())) {
                    mCard.title = "上传" + "授权委托书";
                    String msg = getContext().getResources().getString(R.string.relationship_other_update_picture_prompt);
                    mCard.tipTop = msg;
                }
                // errorMsg follows the final title. For OTHER the title is "上传授权委托书", so the
                // message becomes "请上传授权委托书".
                mCard.errorMsg = "请" + mCard.title;
                cards.add(mCard);
            }


        }


        // A status of "0" labels the button as the step to the payee info; every other value, null
        // included, shows the plain submit label.
        String v5BtnText = "0".equals(status) ? "下一步收款信息" : "提交";
        ProjectCommitBtnCard commitBtn = new ProjectCommitBtnCard(v5BtnText, true,
                ProjectBaseCard.newPadding(50, 10));
        // Ids 3001 and 2031 have no branch in collectCardData, so neither card contributes to the
        // bean.
        commitBtn.cardId = 3001;
        commitBtn.eventKey = "event_key_project_verify_commit";
        cards.add(commitBtn);
        // 居中提示
        ProjectCenterTextCard verifyTip = new ProjectCenterTextCard(formatPhoneTip(getContext().getResources().getString(R.string.project_edit_phone), "00000000"),
                ProjectBaseCard.newPaddingVertical(20, 20));
        verifyTip.isShowClause = false;
        verifyTip.cardId = 2031;
        cards.add(verifyTip);

    }

    /**
     * Adds nothing to the superclass behavior.
     */
    @Override
    public void refreshCards() {
        super.refreshCards();
    }

    /**
     * Copies the current images back into content and then submits it. The top-level list is
     * extended with the children of every ProjectUploadMain3Card, since the medical-proof cards
     * live only inside that group.
     */
    @Override
    protected void collectCardData() {
        // 遍历，找到每种证明文件的上传内容
        List<BaseCard> cardList = new ArrayList<>();
        cardList.addAll(cards);
        for (BaseCard card : cards) {
            if (card instanceof ProjectUploadMain3Card) {
                cardList.addAll(((ProjectUploadMain3Card) card).cards);
            }
        }
        for (BaseCard card : cardList) {
            // Each matched id is cast to ProjectUploadMain2Card, so these ids must stay on cards
            // of that type. The ID image is stored as a single CommonCoverBean, while every other
            // field gets a one-element list. A card without an image sets its field to null,
            // clearing an earlier upload.
            if (card.cardId == (2016)) {//身份证或出生证明
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    CommonCoverBean imageBean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    content.aidedIdImgPreview = imageBean;
                } else {
                    content.aidedIdImgPreview = null;
                }
            } else if (card.cardId == (2017)) {//诊断证明
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.hospitalDiagnosisPreview = beanList;
                } else {
                    content.hospitalDiagnosisPreview = null;
                }
            } else if (card.cardId == (2018)) {//收费票据
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.hospitalTicketPreview = beanList;
                } else {
                    content.hospitalTicketPreview = null;
                }
            } else if (card.cardId == (2019)) {//病例
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.hospitalRecordPreview = beanList;
                } else {
                    content.hospitalRecordPreview = null;
                }
            } else if (card.cardId == (2020)) {//检查报告
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.hospitalCertificatesPreview = beanList;
                } else {
                    content.hospitalCertificatesPreview = null;
                }
            } else if (card.cardId == (2021)) {//出入院证明
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.hospitalAdmissionPreview = beanList;
                } else {
                    content.hospitalAdmissionPreview = null;
                }
            } else if (card.cardId == (2050)) {//其它证明
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.hospitalSupplementPreview = beanList;
                } else {
                    content.hospitalSupplementPreview = null;
                }
            } else if (card.cardId == (2061)) {//建档立卡
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.putOnRecordPreview = beanList;
                } else {
                    content.putOnRecordPreview = null;
                }
            } else if (card.cardId == (2062)) {//低保
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.subsistenceAllowancePreview = beanList;
                } else {
                    content.subsistenceAllowancePreview = null;
                }
            } else if (card.cardId == (2063)) {//发起人关系
                ProjectUploadMain2Card projectUploadMain3Card = (ProjectUploadMain2Card) card;
                if (projectUploadMain3Card.imageBean != null) {
                    List<CommonCoverBean> beanList = new ArrayList<>();
                    CommonCoverBean bean = new CommonCoverBean(projectUploadMain3Card.imageBean);
                    beanList.add(bean);
                    content.relationshipPreview = beanList;
                } else {
                    content.relationshipPreview = null;
                }
            }

        }

        // Called only after the copy loop has finished; the request itself runs asynchronously.
        submitVerify(content);
    }

    private void submitVerify(ProjectVerifyAidedSickBean content) {

        // Loading stays visible until onNext or onError hides it; onCompleted does nothing.
        view7.showLoading();
        RxHelper.add(ApiManager.getInstance().getApiService()
                .submitAidedSickVerify(content, uuid)
                .map(new Func1<AppResponse<ProjectVerifyAidedSickBean>, ProjectVerifyAidedSickBean>() {
                    @Override
                    public ProjectVerifyAidedSickBean call(AppResponse<ProjectVerifyAidedSickBean> tAppResponse) {
                        // A response with a non-empty error string becomes an ErrorCodeException,
                        // so server-side failures reach onError the same way as transport errors.
                        // Otherwise data is passed on, even when it is null.
                        if (!TextUtils.isEmpty(tAppResponse.error)) {
                            throw new ErrorCodeException(tAppResponse.error);
                        }
                        return tAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectVerifyAidedSickBean>>() {
                    @Override
                    public Observable<? extends ProjectVerifyAidedSickBean> call(Throwable throwable) {
                        // Every error, including the one thrown above, is turned by ErrorHelper
                        // into an error observable for the subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectVerifyAidedSickBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ProjectVerifyAidedSickBean projectVerifyBean) {
                        onSuccess(projectVerifyBean);
                    }

                    // A plain helper called from onNext, not a Subscriber callback. The returned
                    // bean is not used, and the activity result carries no data.
                    public void onSuccess(ProjectVerifyAidedSickBean content) {
                        view7.hideLoading();
                        view7.setResult(Activity.RESULT_OK, null);
                        // Reads the outer presenter's status: null or "0" opens the payee page
                        // before the view finishes; any other status just finishes.
                        if (ProjectVerifyAidedSickPresenter.this.status == null || "0".equals(ProjectVerifyAidedSickPresenter.this.status)) {

                            openPayeePage();
                        }
                        view7.finishView();
                    }


                    @Override
                    public void onError(Throwable e) {
                        view7.hideLoading();
                        // Only hides loading and shows the message. The view stays open, so the
                        // user can submit again.
                        ToastUtil.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * For uuid "abc" the result is projectLoveBrowseUri followed by /abc/verify/payee, with
     * category_id set to type, verify_state 0 and type action; UriRouter decides which screen
     * opens.
     */
    private void openPayeePage() {
        Uri uri = Router.RouterUris.projectLoveBrowseUri.buildUpon()
                .appendPath(uuid)
                .appendPath("verify")
                .appendPath("payee")
                .appendQueryParameter("category_id", type)
                .appendQueryParameter("verify_state", "0")
                .appendQueryParameter("type", "action")
                .build();
        UriRouter.openUri(getContext(), uri);
    }

    @Override
    public void release() {
        // view7 is dropped after the superclass releases, and the WeakListenerRegistry singleton
        // is cleared as a whole. Nothing that uses view7 should run on this presenter afterwards.
        super.release();
        if (view7 != null) {
            view7 = null;
        }
        WeakListenerRegistry.getInstance().clear();
    }

    /**
     * 检测选择情况
     *
     * @return 选择状态
     */
    @Override
    public TemplateItemState getAdapter() {
        // The adapter's own check runs first, and an unselected state is returned unchanged. Only
        // the first ProjectUploadMain3Card is then inspected, since the loop breaks after it, and
        // its children with a non-null image are counted. Example: diagnosis, ticket and report
        // uploaded gives 3, so the state becomes unselected with the at-least-four message; four
        // or more keeps the adapter's result. A null cards list skips the count.
        TemplateItemState state = view7.getCardAdapter().check();
        if (!state.selected) return state;
        //检测医疗证明是否至少上传了四种
        if (cards != null) {
            int number = 0;//用于记录医疗证明的上传条数
            for (BaseCard card : cards) {
                if (card instanceof ProjectUploadMain3Card) {
                    ProjectUploadMain3Card uploadMain3Card = (ProjectUploadMain3Card) card;
                    for (BaseCard baseCard : uploadMain3Card.cards) {
                        if (baseCard instanceof ProjectUploadMain2Card) {
                            ProjectUploadMain2Card uploadMain2Card = (ProjectUploadMain2Card) baseCard;
                            if (uploadMain2Card.imageBean != null)
                                number++;
                        }
                    }
                    break;
                }
            }
            if (number < 4) {
                state.selected = false;
                state.template = "请至少选择四种医疗证明";
                return state;
            }
        }

        return state;
    }

    @Override
    public void onDeleteImg(int cardId) {
        // Records one analytics event per card id and changes no state; ids other than 2061 to
        // 2063 are ignored.
        switch (cardId) {
            case 2061:
                StatisticsManager.getInstance().trackFileEvent("Button_JiandanglikaProve_Delete", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
                break;
            case 2062:
                StatisticsManager.getInstance().trackFileEvent("Button_Dibao_Delete", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
                break;
            case 2063:
                StatisticsManager.getInstance().trackFileEvent("Button_RelationProve_Delete", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
                break;
        }
    }

    @Override
    public void onUpdateImgClick(int cardId) {
        // Same id mapping as onDeleteImg, logging the success event name for the card instead of
        // the delete one.
        switch (cardId) {
            case 2061:
                StatisticsManager.getInstance().trackFileEvent("Button_JiandanglikaProve_Success", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
                break;
            case 2062:
                StatisticsManager.getInstance().trackFileEvent("Button_Dibao_Success", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
                break;
            case 2063:
                StatisticsManager.getInstance().trackFileEvent("Button_RelationProve_Success", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
                break;
        }
    }
}
