package com.melsarix.social.bean.card;

/**
 * 广告图片
 */

public class AdvertisingCard extends BaseCard {
    /**
     * 图片链接
     */
    public String img;
    /**
     * 跳转链接
     */
    public String jump;
    /**
     * 规则文本
     */
    public String rulesString;
    /**
     * 描述文字
     */
    public String desc;
    /**
     * 规则链接
     */
    public String rules;
}
