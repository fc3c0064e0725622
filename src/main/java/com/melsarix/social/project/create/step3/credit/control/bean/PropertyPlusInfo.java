package com.melsarix.social.project.create.step3.credit.control.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 提现项目属性信息增强，提交后返回
 */
public class PropertyPlusInfo extends BaseBean {

    /**
     * Gson leaves these false and 0 when the keys are absent.
     */
    @SerializedName("is_complete")
    public boolean is_complete;//是否属性信息完整

    @SerializedName("property_must")
    public boolean property_must;//是否属性信息必填

    @SerializedName("withdrawal_total_amount")
    public long withdrawal_total_amount = 0L;//项目累计提现总额
}
