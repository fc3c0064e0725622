/*
 * Callbacks for the card detail screen: a card to show, or an error message.
 */
package com.melsarix.social.service.account.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

/**
 * 银行卡详情界面调用接口
 */
public interface BankCardDetailView {

    void showCard(BankCardBean bean);

    void showError(String msg);
}
