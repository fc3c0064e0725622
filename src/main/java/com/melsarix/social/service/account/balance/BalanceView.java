package com.melsarix.social.service.account.balance;

import com.melsarix.social.interaction.InteractionView;

import java.util.List;

/**
 * 钱包
 */
public interface BalanceView extends InteractionView {
    /**
     * 显示余额
     *
     * @param records 余额信息
     */
    void showRecords(List records);

    /**
     * 加载结束（成功或失败）
     */
    void finishLoading();
}
