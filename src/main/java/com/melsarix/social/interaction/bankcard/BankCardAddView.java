/*
 * Screen contract that receives the bank card once it has been added.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.BaseView;

public interface BankCardAddView extends BaseView {

    void showBankCard(BankCardBean bankCard);
}
