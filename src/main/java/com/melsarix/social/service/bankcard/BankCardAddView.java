package com.melsarix.social.service.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.service.DestroyListener;

/**
 * Calls must be matched by onDestroy so pending requests stop reporting to the view.
 */
public interface BankCardAddView extends DestroyListener {

    /**
     * 校验银行卡规则
     */
    void checkCardNumber(String cardNumber);

    /**
     * 添加银行卡
     */
    void addBankCard(BankCardAddBean bankCard);

}
