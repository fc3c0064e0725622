/*
 * Gives read-list screens CardAdapter's item-click callback under one interface.
 */
package com.melsarix.social.project.loveradio;

import com.melsarix.social.ui.adapter.CardAdapter;

public interface ReadListListener extends CardAdapter.OnItemClickListener {
}
