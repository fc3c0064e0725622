package com.melsarix.social.trade.appraise.my.append;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * Page side of the append-appraisal form.
 */
public interface AppendAppraiseView {

    void showCards(List<BaseCard> cards);

    void showAppraiseResult(String rateId);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void onComplete();
}
