/*
 * Presenter contract for changing a project's target amount with a reason and images, after
 * reading its launch intent.
 */
package com.melsarix.social.interaction.modifymoney;

import android.content.Intent;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

public interface ModifyMoneyPresenter extends Presenter {

    void modifyAmount(String totalAmount, String desc, List<ImageBean> images);

    void handleIntent(Intent intent);
}
