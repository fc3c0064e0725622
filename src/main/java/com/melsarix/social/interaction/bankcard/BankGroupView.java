/*
 * Screen contract for picking a bank: shows grouped bank rows or a plain bank list and hides the
 * progress indicator.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankGroupRowBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface BankGroupView extends BaseView {

    void showBankList(List<BankBean> bankBeans);

    void hideProgress();

    void showBankGroups(List<BankGroupRowBean> rowBeans);
}
