/*
 * Joins InteractionView and the swipetoloadlayout interfaces OnLoadMoreListener and
 * OnRefreshListener into one view contract, and adds no members.
 */
package com.melsarix.social.core.mvp;

import com.melsarix.social.interaction.InteractionView;

public interface SwipeLoadView extends com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener,
        InteractionView {
}
