package com.melsarix.social.interaction.withdraw;

import com.melsarix.social.interaction.Presenter;

/**
 * 提现
 */
public interface WithdrawPresenter extends Presenter {

    /**
     * 计算提现金额
     *
     * @param amount    金额
     * @param fee       手续费
     * @param isPercent 是否按 2% 扣除手续费，否则扣除给定的手续费
     * @return 结果
     */
    String calculateAmount(String amount, String fee, boolean isPercent) ;

    /**
     * 加载提现信息
     */
    void loadWithdrawInfo();

    /**
     * Only projectUuid and projectTpl go to verification; projectType is kept for routing, and
     * cardId and amount are unused.
     */
    void verifyProject(String projectUuid, String projectTpl, int projectType, String cardId, String amount) ;

    /**
     * 设置卡 ID
     */
    void setCardId(String cardId) ;

    void submitWithdraw() ;

    void setAmount(String amount);

    void setType(String type, String template) ;

    /**
     * 项目 Id
     */
    void setProjectId(String projectId);
}
