/*
 * Presenter contract for the support screen, implemented by ProjectSupportPresenter. handleIntent
 * must come first, because the load and submit calls read the uuid and template that it stores.
 */
package com.melsarix.social.interaction.projectsupport.view;

import android.content.Intent;
import android.view.animation.Animation;

import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

public interface ProjectSupportView extends Presenter {

    void loadSupportState();

    void handleIntent(Intent intent);

    void loadSupportDetail();

    void setCheckStatus(boolean check);

    /**
     * Setting the amount or the insurance list redraws the bottom bar; setCheckStatus does not.
     */
    void setDefaultAmount(String amount);

    void setInsuranceList(List<ProjectSupportInsuranceBean> list);

    /**
     * 创建并开始支持项目
     *
     * @param channel   支付渠道
     * @param comment   附言
     * @param amount    支持的金额
     * @param insurance 附加的保险信息
     */
    void submitPayment(int channel, String comment, String amount, List<ProjectSupportInsuranceBean> insurance);

    Animation getRotateUpAnimation();

    Animation getRotateDownAnimation();
}
