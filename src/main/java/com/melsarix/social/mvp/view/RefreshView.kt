package com.melsarix.social.mvp.view

import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.melsarix.social.interaction.InteractionView

/**
 * Combines the interaction view with the b_2 and a_2 interfaces from the swipe-to-load layout.
 */
interface RefreshView<T> : InteractionView, OnRefreshListener, OnLoadMoreListener
