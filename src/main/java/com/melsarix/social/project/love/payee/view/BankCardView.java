/*
 * Display contract for bank cards: an initial list, further cards appended later, and an error
 * message.
 */
package com.melsarix.social.project.love.payee.view;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

import java.util.List;

public interface BankCardView {

    void showBankCards(List<BankCardBean> bankCardBeans);

    void showMoreBankCards(List<BankCardBean> bankCards);

    void showError(String message);
}
