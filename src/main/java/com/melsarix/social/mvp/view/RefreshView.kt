package com.melsarix.social.mvp.view

import com.aspsine.swipetoloadlayout.a_2
import com.aspsine.swipetoloadlayout.b_2
import com.melsarix.social.interaction.InteractionView

/**
 * Combines the interaction view with the b_2 and a_2 interfaces from the swipe-to-load layout.
 */
interface RefreshView<T> : InteractionView, b_2, a_2
