package com.melsarix.social.service.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

import java.util.List;

/**
 * Callbacks from BankCardListPresenter, on the main thread.
 */
public interface BankCardListView {
    void showLoadError(Throwable e);

    void showBankCards(List<BankCardBean> bankCards);
}
