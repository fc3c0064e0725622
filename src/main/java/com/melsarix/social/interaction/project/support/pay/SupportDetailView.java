/*
 * The callbacks the support presenter uses to draw its screen: project info, support state,
 * insurance options, and a bottom bar of priced rows with their total. It also covers opening the
 * order detail for a product, template and order number, and hiding the detail area.
 */
package com.melsarix.social.interaction.project.support.pay;

import com.melsarix.social.bean.project.support.ProjectSupportBottomBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.love.LoveSupportBean;
import com.melsarix.social.interaction.project.support.SupportView;

import java.util.List;

public interface SupportDetailView extends SupportView {

    void showSupportInfo(LoveSupportBean loveBean);

    void showSupportState(Integer state);

    void showOrderDetail(String productId, String template, String orderNo);

    void showInsuranceList(List<ProjectSupportInsuranceBean> insuranceList);

    void showBottomBar(List<ProjectSupportBottomBean> list, float amount);

    void hideDetail();
}
