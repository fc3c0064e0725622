/*
 * Divider card describing line height, side margins, line color and background color as ints.
 */
package com.melsarix.social.bean.card;

/**
 * 分割卡片
 */

public class DividerCard extends BaseCard {
    //分割线高度
    public int height;
    //分割线左边偏移量
    public int marginLeft;
    //分割线右边偏移量
    public int marginRight;
    //分割线颜色
    public int color;
    //分隔线背景颜色
    public int background;

    /**
     * Leaves every size and color at 0.
     */
    public DividerCard() {
    }

    /**
     * Leaves background at 0, so only the five-argument form sets a background color.
     */
    public DividerCard(int height, int marginLeft, int marginRight, int color) {
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.color = color;
    }

    public DividerCard(int height, int marginLeft, int marginRight, int color,int background) {
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.color = color;
        this.background = background;
    }
}
