/*
 * Contract, extending Interaction, with a single method that takes an Intent to handle.
 */
package com.melsarix.social.interaction.payment.wx;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface WxPayResultView extends Interaction {

    void handleIntent(Intent intent);
}
