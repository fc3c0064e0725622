/*
 * Contract for loading card lists, where the action string is passed back unchanged to the
 * callback so it can tell refresh from load-more.
 */
package com.melsarix.social.trade.order.list.love;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

public interface OrderListLoveModel extends Presenter {

    void loadData(OrderListLoveModelImpl.LoadCallback<List<BaseCard>> callback, String action);
}
