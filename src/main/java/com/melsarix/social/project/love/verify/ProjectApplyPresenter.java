/*
 * Drives the apply form for a project. Once a project uuid is restored, loadCards asks the apply
 * model to check the hospital account, and the model's callback showAccountCheckResult appends the
 * form cards to the inherited cards list. When the parent's validation passes, onCheckPassed asks
 * the user to confirm. submitApply then reads the filled cards back by cardId into a
 * ProjectIndexApplyBean and sends it through the same model. The model reports failures through
 * the showNameError, showIdError and showBankError callbacks, and projectUuid survives recreation
 * through saveState and restoreState under the "uuid" key.
 */
package com.melsarix.social.project.love.verify;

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
import com.melsarix.social.project.love.basic.ProjectPayView;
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
import com.melsarix.social.project.love.model.ProjectIndexApplyPresenter;
import com.melsarix.social.project.love.model.ProjectIndexApplyPresenterImpl;
import com.melsarix.social.project.love.model.callback.HospitalAccountView;
import com.melsarix.social.project.love.ui.ProjectIndexRecommendStateActivity;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 马上申请presenter
 */
public class ProjectApplyPresenter extends AbstractProjectCardPresenter implements ProjectPreviewView, HospitalAccountView {

    /**
     * Same object as the view passed to super, kept under its ProjectPayView type for the loading,
     * message and completion calls.
     */
    private ProjectPayView applyView;
    private String projectUuid;
    /**
     * Built with this presenter as its callback, so both the account check and the submit report
     * back through the HospitalAccountView methods below.
     */
    private ProjectIndexApplyPresenter applyModel;

    public ProjectApplyPresenter(Context context, ProjectPayView view) {
        super(context, view);
        this.applyView = view;
        this.applyModel = new ProjectIndexApplyPresenterImpl(context, this);
    }

    /**
     * Upload card with cardId 4002; submitApply copies its image URL into poorProof.
     */
    private BaseCard buildPovertyProofCard() {
        ProjectUploadMainCard projectUploadMainCard = ProjectUploadMainCard.newInstanceForImage(ProjectBaseCard.newPadding(15, 15));
        projectUploadMainCard.cardId = 4002;
        projectUploadMainCard.bgIcon = R.mipmap.ic_project_upload_green_bg;
        projectUploadMainCard.bgText = "上传县级以上贫困证明";
        projectUploadMainCard.title = "贫困证明";
        projectUploadMainCard.errorMsg = "请上传县级以上贫困证明";
        projectUploadMainCard.isNecessary = true;
        projectUploadMainCard.tipTop = "请提供县级以上带公章的贫困证明原件照片，照片信息如有模糊、太暗、反光、遮挡，则审核不予以通过。";


        return projectUploadMainCard;
    }


    /**
     * Built only for hospital accounts, where it takes the place of the account card at the top of
     * the form.
     */
    private ProjectTextCard buildHeaderCard() {
        ProjectTextCard projectTextCard = new ProjectTextCard(ProjectBaseCard.newPaddingVertical(20, 10));
        SpannableStringBuilder ssb = new SpannableStringBuilder("请如实提交以下信息");
        // The span covers the whole text, from 0 to its length. dp2px converts 18 dp to pixels
        // because the single-argument AbsoluteSizeSpan takes a pixel size.
        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(18)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        projectTextCard.content = ssb;
        return projectTextCard;
    }

