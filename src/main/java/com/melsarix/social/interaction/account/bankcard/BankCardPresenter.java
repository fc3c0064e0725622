package com.melsarix.social.interaction.account.bankcard;

/**
 * 投资银行卡
 */
public interface BankCardPresenter {

    /**
     * 加载已绑定的投资银行卡
     */
    void loadBankCards();

    void destroy();
}
