/*
 * Describes one property-information block on the detail page: title, icon resource, text, image
 * URLs and optional child cards, with a flag for the first block.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情----财产信息
 */
public class ProjectLoveProperty2Card extends BaseCard {

    /**
     * 标题
     */
    public String title;
    /**
     * 图标资源
     */
    public int icon;
    /**
     * 内容
     */
    public String content;
    /**
     * 图片
     */
    public List<String> imgs;
    /**
     * 子卡片列表
     */
    public ArrayList<BaseCard> cards;
    /**
     * 是否是首位
     */
    public boolean isHead;

    /**
     * Sort 5120 matches ProjectLovePropertyCard; imgs and cards start null until set.
     */
    public ProjectLoveProperty2Card() {
        sort = 5120;
    }
}
