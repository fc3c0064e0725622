/*
 * Screen side of the transaction list: receives rows with their load mode, and a signal that
 * loading ended.
 */
package com.melsarix.social.interaction.transaction;

import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface TransactionListView extends InteractionView {
    void showTransactions(List<TransactionsRecordBean> data, String mode);
    void onLoadFinished();
}
