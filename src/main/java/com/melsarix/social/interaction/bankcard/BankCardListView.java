/*
 * Presenter entry points for bank cards: load the list, load one card by id, and read options from
 * an Intent.
 */
package com.melsarix.social.interaction.bankcard;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface BankCardListView extends Interaction {

    void loadBankCards();

    void loadBankCard(String cardId);

    void handleIntent(Intent intent);
}
