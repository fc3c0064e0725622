package com.melsarix.social.mvp.view

import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.melsarix.social.interaction.InteractionView

/**
 * Combines the interaction view with the OnRefreshListener and OnLoadMoreListener interfaces from
 * the swipe-to-load layout.
 */
interface RefreshView<T> : InteractionView, OnRefreshListener, OnLoadMoreListener
