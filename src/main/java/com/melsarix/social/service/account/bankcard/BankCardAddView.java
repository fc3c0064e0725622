/*
 * Callbacks the add-card presenter uses to report a number check, a saved card or an error to the
 * screen.
 */
package com.melsarix.social.service.account.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

/**
 * 添加银行卡界面调用接口
 */
public interface BankCardAddView {

    // 银行卡合法
    void onCardValid();

    void showCardNumberError(String err);

    // 展示银行卡，成功后回调
    void showBankCard(BankCardBean bean);

    // 显示错误信息
    void showError(String s);
}
