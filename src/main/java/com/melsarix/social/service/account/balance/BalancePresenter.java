package com.melsarix.social.service.account.balance;

import com.melsarix.social.service.ServiceLifecycle;

/**
 * 钱包
 */
public interface BalancePresenter extends ServiceLifecycle {

    /**
     * 加载用户余额信息
     */
    void loadBalance();
}
