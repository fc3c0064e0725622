/*
 * Date divider card for the sun-chain list, holding a date and a count.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

// 配资列表日期Card
public class SunChainListDateCard extends BaseCard {

    public String date;         // 日期
    public String num;          // 配资数
}
