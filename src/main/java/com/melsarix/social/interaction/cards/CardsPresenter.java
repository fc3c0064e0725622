/*
 * Presenter contract for loading cards by type, success flag and sign, and for reading a launch
 * intent.
 */
package com.melsarix.social.interaction.cards;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface CardsPresenter extends Presenter {

    void loadCards(String type, String hasSucceed, String sign);

    void handleIntent(Intent intent);
}
