/*
 * Card with no data of its own; placeholder only holds a fixed string.
 */
package com.melsarix.social.bean.card;

public class UserBottomCard extends BaseCard {

    /**
     * 占位符，暂无实际意义
     */
    public String placeholder = "placeholder";

}
