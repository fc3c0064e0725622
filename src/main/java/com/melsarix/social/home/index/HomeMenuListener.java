/*
 * Extends the card adapter's item click listener with a callback for a tap on a home menu item,
 * given its holder and position.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.HomeMenuProvider;

public interface HomeMenuListener extends CardAdapter.OnItemClickListener {
    void onMenuItemClick(HomeMenuProvider.MenuVH holder, int position);
}
