/*
 * List screen actions: load every card, or load cards filtered by a type string.
 */
package com.melsarix.social.service.account.bankcard;

import com.melsarix.social.service.ServiceLifecycle;

/**
 * 银行卡列表界面调用方法
 */
public interface BankCardListPresenter extends ServiceLifecycle {

    void loadAllCards();

    void loadCardsByType(String type);
}
