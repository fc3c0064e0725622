/*
 * View contract for showing loaded transaction records with their load mode and for ending the
 * refresh indicator.
 */
package com.melsarix.social.interaction.transactions;

import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface TransactionListView extends BaseView {

    /**
     * @param way  加载方式
     */
    void showRecords(List<TransactionsRecordBean> data, String way);

    void hideRefresh();
}
