/*
 * Marker view contract for payment events; it adds nothing to InteractionView.
 */
package com.melsarix.social.interaction.payment;

import com.melsarix.social.interaction.InteractionView;

public interface PayWxEventView extends InteractionView {
}
