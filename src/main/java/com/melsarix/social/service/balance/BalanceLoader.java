/*
 * Starts an account balance load; teardown comes from DestroyListener.
 */
package com.melsarix.social.service.balance;

import com.melsarix.social.service.DestroyListener;

public interface BalanceLoader extends DestroyListener {
    /**
     * 加载账户余额
     */
    void loadBalance();
}
