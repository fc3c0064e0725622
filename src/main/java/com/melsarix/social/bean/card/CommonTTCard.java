/*
 * Two-line text card whose title and description each carry a color kept as a string rather than a
 * resolved color int.
 */
package com.melsarix.social.bean.card;

/**
 * 公用文字格式
 */

public class CommonTTCard extends BaseCard {
    public String title;
    public String des;
    public String titleTextColor;
    public String desTextColor;

    public CommonTTCard(String title, String des,String titleTextColor,String desTextColor) {
        this.title = title;
        this.des = des;
        this.titleTextColor = titleTextColor;
        this.desTextColor = desTextColor;
    }
}