    /**
     * Reached only from the positive button of the confirmation dialog built in onCheckPassed.
     */
    private void submitApply() {

        ProjectIndexApplyBean applyBean = new ProjectIndexApplyBean();

        // Each field is matched by cardId, so these ids must stay in step with the ones set in the
        // build methods; cards with any other id add nothing to the bean.
        for (BaseCard baseCard : cards) {
            switch (baseCard.cardId) {
                case 4001:
                    if (baseCard instanceof ProjectUploadMainCard) {
                        applyBean.coverImage = ((ProjectUploadMainCard) baseCard).imageBean.imageUrl;
                    }
                    break;

                case 4002:
                    if (baseCard instanceof ProjectUploadMainCard) {
                        applyBean.poorProof = ((ProjectUploadMainCard) baseCard).imageBean.imageUrl;
                    }
                    break;

                case 2005:
                    if (baseCard instanceof ProjectUploadImageCard) {
                        // This local list shadows the cards field and holds the image units inside
                        // the hospital proof card.
                        List<? extends BaseCard> cards = ((ProjectUploadImageCard) baseCard).imageCards;
                        List<String> urlList = new ArrayList<>();
                        for (BaseCard card : cards) {
                            // Only children with cardId 2006 are collected. For example, three
                            // children of which two have id 2006 give a two-element hospitalProof
                            // list.
                            if (card.cardId == 2006) {
                                urlList.add(((ProjectUploadImageUnitCard) card).imageBean.imageUrl);
                            }
                        }
                        applyBean.hospitalProof = urlList;
                    }
                    break;

                case 4005:
                    // Cast without a type check, relying on id 4005 being given only to the
                    // ProjectRecommendAccountCard built in buildAccountCards.
                    ProjectRecommendAccountCard accountCard = (ProjectRecommendAccountCard) baseCard;
                    // inpatient is written into directly, so a new ProjectIndexApplyBean must
                    // already hold a non-null inpatient object.
                    applyBean.inpatient.admissionNumber = accountCard.admissionNumberI;
                    applyBean.inpatient.bedNumber = accountCard.bedNumberI;
                    applyBean.inpatient.department = accountCard.departmentI;
                    applyBean.inpatient.floorNum = accountCard.floorNum;
                    applyBean.inpatient.tel = accountCard.tel;
                    break;

            }
        }
        applyView.showLoading();
        if (projectUuid == null) {
            return;
        }
        applyModel.submitIndexApply(projectUuid, applyBean);
    }


    /**
     * Only appends, so the order below is the display order: header or account card, line, cover
     * image, line, poverty proof, line, hospital proof, submit button, then the clickable text.
     * Either branch gives nine cards.
     */
    private void buildAccountCards(ProjectCheckHospitalAccountBean accountBean) {

        if (accountBean.isHospitalAccount) { // 检查项目是否是医院申请
            cards.add(buildHeaderCard());
        } else {
            // The account card gets cardId 4005, which is how submitApply finds it to read the
            // inpatient fields back. Its name and hospital come from the check result.
            ProjectRecommendAccountCard accountCard = new ProjectRecommendAccountCard(ProjectBaseCard.newPadding(20, 20));
            accountCard.cardId = 4005;
            accountCard.name = accountBean.inpatient;
            accountCard.hospital = accountBean.hospital;
            cards.add(accountCard);
        }
        cards.add(buildLineCard());
        cards.add(buildCoverImageCard());
        cards.add(buildLineCard());
        cards.add(buildPovertyProofCard());
        cards.add(buildLineCard());
        cards.add(buildHospitalProofCard());
        ProjectCommitBtnCard projectCommitBtnCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPadding(50, 10));
        projectCommitBtnCard.cardId = 3001;
        cards.add(projectCommitBtnCard);
        BaseCard item = new ProjectCenterTextCard(makeClickableText(getContext().getResources().getString(R.string.project_edit_phone), "12345678"), ProjectBaseCard.newPaddingVertical(20, 20));
        item.cardId = 2031;
        cards.add(item);

