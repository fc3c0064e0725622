/*
 * Builds the header card of a cross-donation project page by copying title, initiator, start time,
 * amounts, backer count, cross-donation info and the unlimited flag straight from a
 * ProjectLoveBean.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;

/**
 * 项目详情----互助活动 头部
 */
public class ProjectLoveCrossHeaderCard extends BaseCard {
    /**
     * 名称
     */
    public String title;
    /**
     * 发起人信息
     */
    public UserBean user;
    /**
     * 发起时间
     */
    public String createdAt;
    /**
     * 目标金额
     */
    public String totalAmount;
    /**
     * 当前金额
     */
    public String currentAmount;
    /**
     * 支持人数
     */
    public int backedCount;
    /**
     * 信息
     */
    public ProjectLoveNewBean.CrossDonation crossDonation;
    /**
     * 募集模式
     */
    public boolean unlimited;

    /**
     * bean must not be null, since each field is read from it directly. Sort is not set here, so
     * it keeps its BaseCard value.
     */
    public ProjectLoveCrossHeaderCard(ProjectLoveBean bean) {
        title = bean.title;
        user = bean.user;
        createdAt = bean.createdAt;
        totalAmount = bean.totalAmount;
        currentAmount = bean.currentAmount;
        // The bean's backerCount becomes backedCount here.
        backedCount = bean.backerCount;
        crossDonation = bean.crossDonation;
        unlimited = bean.unlimited;
    }
}
