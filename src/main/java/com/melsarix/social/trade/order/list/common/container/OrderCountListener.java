package com.melsarix.social.trade.order.list.common.container;

import java.util.List;

/**
 * Told the order count of each tab, in tab order.
 */
public interface OrderCountListener {

    void updateTabCounts(List<Integer> counts);
}
