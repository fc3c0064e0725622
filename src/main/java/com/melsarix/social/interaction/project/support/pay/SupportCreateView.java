/*
 * The contract for the presenter behind the support screen. The view gives it the amount, the
 * insurance picks and the anonymity flag. It asks the presenter to load details, check the support
 * state and submit the order, and it borrows the presenter's two rotation animations.
 */
package com.melsarix.social.interaction.project.support.pay;

import android.content.Intent;
import android.view.animation.Animation;

import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.interaction.Interaction;

import java.util.List;

public interface SupportCreateView extends Interaction {

    void submitOrder(int payment, String comments, String supportAmount, List<ProjectSupportInsuranceBean> insuranceList);

    void setAmount(String amount);

    void setInsuranceList(List<ProjectSupportInsuranceBean> list);

    void setAnonymous(boolean anonymous);

    void loadSupportDetail();

    void handleIntent3(Intent intent);

    Animation getRotateUpAnimation();

    Animation getRotateDownAnimation();

    void checkSupportState();
}
