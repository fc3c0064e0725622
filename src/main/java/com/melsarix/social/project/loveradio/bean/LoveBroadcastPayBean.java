/*
 * Builds the request sent when publishing a love broadcast. setPayInfo copies the region, the
 * amounts, the project count and the text from a money card, parsing three string fields into
 * ints. setProjectInfo appends one project uuid per call, so calling it once per chosen item
 * builds the projects list that Gson writes under its key.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.loveradio.card.LoveRadioDetailItemCard;
import com.melsarix.social.project.loveradio.card.LoveRadioDetailMoneyCard;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布爱心广播提交信息
 */
public class LoveBroadcastPayBean extends BaseBean {
    @SerializedName("province_id")
    public int provinceId;
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("donate_cnt")
    public int donateCnt;
    @SerializedName("no_check_first_item")
    public boolean fromProject;
    @SerializedName("total_amount")
    public int totalAmount;
    @SerializedName("amount")
    public int amount;
    @SerializedName("content")
    public String content;
    @SerializedName("projects")
    public List<String> projects = new ArrayList<>();

    public LoveBroadcastPayBean() {
    }

    /**
     * Each parse sits in its own try, so one bad string does not stop the rest. For example, an
     * aAmount of "12.5" shows a short centered toast and leaves only totalAmount unchanged (0 on a
     * new bean), while the other fields are still copied.
     */
    public void setPayInfo(LoveRadioDetailMoneyCard payInfo) {
        this.provinceId = payInfo.provinceId;
        this.cityId = payInfo.cityId;
        try {
            this.totalAmount = Integer.parseInt(payInfo.aAmount);
        } catch (Exception e) {
            ToastUtils.showCenteredShort("金额转化异常");
        }
        try {
            this.donateCnt = Integer.parseInt(payInfo.projectNum);
        } catch (Exception e) {
            ToastUtils.showCenteredShort("项目个数转化异常");
        }
        try {
            this.amount = Integer.parseInt(payInfo.perAmount);
        } catch (Exception e) {
            ToastUtils.showCenteredShort("金额转化异常");
        }
        this.content = payInfo.content;
    }

    /**
     * Null items are skipped, but duplicates are not checked, so a uuid added twice appears twice
     * in projects.
     */
    public void setProjectInfo(LoveRadioDetailItemCard item) {
        if (item != null)
            this.projects.add(item.uuid);
    }
}
