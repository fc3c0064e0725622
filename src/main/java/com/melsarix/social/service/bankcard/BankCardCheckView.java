package com.melsarix.social.service.bankcard;

import com.melsarix.social.service.DestroyListener;

/**
 * onDestroy must be called to cancel the pending check.
 */
public interface BankCardCheckView extends DestroyListener {


    /**
     * 检查银行卡
     */
    void checkBankCard(String bankCardId);
}
