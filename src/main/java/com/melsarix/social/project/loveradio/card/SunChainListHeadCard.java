/*
 * Header card holding three figure strings plus a title and a subtitle, filled by one of two
 * setters depending on the source bean. setData fills it from a bundle bean and turns the shadow
 * flag on. setHead fills it from a head bean plus a user id and leaves the shadow flag as it was.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.bean.SunChainListBundleBean;
import com.melsarix.social.project.loveradio.bean.SunChainListHeadBean;
import com.melsarix.social.util.DateUtils;

public class SunChainListHeadCard extends BaseCard {

    public String type1;

    public String type2;

    public String type3;

    public String title;

    public String subTitle;

    public boolean isShadow = false;

    public void setData(SunChainListBundleBean bundleBean) {
        this.type1 = bundleBean.projectNum;     // 帮助次数
        this.type3 = bundleBean.totalAmount;    // 帮助金额
        try {
            int total = Integer.parseInt(bundleBean.totalAmount);
            int count = Integer.parseInt(bundleBean.projectNum);
            // This is integer division, so a total of 250 over a count of 3 gives 83. A
            // non-numeric or null string, or a count of zero, throws inside the try and leaves
            // type2 empty.
            int average = total / count;
            this.type2 = String.valueOf(average);          // 平均金额
        } catch (Exception ignored) {
            this.type2 = "";
        }
        this.subTitle = bundleBean.content;
        this.title = bundleBean.address;

        isShadow = true;
    }

    public void setHead(SunChainListHeadBean bean, String uuid) {
        /**
         * param-paidNum    受助次数
         * param-paidAmount 获得帮助
         * param-loveNum    帮助人次
         */
        this.type1 = bean.paidNum;      // 受助次数
        this.type2 = bean.paidAmount;   // 受助金额
        this.type3 = bean.loveNum;      // 帮助次数
        try {
            // Any exception from date formatting blanks the subtitle instead of failing the whole
            // setter.
            this.subTitle = "注册日期" + DateUtils.formatDotDate(bean.regTime); // 注册时间
        } catch (Exception ignored) {
            this.subTitle = "";
        }
        // A null uuid leaves any earlier title in place.
        if (uuid != null) {
            this.title = "用户ID:" + uuid;                                      // 用户ID
        }
    }


}
