/*
 * Header card for an order, holding date, amount, insured count, status text and an icon resource;
 * amount and sum are CharSequence so styled text can be passed in.
 */
package com.melsarix.social.bean.card;

/**
 * 食安保险
 */

public class FoodInsuranceOrderHeadCard extends BaseCard {
    public String date;//时间
    public CharSequence amount;//订单金额
    public CharSequence sum;//保障人数
    public String statusStr;//状态
    public int iconRes;//图标

    public FoodInsuranceOrderHeadCard(String date, CharSequence amount, CharSequence sum, String statusStr, int iconRes) {
        this.date = date;
        this.amount = amount;
        this.sum = sum;
        this.statusStr = statusStr;
        this.iconRes = iconRes;
    }
}
