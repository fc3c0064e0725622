package com.melsarix.social.service.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

/**
 * Callbacks from BankCardAddPresenter, delivered on the main thread.
 */
public interface BankCardView {

    /**
     * 显示银行卡画面
     */
    void showBankCard(BankCardBean bankCard);

    /**
     * 显示无效银行卡号码
     */
    void showInvalidCardNumber(String message);



    /**
     * 显示添加银行卡错误
     */
    void showAddError(String message);

    /**
     * 银行卡号码规则校验通过
     */
    void onCardValidated();

}
