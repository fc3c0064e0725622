/*
 * One timeline entry holding date, status and content strings, plus first and last flags that
 * start false.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;

public class SunChainTimeLineUnitCard extends BaseCard {

    public String date;                  // 时间轴日期

    public String status;                // 所处状态

    public String content;               // 当前状态

    public boolean first;

    public boolean last;


}
