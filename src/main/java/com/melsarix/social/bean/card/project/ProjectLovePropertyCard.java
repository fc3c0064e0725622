/*
 * Holds one property entry (type, value, share, address info and status) for the detail page, with
 * isHead marking the first entry.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

/**
 * 项目详情----财产信息
 */
public class ProjectLovePropertyCard extends BaseCard {
    /**
     * 房产类型
     */
    public String type;
    /**
     * 房产价值
     */

    public String worth;
    /**
     * 房产份额
     */

    public String numb;
    /**
     * 房产信息(地址)
     */
    public String info;
    /**
     * 资产状态
     */
    public String status;
    /**
     * 是否首位
     */
    public boolean isHead;

    /**
     * Uses sort 5120, the same as ProjectLoveProperty2Card.
     */
    public ProjectLovePropertyCard() {
        sort = 5120;
    }

}
