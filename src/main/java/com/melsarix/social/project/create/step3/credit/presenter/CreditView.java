/*
 * Methods that a presenter calls on a credit screen: reach its card adapter, show a tip, set the
 * card list, switch to a step, and display step-one data.
 */
package com.melsarix.social.project.create.step3.credit.presenter;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface CreditView {

    CardAdapter getAdapter();

    void showTip(String msg);

    void setCards(List<BaseCard> data);

    void showStep(int step);

    void showStep1Post(PropertyStep1Post bean);
}
