/*
 * Detail screen action: load one card by id. release comes from ServiceLifecycle.
 */
package com.melsarix.social.service.account.bankcard;

import com.melsarix.social.service.ServiceLifecycle;

/**
 * 银行卡详情界面调用方法
 */
public interface BankCardDetailPresenter extends ServiceLifecycle {

    void loadCard(String cardId);
}
