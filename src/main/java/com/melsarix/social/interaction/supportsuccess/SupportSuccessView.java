/*
 * Callbacks the support-success presenter uses to show the optional insurance button, ad cards and
 * the doing list; onComplete and showMessage are inherited from BaseView.
 */
package com.melsarix.social.interaction.supportsuccess;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.util.prompt.DoingBean;

import java.util.List;

public interface SupportSuccessView extends BaseView {

    void showInsuranceButton(String url, String btnName);

    void showAdCards(List<BaseCard> cards);

    void showDoingList(List<DoingBean> doings);
}
