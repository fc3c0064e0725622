/*
 * Card holding a single right-aligned text string.
 */
package com.melsarix.social.bean.card;

/**
 * 公用右部文字格式
 */

public class CommonRightTCard extends BaseCard {
    public String text;

    public CommonRightTCard(String text) {
        this.text = text;
    }
}
