/*
 * Callbacks through which ProjectSupportPresenter pushes to the support screen the loaded support
 * detail, the insurance options, the bottom bar rows, the support state and each payment outcome.
 */
package com.melsarix.social.interaction.projectsupport.view;

import com.melsarix.social.bean.project.support.ProjectSupportBottomBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.love.ProjectSupportLoveBean;
import com.melsarix.social.interaction.projectsupport.ProjectSupportBaseView;

import java.util.List;

public interface ProjectSupportDetailView extends ProjectSupportBaseView {

    void showInsurance(List<ProjectSupportInsuranceBean> insurance);

    /**
     * total is the sum of the row amounts, which is also the last row of bottom.
     */
    void showBottomBar(List<ProjectSupportBottomBean> bottom, float total);

    /**
     * 支付完成，跳转到支持结果页面
     */
    void toSuccessPage(String project_uuid, String template, String order_no);

    /**
     * Called from showPayMessage, right before onComplete.
     */
    void showPayCancel();


    /**
     * @param state 当前项目支持项目的状态
     */
    void showSupportState(Integer state);

    void showLoveSupport(ProjectSupportLoveBean bean);

}
