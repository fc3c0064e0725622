/*
 * A card item click listener with an added callback for home menu taps, given the menu holder and
 * a type.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.HomeMenuProvider;

public interface HomeMenuClickListener extends CardAdapter.OnItemClickListener {
    void onMenuItemClick(HomeMenuProvider.MenuVH menuVH, int type);
}
