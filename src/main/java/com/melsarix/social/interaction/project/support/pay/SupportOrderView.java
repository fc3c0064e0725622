/*
 * Item-click listener that also receives pay, share and close button taps.
 */
package com.melsarix.social.interaction.project.support.pay;

import com.melsarix.social.ui.adapter.CardAdapter.OnItemClickListener;

public interface SupportOrderView extends OnItemClickListener {

    void onPayClick();

    void onShareClick();

    void onCloseClick();
}
