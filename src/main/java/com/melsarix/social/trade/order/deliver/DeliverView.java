package com.melsarix.social.trade.order.deliver;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * Page side of the logistics detail list.
 */
public interface DeliverView {

    void refresh();

    void showData(List<BaseCard> cardList);

    void showMessage(String message);

    void showAnimation();

    void hideAnimation();

    void netError(int errorCode);

    void onComplete();
}
