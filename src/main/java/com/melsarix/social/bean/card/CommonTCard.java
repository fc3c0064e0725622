/*
 * Card holding only a title, set in the constructor.
 */
package com.melsarix.social.bean.card;

/**
 * 首页标签公用样式
 */

public class CommonTCard extends BaseCard {
    public String title;

    public CommonTCard(String title) {
        this.title = title;
    }
}
