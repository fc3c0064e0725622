/*
 * The transaction detail screen starts its presenter from the launch intent.
 */
package com.melsarix.social.interaction.transaction;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface TransactionDetailActions extends Interaction {
    void handleIntent(Intent intent);

}
