/*
 * Loads a page of transactions for an account type, by refresh or by load-more.
 */
package com.melsarix.social.interaction.transaction;

import com.melsarix.social.interaction.Interaction;

public interface TransactionListActions extends Interaction {
    void loadTransactions(String accountType, String mode);
}
