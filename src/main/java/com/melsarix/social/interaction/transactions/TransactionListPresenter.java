package com.melsarix.social.interaction.transactions;

import com.melsarix.social.interaction.Presenter;

/**
 * 交易明细
 */
public interface TransactionListPresenter extends Presenter {

    /**
     * 查询列表
     */
    void loadRecords(String type, String wayNext) ;
}
