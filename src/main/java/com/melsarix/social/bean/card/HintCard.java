/*
 * Hint card holding one description string.
 */
package com.melsarix.social.bean.card;

/**
 * 提示信息样式
 */

public class HintCard extends BaseCard {
    public String des;

    public HintCard(String des) {
        this.des = des;
    }
}
