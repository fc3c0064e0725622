/*
 * Contract the activity calls to fetch a page; action is "refresh" or "loadMore", and results
 * arrive through the callback.
 */
package com.melsarix.social.trade.order.list.love;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.Interaction;

import java.util.List;

public interface OrderListLoveLoader extends Interaction {
  void load(OrderListLovePresenter.LoadCallback<List<BaseCard>> callback, String action);
}
