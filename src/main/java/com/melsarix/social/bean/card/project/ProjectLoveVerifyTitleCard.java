/*
 * Heading of the verification section, with an expand-arrow flag, state, text, detail and
 * agreement id, sort key 50.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----信息核实---头部
 */
public class ProjectLoveVerifyTitleCard extends BaseCard {

    /**
     * 是否展示展开
     */
    public boolean showArrow;
    /**
     * 状态
     */
    public int state;
    /**
     * 描述
     */
    public String text;
    /**
     * 详情
     */
    public String detail;

    /**
     * Left null until the caller sets it.
     */
    public String agreementsId;

    public ProjectLoveVerifyTitleCard() {
        sort = 50;
    }
}
