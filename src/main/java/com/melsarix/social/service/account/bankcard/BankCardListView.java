package com.melsarix.social.service.account.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;

import java.util.List;

/**
 * 银行卡列表界面调用接口
 */
public interface BankCardListView {

    // 成功加载银行卡
    void showCards(List<BankCardBean> cards);

    // 加载银行卡失败
    void showError(Throwable throwable);
}
