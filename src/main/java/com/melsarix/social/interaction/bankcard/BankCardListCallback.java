/*
 * Screen callbacks for the card list: the cards, a single card, an error code or message string,
 * and the onLoadComplete signal sent after each list load.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface BankCardListCallback extends InteractionView {
	/**
	 * 显示银行卡列表
	 */
	void showBankCards(List<BankCardBean> cards);

	/**
	 * 显示错误
	 */
	void showError(String code);

	/**
	 * 显示银行卡
	 */
	void showBankCard(BankCardBean card);

	void onLoadComplete();

}
