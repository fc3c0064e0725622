/*
 * Screen callbacks for adding a card: the InteractionView basics plus display of the saved card.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.InteractionView;

public interface BankCardAddCallback extends InteractionView {
    void showBankCard(BankCardBean card);
}
