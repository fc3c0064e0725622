/*
 * Project list item for broadcast details, filled from one of two source beans. setDetail copies
 * the string fields directly and marks the card read, while setDetailItem converts fields with
 * String.valueOf.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.bean.LoveRadioDetailBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioDetailGetBean;

public class LoveRadioDetailItemCard extends BaseCard {

    public String imgUrl;
    public String title;        // 项目名字
    public String progress;
    public String helpNum;         // 支持数
    public String proveNum;         // 证实数
    public String uuid;             // 项目UUID
    public boolean isRead = false;



    public void setDetail(LoveRadioDetailBean.DetailProjectItem item){
        this.imgUrl = item.frontCover;
        this.title = item.name;
        this.helpNum = item.supportCount;
        this.proveNum = item.proveCount;
        this.progress = item.progress;
        this.uuid = item.uuid;

        // Only this path sets isRead; setDetailItem leaves it at its current value, which is false
        // on a new card.
        isRead = true;
    }

    public void setDetailItem(LoveRadioDetailGetBean.DetailGetProjectItem item){
        this.imgUrl = item.imgUrl;
        this.title = item.title;
        // String.valueOf makes these fields text, so a null object reference would become the
        // literal string null rather than staying null.
        this.helpNum = String.valueOf(item.supportNum);
        this.proveNum = String.valueOf(item.proveNum);
        this.progress = String.valueOf(item.progress);
        this.uuid = String.valueOf(item.projectUuid);
    }

}
