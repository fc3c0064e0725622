/*
 * Contract for changing a love project's total fundraising target: read the project from an
 * Intent, then submit the new amount, a reason text and optional proof images.
 */
package com.melsarix.social.interaction.project.modify.love.money;

import android.content.Intent;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.Interaction;

import java.util.List;

/**
 * 修改爱心筹的总筹款金额
 */
public interface MoneyEditView extends Interaction {

    void submitMoney(String moneyEdit, String codeEdit, List<ImageBean> coverBeen);

    void handleIntent(Intent intent);

}
