package com.melsarix.social.interaction.withdraw;

import java.util.List;

import com.melsarix.social.bean.account.consume.withdraw.WithdrawItem;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawParams;
import com.melsarix.social.interaction.BaseView;

/**
 * 提现及限额、提现详情页面
 */
public interface WithdrawView extends BaseView {

    /**
     * 更新项目列表及余额
     */
    void showWithdrawItems(List<WithdrawItem> beans);

    /**
     * 刷新列表
     *
     * @param utility 是否刷新
     */
    void setRefreshing(boolean utility);

    /**
     * 控件状态切换 true 可以使用，否则不能使用。
     */
    void setListEnabled(boolean enable);

    /**
     * 显示错误
     */
    void showError(String message);

    /**
     * 提现后显示最新金额
     */
    void showBalance(String amount);

    /**
     * 显示银行卡
     */
    void showBankCards(List<WithdrawParams> beans);

}
