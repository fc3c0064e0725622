/*
 * Presenter contract for screens that act on the Intent that opened them.
 */
package com.melsarix.social.interaction.pay.result;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface IntentPresenter extends Presenter {

    void handleIntent(Intent intent);
}
