package com.melsarix.social.interaction.account.bankcard;

import com.melsarix.social.bean.account.bankcard.BankBranchBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 选择银行支行
 */
public interface BankBranchView extends BaseView {

    void showBranches(List<BankBranchBean> branchBeans);
}
