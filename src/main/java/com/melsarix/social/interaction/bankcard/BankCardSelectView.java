/*
 * Screen contract for the card picker: shows the card list and the chosen card, dismisses progress
 * and shows selection errors.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface BankCardSelectView extends BaseView {
    void showSelectedBankCard(BankCardBean bankCard);

    void dismissProgress();

    void showBankCards(List<BankCardBean> bankCards);

    void showError(String error);
}
