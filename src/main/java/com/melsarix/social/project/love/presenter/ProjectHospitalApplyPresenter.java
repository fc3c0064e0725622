/*
 * Runs the hospital application form. It learns the project uuid from saved bundles, asks
 * HospitalApplyModel whether the account is a hospital account, builds the form cards from that
 * answer, and submits the collected images and inpatient details after a confirmation dialog. The
 * model reports back through the HospitalAccountView methods implemented here: showHospitalAccount
 * builds the cards, and showSuccess, showError and showTip end or report a submission. mUuid is
 * shared across these steps and is set only in saveCards, so saveCards must run before createCards
 * and submitApply for the check and the submit to receive an id. Cards are matched at submit time
 * by numeric cardId, so the ids given while building must stay in step with those read in
 * submitApply.
 */
package com.melsarix.social.project.love.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.alert.ProjectRetryView;
import com.melsarix.social.project.love.api.HospitalApplyModel;
import com.melsarix.social.project.love.api.HospitalApplyModelImpl;
import com.melsarix.social.project.love.payee.view.HospitalAccountView;
import com.melsarix.social.project.love.bean.ProjectCheckHospitalAccountBean;
import com.melsarix.social.project.love.bean.ProjectIndexApplyBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectRecommendAccountCard;
import com.melsarix.social.project.love.card.ProjectTextCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.project.love.ui.ProjectIndexRecommendStateActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProjectHospitalApplyPresenter extends ProjectCardPresenter2 implements ProjectHospitalApplyView, HospitalAccountView {

    /**
     * Project uuid: read from bundles in saveCards, written back in restoreCards, and used for the
     * account check and for submission.
     */
    private String mUuid;

    private ProjectRetryView mView;

    /**
     * Built with this presenter as its callback, so model results arrive through the show methods
     * below.
     */
    private HospitalApplyModel mApplyModel;

    public ProjectHospitalApplyPresenter(Context context, ProjectRetryView view) {
        super(context, view);
        mView = view;
        mApplyModel = new HospitalApplyModelImpl(context, this);
    }

    @Override
    protected void createCards() {
        // Editing is turned off and no cards are added here; the list is filled later, when the
        // model calls showHospitalAccount.
        mView.setEditable(false);
        mApplyModel.checkHospitalAccount(mUuid);
    }

    private void buildHospitalCards(ProjectCheckHospitalAccountBean accountBean) {
        // A hospital account gets only a header text. Otherwise a recommend-account card with id
        // 4005, prefilled with the inpatient name and hospital, collects the inpatient details
        // that submitApply reads back.
        if (accountBean.isHospitalAccount) {
            ProjectTextCard infoHeaderCard = buildInfoHeaderCard();
            cards.add(infoHeaderCard);
        } else {
            ProjectRecommendAccountCard recommendAccountCard = new ProjectRecommendAccountCard(ProjectBaseCard.newPadding(20, 20));
            recommendAccountCard.cardId = 4005;
            recommendAccountCard.name = accountBean.inpatient;
            recommendAccountCard.hospital = accountBean.hospital;
            cards.add(recommendAccountCard);
        }
        //添加分割线
        cards.add(newDividerCard());
        //添加首页封面
        cards.add(buildCoverCard());
        //添加分割线
        cards.add(newDividerCard());
        //添加扶贫证明
        cards.add(buildPovertyProofCard());
        //添加分割线
        cards.add(newDividerCard());
        //添加医院证明
        cards.add(buildHospitalBillCard());
        //添加提交按钮
        ProjectCommitBtnCard commitBtnCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPadding(50, 10));
        // Ids set here (4001, 4002, 2005, 3001, 2031, 4005) identify the cards later; submitApply
        // relies on 4001, 4002, 2005 and 4005.
        commitBtnCard.cardId = 3001;
        cards.add(commitBtnCard);
        //添加联系客服
        ProjectCenterTextCard phoneCard = new ProjectCenterTextCard(makeLinkText(getContext().getResources().getString(R.string.project_edit_phone), "12345678"), ProjectBaseCard.newPaddingVertical(20, 20));
        phoneCard.cardId = 2031;
        cards.add(phoneCard);

        mView.showFailure();
    }


    @Override
    public void saveCards(Bundle savedCards, Bundle outCards) {
        // Parent handling runs first. The uuid comes from outCards when that bundle exists,
        // otherwise from savedCards; with neither bundle the view is finished and mUuid stays
        // null.
        super.saveCards(savedCards, outCards);
        if (outCards != null) {
            mUuid = outCards.getString("uuid");
        } else if (savedCards != null) {
            mUuid = savedCards.getString("uuid");
        } else {
            mView.finishView();
        }
    }


    private BaseCard buildHospitalBillCard() {
        ProjectUploadImageCard uploadImageCard = new ProjectUploadImageCard(ProjectBaseCard.newPadding(20, 20));
        uploadImageCard.cardId = 2005;
        // Allows up to 8 images and, unlike the cover and poverty-proof cards, sets no isNecessary
        // flag.
        uploadImageCard.maxNum = 8;
        uploadImageCard.isCheck = false;
        uploadImageCard.mainTitle = "上传医院费用证明";
        uploadImageCard.title = "费用证明";
        uploadImageCard.topTip = "目标金额超过15万的项目需提供医院费用证明或对应的费用单据";
        uploadImageCard.help = "";
        return uploadImageCard;
    }

    private BaseCard buildPovertyProofCard() {
        ProjectUploadMainCard uploadMainCard = ProjectUploadMainCard.newInstanceForImage(ProjectBaseCard.newPadding(15, 15));
        uploadMainCard.cardId = 4002;
        uploadMainCard.bgIcon = R.mipmap.ic_project_upload_green_bg;
        uploadMainCard.bgText = "上传县级以上贫困证明";
        uploadMainCard.title = "贫困证明";
        uploadMainCard.errorMsg = "请上传县级以上贫困证明";
        uploadMainCard.isNecessary = true;
        uploadMainCard.tipTop = "请提供县级以上带公章的贫困证明原件照片，照片信息如有模糊、太暗、反光、遮挡，则审核不予以通过。";
        return uploadMainCard;
    }

    private ProjectUploadMainCard buildCoverCard() {
        ProjectUploadMainCard uploadMainCard = ProjectUploadMainCard.newInstanceForImage(ProjectBaseCard.newPadding(15, 15));
        uploadMainCard.cardId = 4001;
        uploadMainCard.bgIcon = R.mipmap.ic_project_upload_green_bg;
        uploadMainCard.bgText = "上传首页展示图片";
        uploadMainCard.clickImageAlertTip = true;
        uploadMainCard.urlTip = "https://m2.app.example/project/apptips/homeRecommendUpoloadNeed.html";
        uploadMainCard.errorMsg = "请上传首页展示图片";
        uploadMainCard.help = "上传注意事项";
        uploadMainCard.title = "首页展示封面";
        uploadMainCard.isNecessary = true;
        return uploadMainCard;
    }

    private ProjectLineCard newDividerCard() {
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
    }


    private ProjectTextCard buildInfoHeaderCard() {
        ProjectTextCard headerCard = new ProjectTextCard(ProjectBaseCard.newPaddingVertical(20, 10));
        SpannableStringBuilder ssb = new SpannableStringBuilder("请如实提交以下信息");
        // The size span runs from 0 to the text's length, so the whole header is drawn at 18dp
        // converted to pixels.
        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(18)), 0, ssb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        headerCard.content = ssb;
        return headerCard;
    }

    @Override
    protected void collectCardData() {
        // Nothing is submitted directly: the positive button dismisses and then runs submitApply,
        // while the negative button only dismisses.
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setShortStyle(true);
        builder.setMessageText("提交之后将不可以再编辑修改，确定提交吗？");
        builder.setNegativeButtonText("取消", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButtonText("确定", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submitApply();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    private void submitApply() {
        ProjectIndexApplyBean apply = new ProjectIndexApplyBean();
        // Each card is matched by cardId and then by type; a card with the right id but another
        // type contributes nothing, leaving that field of the bean unset.
        for (BaseCard card : cards) {
            if (card.cardId == 4001) {
                if (card instanceof ProjectUploadMainCard) {
                    apply.coverImage = ((ProjectUploadMainCard) card).imageBean.imageUrl;
                }
            } else if (card.cardId == 4002) {
                if (card instanceof ProjectUploadMainCard) {
                    apply.poorProof = ((ProjectUploadMainCard) card).imageBean.imageUrl;
                }
            } else if (card.cardId == 2005) {
                if (card instanceof ProjectUploadImageCard) {
                    List<String> images = new ArrayList<>();
                    // Only child cards with id 2006 count as uploaded images and other children
                    // are skipped; for example, three such children give a three-item
                    // hospitalProof list in their list order.
                    for (BaseCard uploadInner : ((ProjectUploadImageCard) card).imageCards) {
                        if (uploadInner.cardId == 2006) {
                            images.add(((ProjectUploadImageUnitCard) uploadInner).imageBean.imageUrl);
                        }
                    }
                    apply.hospitalProof = images;
                }
            } else if (card.cardId == 4005) {
                // Cast without a type check, so id 4005 must only belong to
                // ProjectRecommendAccountCard; this card exists only when the account is not a
                // hospital account.
                ProjectRecommendAccountCard accountCard = (ProjectRecommendAccountCard) card;
                apply.inpatient.admissionNumber = accountCard.admissionNumberI;
                apply.inpatient.bedNumber = accountCard.bedNumberI;
                apply.inpatient.department = accountCard.departmentI;
                apply.inpatient.floorNum = accountCard.floorNum;
                apply.inpatient.tel = accountCard.tel;
            }
        }

        // Progress is shown before the uuid check; the model call is made only with a non-null
        // uuid.
        mView.showProgress();
        if (mUuid == null) return;
        mApplyModel.submit(mUuid, apply);
    }

    @Override
    public void showError(String message) {
        mView.hideProgress();
        // The state page is started only when the context is an Activity, and the view is finished
        // either way. The message argument is not displayed.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, ProjectIndexRecommendStateActivity.class);
            Bundle extras = new Bundle();
            intent.putExtra("uuid",mUuid);
            intent.putExtra("from","apply_home_page");
            intent.putExtras(extras);
            context.startActivity(intent);
        }
        mView.finishView();
    }

    @Override
    public void showTip(String message) {
        // Hides progress and shows the message as a short toast, leaving the screen open.
        mView.hideProgress();
        ToastUtil.showShort(message);
    }

    @Override
    public void showHospitalAccount(ProjectCheckHospitalAccountBean accountBean) {
        buildHospitalCards(accountBean);
        // Loading is hidden only after the cards are built.
        mView.hideLoading();
    }

    @Override
    public void showSuccess(String message) {
        // Shows the message and then closes the screen.
        mView.showMessage(message);
        mView.finishView();
    }

    @Override
    public void restoreCards(Bundle outCards, ProjectCardAdapter cardAdapter) {
        super.restoreCards(outCards, cardAdapter);
        // Puts the uuid into outCards only when it is set, under the same "uuid" key that
        // saveCards reads, so a later saveCards given this bundle finds it.
        if (mUuid != null) {
            outCards.putString("uuid", mUuid);
        }
    }
}
