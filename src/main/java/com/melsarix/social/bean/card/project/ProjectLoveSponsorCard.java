/*
 * Holds the initiator's public commitment, agreement and credit statement texts, plus whether
 * sickness info exists. Construction sets only isSick and sort 5130.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----信息赞助
 */
public class ProjectLoveSponsorCard extends BaseCard {
    /**
     * 创建人公开承诺
     */
    public String originatorCommitment;

    /**
     * 个人求助服务协议详情
     */
    public String personalAssistanceServiceAgreementDetail;
    /**
     * 个人信用声明详情
     */
    public String creditStatementDetail;

    /**
     * 是否有生病信息
     */
    public boolean isSick;

    /**
     * Left null by the constructor, like the other text fields.
     */
    public String creditStatement;

    public ProjectLoveSponsorCard(boolean isSick) {
        this.isSick = isSick;
        sort = 5130;
    }
}
