/*
 * Declares loading bank groups and the plain bank list.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.interaction.Presenter;

public interface BankGroupPresenter extends Presenter {
    void loadBankGroups();

    void loadBankList();
}
