/*
 * Turns one ranking entry of the project notice list into a card, copying score, rank, invited
 * friend count, love points and user info from a ProjectLoveNoticeBean.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveNoticeBean;

/**
 * 项目公示----列表
 */
public class ProjectLoveNoticeItemCard extends BaseCard {
    /**
     * 分数
     */
    public String score;
    /**
     * 排名
     */
    public String ranking;
    /**
     * 邀请好友人数
     */
    public String friendCount;
    /**
     * 爱心点
     */
    public String lovePoint;
    /**
     * 用户信息
     */
    public UserBean userInfo;

    /**
     * bean must be non-null. Values stay strings as delivered, and sort keeps its BaseCard value.
     */
    public ProjectLoveNoticeItemCard(ProjectLoveNoticeBean bean) {
        score = bean.score;
        ranking = bean.ranking;
        this.friendCount = bean.friendCount;
        lovePoint = bean.lovePoint;
        userInfo = bean.userInfo;
    }
}
