/*
 * Receives bank card results for display: an initial list, a further page of cards, or an error
 * code.
 */
package com.melsarix.social.project.love.model.callback;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

import java.util.List;

public interface BankCardView {

    void showBankCards(List<BankCardBean> data);

    void showError(String code);

    void showMoreBankCards(List<BankCardBean> data);
}
