package com.melsarix.social.insurance.hfes.adapter;

import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * Click listener of the card list of the HFES order page.
 */
public interface HFESItemClickListener extends CardAdapter.OnItemClickListener {
}
