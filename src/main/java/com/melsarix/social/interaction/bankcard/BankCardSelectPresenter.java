/*
 * Declares loading and choosing bank cards, with an intent that can narrow the list.
 */
package com.melsarix.social.interaction.bankcard;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface BankCardSelectPresenter extends Presenter {
    void loadBankCards();

    void handleIntent(Intent intent);

    void selectBank(String id);
}
