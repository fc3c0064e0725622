/*
 * Actions an add-card screen triggers: check a typed card number, then submit the card. release
 * comes from ServiceLifecycle.
 */
package com.melsarix.social.service.account.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.service.ServiceLifecycle;

/**
 * 添加银行卡界面调用方法
 */
public interface BankCardAddPresenter extends ServiceLifecycle {

    void addBankCard(BankCardAddBean bean);

    void checkCardNumber(String cardNumber);
}
