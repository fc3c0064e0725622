/*
 * Card carrying four project statistics as display-ready strings.
 */
package com.melsarix.social.project.manager.card;

import com.melsarix.social.bean.card.BaseCard;

public class ManageProjectDataCard extends BaseCard {

    public String followCount; // 想帮忙人数
    public String helpCount; // 帮忙人数
    public String leftDays; // 剩余时间
    public String forwardCount; // 转发次数
}
