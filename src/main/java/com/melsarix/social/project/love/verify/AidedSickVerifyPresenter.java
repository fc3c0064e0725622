/*
 * Drives a project-verification form for an aided patient: it builds cards for an identity photo,
 * a group of medical-proof uploads and, depending on version and answers, a low-income proof and a
 * relationship proof. State comes from the saved instance bundle or, on first entry, from the
 * intent extras. saveState writes it back under the same keys. When the base class reports a
 * passed check, onCheckPassed copies each card's image into the shared aidedSick bean, and
 * submitVerify posts it and, on success, may open the payee page. getAdapterState tightens the
 * adapter's check so the filter stays hidden, with a message, until four medical proofs are
 * uploaded.
 */
package com.melsarix.social.project.love.verify;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.flow.WeakCache;
import com.melsarix.social.project.love.basic.ProjectStatusView;
import com.melsarix.social.project.love.bean.ProjectVerifyAidedSickBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
import com.melsarix.social.project.love.card.ProjectUploadMain3Card;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectUploadMain2Provider;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 项目验证
 */
public class AidedSickVerifyPresenter extends ProjectVerifyFragmentPresenter implements ProjectCollectView, ProjectUploadMain2Provider.OnDeleteImgListener, ProjectUploadMain2Provider.OnUpdatImgClickListener {

    /**
     * Form data shared by every step: restored from the bundle, read by loadCards to pre-fill
     * images, filled back by onCheckPassed and sent by submitVerify. Nothing in this class creates
     * it, so it must arrive under the "content" key before loadCards or onCheckPassed runs.
     */
    private ProjectVerifyAidedSickBean aidedSick;

    /**
     * 是否低保
     */
    protected boolean lowSecurity;
    /**
     * 发起人与受助人关系
     */
    protected String relationship;
    /**
     * Gates the newer layout: at 1 or above, loadCards may add the low-income and relationship
     * cards; below 1, neither appears.
     */
    protected int propertyVersion;
    /**
     * Only saved and restored here; no logic in this class reads it.
     */
    protected int propertyStatus;

    /**
     * Kept beside the base class's view so loading, results and adapter checks can reach it; set
     * to null in onDestroy.
     */
    private ProjectStatusView statusView;

    public AidedSickVerifyPresenter(Context context, ProjectStatusView v) {
        super(context, v);
        this.statusView = v;
    }

    /**
     * Reads one bundle into the fields; a null bundle leaves all of them as they were. A missing
     * int key reads as 0, so a bundle without "property_version" yields the older layout.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            aidedSick = savedInstanceState.getParcelable("content");
            lowSecurity = savedInstanceState.getBoolean("low_security", false);
            String relationshipPatients = savedInstanceState.getString("relationship_with_patients");
            if (relationshipPatients != null) {
                // Stored in lower case, so loadCards compares it with the relation values in that
                // form; a missing key leaves relationship unchanged.
                relationship = relationshipPatients.toLowerCase();
            }
            propertyVersion = savedInstanceState.getInt("property_version");
            propertyStatus = savedInstanceState.getInt("property_status");
        }
    }

    /**
     * 进入到受益人页面
     */
    private void openPayeeVerify() {
        // Builds the payee route from the project route: path segments uuid, verify, payee, plus
        // query values category_id from type, verify_state 0 and type action.
        Uri uri = ApiUrls.Route.PROJECT.buildUpon().
                appendPath(uuid).
                appendPath("verify").
                appendPath("payee").
                appendQueryParameter("category_id", type).
                appendQueryParameter("verify_state", "0").
                appendQueryParameter("type", "action").
                build();
        PageRouter.openUri(getContext(), uri);
    }

    @Override
    public void onReload() {
        super.onReload();
    }

