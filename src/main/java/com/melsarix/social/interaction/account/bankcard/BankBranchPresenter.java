package com.melsarix.social.interaction.account.bankcard;

import com.melsarix.social.bean.account.bankcard.BankBranchPostBean;
import com.melsarix.social.interaction.Presenter;

/**
 * 选择银行支行
 */
public interface BankBranchPresenter extends Presenter {

    /**
     * 按银行、省、市和关键字查找支行
     */
    void searchBranches(BankBranchPostBean postBean);
}
