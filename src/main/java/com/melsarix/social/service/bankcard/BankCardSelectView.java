package com.melsarix.social.service.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

/**
 * Callbacks from BankCardCheckPresenter, on the main thread.
 */
public interface BankCardSelectView {
    void showSelectError(String message);

    void showSelectedCard(BankCardBean bankCard);
}
