package com.melsarix.social.interaction.transactions;

import java.util.List;

import com.melsarix.social.interaction.BaseView;

/**
 * Detail page contract; showDetailItems may receive null when the bean is null.
 */
public interface TransactionDetailView extends BaseView {

    /**
     * 显示详情
     *
     * @param datas 数据
     */
    void showDetailItems(List datas);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);


    /**
     * 标题
     */
    void showTitle(String title);
}
