/*
 * Area and amount summary for a broadcast detail, filled either from a LoveRadioDetailBean by
 * setDetail or from a LoveRadioPublishCommitBean by setDetailMoney. Only setDetail has to parse
 * the region ids, because the publish bean already holds them as ints.
 */
package com.melsarix.social.project.loveradio.card;

import android.content.Context;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.bean.LoveRadioDetailBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishCommitBean;

/**
 * 爱心广播详情项目区域Card
 */
public class LoveRadioDetailMoneyCard extends BaseCard {

    public String address;             //区域
    public String aAmount;             //支持总额
    public String projectNum;          //项目数
    public String perAmount;           //每个项目
    public String content;             //祝福语

    public int provinceId;
    public int cityId;

    public void setDetail(LoveRadioDetailBean bean , Context context){
        // A space joins province and city; a null name shows up as the text null, for example
        // "null 杭州".
        this.address = bean.provinceName +" "+ bean.cityName;
        this.projectNum = bean.count;
        this.perAmount = bean.singleMoney;
        this.aAmount = bean.amount;
        this.content = bean.wish;

        // Parsing runs in order: if provinceId fails to parse, both ids keep their previous
        // values; if only cityId fails, provinceId is already updated. Any failure skips the
        // nationwide check and leaves address as the name pair.
        try {
            provinceId = Integer.parseInt(bean.provinceId);
            cityId = Integer.parseInt(bean.cityId);
            // Both ids being zero means no specific region, for example "0" and "0" turn address
            // into 全国. One zero alone keeps the name pair.
            if( provinceId == 0 && cityId == 0 ){
                this.address = "全国";
            }
        }catch (Exception e){

        }
    }

    public void setDetailMoney(LoveRadioPublishCommitBean bean){
        this.address = bean.address;
        this.projectNum = bean.projectNum;
        this.perAmount = bean.perAmount;
        this.aAmount = bean.aAmount;
        this.content = bean.content;

        this.provinceId = bean.provinceId;
        this.cityId = bean.cityId;
    }
}
