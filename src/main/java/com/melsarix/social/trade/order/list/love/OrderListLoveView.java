/*
 * Marker view contract for this list screen that adds nothing to BaseView.
 */
package com.melsarix.social.trade.order.list.love;

import com.melsarix.social.interaction.BaseView;

public interface OrderListLoveView extends BaseView {
}
