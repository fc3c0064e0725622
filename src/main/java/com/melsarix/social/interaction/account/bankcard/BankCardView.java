package com.melsarix.social.interaction.account.bankcard;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 投资银行卡
 */
public interface BankCardView extends BaseView {

    /**
     * 显示已绑定的投资银行卡
     */
    void showBankCards(List<BankBean> bankBeans);
}