        applyView.onPayClicked();
    }


    /**
     * Upload card under cardId 2005 that holds up to eight images (maxNum 8); submitApply gathers
     * its children into hospitalProof. The 150,000 figure appears only in topTip, and nothing here
     * enforces it.
     */
    private BaseCard buildHospitalProofCard() {
        ProjectUploadImageCard card = new ProjectUploadImageCard(ProjectBaseCard.newPadding(20, 20));
        card.cardId = 2005;
        card.maxNum = 8;
        card.isCheck = false;
        card.mainTitle = "上传医院费用证明";
        card.title = "费用证明";
        card.topTip = "目标金额超过15万的项目需提供医院费用证明或对应的费用单据";
        card.help = "";
        return card;
    }


    /**
     * Cover image upload card with cardId 4001; submitApply copies its image URL into coverImage.
     */
    private ProjectUploadMainCard buildCoverImageCard() {
        ProjectUploadMainCard projectUploadMainCard = ProjectUploadMainCard.newInstanceForImage(ProjectBaseCard.newPadding(15, 15));
        projectUploadMainCard.cardId = 4001;
        projectUploadMainCard.bgIcon = R.mipmap.ic_project_upload_green_bg;
        projectUploadMainCard.bgText = "上传首页展示图片";
        projectUploadMainCard.clickImageAlertTip = true;
        projectUploadMainCard.urlTip = "https://m.crowdfund.example/project/apptips/homeRecommendUpoloadNeed.html";
        projectUploadMainCard.errorMsg = "请上传首页展示图片";
        projectUploadMainCard.help = "上传注意事项";
        projectUploadMainCard.title = "首页展示封面";
        projectUploadMainCard.isNecessary = true;
        return projectUploadMainCard;
    }


    private ProjectLineCard buildLineCard() {
        return new ProjectLineCard(ProjectBaseCard.newPadding(0, 0));
    }


    /**
     * Shows the message through the view and then calls onComplete.
     */
    @Override
    public void showNameError(String message) {
        applyView.showMessage(message);
        applyView.onComplete();
    }

    /**
     * Unlike the other two error callbacks, this one does not call onComplete; it only hides
     * loading and toasts the message.
     */
    @Override
    public void showIdError(String message) {
        applyView.hideLoading();
        ToastUtils.showCenteredShort(message);
    }

    /**
     * Opens the state page for this project with the extras uuid and from "apply_home_page".
     * startActivity is called only on an Activity context because the intent sets no new-task
     * flag. onComplete runs whether or not the page was opened.
     */
    @Override
    public void showBankError(String message) {
        // 跳转到资料状态页面
        applyView.hideLoading();
        if (context instanceof Activity) {
            Intent intent = new Intent(context, ProjectIndexRecommendStateActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("uuid", projectUuid);
            intent.putExtra("from", "apply_home_page");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        applyView.onComplete();

    }

    /**
     * The dialog can be cancelled, and only its positive button goes on to submitApply.
     */
    @Override
    protected void onCheckPassed() {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("提交之后将不可以再编辑修改，确定提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submitApply();
            }
        });
        builder.create().show();
    }

    /**
     * The animation shown here is hidden again in showAccountCheckResult. projectUuid is read
     * here, so restoreState must have run first for it to be set.
     */
    @Override
    protected void loadCards() {
        applyView.showAnimation(false);
        applyModel.checkHospitalAccount(projectUuid);
    }


    /**
     * savedState takes priority over state, and both are read under "uuid". With neither bundle
     * there is no project to apply for, so the view is completed.
     */
    @Override
    public void restoreState(Bundle state, Bundle savedState) {
        super.restoreState(state, savedState);
        if (savedState != null) {
            projectUuid = savedState.getString("uuid");
        } else if (state != null) {
            projectUuid = state.getString("uuid");
        } else {
            applyView.onComplete();
        }
    }

    /**
     * The cards are built before the animation is hidden.
     */
    @Override
    public void showAccountCheckResult(ProjectCheckHospitalAccountBean accountBean) {
        buildAccountCards(accountBean);
        applyView.hideAnimation();
    }

    /**
     * The uuid is written only when it is set, under the same "uuid" key that restoreState reads.
     */
    @Override
    public void saveState(Bundle bundle, ProjectCardAdapter adapter) {
        super.saveState(bundle, adapter);
        if (projectUuid != null) {
            bundle.putString("uuid", projectUuid);
        }
    }

}
