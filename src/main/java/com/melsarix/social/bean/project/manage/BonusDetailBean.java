/*
 * Detail of one red-packet payout: id, title, send time and total amount, followed by the
 * individual entries.
 */
package com.melsarix.social.bean.project.manage;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * 派发红包的返回详情
 */

public class BonusDetailBean extends BaseBean {

    /**
     * id
     */
    public String id;
    /**
     * 标题
     */
    public String name;
    /**
     * 发送时间
     */
    @SerializedName("created_at")
    public String createdAt;
    /**
     * 总金额
     */
    public String amount;

    /**
     * Entries reuse BonusSendInfoBean.Bonus, so each one carries its recipient and per-person
     * share.
     */
    public List<BonusSendInfoBean.Bonus> bonus;
}
