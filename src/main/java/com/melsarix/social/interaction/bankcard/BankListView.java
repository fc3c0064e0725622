/*
 * Presenter entry point that starts fetching the list of banks.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.interaction.Interaction;

public interface BankListView extends Interaction {
	/**
	 * 获取银行列表
	 */
	void loadBanks();
}
