/*
 * Screen callbacks for the bank list: the fetched banks, and a signal sent when a request ends
 * either way.
 */
package com.melsarix.social.interaction.bankcard;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface BankListCallback extends InteractionView {
	/**
	 * 显示银行列表
	 */
	void showBanks(List<BankBean> banks);

	void onRequestFinished();
}
