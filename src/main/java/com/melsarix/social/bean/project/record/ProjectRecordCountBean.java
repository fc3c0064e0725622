/*
 * Per-state order counts, with in_refund and wait_shipping mapped from snake_case JSON keys to
 * camelCase fields.
 */
package com.melsarix.social.bean.project.record;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 项目数量统计类
 */

public class ProjectRecordCountBean extends BaseBean {

    public int confirm; // 微言数量
    @SerializedName("in_refund")
    public int inRefund; // 退款数量
    public int refund; // 退款数量
    public int shipping; // 物流数量
    @SerializedName("wait_shipping")
    public int waitShipping; // 发货数量

}
