package com.melsarix.social.project.detail.sale;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectFoodInsurance;
import com.melsarix.social.bean.project.ProjectRateBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.ProjectShipBean;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;
import com.melsarix.social.bean.project.detail.ProjectDetailBean3;
import com.melsarix.social.project.detail.base.ProjectDetailView;
import com.melsarix.social.trade.appraise.bean.ProjectAppraiseBean;

import java.util.List;

/**
 * View contract of the sale project detail screen, driven by ProjectDetailSalePresenter.
 */
interface ProjectDetailSaleView extends ProjectDetailView {

    void setBannerData(List<CommonCoverBean> list);

    void showProjectHeader(ProjectDetailBean3 bean);

    void showShipInfo(ProjectShipBean ship);

    void showRate(ProjectRateBean rate);

    void showAppraise(ProjectAppraiseBean appraise);

    void showComment(ProjectCommentBean comment);

    /**
     * When the flag is set, at most three rewards are shown and a button expands the rest.
     */
    void showRewards(List<ProjectRewardBean> list, boolean isReturnGoodsBaoliu3);

    void showWebContent(String html);

    void showFoodInsurance(ProjectFoodInsurance insurance);

    void onReloadRequested();

    void openVerifyPage(String projectId, String projectTitle, int state, String rejectReason, String uuid);

    void openPayeeVerify(String projectId, String projectTitle, int state, String rejectReason, String uuid);
}
