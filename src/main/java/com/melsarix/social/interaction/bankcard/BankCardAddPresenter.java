/*
 * Declares adding a bank card, with a flag that separates company cards from personal ones.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.interaction.Presenter;

public interface BankCardAddPresenter extends Presenter {

    void addBankCard(String holder, String cardNO, String bank, boolean isCompany);
}