    @Override
    protected void onCheckPassed() {
        // Flattens the top-level cards and the children of each upload group into one list,
        // because the medical-proof cards live inside a ProjectUploadMain3Card and a top-level
        // scan alone would miss them.
        List<BaseCard> list = new ArrayList<>();
        list.addAll(cards);
        for (BaseCard card : cards) {
            if (card instanceof ProjectUploadMain3Card) {
                list.addAll(((ProjectUploadMain3Card) card).cards);
            }
        }
        // Each known cardId is cast to ProjectUploadMain2Card, which holds because loadCards gives
        // these ids only to cards of that type. A card with no image clears the matching bean
        // field, so a deleted photo is not sent again.
        for (BaseCard card : list) {
            if (card.cardId == 2016) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    CommonCoverBean cimage = new CommonCoverBean(cardTemp.imageBean);
                    // The identity photo is kept as a single cover, while every other proof is
                    // stored as a one-element list.
                    aidedSick.aidedIdImgPreview = cimage;
                } else {
                    aidedSick.aidedIdImgPreview = null;
                }
            } else if (card.cardId == 2017) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    // For example, an uploaded diagnosis image becomes a list holding one cover;
                    // removing it sets the field to null rather than to an empty list.
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.hospitalDiagnosisPreview = list1;
                } else {
                    aidedSick.hospitalDiagnosisPreview = null;
                }
            } else if (card.cardId == 2018) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.hospitalTicketPreview = list1;
                } else {
                    aidedSick.hospitalTicketPreview = null;
                }
            } else if (card.cardId == 2019) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.hospitalRecordPreview = list1;
                } else {
                    aidedSick.hospitalRecordPreview = null;
                }
            } else if (card.cardId == 2020) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.hospitalCertificatesPreview = list1;
                } else {
                    aidedSick.hospitalCertificatesPreview = null;
                }
            } else if (card.cardId == 2021) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.hospitalAdmissionPreview = list1;
                } else {
                    aidedSick.hospitalAdmissionPreview = null;
                }
            } else if (card.cardId == 2050) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.hospitalSupplementPreview = list1;
                } else {
                    aidedSick.hospitalSupplementPreview = null;
                }
            } else if (card.cardId == 2062) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.subsistenceAllowancePreview = list1;
                } else {
                    aidedSick.subsistenceAllowancePreview = null;
                }
            } else if (card.cardId == 2063) {
                ProjectUploadMain2Card cardTemp = (ProjectUploadMain2Card) card;
                if (cardTemp.imageBean != null) {
                    List<CommonCoverBean> list1 = new ArrayList<>();
                    list1.add(new CommonCoverBean(cardTemp.imageBean));
                    aidedSick.relationshipPreview = list1;
                } else {
                    aidedSick.relationshipPreview = null;
                }
            }
        }
        // Sends the bean as it now stands; every edit above went into the same object that
        // saveState stores under "content".
        submitVerify(aidedSick);
    }

    @Override
    public ProjectFilter getAdapterState() {
        // Starts from the adapter's own check and only tightens it: a filter that is already not
        // visible is returned as is.
        ProjectFilter filter = statusView.getAdapter().check();
        if (filter.visible) {
            int pictureCnt = 0;
            // With no card list there is nothing to count, so the adapter's result is returned
            // unchanged.
            if (cards == null) {
                return filter;
            }
            // 只统计第一个医疗证明组中已上传的图片
            for (BaseCard card : cards) {
                if (card instanceof ProjectUploadMain3Card) {
                    for (BaseCard baseCard : ((ProjectUploadMain3Card) card).cards) {
                        if (baseCard instanceof ProjectUploadMain2Card && ((ProjectUploadMain2Card) baseCard).imageBean != null) {
                            pictureCnt++;
                        }
                    }

                    // Stops after the first group, so any later ProjectUploadMain3Card adds
                    // nothing to the count.
                    break;
                }
            }

            // Example: a diagnosis, a receipt and a report uploaded give a count of 3, so the
            // filter is hidden with the message asking for four proofs. A fourth upload lifts the
            // count to 4, and the adapter's result stands.
            if (pictureCnt < 4) {
                filter.visible = false;
                filter.keyword = "请至少选择四种医疗证明";
            }
        }

        return filter;
    }

    @Override
    protected void loadCards() {
        ProjectTipCard tipCard = ProjectTipCard.newInstance("", ProjectBaseCard.newPadding(10, 0));
        tipCard.cardId = 2040;
        // backType "1" picks the handheld identity-card wording for both the tip and the first
        // upload card; any other value, null included, picks the birth-certificate wording.
        if ("1".equals(backType)) {
            tipCard.tipContent = "提示: 身份证号信息仅用于审核，不会被泄露";
        } else {
            tipCard.tipContent = "提示: 以下信息仅用于项目验证，不会被泄露";
        }
        cards.add(tipCard);

        ProjectUploadMain2Card cardIDImg = ProjectUploadMain2Card.newInstanceForSubTitleAndBottomTip(ProjectBaseCard.newPadding(15, 15), "", "");

        if ("1".equals(backType)) {
            cardIDImg.tipTop = "身份证上的所有信息必须清晰可见，必须能看清身份证号";
            cardIDImg.bgText = "手持身份证";
            // Reads aidedSick.aidedName into the highlighted subtitle, so aidedSick must already
            // be restored here.
            cardIDImg.subTitle = highlightText(getContext().getResources().getString(R.string.project_sick_verify_id_card), aidedSick.aidedName);
            cardIDImg.clickImageAlertTip = true;
            cardIDImg.urlTip = "https://m2.crowdfund.example/project/apptips/card.html";
            cardIDImg.errorMsg = "请上传患者手持身份证照片";
        } else {
            cardIDImg.tipTop = "出生证明上的所有信息必须清晰可见，必须能看清出生证明编号";
            cardIDImg.bgText = "上传患者出生证明照片";
            cardIDImg.subTitle = highlightText(getContext().getResources().getString(R.string.project_sick_verify_birsh_card), aidedSick.aidedName);
            cardIDImg.clickImageAlertTip = true;
            cardIDImg.urlTip = "https://m2.crowdfund.example/project/apptips/birthCertificate.html";
            cardIDImg.errorMsg = "出生证明";
        }
        // Pre-fills from the bean so an image uploaded earlier shows again after a restore.
        cardIDImg.setImageBean(aidedSick.aidedIdImgPreview);
        cardIDImg.cardId = 2016;
        cardIDImg.bgIcon = R.mipmap.bg2_upload_image_item;
        cardIDImg.closeHint = true;
        cards.add(cardIDImg);


        // Children of the medical-proof group; the order they are added here is the order they
        // appear in and the order getAdapterState scans.
        List<ProjectBaseCard> list = new ArrayList<>();

        ProjectUploadMain2Card hospitalDiagnosis = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        hospitalDiagnosis.cardId = 2017;
        hospitalDiagnosis.bgIcon = R.mipmap.bg2_upload_image_item;
        hospitalDiagnosis.bgText = "诊断证明";
        hospitalDiagnosis.setImageBean(aidedSick.hospitalDiagnosisPreview);
        hospitalDiagnosis.clickImageAlertTip = true;
        hospitalDiagnosis.urlTip = " https://m2.crowdfund.example/project/apptips/diagnostiCcertificate.html";
        hospitalDiagnosis.errorMsg = "请上传诊断结果";
        // Each proof is marked as not required on its own, because the group's rule is a count of
        // four checked in getAdapterState rather than any single card.
        hospitalDiagnosis.isNecessary = false;
        hospitalDiagnosis.flag = true;
        list.add(hospitalDiagnosis);

        ProjectUploadMain2Card hospitalTicket = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        hospitalTicket.cardId = 2018;
        hospitalTicket.bgIcon = R.mipmap.bg2_upload_image_item;
        hospitalTicket.bgText = "收费票据";
        hospitalTicket.setImageBean(aidedSick.hospitalTicketPreview);
        hospitalTicket.clickImageAlertTip = true;
        hospitalTicket.urlTip = "https://m2.crowdfund.example/project/apptips/payment.html";
        hospitalTicket.errorMsg = "请上传收费票据";
        hospitalTicket.isNecessary = false;
        hospitalTicket.flag = true;
        list.add(hospitalTicket);

        ProjectUploadMain2Card hospitalRecord = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        hospitalRecord.cardId = 2019;
        hospitalRecord.bgIcon = R.mipmap.bg2_upload_image_item;
        hospitalRecord.bgText = "病例";
        hospitalRecord.setImageBean(aidedSick.hospitalRecordPreview);
        hospitalRecord.clickImageAlertTip = true;
        hospitalRecord.urlTip = "https://m2.crowdfund.example/project/apptips/medical.html";
        hospitalRecord.errorMsg = "请上传病例";
        hospitalRecord.isNecessary = false;
        hospitalRecord.flag = true;
        list.add(hospitalRecord);

        ProjectUploadMain2Card hospitalCertificate = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        hospitalCertificate.cardId = 2020;
        hospitalCertificate.bgIcon = R.mipmap.bg2_upload_image_item;
        hospitalCertificate.bgText = "检查报告";
        hospitalCertificate.setImageBean(aidedSick.hospitalCertificatesPreview);
        hospitalCertificate.clickImageAlertTip = true;
        hospitalCertificate.urlTip = "https://m2.crowdfund.example/project/apptips/report.html";
        hospitalCertificate.errorMsg = "请上传检查报告";
        hospitalCertificate.isNecessary = false;
        hospitalCertificate.flag = true;
        list.add(hospitalCertificate);

        ProjectUploadMain2Card hospitalAdmission = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        hospitalAdmission.cardId = 2021;
        hospitalAdmission.bgIcon = R.mipmap.bg2_upload_image_item;
        hospitalAdmission.bgText = "出入院证明";
        hospitalAdmission.setImageBean(aidedSick.hospitalAdmissionPreview);
        hospitalAdmission.clickImageAlertTip = true;
        hospitalAdmission.urlTip = "https://m2.crowdfund.example/project/apptips/hospital.html";
        hospitalAdmission.errorMsg = "请上传出入院证明";
        hospitalAdmission.isNecessary = false;
        hospitalAdmission.flag = true;
        list.add(hospitalAdmission);

        ProjectUploadMain2Card hospitalSupplement = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0, 0, 0));
        hospitalSupplement.cardId = 2050;
        hospitalSupplement.bgIcon = R.mipmap.bg2_upload_image_item;
        hospitalSupplement.bgText = "其他证明";
        hospitalSupplement.setImageBean(aidedSick.hospitalSupplementPreview);
        hospitalSupplement.clickImageAlertTip = true;
        hospitalSupplement.errorMsg = "请上传其他证明";
        hospitalSupplement.isNecessary = false;
        hospitalSupplement.flag = true;
        list.add(hospitalSupplement);

        // The group is the first ProjectUploadMain3Card added, which is the one getAdapterState
        // counts.
        ProjectUploadMain3Card hospitalCard = ProjectUploadMain3Card.newInstanceForSubTitleAndTopTip(ProjectBaseCard.newPadding(15, 15), "医疗证明 (至少提供四种)", "请至少提供诊断证明、收费票据、病历、检查报告、出入院证明等中的四种，上传的证明越齐全，通过的概率越大！");
        hospitalCard.cards.addAll(list);
        cards.add(hospitalCard);

        // Below version 1 both optional cards are skipped, so onCheckPassed never touches their
        // bean fields.
        if (propertyVersion >= 1) {      //新版本
            //低保证明
            if (lowSecurity) {
                // Shown only when the patient is marked low-income. Its listeners are this
                // presenter, so delete and upload taps on it reach the tracking in onDeleteImg and
                // onUpdateImgClick.
                ProjectUploadMain2Card layout2Card1 = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0));
                layout2Card1.title = "上传低保证明图片";
                layout2Card1.tipTop = String.format(getContext().getResources().getString(R.string.zb_update_picture_prompt), "低保");
                layout2Card1.bgText = "上传图片";
                layout2Card1.clickImageAlertTip = true;
                layout2Card1.isNecessary = false;
                layout2Card1.errorMsg = "请上传低保证明图片";
                layout2Card1.setImageBean(aidedSick.subsistenceAllowancePreview);
                layout2Card1.cardId = 2062;
                layout2Card1.bgIcon = R.mipmap.bg2_upload_image_item;
                layout2Card1.urlTip = "https://m2.crowdfund.example/project/apptips/low-income.html";
                layout2Card1.deleteImgListener = this;
                layout2Card1.updatImgClickListener = this;
                cards.add(layout2Card1);
            }

            //关系证明
            if (!TextUtils.isEmpty(relationship) && !(relationship.equals(ProjectHelper.ProjectStatus.SupporterRelation.MYSELF.getValue()))) {
                // Added unless relationship is empty or equals the MYSELF value. A relationship
                // that matches none of the three branches below keeps the default title and gets
                // no tip text or help link.
                ProjectUploadMain2Card layout2Card2 = ProjectUploadMain2Card.newInstanceForImage(ProjectBaseCard.newPadding(0, 0));
                layout2Card2.bgText = "上传图片";
                layout2Card2.isNecessary = false;
                layout2Card2.setImageBean(aidedSick.relationshipPreview);
                layout2Card2.cardId = 2063;
                layout2Card2.bgIcon = R.mipmap.bg2_upload_image_item;
                layout2Card2.deleteImgListener = this;
                layout2Card2.updatImgClickListener = this;

                String title = "上传发起人和患者关系证明图片";

                // FAMILY and GUARDIAN share the same title and differ only in the help link and
                // the prompt text.
                if (relationship.equals(ProjectHelper.ProjectStatus.SupporterRelation.FAMILY.getValue())) {       //亲属
                    layout2Card2.clickImageAlertTip = true;
                    layout2Card2.urlTip = "https://m2.crowdfund.example/project/apptips/huseholdRegister2.html";
                    layout2Card2.tipTop = String.format(getContext().getResources().getString(R.string.relationship_update_picture_prompt), "近亲属");
                    title = "上传发起人和患者关系证明图片";
                } else if (relationship.equals(ProjectHelper.ProjectStatus.SupporterRelation.GUARDIAN.getValue())) {//监护人
                    layout2Card2.clickImageAlertTip = true;
                    layout2Card2.urlTip = "https://m2.crowdfund.example/project/apptips/birthCertificate.html";
                    layout2Card2.tipTop = String.format(getContext().getResources().getString(R.string.relationship_guardian_update_picture_prompt), "监护人");
                    title = "上传发起人和患者关系证明图片";
                } else if (relationship.equals(ProjectHelper.ProjectStatus.SupporterRelation.OTHER.getValue())) {      //其他
                    layout2Card2.tipTop = getContext().getResources().getString(R.string.relationship_other_update_picture_prompt);
                    // For OTHER, the title changes to a request for a letter of authorization, and
                    // no help link or image alert is set.
                    title = "上传授权委托书";
                }
                layout2Card2.title = title;
                // The error message is built from the chosen title, so it always asks for exactly
                // what the title names.
                layout2Card2.errorMsg = "请" + title;
                cards.add(layout2Card2);
            }
        }

        // status "0" labels the button as the next step to the payee details; any other value,
        // null included, labels it as submit.
        String csBtnText = "0".equals(status) ? "下一步收款信息" : "提交";
        ProjectCommitBtnCard commitBtnCard = new ProjectCommitBtnCard(
                csBtnText, true, ProjectBaseCard.newPadding(50, 10));
        // The commit button sends its taps under this event key.
        commitBtnCard.cardId = 3001;
        commitBtnCard.eventKey = "event_key_project_verify_commit";
        cards.add(commitBtnCard);

        // Appends a centered line with a clickable phone number after the button.
        ProjectCenterTextCard cardPhone = new ProjectCenterTextCard(makeClickableText(getContext().getResources().getString(R.string.project_edit_phone), "555-0100"), ProjectBaseCard.newPaddingVertical(20, 20));
        cardPhone.isShowClause = false;
        cardPhone.cardId = 2031;
        cards.add(cardPhone);
    }

    @Override
    public void onDeleteImg(int cardId) {
        // Only the two optional cards are tracked; a delete on any other card id does nothing
        // here.
        if (cardId == 2063) {    //关系证明
            StatisticsManager.getInstance().trackFileEvent("Button_RelationProve_Delete", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
        } else if (cardId == 2062) {     //低保证明
            StatisticsManager.getInstance().trackFileEvent("Button_Dibao_Delete", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
        }
    }

    @Override
    public void onUpdateImgClick(int cardId) {
        // As with deletes, only upload taps on the relationship and low-income cards are recorded.
        if (cardId == 2063) {    //关系证明
            StatisticsManager.getInstance().trackFileEvent("Button_RelationProve_Success", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
        } else if (cardId == 2062) {     //低保证明
            StatisticsManager.getInstance().trackFileEvent("Button_Dibao_Success", "APP_WA_ProjectVerify_UploadMaterial", "FileClick");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this presenter's reference to the view. WeakCache is a shared singleton, so
        // clearing it affects every user of that cache, not just this screen.
        if (statusView != null) {
            statusView = null;
        }
        WeakCache.getInstance().clear();
    }

    @Override
    public void restoreState(Bundle savedInstanceState, Bundle intentExtras) {
        // The base class restores first. Then the saved instance state wins over the intent
        // extras, so a recreated screen keeps its edits instead of reloading the launch arguments.
        super.restoreState(savedInstanceState, intentExtras);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(intentExtras);
        }
    }

    @Override
    public void saveState(Bundle outState, ProjectCardAdapter cardAdapter) {
        super.saveState(outState, cardAdapter);
        // These keys must match the ones read in the private restoreState, or a restore will
        // silently fall back to defaults.
        outState.putParcelable("content", aidedSick);
        outState.putBoolean("low_security", lowSecurity);
        outState.putString("relationship_with_patients", relationship);
        outState.putInt("property_status", propertyStatus);
        outState.putInt("property_version", propertyVersion);
    }

    // 审核
    private void submitVerify(ProjectVerifyAidedSickBean aidedSick) {
        // Loading is shown before subscribing. onError and onNext each hide it, and onCompleted
        // does nothing.
        statusView.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().submitAidedSickVerify(aidedSick, uuid)
                .map(new rx.functions.Func1<AppResponse<ProjectVerifyAidedSickBean>, ProjectVerifyAidedSickBean>() {
                    @Override
                    public ProjectVerifyAidedSickBean call(AppResponse<ProjectVerifyAidedSickBean> response) {
                        // A non-empty error string in the response turns a successful reply into
                        // an ErrorCodeException, so server-side errors reach the error path just
                        // like network failures.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<? extends ProjectVerifyAidedSickBean>>() {
                    @Override
                    public Observable<? extends ProjectVerifyAidedSickBean> call(Throwable throwable) {
                        // Every failure, including the exception thrown above, goes to
                        // ErrorHandler2.networkError, and the Observable it returns decides what
                        // reaches the subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ProjectVerifyAidedSickBean>() {
                    @Override
                    public void onError(Throwable e) {
                        statusView.hideLoading();
                        // The toast shows the exception's message as is, so the text comes from
                        // whatever error reached this point.
                        ToastUtils.showCenteredShort(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectVerifyAidedSickBean projectVerifyAidedSickBean) {
                        statusView.hideLoading();
                        // Marks the result as OK before any navigation, then opens the payee page
                        // only when status is null or "0", and calls onComplete in both cases.
                        statusView.setResult(Activity.RESULT_OK, null);

                        if (status == null || "0".equals(status)) {
                            openPayeeVerify();
                        }
                        statusView.onComplete();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

        // Runs right after subscribing, without waiting for the request, so this personal-info
        // reporting happens whether or not the submit succeeds.
        PersonalInfoCollector.echoSecond(aidedSick.aidedIdType, aidedSick.aidedIdNumber);
        // Five entries under the project_verify scene; the two picture entries carry a fixed label
        // instead of any image data.
        CSReqSenseInfo[] sense = new CSReqSenseInfo[]{
                CSReqSenseInfo.from("name", "project_verify", aidedSick.aidedName),
                CSReqSenseInfo.from("id_card", "project_verify", aidedSick.aidedIdNumber),
                CSReqSenseInfo.from("disease", "project_verify", aidedSick.hospitalDisease),
                CSReqSenseInfo.from("id_card_pic", "project_verify", "图片"),
                CSReqSenseInfo.from("other_id_pic", "project_verify", "图片")
        };
        PersonalInfoCollector.uploadSenseInfoList(Arrays.asList(sense));
    }
}
